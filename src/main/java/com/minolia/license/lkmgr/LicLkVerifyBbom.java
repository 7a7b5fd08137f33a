/*
 * Carries the verification view of one bbom entry: id, type, name, deadline string, minor list, lk
 * value, and two flags for whether the valid period and the grace period are over. Values are
 * stored exactly as set, with no check that the flags agree with the deadline.
 */
package com.minolia.license.lkmgr;

import java.util.List;

public  final class LicLkVerifyBbom {
    private int bbomId;
    private LicLkBbomTypeEnum type;
    private String bbomName;
    /**
     * Accessed as getDeadline and setDeadline, with a lower-case l, unlike the field name.
     */
    private String deadLine;
    private List<LicLkMinorEnum> minors;
    private long lkValue;
    /**
     * Both flags start false; the getters isValidOver and isGraceOver read them, and setValidOver
     * and setGraceOver write them.
     */
    private boolean isValidOver;
    private boolean isGraceOver;

    public int getBbomId() {
        return this.bbomId;
    }
    public void setBbomId(int bbomId) {
        this.bbomId = bbomId;
    }

    public String getBbomName() {
        return this.bbomName;
    }
    public void setBbomName(String bbomName) {
        this.bbomName = bbomName;
    }

    public LicLkBbomTypeEnum getType() {
        return this.type;
    }
    public void setType(LicLkBbomTypeEnum type) {
        this.type = type;
    }

    public String getDeadline() {
        return this.deadLine;
    }
    public void setDeadline(String deadline) {
        this.deadLine = deadline;
    }

    public long getLkValue() {
        return this.lkValue;
    }
    public void setLkValue(long lkValue) {
        this.lkValue = lkValue;
    }

    public List<LicLkMinorEnum> getMinors() {
        return this.minors;
    }
    public void setMinors(List<LicLkMinorEnum> minors) {
        this.minors = minors;
    }

    public boolean isValidOver() {
        return this.isValidOver;
    }
    public void setValidOver(boolean isValidOver) {
        this.isValidOver = isValidOver;
    }

    public boolean isGraceOver() {
        return this.isGraceOver;
    }
    public void setGraceOver(boolean isGraceOver) {
        this.isGraceOver = isGraceOver;
    }
}
