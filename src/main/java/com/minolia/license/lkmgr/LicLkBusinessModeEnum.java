/*
 * Business mode enum where each constant carries a fixed integer code; the codes run 0 to 5 and
 * then 7, skipping 6.
 */
package com.minolia.license.lkmgr;

public enum LicLkBusinessModeEnum {
	ALM_BUSINESS_MODE_NONE(0),
	ALM_PERPETUAL_LICENSE(1),
	ALM_SNS(2),
	ALM_ASRF(3),
	ALM_TBL(4),
	ALM_SUS(5),
	ALM_TBL_PERPETUAL(7);
	
	private int value;
	
	private LicLkBusinessModeEnum(int num) {
		this.value = num;
	}

	public int getValue() {
		return this.value;
	}

	/**
	 * Looks up the constant for a code; 6, negative numbers and any value above 7 return null
	 * rather than throwing.
	 */
	public static LicLkBusinessModeEnum intToEnum(int num) {
		switch (num) {
		case 0:
			return ALM_BUSINESS_MODE_NONE;
		case 1:
			return ALM_PERPETUAL_LICENSE;
		case 2:
			return ALM_SNS;
		case 3:
			return ALM_ASRF;
		case 4:
			return ALM_TBL;
		case 5:
			return ALM_SUS;
		case 7:
			return ALM_TBL_PERPETUAL;
		default:
			return null;
		}
	}
}
