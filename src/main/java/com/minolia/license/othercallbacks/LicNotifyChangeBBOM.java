/*
 * Reports one BBOM's change: its ID and name, the old and new state, and two flags saying whether
 * the state or the measured value changed. The flags are set independently, so both, either or
 * neither may be true.
 */
package com.minolia.license.othercallbacks;

import com.minolia.license.statemgr.LicStateBbom;

/**
 * 主要用于用户层对应C层中的LicNotifyChangeBBOM类.
 */
public class LicNotifyChangeBBOM {
    private int bbomId;//?BBOM的ID号.
    private String name;//?BBOM的名称(编号).
    private boolean isStateChange;//?标识此状态机的状态是否发生变化.
    private boolean isValueChange;//?标识此状态机的计量是否发生变化.
    private LicStateBbom eOld;//?老状态机
    private LicStateBbom eNew;//?新状态机

    public int getBbomId() {
        return bbomId;
    }

    public void setBbomId(int bbomId) {
        this.bbomId = bbomId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The field isStateChange is exposed as the bean property stateChange through isStateChange
     * and setStateChange.
     */
    public boolean isStateChange() {
        return isStateChange;
    }

    public void setStateChange(boolean stateChange) {
        isStateChange = stateChange;
    }

    public boolean isValueChange() {
        return isValueChange;
    }

    public void setValueChange(boolean valueChange) {
        isValueChange = valueChange;
    }

    /**
     * The accessor names keep the lowercase e, so the bean property is eOld.
     */
    public LicStateBbom geteOld() {
        return eOld;
    }

    public void seteOld(LicStateBbom eOld) {
        this.eOld = eOld;
    }

    public LicStateBbom geteNew() {
        return eNew;
    }

    public void seteNew(LicStateBbom eNew) {
        this.eNew = eNew;
    }
}
