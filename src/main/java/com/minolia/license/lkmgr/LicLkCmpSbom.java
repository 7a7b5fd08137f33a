/*
 * Describes one sbom in a comparison with a current and a new value, each paired with an increase
 * flag and a deadline string, plus a name and two unit strings, all held without validation.
 */
package com.minolia.license.lkmgr;

public final class LicLkCmpSbom {
	private String sbomName;
	private String sbomChsUnit;
	private String sbomEngUnit;
	/**
	 * The fields carry an Sbom infix that the accessors drop: isSbomCntInc is read by isCntInc()
	 * and written by setCntInc(), and the value and deadline fields follow the same pattern. This
	 * gives the class the same method names as LicLkCmpPack.
	 */
	private boolean isSbomCntInc;
	private boolean isSbomNewInc;
	private long cntSbomValue;
	private long newSbomValue;
	private String cntSbomDeadLine;
	private String newSbomDeadLine;

	public String getSbomName() {
		return sbomName;
	}

	public void setSbomName(String sbomName) {
		this.sbomName = sbomName;
	}

	public String getSbomChsUnit() {
		return sbomChsUnit;
	}

	public void setSbomChsUnit(String sbomChsUnit) {
		this.sbomChsUnit = sbomChsUnit;
	}

	public String getSbomEngUnit() {
		return sbomEngUnit;
	}

	public void setSbomEngUnit(String sbomEngUnit) {
		this.sbomEngUnit = sbomEngUnit;
	}

	public boolean isCntInc() {
		return isSbomCntInc;
	}

	public void setCntInc(boolean isCntInc) {
		this.isSbomCntInc = isCntInc;
	}

	public boolean isNewInc() {
		return isSbomNewInc;
	}

	public void setNewInc(boolean isNewInc) {
		this.isSbomNewInc = isNewInc;
	}

	public long getCntValue() {
		return cntSbomValue;
	}

	public void setCntValue(long cntValue) {
		this.cntSbomValue = cntValue;
	}

	public long getNewValue() {
		return newSbomValue;
	}

	public void setNewValue(long newValue) {
		this.newSbomValue = newValue;
	}

	public String getCntDeadLine() {
		return cntSbomDeadLine;
	}

	public void setCntDeadLine(String cntDeadLine) {
		this.cntSbomDeadLine = cntDeadLine;
	}

	public String getNewDeadLine() {
		return newSbomDeadLine;
	}

	public void setNewDeadLine(String newDeadLine) {
		this.newSbomDeadLine = newDeadLine;
	}

}
