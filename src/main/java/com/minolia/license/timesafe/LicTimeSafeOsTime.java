/*
 * Holds six int date and time fields with plain accessors and no checks, so each value is stored
 * exactly as given.
 */
package com.minolia.license.timesafe;

/**
 * A calendar date and time as the native library keeps it: month 1..12, date 1..31.
 */
public class LicTimeSafeOsTime {
    private int year;
    private int month;
    private int date;
    private int hour;
    private int minute;
    private int second;

    public int getYear() {
        return year;
    }
    public void setYear(int year) {
        this.year = year;
    }
    public int getMonth() {
        return month;
    }
    /**
     * No range check: a month of 0 or 13 is kept as set, though the class expects 1..12.
     */
    public void setMonth(int month) {
        this.month = month;
    }
    public int getDate() {
        return date;
    }
    public void setDate(int date) {
        this.date = date;
    }
    public int getHour() {
        return hour;
    }
    public void setHour(int hour) {
        this.hour = hour;
    }
    public int getMinute() {
        return minute;
    }
    public void setMinute(int minute) {
        this.minute = minute;
    }
    public int getSecond() {
        return second;
    }
    public void setSecond(int second) {
        this.second = second;
    }
}
