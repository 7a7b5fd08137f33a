/*
 * Carries the start settings, a library version string and a write flag byte, that
 * LicBaseStartCfgMap.toMap copies into the native structure.
 */
package com.minolia.license.base;

public class LicBaseStartCfg {
	private String pcLicLibVer;//产品的License库版本号
	private byte bProPrdWrite;//属性创建时,是否属性文件写权限
	
	public byte getbProPrdWrite() {
		return bProPrdWrite;
	}
	public void setbProPrdWrite(byte bProPrdWrite) {
		this.bProPrdWrite = bProPrdWrite;
	}
	public String getPcLicLibVer() {
		return pcLicLibVer;
	}
	public void setPcLicLibVer(String pcLicLibVer) {
		this.pcLicLibVer = pcLicLibVer;
	}
}
