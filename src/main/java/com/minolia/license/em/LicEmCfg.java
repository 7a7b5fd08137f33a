package com.minolia.license.em;

import com.minolia.license.lkmgr.LicLkSlicBbom;

import java.util.List;

/**
 * Plain holder for an emergency licence configuration. LicEmCfgMap converts it to the native form.
 */
public final class LicEmCfg {
    private List<LicLkSlicBbom> emLicBbomInfoList;
    private int allowDays;
    private int allowCount;

    /** 
     * 设置应急许可绑定信息
     * @param emLicBbomInfoList LicLkSlicBbom列表
     */
    public void setEmLicBbomInfoList(List<LicLkSlicBbom> emLicBbomInfoList) {
        this.emLicBbomInfoList = emLicBbomInfoList;
    }

    /** 
     * 获取应急许可绑定信息
     * @return LicLkSlicBbom列表 
     */
    public List<LicLkSlicBbom> getEmLicBbomInfoList() {
        return this.emLicBbomInfoList;
    }

    /** 
     * 设置应急许可每次启动的运行天数
     * @param allowDays 运行天数
     */
    public void setAllowDays(int allowDays) {
        this.allowDays = allowDays;
    }

    /** 
     * 获取应急许可每次启动的运行天数
     * @return 运行天数
     */
    public int getAllowDays() {
        return this.allowDays;
    }

    /** 
     * 设置应急许可可启动次数
     * @param allowCount 启动次数
     */
    public void setAllowCount(int allowCount) {
        this.allowCount = allowCount;
    }

    /** 
     * 获取应急许可可启动次数
     * @return 启动次数
     */
    public int getAllowCount() {
        return this.allowCount;
    }
}
