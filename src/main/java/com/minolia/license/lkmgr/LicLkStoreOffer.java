/*
 * One offer in an LKM license file: its name, version, release and end-of-sale dates as strings,
 * the series it belongs to, and two child lists, the SBOM entries and the package items. Lists are
 * stored and returned by reference, so the offer shares them with whoever set them.
 */
package com.minolia.license.lkmgr;

import java.util.List;

/**  
 * LKM授权文件offer信息
 *  
**/
public final class LicLkStoreOffer {

	/**
	* Offer名称
	**/
	private String offerName;
	
	/**
	* Offer版本
	**/
	private String offerVer;
	
	/**
	* 发行时间
	**/
	private String GADate;
	
	/**
	* 停产时间
	**/
	private String EOFSDate;
	
	/**
	* 所属系列
	**/
	private String PoolDevSeries;
	
	/**
	* SBOM信息
	**/
	private List<LicLkStoreSbom> sboms;

	/**
	* Package item类信息
	**/
	private List<LicLkStorePackageitem> packageitems;
	
	/**
	* Offer名称
	**/
	public String getOfferName() {
		return offerName;
	}

	public void setOfferName(String offerName) {
		this.offerName = offerName;
	}
	
	/**
	* Offer版本
	**/
	public String getOfferVer() {
		return offerVer;
	}

	public void setOfferVer(String offerVer) {
		this.offerVer = offerVer;
	}

	/**
	* @return the sboms
	*/
	public List<LicLkStoreSbom> getSboms() {
		return sboms;
	}

	/**
	* @param sboms the sboms to set
	*/
	public void setSboms(List<LicLkStoreSbom> sboms) {
		this.sboms = sboms;
	}

	/**
	* Package item
	**/
	public List<LicLkStorePackageitem> getPackageitems() {
		return packageitems;
	}

	public void setPackageitems(List<LicLkStorePackageitem> packageitems) {
		this.packageitems = packageitems;
	}

	/**
	* 获取发行时间
	**/
	public String getGADate() {
		return GADate;
	}

	public void setGADate(String gADate) {
		// GADate and EOFSDate are uppercase fields assigned without this. because the parameter
		// names differ in case.
		GADate = gADate;
	}

	/**
	* 获取停产时间
	**/
	public String getEOFSDate() {
		return EOFSDate;
	}

	public void setEOFSDate(String eOFSDate) {
		EOFSDate = eOFSDate;
	}

	/**
	* 获取所属系列
	**/
	public String getPoolDevSeries() {
		return PoolDevSeries;
	}

	public void setPoolDevSeries(String PoolDevSeries) {
		// Here the parameter has the field's exact name, so this. is required; dropping it would
		// assign the parameter to itself and leave the field null.
		this.PoolDevSeries = PoolDevSeries;
	}

}
