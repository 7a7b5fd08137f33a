/*
 * Mirrors the native structure that gathers all alarms and converts it into one LicAlarm. The
 * stick and EM alarms sit behind pointers and stay null when absent. The LK alarms are embedded by
 * value and delegated to LicAlarmTotalLKMap. The feature alarms are a counted native array reached
 * through featureAlarms, read as featureNum consecutive LicAlarmFeatureMap records.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.othercallbacks.LicAlarm;
import com.minolia.license.othercallbacks.LicAlarmBase;
import com.minolia.license.othercallbacks.LicAlarmFeature;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 所有告警的内存映射结构体
 */
public class LicAlarmMap extends Structure {
    public static class ByReference extends LicAlarmMap implements Structure.ByReference {

    }

    public static class ByValue extends LicAlarmMap implements Structure.ByValue {

    }
    //棍使用告警
    public LicAlarmBaseMap.ByReference stickAlarm;
    //加密锁告警
    public LicAlarmTotalLKMap.ByValue lkAlarm;
    //EM试用告警
    public LicAlarmBaseMap.ByReference emAlarm;

    //属性告警条目数
    public int featureNum;
    //属性告警
    public LicAlarmFeatureMap.ByReference featureAlarms;

    //sdk输出的类
    public LicAlarm outside(){
        LicAlarm mainOut = new LicAlarm();
        LicAlarmBase stickAlarmOut = null;
        LicAlarmBase emAlarmOut = null;
        if(null != stickAlarm) {
            stickAlarmOut = stickAlarm.outside();
        }
        if(null != emAlarm) {
            emAlarmOut = emAlarm.outside();
        }
        mainOut.setStickAlarm(stickAlarmOut);
        mainOut.setEmAlarm(emAlarmOut);
        // lkAlarm is embedded, so it is never null here; its own two pointers are null-checked
        // inside LicAlarmTotalLKMap.outside().
        mainOut.setLkAlarm(lkAlarm.outside());
        List<LicAlarmFeature> featureAlarmList = null;
        // When featureNum is zero or negative, the feature list is passed out as null, not as an
        // empty list.
        if(featureNum>0) {
            // 10 is only the starting capacity; the list grows to featureNum entries.
            featureAlarmList = new ArrayList<>(10);
            // toArray reads featureNum records laid back to back from the address featureAlarms
            // points at. For example, featureNum 3 yields three structures. The cast holds because
            // JNA builds the array with the runtime class of featureAlarms, which is ByReference.
            LicAlarmFeatureMap.ByReference[] featureRefs = (LicAlarmFeatureMap.ByReference[])featureAlarms.toArray(featureNum);
            for(LicAlarmFeatureMap.ByReference ref : featureRefs){
                featureAlarmList.add(ref.outside());
            }
        }
        mainOut.setFeatureAlarms(featureAlarmList);
        return mainOut;
    }

    @Override
    protected List getFieldOrder() {
        // featureNum precedes featureAlarms in the native layout, matching the count-then-pointer
        // pair read above.
        return Arrays.asList("stickAlarm","lkAlarm","emAlarm","featureNum","featureAlarms");
    }
}
