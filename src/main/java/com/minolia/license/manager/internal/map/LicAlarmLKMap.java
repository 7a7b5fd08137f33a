/*
 * Native mirror of a node-level alarm, embedded inline in LicAlarmInfoMap. It holds a numeric
 * alarm name, reason, level, node state and days left, then two 72-byte text buffers and two
 * trailing counts.
 */
package com.minolia.license.manager.internal.map;

import com.minolia.license.common.internal.LicNativeLong;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicAlarmLKMap extends Structure {
    public LicNativeLong alarmName;
    public LicNativeLong alarmReason;
    public LicNativeLong alarmLevel;
    public LicNativeLong nodeLKState;
    public LicNativeLong nodeStateLeftDays;
    public byte[] stateStartTime;
    public byte[] lsn;
    public LicNativeLong peakLeftCount;
    public LicNativeLong emeRemCount;

    public LicAlarmLKMap(){
        // Only the two buffers are created here, and their fixed 72 bytes each place peakLeftCount
        // and emeRemCount at their offsets.
        stateStartTime = new byte[72];
        lsn = new byte[72];
    }

    @Override
    protected List getFieldOrder(){
        return Arrays.asList("alarmName",
                "alarmReason",
                "alarmLevel",
                "nodeLKState",
                "nodeStateLeftDays",
                "stateStartTime",
                "lsn",
                "peakLeftCount",
                "emeRemCount");

    }
}
