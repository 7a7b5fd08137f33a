/*
 * Holds three int limits set by callers and read back by getPsCfg; LicBasePsCfgMap narrows each to
 * a byte on the way in and widens it on the way out.
 */
package com.minolia.license.base;

public class LicBasePsCfg {
	/**
	 * Kept as int here, but only values from -128 to 127 come back unchanged from getPsCfg.
	 */
	private int prdMaxCount;	/* 产品最大实例数 */
	private int prdLicMaxCount;	  /* 产品许可证最大绑定数 */
	private int prdRvkLicMaxCount; /* 产品失效许可证最大绑定数 */
	
	public int getPrdMaxCount() {
		return prdMaxCount;
	}
	public void setPrdMaxCount(int prdMaxCount) {
		this.prdMaxCount = prdMaxCount;
	}
	public int getPrdLicMaxCount() {
		return prdLicMaxCount;
	}
	public void setPrdLicMaxCount(int prdLicMaxCount) {
		this.prdLicMaxCount = prdLicMaxCount;
	}
	public int getPrdRvkLicMaxCount() {
		return prdRvkLicMaxCount;
	}
	public void setPrdRvkLicMaxCount(int prdRvkLicMaxCount) {
		this.prdRvkLicMaxCount = prdRvkLicMaxCount;
	}
	
}
