/*
 * Mirrors a native record of six one-byte flags and converts it into a LicStatePrdLicVerify
 * through outside(), which turns each byte into a boolean with Utility.getBoolean.
 */
package com.minolia.license.statemgr.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.statemgr.LicStatePrdLicVerify;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicStatePrdLicVerifyMap extends Structure {

	public static class ByReference extends LicStatePrdLicVerifyMap implements Structure.ByReference {
	};

    public static class ByValue extends LicStatePrdLicVerifyMap implements Structure.ByValue {
    };
	
	/**
	 * Each flag is a single byte in the native record, and getFieldOrder keeps them in declaration
	 * order, so they sit in six consecutive bytes.
	 */
	public byte isEsnMis;
	public byte isPrdNameMis;
	public byte isPrdVerMis;
	public byte isRvked;
	public byte isValidOver;
	public byte isGraceOver;
	
	/**
	 * The result depends only on these six bytes, so it reflects whatever native code last wrote
	 * into the structure.
	 */
	public LicStatePrdLicVerify outside(){
		LicStatePrdLicVerify prdLicVerifyInfo = new LicStatePrdLicVerify();
		
		prdLicVerifyInfo.setEsnMis(Utility.getBoolean(this.isEsnMis));
		prdLicVerifyInfo.setPrdNameMis(Utility.getBoolean(this.isPrdNameMis));
		prdLicVerifyInfo.setPrdVerMis(Utility.getBoolean(this.isPrdVerMis));
		prdLicVerifyInfo.setRvked(Utility.getBoolean(this.isRvked));
		prdLicVerifyInfo.setValidOver(Utility.getBoolean(this.isValidOver));
		prdLicVerifyInfo.setGraceOver(Utility.getBoolean(this.isGraceOver));
		return prdLicVerifyInfo;
	}
	
	@Override
	protected List getFieldOrder() {
		return Arrays.asList(new String[]{
				"isEsnMis",
				"isPrdNameMis",
				"isPrdVerMis",
				"isRvked",
				"isValidOver",
				"isGraceOver",
		});
	}
	
}
