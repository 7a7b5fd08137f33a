/*
 * Holds one SBOM value of a stored licence with its deadline text and a flag, all set and read
 * through plain accessors.
 */
package com.minolia.license.lkmgr;

/**
 * One value of an SBOM in a stored licence, with its deadline.
 */
public final class LicLkStoreSbomValue {
    private long value;
    private String deadline;
    private boolean isNoControl;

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
    /**
     * The accessors isNoControl and setNoControl give bean tools a property named noControl.
     */
    public boolean isNoControl() {
        return isNoControl;
    }
    public void setNoControl(boolean isNoControl) {
        this.isNoControl = isNoControl;
    }
}
