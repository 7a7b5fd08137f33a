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

	public int getPrdId() {
		return prdId;
	}

	public void setPrdId(int prdId) {
		this.prdId = prdId;
	}

	public String getPrdName() {
		return prdName;
	}

	public void setPrdName(String prdName) {
		this.prdName = prdName;
	}

	public String getPrdVer() {
		return prdVer;
	}

	public void setPrdVer(String prdVer) {
		this.prdVer = prdVer;
	}
}
