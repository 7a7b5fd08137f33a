/*
 * Mirrors a native date-time record: a 16-bit year, five single-byte fields and a reserved byte,
 * eight bytes in field order. outside() widens the fields into a LicTimeSafeOsTime, and toMap()
 * narrows one back.
 */
package com.minolia.license.timesafe.internal;

import com.minolia.license.timesafe.LicTimeSafeOsTime;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicTimeSafeOsTimeMap extends Structure {    
    public short year;
    public byte month;
    public byte date;
    public byte hour;
    public byte minute;
    public byte second;
    public final byte reserved = 0;   
    
    @Override
    protected List getFieldOrder() {
        return Arrays.asList("year", "month", "date", "hour", "minute", "second", "reserved");
    }
    
    public LicTimeSafeOsTime outside() {
        LicTimeSafeOsTime osTime = new LicTimeSafeOsTime();
        
        osTime.setYear(year);
        osTime.setMonth(month);
        osTime.setDate(date);
        osTime.setHour(hour);
        osTime.setMinute(minute);
        osTime.setSecond(second);
        return osTime;
    }
    
    public static class ByReference extends LicTimeSafeOsTimeMap implements Structure.ByReference { }
    
    public static class ByValue extends LicTimeSafeOsTimeMap implements Structure.ByValue { }

    /**
     * Each value is cast without a range check, so out-of-range input wraps; for example, a minute
     * of 200 becomes the byte -56, and outside() later passes that signed value on.
     */
    public void toMap(LicTimeSafeOsTime osTime) {
        year = (short)osTime.getYear();
        month = (byte)osTime.getMonth();
        date = (byte)osTime.getDate();
        hour = (byte)osTime.getHour();
        minute = (byte)osTime.getMinute();
        second = (byte)osTime.getSecond();         
    }
}
