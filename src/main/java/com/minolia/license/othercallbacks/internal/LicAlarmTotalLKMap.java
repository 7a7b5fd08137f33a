/*
 * Mirrors the native pair of LK alarms and converts it into a LicAlarmTotalLK. Each of the two
 * fields points to a LicAlarmLKMap record. Each is converted only when its pointer is non-null;
 * otherwise the matching output stays null. LicAlarmMap embeds this structure by value as its
 * lkAlarm.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.othercallbacks.LicAlarmLK;
import com.minolia.license.othercallbacks.LicAlarmTotalLK;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 加密锁总告警的内存映射结构体
 */
public class LicAlarmTotalLKMap extends Structure {
    public static class ByReference extends LicAlarmTotalLKMap implements Structure.ByReference {

    }

    public static class ByValue extends LicAlarmTotalLKMap implements Structure.ByValue {

    }

    //复位加密锁告警
    public LicAlarmLKMap.ByReference recoveryLKAlarm;
    //故障加密锁告警
    public LicAlarmLKMap.ByReference faultLKAlarm;

    //sdk输出的类
    public LicAlarmTotalLK outside(){
        LicAlarmTotalLK mainOut = new LicAlarmTotalLK();
        LicAlarmLK recoveryLKAlarmOut = null;
        LicAlarmLK faultLKAlarmOut = null;
        // A null recovery pointer yields a null recovery alarm in the output instead of a failure.
        if(null != recoveryLKAlarm) {
            recoveryLKAlarmOut = recoveryLKAlarm.outside();
        }
        mainOut.setRecoveryLKAlarm(recoveryLKAlarmOut);
        // The fault alarm is checked independently, so either alarm may be present alone.
        if(null != faultLKAlarm) {
            faultLKAlarmOut = faultLKAlarm.outside();
        }
        mainOut.setFaultLKAlarm(faultLKAlarmOut);
        return mainOut;
    }

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("recoveryLKAlarm","faultLKAlarm");
    }
}
