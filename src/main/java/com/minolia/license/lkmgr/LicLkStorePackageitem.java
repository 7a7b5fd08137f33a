/*
 * One package item of an LKM license file: its name, annual fee valid-until date and quantity,
 * business model, classification code, bilingual units and descriptions, a list of item values,
 * and the SBOMs it contains. It sits between an offer and its SBOMs: LicLkStoreOffer holds a list
 * of these, and each holds a list of LicLkStoreP2Sbom. Accessor names drop the item prefix of the
 * fields they use.
 */
package com.minolia.license.lkmgr;

import java.util.List;

/**  
 * LKM授权文件Package Item类信息
 *  
**/
public final class LicLkStorePackageitem {

	/**
	* 名称
	**/
	private String itemName;
	
	/**
	* 年费有效截至日期
	**/
	private String itemAnnualFeeValidDate;

	/**
	* 商业模式 
	* 详见枚举定义LicLkBusinessModeEnum
	**/
	private LicLkBusinessModeEnum itemBusinessModel;
	
	/**
	* 系统分类码
	**/
	private String itemClassificationCode;

	/**
	* Annual Fee数量
	**/
	private long itemAnnualFeeQty;

	/** 
	* 中文单位
	**/
	private String itemChsUnit;

	/**
	* 英文单位
	**/
	private String itemEngUnit;

	/**
	* 中文说明
	**/
	private String itemChsDesc;

	/**
	* 英文说明
	**/
	private String itemEngDesc;

	/**
	* Package item值信息
	**/
	private List<LicLkStorePackageitemValue> packageitemValues;
	
	/**
	* 特性集合信息
	**/
	private List<LicLkStoreP2Sbom> p2Sboms;

	/**
	 * 名称
	**/
	public String getName() {
		return itemName;
	}

	public void setName(String name) {
		itemName = name;
	}
	
	/**
	 * 年费有效截至日期
	**/
	public String getAnnualFeeValidDate() {
		// Due date kept as raw text; no date parsing or expiry check happens here.
		return itemAnnualFeeValidDate;
	}

	public void setAnnualFeeValidDate(String annualFeeValidDate) {
		this.itemAnnualFeeValidDate = annualFeeValidDate;
	}
	
	/**
	 * 商业模式 
	 * 详见枚举定义LicLkBusinessModeEnum
	**/
	public LicLkBusinessModeEnum getBusinessMode() {
		// The getter is getBusinessMode but the setter is setBusinessModel; both use
		// itemBusinessModel, which is null until set.
		return itemBusinessModel;
	}

	public void setBusinessModel(LicLkBusinessModeEnum businessModel) {
		this.itemBusinessModel = businessModel;
	}
	
	/**
	 * 系统分类码
	**/
	public String getClassificationCode() {
		return itemClassificationCode;
	}

	public void setClassificationCode(String classificationCode) {
		this.itemClassificationCode = classificationCode;
	}
	
	/**
	* Annual Fee数量
	**/
	public long getAnnualFeeQty() {
		// A long count held separately from the valid date; 0 if never set, and neither value is
		// checked against the other.
		return itemAnnualFeeQty;
	}

	public void setAnnualFeeQty(long annualFeeQty) {
		this.itemAnnualFeeQty = annualFeeQty;
	}
	
	/** 
	* 中文单位
	**/
	public String getChsUnit() {
		return itemChsUnit;
	}

	public void setChsUnit(String chsUnit) {
		this.itemChsUnit = chsUnit;
	}

	/**
	* 英文单位
	**/
	public String getEngUnit() {
		return itemEngUnit;
	}

	public void setEngUnit(String engUnit) {
		this.itemEngUnit = engUnit;
	}

	/**
	* 中文说明
	**/
	public String getChsDesc() {
		return itemChsDesc;
	}

	public void setChsDesc(String chsDesc) {
		this.itemChsDesc = chsDesc;
	}

	/**
	* 英文说明
	**/
	public String getEngDesc() {
		return itemEngDesc;
	}

	public void setEngDesc(String engDesc) {
		this.itemEngDesc = engDesc;
	}
	
	/**
	 * @return the packageitemValues
	 */
	public List<LicLkStorePackageitemValue> getPackageitemValues() {
		return packageitemValues;
	}

	/**
	 * @param packageitemValues the packageitemValues to set
	 */
	public void setPackageitemValues(List<LicLkStorePackageitemValue> packageitemValues) {
		this.packageitemValues = packageitemValues;
	}
	
	/**
	* 特性集合信息
	**/
	public List<LicLkStoreP2Sbom> getP2Sboms() {
		// Returns the stored list itself, so items added through it change this package item.
		return p2Sboms;
	}

	public void setP2Sboms(List<LicLkStoreP2Sbom> p2Sboms) {
		this.p2Sboms = p2Sboms;
	}
}
