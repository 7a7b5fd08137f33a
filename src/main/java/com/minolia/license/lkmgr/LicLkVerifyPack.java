/*
 * Holds the verification result for one package item: offer name, package item name, its Chs and
 * Eng units, a deadline string, an lk value, and flags for valid-period and grace-period expiry.
 * Like the sbom and bbom verification beans, it performs no parsing or checks; each setter
 * overwrites one field.
 */
package com.minolia.license.lkmgr;

public final class LicLkVerifyPack {
    private String offerName;
    private String packageitemName;
    private String packageitemChsUnit;
    private String packageitemEngUnit;
    private String deadLine;
    /**
     * Stored as a long, so values beyond the int range fit; it defaults to 0 when never set.
     */
    private long lkValue;
    /**
     * Both flags default to false, which reads as not expired until a setter says otherwise.
     */
    private boolean isValidOver;
    private boolean isGraceOver;

    public String getOfferName() {
        return this.offerName;
    }
    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public String getPackageitemName() {
        return this.packageitemName;
    }
    public void setPackageitemName(String packageitemName) {
        this.packageitemName = packageitemName;
    }

    public String getPackageitemChsUnit() {
        return this.packageitemChsUnit;
    }
    public void setPackageitemChsUnit(String packageitemChsUnit) {
        this.packageitemChsUnit = packageitemChsUnit;
    }

    public String getPackageitemEngUnit() {
        return this.packageitemEngUnit;
    }
    public void setPackageitemEngUnit(String packageitemEngUnit) {
        this.packageitemEngUnit = packageitemEngUnit;
    }

    public String getDeadLine() {
        return this.deadLine;
    }
    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }

    public long getLkValue() {
        return this.lkValue;
    }
    public void setLkValue(long lkValue) {
        this.lkValue = lkValue;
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
