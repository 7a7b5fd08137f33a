package com.minolia.license.timesafe.internal;

import com.minolia.license.timesafe.LicTimeSafeInfo;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * Native safe-time record. The two time structs are embedded by value, so they sit inline at the
 * positions getFieldOrder gives.
 */
public class LicTimeSafeInfoMap extends Structure {
    public LicTimeSafeOsTimeMap.ByValue baseTime; /**< Base time, local system time. */
    public int baseRunMin; /**< Run time from system boot. */
    public LicTimeSafeOsTimeMap.ByValue lastValidDay; /**< Last work day, or local system time . */
    public int lastRunMin; /**< Work time on last work day. */
    public int validRunMin; /**< Max work time security value. */
    public int changeMin; /**< Total count of time rollback that is larger than 0.1 second. */
        
    @Override
    protected List getFieldOrder() {
        return Arrays.asList("baseTime", "baseRunMin", "lastValidDay", "lastRunMin", "validRunMin", "changeMin");
    }
    
    /**
     * Builds detached Java objects, so the result does not refer to this struct's memory.
     */
    public LicTimeSafeInfo outside() {
        LicTimeSafeInfo info = new LicTimeSafeInfo();
        info.setBaseTime(baseTime.outside());
        info.setBaseRunMin(baseRunMin);
        info.setLastValidDay(lastValidDay.outside());
        info.setLastRunMin(lastRunMin);
        info.setValidRunMin(validRunMin);
        info.setChangeMin(changeMin);
        
        return info;
    }

    public static class ByReference extends LicTimeSafeInfoMap implements Structure.ByReference { }

    public static class ByValue extends LicTimeSafeInfoMap implements Structure.ByValue { }
}
