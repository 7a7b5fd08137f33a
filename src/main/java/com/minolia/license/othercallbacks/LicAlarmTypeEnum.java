/*
 * Alarm types with native codes 1 to 3. intToEnum returns the matching constant, so 1 gives
 * ALM_ALARM_TYPE_FAULT, and it returns null for any other code.
 */
package com.minolia.license.othercallbacks;

/**
 * 描述警告类型.
 */
public enum  LicAlarmTypeEnum{
    ALM_ALARM_TYPE_FAULT(1),//?故障
    ALM_ALARM_TYPE_RECOVERY(2),//?可恢复
    ALM_ALARM_TYPE_INFO(3);//?信息
    private int value;
    private LicAlarmTypeEnum(int value){
        this.value = value;
    }
    public int getValue() {
        return this.value;
    }

    public static LicAlarmTypeEnum intToEnum(int value){
        switch (value){
            case 1:return ALM_ALARM_TYPE_FAULT;
            case 2:return ALM_ALARM_TYPE_RECOVERY;
            case 3:return ALM_ALARM_TYPE_INFO;
            default:return null;
        }

    }
}
