/*
 * Holds a deadline as a plain string and a relDays count; nothing here parses the deadline or
 * checks that relDays is non-negative.
 */
package com.minolia.license.lkmgr;

public final class LicLkTimeValidInfo {
    private String deadLine;
    private int relDays;

    public String getDeadLine() {
        return this.deadLine;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }

    public int getRelDays() {
        return this.relDays;
    }

    public void setRelDays(int relDays) {
        this.relDays = relDays;
    }   
}
