/*
 * Holds the alarm data shared by dongle, emergency and license-key alarms: name, level, type,
 * state, reason code, time left and the related number. Values are stored as given with no checks,
 * so any enum field may be null, for example when intToEnum met an unknown code.
 */
package com.minolia.license.othercallbacks;

import com.minolia.license.statemgr.LicStateLicEnumType;

/**
 * 描述警告基本信息的数据结构 .
 * 用于描述，对应的产品或BBOM的警告的BASE数据.
 */
public class LicAlarmBase {
    private LicAlarmNameEnum alarmName;//?警告名称
    private LicAlarmLevelEnum alarmLevel;//?警告级别
    private LicAlarmTypeEnum alarmType;//?警告类型
    private LicStateLicEnumType state;//?警告等级状态(报警策略对应的状态)
    /**
     * Held as a long while LicAlarmReasonEnum.intToEnum takes an int, so a lookup there needs a
     * cast first, and codes outside 0 to 10 map to null.
     */
    private long alarmReason; //?警告的原因码,这个对不同的报警类型有区别
    private int stateLeftMins;//?表示在当前状态的剩余时间,单位分钟
    /**
     * Kept as text, and nothing here parses or checks its format.
     */
    private String stateStartTime;//?表示进入当前状态的起始时间
    private String lsn;//?对应的产品或BBOM的编号.

    public LicAlarmNameEnum getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(LicAlarmNameEnum alarmName) {
        this.alarmName = alarmName;
    }

    public LicAlarmLevelEnum getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(LicAlarmLevelEnum alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public LicAlarmTypeEnum getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(LicAlarmTypeEnum alarmType) {
        this.alarmType = alarmType;
    }

    public LicStateLicEnumType getState() {
        return state;
    }

    public void setState(LicStateLicEnumType state) {
        this.state = state;
    }

    public long getAlarmReason() {
        return alarmReason;
    }

    public void setAlarmReason(long alarmReason) {
        this.alarmReason = alarmReason;
    }

    public int getStateLeftMins() {
        return stateLeftMins;
    }

    public void setStateLeftMins(int stateLeftMins) {
        this.stateLeftMins = stateLeftMins;
    }

    public String getStateStartTime() {
        return stateStartTime;
    }

    public void setStateStartTime(String stateStartTime) {
        this.stateStartTime = stateStartTime;
    }

    public String getLsn() {
        return lsn;
    }

    public void setLsn(String lsn) {
        this.lsn = lsn;
    }
}
