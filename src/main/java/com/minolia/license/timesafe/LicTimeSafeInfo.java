package com.minolia.license.timesafe;

/**
 * Java copy of LicTimeSafeInfoMap, filled once by outside(). Nothing here refreshes the values, so
 * call getSafeTimeInfo again to get current ones. The time fields hold calendar values; the int
 * fields hold minutes or counts.
 */
public class LicTimeSafeInfo {
    private LicTimeSafeOsTime baseTime; /**< Base time, local system time. */
    private int baseRunMin; /**< Run time from system boot. */
    private LicTimeSafeOsTime lastValidDay; /**< Last work day, or local system time . */
    private int lastRunMin; /**< Work time on last work day. */
    private int validRunMin; /**< Max work time security value. */
    private int changeMin; /**< Total count of time rollback that is larger than 0.1 second. */
    
    public LicTimeSafeOsTime getBaseTime() {
        return baseTime;
    }
    public void setBaseTime(LicTimeSafeOsTime baseTime) {
        this.baseTime = baseTime;
    }
    public int getBaseRunMin() {
        return baseRunMin;
    }
    public void setBaseRunMin(int baseRunMin) {
        this.baseRunMin = baseRunMin;
    }
    public LicTimeSafeOsTime getLastValidDay() {
        return lastValidDay;
    }
    public void setLastValidDay(LicTimeSafeOsTime lastValidDay) {
        this.lastValidDay = lastValidDay;
    }
    public int getLastRunMin() {
        return lastRunMin;
    }
    public void setLastRunMin(int lastRunMin) {
        this.lastRunMin = lastRunMin;
    }
    public int getValidRunMin() {
        return validRunMin;
    }
    public void setValidRunMin(int validRunMin) {
        this.validRunMin = validRunMin;
    }
    public int getChangeMin() {
        return changeMin;
    }
    public void setChangeMin(int changeMin) {
        this.changeMin = changeMin;
    }

}
