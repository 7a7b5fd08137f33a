/*
 * General section of an LKM license file, holding identifiers (LSN, soft ID, ESN list), product
 * name and version, numeric limits in counts and days, and the revocation result. Values are
 * stored by reference and returned unchanged; ints default to 0 and objects to null until set, and
 * nothing checks that limits are positive.
 */
package com.minolia.license.lkmgr;

import java.util.List;

/**  
 * LKM授权文件General信息
 *  
**/
public final class LicLkStoreGeneral {
	
	/**
	* LSN
	**/
	private String lsn;

	/**
	* 授权类型
	**/
	private LicLkTypeEnum licType;

	/**
	* 授权文件ESN
	**/
	private List<String> esns;
	
	/**
	* 授权文件产品名称
	**/
	private String filePrdName;
	
	/**
	* 授权文件产品版本
	**/
	private String filePrdVer;

	/**
	* 授权文件允许的数量
	**/
	private int allowCount;

	/**
	* 授权文件产品允许的宽限期
	**/
	private int graceDays;
	
	/**
	* 授权文件唯一标识
	**/
	private String softId;
	
	/**
	* 试用天数
	**/
	private int anyDemoDays;
	
	/**
	* LSN彻销信息
	**/
	private LicLkRvkTicketRslt rvkInfo;

	/**
	* LSN
	**/
	public String getLsn() {
		return lsn;
	}

	public void setLsn(String lsn) {
		this.lsn = lsn;
	}
	
	/**
	* 授权类型
	**/
	public LicLkTypeEnum getLicType() {
		return licType;
	}

	public void setLicType(LicLkTypeEnum licType) {
		this.licType = licType;
	}

	/**
	* 授权文件ESN
	**/
	public List<String> getEsns() {
		// Returns the stored list itself, so changes made through it show up in this object.
		return esns;
	}

	public void setEsns(List<String> esns) {
		this.esns = esns;
	}
	
	/**
	* 授权文件产品名称
	**/
	public String getFilePrdName() {
		return filePrdName;
	}

	public void setFilePrdName(String filePrdName) {
		this.filePrdName = filePrdName;
	}

	/**
	* 授权文件产品版本
	**/
	public String getFilePrdVer() {
		return filePrdVer;
	}

	public void setFilePrdVer(String filePrdVer) {
		this.filePrdVer = filePrdVer;
	}
	
	/**
	* 授权文件允许的数量
	**/
	public int getAllowCount() {
		return allowCount;
	}

	public void setAllowCount(int allowCount) {
		this.allowCount = allowCount;
	}
	
	/**
	* 授权文件产品允许的宽限期
	**/
	public int getGraceDays() {
		// Grace period in days per the field note; 0 if never set, with no range check.
		return graceDays;
	}

	public void setGraceDays(int graceDays) {
		this.graceDays = graceDays;
	}

	/**
	 * 授权文件唯一标识
	 * @return
	 */
	public String getSoftId() {
		return softId;
	}

	public void setSoftId(String softId) {
		this.softId = softId;
	}

	/**
	* 试用天数
	**/
	public int getAnyDemoDays() {
		return anyDemoDays;
	}

	public void setAnyDemoDays(int anyDemoDays) {
		this.anyDemoDays = anyDemoDays;
	}
	
	/**
	* LSN彻销信息
	**/
	public LicLkRvkTicketRslt getRvkInfo() {
		return rvkInfo;
	}

	/**
	 * Pairs with getRvkInfo despite the different spelling; both read and write the one rvkInfo
	 * field.
	 */
	public void setRvkcInfo(LicLkRvkTicketRslt rvkInfo) {
		this.rvkInfo = rvkInfo;
	}

}
