/*
 * Reports a BBOM change tied to the LKStore or to a license in use: the BBOM ID, its stored
 * information, the old and new LicState values and a change flag.
 */
package com.minolia.license.othercallbacks;

import com.minolia.license.lkmgr.LicLkStoreBbom;
import com.minolia.license.statemgr.LicState;

/**
 * 主要用于用户层对应C层中的LicNotifyChangeLicBBOM类.
 */
public class LicNotifyChangeLicBBOM {
    private int bbomId;//?BBOM的ID号.
    /**
     * Store-side data from LicLkStoreBbom, while the ID is kept separately in bbomId.
     */
    private LicLkStoreBbom bbomInfo;//?BBOM的基本信息.
    private LicState eOld;//?老状态机.
    private LicState eNew;//?新状态机.
    /**
     * Set separately from eOld and eNew, and nothing here compares them to derive it.
     */
    private boolean isStateChange;//?true表示发生变化.

    public int getBbomId() {
        return bbomId;
    }

    public void setBbomId(int bbomId) {
        this.bbomId = bbomId;
    }

    public LicLkStoreBbom getBbomInfo() {
        return bbomInfo;
    }

    public void setBbomInfo(LicLkStoreBbom bbomInfo) {
        this.bbomInfo = bbomInfo;
    }

    public LicState geteOld() {
        return eOld;
    }

    public void seteOld(LicState eOld) {
        this.eOld = eOld;
    }

    public LicState geteNew() {
        return eNew;
    }

    public void seteNew(LicState eNew) {
        this.eNew = eNew;
    }

    public boolean isStateChange() {
        return isStateChange;
    }

    public void setStateChange(boolean stateChange) {
        isStateChange = stateChange;
    }
}
