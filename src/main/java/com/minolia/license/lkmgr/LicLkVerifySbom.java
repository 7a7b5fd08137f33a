/*
 * Holds the verification result for one sbom entry: offer name, sbom name, Chs and Eng units, a
 * deadline string, an lk value, and flags for whether the valid and grace periods are over. The
 * accessors for the offer name, deadline, lk value and flags drop the sbom prefix of their fields,
 * but each still maps to exactly one field.
 */
package com.minolia.license.lkmgr;

public final class LicLkVerifySbom {
    private String sbomOfferName;
    private String sbomName;
    private String sbomChsUnit;
    private String sbomEngUnit;
    private String sbomDeadLine;
    private long sbomLkValue;
    /**
     * Both flags start false; setValidOver and setGraceOver are the only ways to change them.
     */
    private boolean isSbomValidOver;
    private boolean isSbomGraceOver;

    public String getOfferName() {
        return this.sbomOfferName;
    }
    public void setOfferName(String offerName) {
        this.sbomOfferName = offerName;
    }

    public String getSbomName() {
        return this.sbomName;
    }
    public void setSbomName(String sbomName) {
        this.sbomName = sbomName;
    }

    public String getSbomChsUnit() {
        return this.sbomChsUnit;
    }
    public void setSbomChsUnit(String sbomChsUnit) {
        this.sbomChsUnit = sbomChsUnit;
    }

    public String getSbomEngUnit() {
        return this.sbomEngUnit;
    }
    public void setSbomEngUnit(String sbomEngUnit) {
        this.sbomEngUnit = sbomEngUnit;
    }

    public String getDeadLine() {
        return this.sbomDeadLine;
    }
    public void setDeadLine(String deadLine) {
        this.sbomDeadLine = deadLine;
    }

    public long getLkValue() {
        return this.sbomLkValue;
    }
    public void setLkValue(long lkValue) {
        this.sbomLkValue = lkValue;
    }

    public boolean isValidOver() {
        return this.isSbomValidOver;
    }
    public void setValidOver(boolean isValidOver) {
        this.isSbomValidOver = isValidOver;
    }

    public boolean isGraceOver() {
        return this.isSbomGraceOver;
    }
    public void setGraceOver(boolean isGraceOver) {
        this.isSbomGraceOver = isGraceOver;
    }
}
