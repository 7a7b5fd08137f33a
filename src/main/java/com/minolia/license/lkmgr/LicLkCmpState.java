/*
 * Keeps the license verification state from before and after a comparison as two LicStateLicVerify
 * references, stored and returned as given with no checks or copying.
 */
package com.minolia.license.lkmgr;

import com.minolia.license.statemgr.LicStateLicVerify;

public final class LicLkCmpState {
	private LicStateLicVerify oldLicState;
	private LicStateLicVerify newLicState;

	public LicStateLicVerify getOldLicState() {
		return oldLicState;
	}

	public void setOldLicState(LicStateLicVerify oldLicState) {
		this.oldLicState = oldLicState;
	}

	public LicStateLicVerify getNewLicState() {
		return newLicState;
	}

	public void setNewLicState(LicStateLicVerify newLicState) {
		this.newLicState = newLicState;
	}

}
