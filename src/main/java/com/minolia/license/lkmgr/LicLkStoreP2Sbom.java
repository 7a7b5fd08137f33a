/*
 * One SBOM under a package item of an LKM license file, carrying its name, Chinese and English
 * units and descriptions, a list of SBOM values, the B-class items it maps to, and its sale item
 * type. It links the package-item level down to BBOM-level data through the s2Bboms list.
 */
package com.minolia.license.lkmgr;

import java.util.List;

/**  
 * LKM授权文件Package item类的sbom信息
 *  
**/
public final class LicLkStoreP2Sbom {

	/**
	* 本Sbom的名称
	**/
	private String name;
	
	/**
	* 中文单位
	**/
	private String chsUnit;
	
	/**
	* 英文单位
	**/
	private String engUnit;
	
	/**
	* 中文说明
	**/
	private String chsDesc;
	
	/**
	* 英文说明
	**/
	private String engDesc;
	
	/**
	* SBOM值信息
	**/
	private List<LicLkStoreSbomValue> p2SbomValues;

	/**
	* 对应的B类项
	**/
	private List<LicLkStoreS2Bbom> s2Bboms;

	/**
	* 销售项类型
	**/
	private LicLkSaleItemTypeEnum saleItemType;
	
	/**
	 * 名称
	**/
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 中文单位
	**/
	public String getChsUnit() {
		return chsUnit;
	}

	public void setChsUnit(String chsUnit) {
		this.chsUnit = chsUnit;
	}

	/**
	 * 英文单位
	**/
	public String getEngUnit() {
		return engUnit;
	}

	public void setEngUnit(String engUnit) {
		this.engUnit = engUnit;
	}

	/**
	 * 中文说明
	**/
	public String getChsDesc() {
		return chsDesc;
	}

	public void setChsDesc(String chsDesc) {
		this.chsDesc = chsDesc;
	}

	/**
	 * 英文说明
	**/
	public String getEngDesc() {
		return engDesc;
	}

	public void setEngDesc(String engDesc) {
		this.engDesc = engDesc;
	}

	/**
	 * @return the p2SbomValues
	 */
	public List<LicLkStoreSbomValue> getP2SbomValues() {
		return p2SbomValues;
	}

	/**
	 * @param p2SbomValues the p2SbomValues to set
	 */
	public void setP2SbomValues(List<LicLkStoreSbomValue> p2SbomValues) {
		this.p2SbomValues = p2SbomValues;
	}

	/**
	 * SBOM对应的B类项
	**/
	public List<LicLkStoreS2Bbom> getS2Bboms() {
		// Returns the stored list, not a copy; null if never set.
		return s2Bboms;
	}

	public void setS2Bboms(List<LicLkStoreS2Bbom> s2Bboms) {
		this.s2Bboms = s2Bboms;
	}

	public LicLkSaleItemTypeEnum getSaleItemType() {
		// Null until set; a value produced by LicLkSaleItemTypeEnum.intToEnum is null for codes
		// other than 1 to 3, so this can still be null after setting.
		return saleItemType;
	}

	public void setSaleItemType(LicLkSaleItemTypeEnum saleitemType) {
		this.saleItemType = saleitemType;
	}
}
