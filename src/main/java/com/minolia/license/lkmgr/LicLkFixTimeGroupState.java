/*
 * Pairs a group name with an on flag; the flag is read with getOn rather than isOn.
 */
package com.minolia.license.lkmgr;

public final class LicLkFixTimeGroupState {
	private String group;
	private boolean on;

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public boolean getOn() {
		return on;
	}

	public void setOn(boolean on) {
		this.on = on;
	}
}
