/*
 * Holds the alarm data for one feature, the feature-level counterpart of LicAlarmBase without a
 * start time. The fields carry a feature prefix, but four of the five prefixed fields have
 * accessors that drop it, so bean tools see alarmName, alarmLevel, alarmType and alarmReason.
 */
package com.minolia.license.othercallbacks;

import com.minolia.license.statemgr.LicStateLicEnumType;

/**
 * 描述警告基本信息的数据结构(特征级).
 */
public class LicAlarmBaseFeature {
    /**
     * 警告名称
     */
    private LicAlarmNameEnum featureAlarmName;

    /**
     * 警告级别
     */
    private LicAlarmLevelEnum featureAlarmLevel;

    /**
     * 警告类型
     */
    private LicAlarmTypeEnum featureAlarmType;

    /**
     * 警告等级状态(报警策略对应的状态)
     */
    private LicStateLicEnumType featureState;

    /**
     * 警告的原因码,这个对不同的报警类型有区别
     */
    private long featureAlarmReason;

    /**
     * 表示在当前状态的剩余时间,单位分钟
     */
    private int stateLeftMins;

    /**
     * 对应的特征的编号.
     */
    private String lsn;

    public LicAlarmNameEnum getAlarmName() {
        return featureAlarmName;
    }

    public void setAlarmName(LicAlarmNameEnum alarmName) {
        this.featureAlarmName = alarmName;
    }

    public LicAlarmLevelEnum getAlarmLevel() {
        return featureAlarmLevel;
    }

    public void setAlarmLevel(LicAlarmLevelEnum alarmLevel) {
        this.featureAlarmLevel = alarmLevel;
    }

    public LicAlarmTypeEnum getAlarmType() {
        return featureAlarmType;
    }

    public void setAlarmType(LicAlarmTypeEnum alarmType) {
        this.featureAlarmType = alarmType;
    }

    /**
     * Unlike the other prefixed fields, this pair keeps the feature prefix, so the bean property
     * is featureState.
     */
    public LicStateLicEnumType getFeatureState() {
        return featureState;
    }

    public void setFeatureState(LicStateLicEnumType featureState) {
        this.featureState = featureState;
    }

    /**
     * Returns featureAlarmReason, a long code as in LicAlarmBase.
     */
    public long getAlarmReason() {
        return featureAlarmReason;
    }

    public void setAlarmReason(long alarmReason) {
        this.featureAlarmReason = alarmReason;
    }

    public int getStateLeftMins() {
        return stateLeftMins;
    }

    public void setStateLeftMins(int stateLeftMins) {
        this.stateLeftMins = stateLeftMins;
    }

    public String getLsn() {
        return lsn;
    }

    public void setLsn(String lsn) {
        this.lsn = lsn;
    }
}
