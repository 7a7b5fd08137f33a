/*
 * Lock model enum whose integer codes start at 1, not 0.
 */
package com.minolia.license.lkmgr;

public enum LicLkLockModelEnum {

	ALM_LIC_LK_LOCKMODEL_NODELOCK(1),
	ALM_LIC_LK_LOCKMODEL_DUALLOCK(2),
	ALM_LIC_LK_LOCKMODEL_BUTT(3);
	
	private int value;
	
	private LicLkLockModelEnum(int num) {
		this.value = num;
	}

	public int getValue() {
		return this.value;
	}

	/**
	 * Converts 1, 2 or 3 to a constant; 0 and every other value return null.
	 */
	public static LicLkLockModelEnum intToEnum(int num) {
		switch (num) {
		case 1:
			return ALM_LIC_LK_LOCKMODEL_NODELOCK;
		case 2:
			return ALM_LIC_LK_LOCKMODEL_DUALLOCK;
		case 3:
			return ALM_LIC_LK_LOCKMODEL_BUTT;
		default:
			return null;
		}
	}
}
