/*
 * Holds an old and a new LicStateBbom side by side, so a bbom's state before and after a
 * comparison can be read together.
 */
package com.minolia.license.lkmgr;

import com.minolia.license.statemgr.LicStateBbom;

public final class LicLkCmpBbom {
	private LicStateBbom oldState;
	private LicStateBbom newState;

	public LicStateBbom getOldState() {
		return oldState;
	}

	public void setOldState(LicStateBbom oldState) {
		this.oldState = oldState;
	}

	public LicStateBbom getNewState() {
		return newState;
	}

	public void setNewState(LicStateBbom newState) {
		this.newState = newState;
	}

}
