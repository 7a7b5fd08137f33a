/*
 * Pairs a validity record with a grace-day count; both accessors store and return values
 * unchanged, so valid stays null and graceDays 0 until set.
 */
package com.minolia.license.lkmgr;

public final class LicLkTimeInfo {
    private LicLkTimeValidInfo valid;
    private int graceDays;

    public LicLkTimeValidInfo getValidInfo() {
        return this.valid;
    }
    public void setValidInfo(LicLkTimeValidInfo valid) {
        this.valid = valid; 
    }

    public int getGraceDays() {
        return this.graceDays;
    }
    public void setGraceDays(int graceDays) {
        this.graceDays = graceDays; 
    }   
}
