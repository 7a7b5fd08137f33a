/*
 * Describes a license-key alarm as its base alarm data plus the times the grace period began and
 * ends, both held as text.
 */
package com.minolia.license.othercallbacks;

/**
 * 主要用于描述LK警告的具体信息.
 */
public class LicAlarmLK {
    /**
     * The fields are public and also have accessors, so a write through either path changes the
     * same value.
     */
    public LicAlarmBase baseAlarm;//?警告的基本信息
    public String graceEnterTime;//?表示进入宽限期的时间
    public String graceDeadline;//?表示宽限期结束截止时间.
    public LicAlarmLK(){

    }

    public LicAlarmBase getBaseAlarm() {
        return baseAlarm;
    }

    public void setBaseAlarm(LicAlarmBase baseAlarm) {
        this.baseAlarm = baseAlarm;
    }

    public String getGraceEnterTime() {
        return graceEnterTime;
    }

    public void setGraceEnterTime(String graceEnterTime) {
        this.graceEnterTime = graceEnterTime;
    }

    public String getGraceDeadline() {
        return graceDeadline;
    }

    public void setGraceDeadline(String graceDeadline) {
        this.graceDeadline = graceDeadline;
    }

}
