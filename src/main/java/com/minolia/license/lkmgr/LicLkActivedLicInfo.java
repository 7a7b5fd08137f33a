/*
 * Plain record of one activated license, holding the product id, the lsn string and the license
 * type; each setter stores its value unchecked.
 */
package com.minolia.license.lkmgr;

public final class LicLkActivedLicInfo {
	private int prdId;
	private String lsn;
	private LicLkTypeEnum licType;

	public void setPrdId(int prdId) {
		this.prdId = prdId;
	}

	public int getPrdId() {
		return prdId;
	}

	public void setLsn(String lsn) {
		this.lsn = lsn;
	}

	public String getLsn() {
		return lsn;
	}

	public void setLicType(LicLkTypeEnum licType) {
		this.licType = licType;
	}

	public LicLkTypeEnum getLicType() {
		return licType;
	}
}
