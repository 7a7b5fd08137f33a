/*
 * BBOM item that an SBOM maps to in an LKM license file, with the same kinds of data as
 * LicLkStoreBbom except feature name and ID: name, group name, type, long value, same-name ID and
 * time information. Fields carry an s2Bom prefix that the accessors mostly drop.
 */
package com.minolia.license.lkmgr;

/**  
 * LKM授权文件sbom对应的Bbom的信息
 *  
**/
public final class LicLkStoreS2Bbom {
	
	/**
	* BBOM名称
	**/
	private String s2BomName;
	
	/**
	 * 特性集合名称
	**/
	private String s2BomGroupName;
	
	/**
	 * BBOM类型
	**/
	private LicLkBbomTypeEnum s2Bomtype;
	
	/**
	 * Bbom所对应的具体值
	**/
	private long s2BomValue;
	
	/**
	 * 同名BBOM ID
	**/
	private int sameS2BomNameId;
	
	/**
	 * bbom对应的时间
	**/
	private LicLkTimeInfo s2BomTimeInfo;
	
	/**
	 * BBOM名称
	**/
	public String getS2BbomName() {
		// Accessors say S2Bbom while the field says s2Bom; both refer to this one name field.
		return s2BomName;
	}

	public void setS2BbomName(String s2BomName) {
		this.s2BomName = s2BomName;
	}
	
	/**
	 * 特性集合名称
	**/
	public String getGroupName() {
		return s2BomGroupName;
	}

	public void setGroupName(String groupName) {
		this.s2BomGroupName = groupName;
	}

	/**
	 * BBOM类型
	**/
	public LicLkBbomTypeEnum getType() {
		return s2Bomtype;
	}

	public void setType(LicLkBbomTypeEnum type) {
		this.s2Bomtype = type;
	}

	/**
	 * Bbom所对应的具体值
	**/
	public long getValue() {
		return s2BomValue;
	}

	public void setValue(long value) {
		this.s2BomValue = value;
	}

	/**
	 * 同名BBOM ID
	**/
	public int getSameNameId() {
		return sameS2BomNameId;
	}

	public void setSameNameId(int sameNameId) {
		this.sameS2BomNameId = sameNameId;
	}
	
	/**
	 * bbom对应的时间
	**/
	public LicLkTimeInfo getTimeInfo() {
		return s2BomTimeInfo;
	}

	public void setTimeInfo(LicLkTimeInfo timeInfo) {
		this.s2BomTimeInfo = timeInfo;
	}
}
