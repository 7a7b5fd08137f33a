/*
 * Describes one pack in a comparison with a current and a new value, each paired with an increase
 * flag and a deadline string, plus the pack name and two unit strings. All fields are set and read
 * through plain accessors without validation.
 */
package com.minolia.license.lkmgr;

public final class LicLkCmpPack {
	private String packName;
	private String packChsUnit;
	private String packEngUnit;
	/**
	 * The boolean flags follow the JavaBean is/set pattern, so the field isCntInc is exposed as
	 * isCntInc() and setCntInc(), and isNewInc likewise.
	 */
	private boolean isCntInc;
	private boolean isNewInc;
	private long cntValue;
	private long newValue;
	/**
	 * Deadlines are kept as raw strings; this class does no date parsing or format check.
	 */
	private String cntDeadLine;
	private String newDeadLine;

	public String getPackName() {
		return packName;
	}

	public void setPackName(String packName) {
		this.packName = packName;
	}

	public String getPackChsUnit() {
		return packChsUnit;
	}

	public void setPackChsUnit(String packChsUnit) {
		this.packChsUnit = packChsUnit;
	}

	public String getPackEngUnit() {
		return packEngUnit;
	}

	public void setPackEngUnit(String packEngUnit) {
		this.packEngUnit = packEngUnit;
	}

	public boolean isCntInc() {
		return isCntInc;
	}

	public void setCntInc(boolean isCntInc) {
		this.isCntInc = isCntInc;
	}

	public boolean isNewInc() {
		return isNewInc;
	}

	public void setNewInc(boolean isNewInc) {
		this.isNewInc = isNewInc;
	}

	public long getCntValue() {
		return cntValue;
	}

	public void setCntValue(long cntValue) {
		this.cntValue = cntValue;
	}

	public long getNewValue() {
		return newValue;
	}

	public void setNewValue(long newValue) {
		this.newValue = newValue;
	}

	public String getCntDeadLine() {
		return cntDeadLine;
	}

	public void setCntDeadLine(String cntDeadLine) {
		this.cntDeadLine = cntDeadLine;
	}

	public String getNewDeadLine() {
		return newDeadLine;
	}

	public void setNewDeadLine(String newDeadLine) {
		this.newDeadLine = newDeadLine;
	}

}
