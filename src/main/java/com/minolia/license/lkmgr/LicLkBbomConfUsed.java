/*
 * Pairs a bbom id with two long values, a configured value and a used value, each stored and
 * returned as given, with no comparison between them.
 */
package com.minolia.license.lkmgr;

public final class LicLkBbomConfUsed {
	private int bbomId;
	private long itemConfVal;
	private long itemUsedVal;

	public void setBbomId(int bbomId) {
		this.bbomId = bbomId;
	}

	public int getBbomId() {
		return bbomId;
	}

	public void setItemConfVal(long itemConfVal) {
		this.itemConfVal = itemConfVal;
	}

	public long getItemConfVal() {
		return itemConfVal;
	}

	public void setItemUsedVal(long itemUsedVal) {
		this.itemUsedVal = itemUsedVal;
	}

	public long getItemUsedVal() {
		return itemUsedVal;
	}
}
