/*
 * Mirrors the native config as three consecutive bytes, converting to and from the int-based
 * LicBasePsCfg.
 */
package com.minolia.license.base.internal;

import com.minolia.license.base.LicBasePsCfg;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicBasePsCfgMap extends Structure {
	public byte prdMaxCount;	/* 产品最大实例数 */
	public byte prdLicMaxCount;	  /* 产品许可证最大绑定数 */
	public byte prdRvkLicMaxCount; /* 产品失效许可证最大绑定数 */
	
	public static class ByReference extends LicBasePsCfgMap implements Structure.ByReference{}  
	public static class ByValue extends LicBasePsCfgMap implements Structure.ByValue{}  

	public void toMap(LicBasePsCfg psCfg) {
		// The cast keeps the low 8 bits: 300 becomes 44, and 200 becomes -56.
		this.prdMaxCount = (byte) psCfg.getPrdMaxCount();
		this.prdLicMaxCount = (byte) psCfg.getPrdLicMaxCount();
		this.prdRvkLicMaxCount = (byte) psCfg.getPrdRvkLicMaxCount();
	}
	
	/**
	 * JNA lays fields out in this order, so it must match the native struct; reordering would swap
	 * the counts.
	 */
	@Override
	protected List getFieldOrder() {
		return Arrays.asList("prdMaxCount","prdLicMaxCount","prdRvkLicMaxCount");
	}
	
	public LicBasePsCfg outside(){
		LicBasePsCfg psCfg = new LicBasePsCfg();
		// Each byte widens to int with its sign, so a stored -56 reads back as -56, not 200.
		psCfg.setPrdMaxCount(this.prdMaxCount);
		psCfg.setPrdLicMaxCount(this.prdLicMaxCount);
		psCfg.setPrdRvkLicMaxCount(this.prdRvkLicMaxCount);
		
		return psCfg;
	}
}
