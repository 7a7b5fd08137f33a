/*
 * Reports the product-level state change: the old and new base product state and a flag that is
 * true when the state changed. The flag is stored, not computed from eOld and eNew.
 */
package com.minolia.license.othercallbacks;

import com.minolia.license.statemgr.LicStatePrdBase;

/**
 * 主要用于用户层对应C层中的LicNotifyChangePrd类.
 */
public class LicNotifyChangePrd {
    private LicStatePrdBase eOld;//?老状态机
    private LicStatePrdBase eNew;//?新状态机
    private boolean isStateChange;//?true表示发生变化

    public LicStatePrdBase geteOld() {
        return eOld;
    }

    public void seteOld(LicStatePrdBase eOld) {
        this.eOld = eOld;
    }

    public LicStatePrdBase geteNew() {
        return eNew;
    }

    public void seteNew(LicStatePrdBase eNew) {
        this.eNew = eNew;
    }

    public boolean isStateChange() {
        return isStateChange;
    }

    public void setStateChange(boolean stateChange) {
        isStateChange = stateChange;
    }
}
