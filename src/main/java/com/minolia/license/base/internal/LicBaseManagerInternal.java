/*
 * Implements the base license calls by turning Java config objects into JNA structures, calling
 * the native library, and turning filled structures back into Java objects. Calls that yield a
 * return code hand it to Utility.judgeRet before any output is read.
 */
package com.minolia.license.base.internal;

import com.minolia.license.base.LicBasePsCfg;
import com.minolia.license.base.LicBaseStartCfg;
import com.minolia.license.base.LicBaseVer;
import com.minolia.license.base.LicLogLevelEnum;
import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.LicLoadLibrary;
import com.minolia.license.common.internal.Utility;

public class LicBaseManagerInternal {

	public void start()
			throws LicenseException {
		LicBaseStartCfg cfg = new LicBaseStartCfg();
		// Fixed version string and write flag; callers of start cannot choose them.
		cfg.setPcLicLibVer("AdaptiveLMV100R005C10SPC062");
		cfg.setbProPrdWrite((byte) 0x01);
		
		LicBaseStartCfgMap.ByReference map = new LicBaseStartCfgMap.ByReference();
		map.toMap(cfg);
		
		int ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_Start(map);
		Utility.judgeRet(ret);
	}
	
	public void stop() throws LicenseException {
		int ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_Stop();
		Utility.judgeRet(ret);
	}
	
	public void setLogLevel(LicLogLevelEnum level)
			throws LicenseException{
		// A null level throws NullPointerException here, before the native call.
		int ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_LogSetLevel(level.getValue());
		Utility.judgeRet(ret);
	}
	
	public void setPsCfg(LicBasePsCfg psCfg)
			throws LicenseException{
		LicBasePsCfgMap.ByReference map = new LicBasePsCfgMap.ByReference();
		map.toMap(psCfg);
		
		int ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_PsCfgSet(map);
		Utility.judgeRet(ret);
	}
	
	public LicBasePsCfg getPsCfg()
			throws LicenseException{
		// An empty structure passed by reference; the native call fills it and outside copies the
		// three counts into a new LicBasePsCfg.
		LicBasePsCfgMap.ByReference map = new LicBasePsCfgMap.ByReference();
		
		int ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_PsCfgGet(map);
		Utility.judgeRet(ret);
		
		return map.outside();
	}
	
	public LicBaseVer getBaseVersion() {
		// The native call fills this structure, and outside copies its two strings out.
		LicBaseVerMap.ByReference ref = new LicBaseVerMap.ByReference();
		LicLoadLibrary.CLibrary.INSTANCE.ALM_BaseGetVer(ref);
		return ref.outside();
	}
	
}
