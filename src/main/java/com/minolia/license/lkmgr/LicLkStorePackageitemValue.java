package com.minolia.license.lkmgr;

/**
 * One value of a package item in a stored licence, with its deadline.
 */
public final class LicLkStorePackageitemValue {
    private long value;
    private String deadline;

    public long getValue() {
        return value;
    }
    public void setValue(long value) {
        this.value = value;
    }
    public String getDeadline() {
        return deadline;
    }
    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }
}
