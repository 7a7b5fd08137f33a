/*
 * Groups the result of a license comparison: one old/new state pair plus lists of bbom, sbom and
 * pack comparison entries. The setters store the lists by reference as passed, so changes made to
 * a returned list show in this object.
 */
package com.minolia.license.lkmgr;

import java.util.List;

public final class LicLkCmp {
	private LicLkCmpState licState;
	private List<LicLkCmpBbom> bboms;
	private List<LicLkCmpSbom> sboms;
	private List<LicLkCmpPack> packs;

	public LicLkCmpState getLicState() {
		return licState;
	}

	public void setLicState(LicLkCmpState licState) {
		this.licState = licState;
	}

	public List<LicLkCmpBbom> getBboms() {
		return bboms;
	}

	public void setBboms(List<LicLkCmpBbom> bboms) {
		this.bboms = bboms;
	}

	public List<LicLkCmpSbom> getSboms() {
		return sboms;
	}

	public void setSboms(List<LicLkCmpSbom> sboms) {
		this.sboms = sboms;
	}

	public List<LicLkCmpPack> getPacks() {
		return packs;
	}

	public void setPacks(List<LicLkCmpPack> packs) {
		this.packs = packs;
	}
}
