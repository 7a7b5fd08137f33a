/*
 * Mirrors one native LK alarm record and converts it into a LicAlarmLK. It holds an embedded base
 * alarm and two 20-byte time buffers, which become Strings. LicAlarmTotalLKMap points to two of
 * these, one for recovery and one for fault.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.othercallbacks.LicAlarmLK;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 加密锁告警的内存映射结构体
 */
public class LicAlarmLKMap extends Structure {
    public static class ByReference extends LicAlarmLKMap implements Structure.ByReference {

    }

    public static class ByValue extends LicAlarmLKMap implements Structure.ByValue {

    }
    //基础告警
    public LicAlarmBaseMap.ByValue baseAlarm;

    //进入grace的时间
    public byte[] graceEnterTime = new byte[20];
    //Grace的截止时间/剩余时间
    public byte[] graceDeadline = new byte[20];

    //sdk输出的类
    public LicAlarmLK outside(){
        LicAlarmLK mainOut = new LicAlarmLK();
        // baseAlarm is embedded by value, so JNA allocates it together with this structure, and it
        // is read without a null check.
        mainOut.setBaseAlarm(baseAlarm.outside());
        mainOut.setGraceEnterTime(Utility.byteToString(graceEnterTime));
        mainOut.setGraceDeadline(Utility.byteToString(graceDeadline));
        return mainOut;
    }

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("baseAlarm","graceEnterTime","graceDeadline");
    }
}
