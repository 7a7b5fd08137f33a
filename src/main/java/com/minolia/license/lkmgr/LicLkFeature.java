/*
 * One feature entry, holding its bbom type, numeric id, name, deadline string and grace-day count.
 */
package com.minolia.license.lkmgr;

public final class LicLkFeature {

	/**
	 * The field named type is reached only through getBbomType and setBbomType; until it is set,
	 * getBbomType returns null.
	 */
	private LicLkBbomTypeEnum type;
	private int featureId;
	private String featureName;
	private String deadLine;
	/**
	 * Stays 0 until setGraceDays is called.
	 */
	private int gracedays;

	public void setBbomType(LicLkBbomTypeEnum bbomType) {
		this.type = bbomType;
	}

	public LicLkBbomTypeEnum getBbomType() {
		return this.type;
	}

	public void setFeatureId(int featId) {
		this.featureId = featId;
	}

	public int getFeatureId() {
		return this.featureId;
	}

	public void setFeatureName(String featName) {
		this.featureName = featName;
	}

	public String getFeatureName() {
		return this.featureName;
	}

	public void setDeadLine(String deadline) {
		this.deadLine = deadline;
	}

	public String getDeadLine() {
		return this.deadLine;
	}

	public void setGraceDays(int graceDays) {
		this.gracedays = graceDays;
	}

	public int getGraceDays() {
		return this.gracedays;
	}

}
