/*
 * Holds the settings for a sticky license: a list of binding records, an allowed number of days
 * and an allowed access count. LicStickCfgMap.toMap reads it to build the native structure that is
 * passed to ALM_LicStickCfg.
 */
package com.minolia.license.stick;

import com.minolia.license.lkmgr.LicLkSlicBbom;

import java.util.List;

public final class LicStickCfg {
    private List<LicLkSlicBbom> stickLicBbomInfoList;  
    private int allowDays;
    private int allowCount;    
    
    /** 
     * 设置粘滞许可绑定信息
     * @param stkLicBbomInfoList LicLkSlicBbom列表
     */
    public void setSLicBbomInfoList(List<LicLkSlicBbom> stkLicBbomInfoList) {
        // Keeps the caller's list reference rather than a copy, so changes made to that list
        // before it is mapped are seen. Null is allowed and is mapped as no bindings.
        this.stickLicBbomInfoList = stkLicBbomInfoList;
        return;
    }
    
    /** 
     * 获取粘滞许可绑定信息
     * @return LicLkSlicBbom列表 
     */
    public List<LicLkSlicBbom> getSLicBbomInfoList() {
        return this.stickLicBbomInfoList;
    }

    /** 
     * 设置粘滞许可运行天数
     * @param allowDays  运行天数
     */
    public void setAllowDays(int allowDays) {
        this.allowDays = allowDays;
    }

    /** 
     * 获取粘滞许可运行天数
     * @return 运行天数 
     */
    public int getAllowDays() {
        return this.allowDays;
    }

    /** 
     * 设置粘滞许可访问次数
     * @param allowCount 访问次数
     */
    public void setAllowCount(int allowCount) {
        this.allowCount = allowCount;
    }

    /** 
     * 得到粘滞许可访问次数
     * @return 访问次数
     */
    public int getAllowCount() {
        return this.allowCount;
    }
}
