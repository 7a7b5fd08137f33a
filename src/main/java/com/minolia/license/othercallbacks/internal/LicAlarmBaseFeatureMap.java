/*
 * Mirrors one native feature alarm record in JNA memory and copies it into a plain
 * LicAlarmBaseFeature through outside(). The four int codes go through each enum's intToEnum, the
 * long reason and the minute count are copied as they are, and the 20-byte lsn buffer is turned
 * into a String by Utility.byteToString. outside() reads only the Java fields, so JNA must already
 * have read the structure from native memory.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.othercallbacks.LicAlarmBaseFeature;
import com.minolia.license.othercallbacks.LicAlarmLevelEnum;
import com.minolia.license.othercallbacks.LicAlarmNameEnum;
import com.minolia.license.othercallbacks.LicAlarmTypeEnum;
import com.minolia.license.statemgr.LicStateLicEnumType;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 属性告警基类的内存映射结构体
 */
public class LicAlarmBaseFeatureMap extends Structure {
    /**
     * Pointer form of this record, used by the recoveryFeature and faultFeature fields of
     * LicAlarmFeatureMap.
     */
    public static class ByReference extends LicAlarmBaseFeatureMap implements Structure.ByReference {

    }

    /**
     * Inline form, for when the record is embedded in or passed as another native structure.
     */
    public static class ByValue extends LicAlarmBaseFeatureMap implements Structure.ByValue {

    }
    //标识名
    public int alarmName;
    //告警级别
    public int alarmLevel;
    //告警类型
    public int alarmType;
    //状态
    public int featureState;
    //告警原因
    public long alarmReason;
    //剩余分钟
    public int stateLeftMins;

    //授权标识号
    public byte[] lsn = new byte[20];

    //sdk输出的类
    public LicAlarmBaseFeature outside(){
        LicAlarmBaseFeature mainOut = new LicAlarmBaseFeature();
        mainOut.setAlarmName(LicAlarmNameEnum.intToEnum(alarmName));
        mainOut.setAlarmLevel(LicAlarmLevelEnum.intToEnum(alarmLevel));
        mainOut.setAlarmType(LicAlarmTypeEnum.intToEnum(alarmType));
        mainOut.setFeatureState(LicStateLicEnumType.intToEnum(featureState));
        mainOut.setAlarmReason(alarmReason);
        mainOut.setStateLeftMins(stateLeftMins);
        mainOut.setLsn(Utility.byteToString(lsn));
        return mainOut;
    }

    @Override
    protected List getFieldOrder() {
        // JNA lays out fields in this order, so it must match the native declaration field for
        // field; each name must equal a public field above.
        return Arrays.asList("alarmName","alarmLevel","alarmType","featureState","alarmReason","stateLeftMins","lsn");
    }
}
