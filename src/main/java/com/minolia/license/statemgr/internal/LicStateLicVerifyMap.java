/*
 * Mirrors a native record made of a state record and a verify-flags record and converts it to a
 * LicStateLicVerify by calling outside() on each part.
 */
package com.minolia.license.statemgr.internal;

import com.minolia.license.statemgr.LicStateLicVerify;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicStateLicVerifyMap extends Structure {

	public static class ByReference extends LicStateLicVerifyMap implements Structure.ByReference {
    };

    public static class ByValue extends LicStateLicVerifyMap implements Structure.ByValue {
    };

	/**
	 * ByValue fields make JNA place the nested structure's bytes inside this one instead of
	 * storing a pointer.
	 */
	public LicStateMap.ByValue base;
	public LicStatePrdLicVerifyMap.ByValue verify;

	
	public LicStateLicVerify outside(){
		LicStateLicVerify licInfo = new LicStateLicVerify();
		licInfo.setBase(this.base.outside());
		licInfo.setVerify(this.verify.outside());
		return licInfo;
	}
	
	@Override
	protected List getFieldOrder() {
		return Arrays.asList(new String[]{
				"base",
				"verify",		
		});
	}
}
