package com.minolia.license.productmgr;

/**
 *  Class for base information of product
 */
public final class LicPrdBaseInfo
{
	/**
	 * product id
	 */
	private int prdId;
	
	/**
	 * product name, at most 54 bytes reach the native side
	 */
	private String prdName;
	
	/**
	 * product version, at most 30 bytes reach the native side
	 */
	private String prdVer;

	/**
	 * getter method for product id
	 * @return product id
	 */
	public int getPrdId() {
		return prdId;
	}

	/**
	 * setter method for product id
	 * @param prdId
	 */
	public void setPrdId(int prdId) {
		this.prdId = prdId;
	}

	/**
	 * getter method for product name
	 * @return product name
	 */
	public String getPrdName() {
		return prdName;
	}

	/**
	 * setter method for product name
	 * @param prdName
	 */
	public void setPrdName(String prdName) {
		this.prdName = prdName;
	}

	/**
	 * getter method for product version
	 * @return product version
	 */
	public String getPrdVer() {
		return prdVer;
	}

	/**
	 * setter method for product version
	 * @param prdVer
	 */
	public void setPrdVer(String prdVer) {
		this.prdVer = prdVer;
	}
}
