/*
 * Holds the result of a parse in two separate slots, the parsed license store and a per-feature
 * info list; each setter fills its slot and each getter returns it unchanged.
 */
package com.minolia.license.lkmgr;

import java.util.List;

/**
 * 解析的结果
 * 
 */
public class LicLkParserRslt {

    /**
     * Null until setStore is called, as nothing here builds a default.
     */
    private LicLkStore store;

    // 基于特性的信息
    private List<LicLkFeatInfo> lstLkFeatInfo;

    /**
     * 解析后的store实体
     * 
     * @return
     */
    public LicLkStore getStore() {
        return store;
    }

    public void setStore(LicLkStore store) {
        this.store = store;
    }

    /**
     * 获取基于特性的信息
     * 
     * @return
     */
    public List<LicLkFeatInfo> getLstLkFeatInfo() {
        return lstLkFeatInfo;
    }

    public void setLstLkFeatInfo(List<LicLkFeatInfo> lstLkFeatInfo) {
        this.lstLkFeatInfo = lstLkFeatInfo;
    }

}
