/*
 * Alarm severity levels with native codes 1 to 4. intToEnum maps a code back, so 2 gives
 * ALM_ALARM_LEVEL_MAJOR, while 0 or 5 gives null, which callers must check for.
 */
package com.minolia.license.othercallbacks;

/**
 * 描述警告等级.
 */
public enum LicAlarmLevelEnum {
    ALM_ALARM_LEVEL_CRITICAL(1),//?严重
    ALM_ALARM_LEVEL_MAJOR(2),//?重要
    ALM_ALARM_LEVEL_MINOR(3),//?次要
    ALM_ALARM_LEVEL_SUGGESTION(4);//?建议
    private int value;
    private LicAlarmLevelEnum(int value){
        this.value = value;
    }
    public int getValue() {
        return this.value;
    }

    public static LicAlarmLevelEnum intToEnum(int value){
        switch (value){
            case 1:return ALM_ALARM_LEVEL_CRITICAL;
            case 2:return ALM_ALARM_LEVEL_MAJOR;
            case 3:return ALM_ALARM_LEVEL_MINOR;
            case 4:return ALM_ALARM_LEVEL_SUGGESTION;
            default:return null;
        }

    }
}
