/*
 * Reports one license's change: its number and type, the new and old state, and four flags for a
 * state change, the grace period, a verify value change and renewed use. Each flag is independent
 * and defaults to false.
 */
package com.minolia.license.othercallbacks;

import com.minolia.license.lkmgr.LicLkTypeEnum;
import com.minolia.license.statemgr.LicStateLic;

/**
 * 主要用于用户层对应C层中的LicNotifyChangeLic类.
 */
public class LicNotifyChangeLic {
    private String lsn;//?license的编号.
    private LicLkTypeEnum licType;//?license类型.
    /**
     * The getters put the is prefix on the field names, so the bean properties are stateChange,
     * graceGoon, verifyChange and recoverUsing.
     */
    private boolean isStateChange; //? 标识此状态机的状态是否发生变化.
    /**
     * Unlike the other flags, this one reports a current condition, not a change between eOld and
     * eNew.
     */
    private boolean isGraceGoon;//?标识License是否处于宽限期中.

    private boolean isVerifyChange;//?标识此状态机的校验值是否发生变化.
    private boolean isRecoverUsing;//?标识License是否发生了恢复使用的情况.
    /**
     * eNew is declared before eOld here, the reverse of the other change classes; in a plain class
     * like this one, the order has no effect.
     */
    private LicStateLic eNew;//?标识Lic新的状态机
    private LicStateLic eOld;//?标识Lic旧的状态机

    public String getLsn() {
        return lsn;
    }

    public void setLsn(String lsn) {
        this.lsn = lsn;
    }

    public LicLkTypeEnum getLicType() {
        return licType;
    }

    public void setLicType(LicLkTypeEnum licType) {
        this.licType = licType;
    }

    public boolean isStateChange() {
        return isStateChange;
    }

    public void setStateChange(boolean stateChange) {
        isStateChange = stateChange;
    }

    public boolean isGraceGoon() {
        return isGraceGoon;
    }

    public void setGraceGoon(boolean graceGoon) {
        isGraceGoon = graceGoon;
    }

    public boolean isVerifyChange() {
        return isVerifyChange;
    }

    public void setVerifyChange(boolean verifyChange) {
        isVerifyChange = verifyChange;
    }

    public boolean isRecoverUsing() {
        return isRecoverUsing;
    }

    public void setRecoverUsing(boolean recoverUsing) {
        isRecoverUsing = recoverUsing;
    }

    public LicStateLic geteNew() {
        return eNew;
    }

    public void seteNew(LicStateLic eNew) {
        this.eNew = eNew;
    }

    public LicStateLic geteOld() {
        return eOld;
    }

    public void seteOld(LicStateLic eOld) {
        this.eOld = eOld;
    }
}
