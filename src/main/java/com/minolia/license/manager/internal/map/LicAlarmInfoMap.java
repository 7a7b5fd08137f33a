/*
 * Native mirror of alarm information: a node-level alarm block embedded inline, a feature alarm
 * count, and a pointer to feature alarm records.
 */
package com.minolia.license.manager.internal.map;

import com.minolia.license.common.internal.LicNativeLong;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicAlarmInfoMap extends Structure {
    public LicAlarmLKMap lkAlarm;
    public LicNativeLong featureAlarmCnt;
    public LicAlarmFeatureMap.ByReference featureAlarms;

    public LicAlarmInfoMap(){
        // A fresh feature record is allocated so that the pointer written to native memory refers
        // to real storage.
        featureAlarms = new LicAlarmFeatureMap.ByReference();
    }

    @Override
    protected List getFieldOrder(){
        return Arrays.asList("lkAlarm",
                "featureAlarmCnt",
                "featureAlarms");

    }
}
