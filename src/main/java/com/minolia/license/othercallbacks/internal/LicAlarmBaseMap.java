/*
 * Mirrors one native base alarm record and converts it into a LicAlarmBase through outside(). The
 * code fields become enums through intToEnum, the reason and minute count are copied, and the
 * stateStartTime and lsn byte buffers become Strings. The reserved int is part of the native
 * layout only and is not copied out. LicAlarmMap reaches this record through pointers, and
 * LicAlarmLKMap embeds it by value.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.othercallbacks.LicAlarmBase;
import com.minolia.license.othercallbacks.LicAlarmLevelEnum;
import com.minolia.license.othercallbacks.LicAlarmNameEnum;
import com.minolia.license.othercallbacks.LicAlarmTypeEnum;
import com.minolia.license.statemgr.LicStateLicEnumType;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 告警基类的内存映射结构体
 */
public class LicAlarmBaseMap extends Structure {
    public static class ByReference extends LicAlarmBaseMap implements Structure.ByReference {

    }

    /**
     * Inline form, used for LicAlarmLKMap.baseAlarm, where the record sits inside the enclosing
     * structure rather than behind a pointer.
     */
    public static class ByValue extends LicAlarmBaseMap implements Structure.ByValue {

    }
    //标识名
    public int alarmName;
    //告警级别
    public int alarmLevel;
    //告警类型
    public int alarmType;
    //状态
    public int state;
    //告警原因
    public long alarmReason;
    //剩余分钟
    public int stateLeftMins;

    //状态启动时间
    public byte[] stateStartTime = new byte[20];
    //授权标识号
    public byte[] lsn = new byte[18];
    //字节对齐占位
    public int reserved;

    //sdk输出的类
    public LicAlarmBase outside(){
        LicAlarmBase mainOut = new LicAlarmBase();
        mainOut.setAlarmName(LicAlarmNameEnum.intToEnum(alarmName));
        mainOut.setAlarmLevel(LicAlarmLevelEnum.intToEnum(alarmLevel));
        mainOut.setAlarmType(LicAlarmTypeEnum.intToEnum(alarmType));
        mainOut.setState(LicStateLicEnumType.intToEnum(state));
        mainOut.setAlarmReason(alarmReason);
        mainOut.setStateLeftMins(stateLeftMins);
        mainOut.setStateStartTime(Utility.byteToString(stateStartTime));
        mainOut.setLsn(Utility.byteToString(lsn));
        return mainOut;
    }

    @Override
    protected List getFieldOrder() {
        // reserved stays in the list even though outside() ignores it. Dropping it would change
        // the structure size, and so the place of any record that follows in an array or enclosing
        // structure.
        return Arrays.asList("alarmName","alarmLevel","alarmType","state","alarmReason","stateLeftMins","stateStartTime","lsn","reserved");
    }
}
