/*
 * Mirrors the native start config: JNA passes the String field as a pointer to a native char
 * string, followed by the write flag byte.
 */
package com.minolia.license.base.internal;

import com.minolia.license.base.LicBaseStartCfg;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicBaseStartCfgMap extends Structure {
	public String pcLicLibVer;//产品的License库版本号
	public byte bProPrdWrite;//属性创建时,是否属性文件写权限
	
	public static class ByReference extends LicBaseStartCfgMap implements Structure.ByReference{}  
	public static class ByValue extends LicBaseStartCfgMap implements Structure.ByValue{}  

	public void toMap(LicBaseStartCfg cfg) {
		// A null version string throws NullPointerException in this String copy.
		this.pcLicLibVer = new String(cfg.getPcLicLibVer());
		this.bProPrdWrite = cfg.getbProPrdWrite();
	}
	
	/**
	 * Order must match the native struct layout.
	 */
	@Override
	protected List getFieldOrder() {
		return Arrays.asList("pcLicLibVer","bProPrdWrite");
	}
	
	public LicBaseStartCfg outside(){
		LicBaseStartCfg cfg = new LicBaseStartCfg();
		cfg.setPcLicLibVer(this.pcLicLibVer);
		cfg.setbProPrdWrite(this.bProPrdWrite);
		
		return cfg;
	}
}
