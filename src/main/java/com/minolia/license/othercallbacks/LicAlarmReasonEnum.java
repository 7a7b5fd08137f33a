/*
 * Alarm reason codes 0 to 10, the only alarm enum here that starts at 0. The values are set in the
 * constructors and repeated in intToEnum, so both must change together; intToEnum(4) gives
 * ALM_ALARM_RSN_LIC_RVK and intToEnum(11) gives null.
 */
package com.minolia.license.othercallbacks;

/**
 * 描述警告的原因.
 */
public enum LicAlarmReasonEnum {
    ALM_ALARM_RSN_LIC_PRD_VER_MIS(0),//?LIC产品版本信息不符
    ALM_ALARM_RSN_LIC_ESN_MIS(1),//?License的ESN与当前ESN不符
    ALM_ALARM_RSN_LIC_DEADLINE_OVER(2),//?License已过期
    ALM_ALARM_RSN_LIC_GRACE_OVER(3),//?License宽限期已结束
    ALM_ALARM_RSN_LIC_RVK(4),//?License已被撤销
    ALM_ALARM_RSN_EMERGENCY_START(5),//?紧急事件开始
    ALM_ALARM_RSN_EMERGENCY_STOP(6),//?紧急事件结束
    ALM_ALARM_RSN_STICK_START(7),//?加密狗故障
    ALM_ALARM_RSN_STICK_STOP(8),//?加密狗故障恢复
    ALM_ALARM_RSN_NO_DEFAULT_LK(9),//?当前全局的环境无缺省KEY
    ALM_ALARM_RSN_INIT_FAILED_LK(10);//?当前全局的环境初始化失败
    private int value;
    private LicAlarmReasonEnum(int value){
        this.value = value;
    }
    public int getValue() {
        return this.value;
    }

    /**
     * Takes an int while LicAlarmBase stores the reason as a long, so a caller narrows it first,
     * and a value beyond int range would wrap before the lookup.
     */
    public static LicAlarmReasonEnum intToEnum(int value){
        switch (value){
            case 0:return ALM_ALARM_RSN_LIC_PRD_VER_MIS;
            case 1:return ALM_ALARM_RSN_LIC_ESN_MIS;
            case 2:return ALM_ALARM_RSN_LIC_DEADLINE_OVER;
            case 3:return ALM_ALARM_RSN_LIC_GRACE_OVER;
            case 4:return ALM_ALARM_RSN_LIC_RVK;
            case 5:return ALM_ALARM_RSN_EMERGENCY_START;
            case 6:return ALM_ALARM_RSN_EMERGENCY_STOP;
            case 7:return ALM_ALARM_RSN_STICK_START;
            case 8:return ALM_ALARM_RSN_STICK_STOP;
            case 9:return ALM_ALARM_RSN_NO_DEFAULT_LK;
            case 10:return ALM_ALARM_RSN_INIT_FAILED_LK;
            default:return null;
        }

    }
}
