/*
 * Mirrors a native record that embeds a state record and a verify-flags record by value, followed
 * by an in-use byte. It converts to a LicStateLic by delegating to each embedded structure's
 * outside().
 */
package com.minolia.license.statemgr.internal;

import com.minolia.license.statemgr.LicStateLic;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicStateLicMap extends Structure {

	public static class ByReference extends LicStateLicMap implements Structure.ByReference {
    };

    public static class ByValue extends LicStateLicMap implements Structure.ByValue {
    };
    
	public LicStateMap.ByValue base;
	public LicStatePrdLicVerifyMap.ByValue verify;
	public byte isUsing;
	
	public LicStateLic outside(){
		LicStateLic licInfo = new LicStateLic();
		
		licInfo.setBase(this.base.outside());
		licInfo.setVerify(this.verify.outside());
		
		// Any nonzero isUsing byte means true.
		if(this.isUsing != 0)
			licInfo.setUsing(true);
		else
			licInfo.setUsing(false);
		return licInfo;
	}
	
	@Override
	protected List getFieldOrder() {
		return Arrays.asList(new String[]{
				"base",
				"verify",
				"isUsing",	
		});
	}
}
