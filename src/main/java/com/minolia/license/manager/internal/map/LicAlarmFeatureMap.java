/*
 * Native mirror of one feature alarm: alarm name, reason and level as numbers, then a 72-byte
 * feature name and the feature's id, state and days left. LicAlarmInfoMap points to this type
 * through its ByReference subclass.
 */
package com.minolia.license.manager.internal.map;

import com.minolia.license.common.internal.LicNativeLong;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicAlarmFeatureMap extends Structure {
    public LicNativeLong alarmName;
    public LicNativeLong alarmReason;
    public LicNativeLong uiAlarmLevel;
    public byte[] featureName;
    public LicNativeLong featureId;
    public LicNativeLong featureState;
    public LicNativeLong stateLeftDays;

    public LicAlarmFeatureMap(){
        alarmName = new LicNativeLong();
        alarmReason = new LicNativeLong();
        // This buffer sits between numeric fields, so its 72 bytes set the offset of featureId and
        // of every field after it.
        featureName = new byte[72];
        featureId = new LicNativeLong();
        featureState = new LicNativeLong();
        stateLeftDays = new LicNativeLong();
    }

    @Override
    protected List getFieldOrder(){
        return Arrays.asList("alarmName",
                "alarmReason",
                "uiAlarmLevel",
                "featureName",
                "featureId",
                "featureState",
                "stateLeftDays");

    }

    /**
     * Pointer form; LicAlarmInfoMap creates one in its constructor, so its pointer field starts
     * non-null.
     */
    public static class ByReference extends LicAlarmFeatureMap implements Structure.ByReference {}
}
