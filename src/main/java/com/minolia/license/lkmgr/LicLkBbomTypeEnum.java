/*
 * Two-member enum whose constructor stores a fixed integer code for each constant.
 */
package com.minolia.license.lkmgr;

public enum LicLkBbomTypeEnum {
	
	ALM_LIC_BBOM_RESOURCE(0),
	ALM_LIC_BBOM_FUNCTION(1);
	
	private int value;
	
	private LicLkBbomTypeEnum(int num) {
		this.value = num;
	}

	public int getValue() {
		return this.value;
	}

	/**
	 * Maps 0 and 1 back to constants; any other integer returns null, so callers must null-check.
	 */
	public static LicLkBbomTypeEnum intToEnum(int num) {
		switch (num) {
		case 0:
			return ALM_LIC_BBOM_RESOURCE;
		case 1:
			return ALM_LIC_BBOM_FUNCTION;
		default:
			return null;
		}
	}
}
