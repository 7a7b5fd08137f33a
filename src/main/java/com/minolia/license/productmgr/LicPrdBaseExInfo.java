package com.minolia.license.productmgr;

/**
 *  Class for base and extend information of product
 */
public final class LicPrdBaseExInfo
{
	/**
	 * base information on the product
	 */
	private LicPrdBaseInfo baseInfo;
	
	/**
	 * extend information of the product
	 */
	private LicPrdExtendInfo extendInfo;

	/**
	 * getter method for base information of the product
	 * @return base information of the product
	 */
	public LicPrdBaseInfo getBaseInfo() {
		return baseInfo;
	}

	/**
	 * setter method for base information of the product
	 * @param baseInfo
	 */
	public void setBaseInfo(LicPrdBaseInfo baseInfo) {
		this.baseInfo = baseInfo;
	}
	
	/**
	 * getter method for extend information of the product
	 * @return extend information of the product
	 */
	public LicPrdExtendInfo getExtendInfo() {
		// Stays null when query was called with isGetExtendInfo false, so callers must check
		// before use.
		return extendInfo;
	}

	/**
	 * setter method for extend information of the product
	 * @param extendInfo
	 */
	public void setExtendInfo(LicPrdExtendInfo extendInfo) {
		this.extendInfo = extendInfo;
	}
}
