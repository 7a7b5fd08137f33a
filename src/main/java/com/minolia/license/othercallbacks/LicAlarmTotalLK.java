/*
 * Pairs the recovery and fault alarms for the global license key, each a LicAlarmLK with base data
 * and grace-period times, and either may be null.
 */
package com.minolia.license.othercallbacks;

/**
 * 主要用于用户层对应C层中的LicAlarmTotalLK类.
 */
public class LicAlarmTotalLK {
    public LicAlarmTotalLK(){}

    private LicAlarmLK recoveryLKAlarm;//?恢复警告
    private LicAlarmLK faultLKAlarm;//?故障警告

    public LicAlarmLK getRecoveryLKAlarm() {
        return recoveryLKAlarm;
    }

    public void setRecoveryLKAlarm(LicAlarmLK recoveryLKAlarm) {
        this.recoveryLKAlarm = recoveryLKAlarm;
    }

    public LicAlarmLK getFaultLKAlarm() {
        return faultLKAlarm;
    }

    public void setFaultLKAlarm(LicAlarmLK faultLKAlarm) {
        this.faultLKAlarm = faultLKAlarm;
    }
}
