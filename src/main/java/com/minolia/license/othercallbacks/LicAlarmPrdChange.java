/*
 * Carries one product's alarm change: the product ID, its state and the LicAlarm grouping. A list
 * of these is what LicOtherCallbackAlarm.alarm receives.
 */
package com.minolia.license.othercallbacks;

import com.minolia.license.statemgr.LicStatePrd;

/**
 * 主要用于用户层对应C层中的LicAlarmPrdChange类.
 */
public class LicAlarmPrdChange {
    private int prdId;//?具体产品的ID号.
    private LicStatePrd prdState;//?具体产品的状态.
    private LicAlarm alarm;//?警告的具体信息

    public int getPrdId() {
        return prdId;
    }

    public void setPrdId(int prdId) {
        this.prdId = prdId;
    }

    public LicStatePrd getPrdState() {
        return prdState;
    }

    public void setPrdState(LicStatePrd prdState) {
        this.prdState = prdState;
    }

    public LicAlarm getAlarm() {
        return alarm;
    }

    public void setAlarm(LicAlarm alarm) {
        this.alarm = alarm;
    }
}
