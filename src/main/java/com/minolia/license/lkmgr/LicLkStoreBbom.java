/*
 * One BBOM record of an LKM license file, linking a BBOM name to its feature group, feature name
 * and numeric feature ID, together with a type, a long value, a same-name ID and time information.
 * It only stores and returns these values; the capitalized fields FeatureName and FeatureId are
 * assigned without this. because their names differ in case from the setter parameters.
 */
package com.minolia.license.lkmgr;

/**  
 * LKM授权文件BBOM信息
 *  
**/
public final class LicLkStoreBbom {

	/**
	 * BBOM名称
	**/
	private String bbomName;
	
	/**
	 * 特性集合名称
	**/
	private String groupName;

	/**
	 * 特性名称
	**/
	private String FeatureName;

	/**
	 * 授权文件中的特性ID
	**/
	private int FeatureId;
	
	/**
	 * BBOM类型
	**/
	private LicLkBbomTypeEnum type;

	/**
	 * Bbom所对应的具体值
	**/
	private long value;

	/**
	 * 同名BBOM ID
	**/
	private int sameNameId;

	/**
	 * bbom对应的时间
	**/
	private LicLkTimeInfo timeInfo;

	/**
	 * BBOM名称
	**/
	public String getBbomName() {
		return bbomName;
	}

	public void setBbomName(String bbomName) {
		this.bbomName = bbomName;
	}
	
	/**
	 * 特性集合名称
	**/
	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	
	/**
	 * 特性名称
	**/
	public String getFeatureName() {
		return FeatureName;
	}

	public void setFeatureName(String featureName) {
		FeatureName = featureName;
	}

	/**
	 * BBOM类型
	**/
	public LicLkBbomTypeEnum getType() {
		return type;
	}

	public void setType(LicLkBbomTypeEnum type) {
		this.type = type;
	}

	/**
	 * Bbom所对应的具体值
	**/
	public long getValue() {
		return value;
	}

	public void setValue(long value) {
		this.value = value;
	}

	/**
	 * 同名BBOM ID
	**/
	public int getSameNameId() {
		// Held apart from FeatureId; defaults to 0 and is not checked for uniqueness here.
		return sameNameId;
	}

	public void setSameNameId(int sameNameId) {
		this.sameNameId = sameNameId;
	}
	
	/**
	 * bbom对应的时间
	**/
	public LicLkTimeInfo getTimeInfo() {
		return timeInfo;
	}

	public void setTimeInfo(LicLkTimeInfo timeInfo) {
		this.timeInfo = timeInfo;
	}

	/**
	 * Bbom对应的特性ID
	**/
	public int getFeatureId() {
		return FeatureId;
	}

	public void setFeatureId(int featureId) {
		FeatureId = featureId;
	}
}
