/*
 * Alarm names with native codes 1 to 8, paired as start and stop events for emergency (5, 6) and
 * dongle (7, 8). The codes are fixed in the constructors and repeated in the intToEnum switch, so
 * a new constant must be added to both.
 */
package com.minolia.license.othercallbacks;

/**
 * 描述警告的名称.
 */
public enum LicAlarmNameEnum {
    ALM_ALARM_NAME_GRACE_PERIOD(1),//?宽限期
    ALM_ALARM_NAME_DEFAULT(2), //?默认LK
    ALM_ALARM_NAME_FEATURE_GRACE_PERIOD(3),//?特征宽限期
    ALM_ALARM_NAME_FEATURE_DEFAULT(4), //?特征默认LK
    ALM_ALARM_NAME_EMERGENCY_START(5),//?使用紧急LK
    ALM_ALARM_NAME_EMERGENCY_STOP(6), //?紧急事件结束
    ALM_ALARM_NAME_STICK_START(7),//?加密狗故障
    ALM_ALARM_NAME_STICK_STOP(8); //?加密狗恢复
    private int value;
    private LicAlarmNameEnum(int value){
        this.value = value;
    }
    public int getValue() {
        return this.value;
    }

    /**
     * Unknown codes, such as 0 or 9, return null.
     */
    public static LicAlarmNameEnum intToEnum(int value){
        switch (value){
            case 1:return ALM_ALARM_NAME_GRACE_PERIOD;
            case 2:return ALM_ALARM_NAME_DEFAULT;
            case 3:return ALM_ALARM_NAME_FEATURE_GRACE_PERIOD;
            case 4:return ALM_ALARM_NAME_FEATURE_DEFAULT;
            case 5:return ALM_ALARM_NAME_EMERGENCY_START;
            case 6:return ALM_ALARM_NAME_EMERGENCY_STOP;
            case 7:return ALM_ALARM_NAME_STICK_START;
            case 8:return ALM_ALARM_NAME_STICK_STOP;
            default:return null;
        }

    }
}
