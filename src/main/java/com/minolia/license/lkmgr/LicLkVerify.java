/*
 * Groups one verification outcome: the license state plus separate lists of bbom, sbom and pack
 * entries. The setters keep the given list objects and the getters hand the same objects back, so
 * a null list stays null rather than becoming empty.
 */
package com.minolia.license.lkmgr;

import com.minolia.license.statemgr.LicStateLicVerify;

import java.util.List;

public final class LicLkVerify {
    private LicStateLicVerify licState;
    private List<LicLkVerifyBbom> bboms;
    private List<LicLkVerifySbom> sboms;
    private List<LicLkVerifyPack> packs;

    public LicStateLicVerify getLicState() {
        return this.licState;
    }
    public void setLicState(LicStateLicVerify licState) {
        this.licState = licState;
    }

    public List<LicLkVerifyBbom> getBboms() {
        return this.bboms;
    }
    public void setBboms(List<LicLkVerifyBbom> bboms) {
        this.bboms = bboms;
    }

    public List<LicLkVerifySbom> getSboms() {
        return this.sboms;
    }
    public void setSboms(List<LicLkVerifySbom> sboms) {
        this.sboms = sboms;
    }

    public List<LicLkVerifyPack> getPacks() {
        return this.packs;
    }
    public void setPacks(List<LicLkVerifyPack> packs) {
        this.packs = packs;
    }
}
