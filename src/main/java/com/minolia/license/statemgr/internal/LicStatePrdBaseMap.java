/*
 * Mirrors a native per-product base state record and converts it to a LicStatePrdBase through
 * outside(). The 20-byte time buffer and the 18-byte lsn buffer become Strings via
 * Utility.byteToString. The state code maps through LicStatePrdEnumType and the permanent byte
 * becomes a boolean.
 */
package com.minolia.license.statemgr.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.statemgr.LicStatePrdBase;
import com.minolia.license.statemgr.LicStatePrdEnumType;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicStatePrdBaseMap extends Structure {

	public static class ByReference extends LicStatePrdBaseMap implements Structure.ByReference {
    };

   public static class ByValue extends LicStatePrdBaseMap implements Structure.ByValue {
   };
	
	public int stateType;
	public byte enterTime[] = new byte[20];
	public int leftMins;
	public byte isPerm;
	public byte lsn[] = new byte[18];
	
	
	public LicStatePrdBase outside(){
		LicStatePrdBase prdBaseInfo = new LicStatePrdBase();
		
		prdBaseInfo.setEnterTime(Utility.byteToString(this.enterTime));
		prdBaseInfo.setLsn(Utility.byteToString(this.lsn));
		prdBaseInfo.setState(LicStatePrdEnumType.intToEnum(this.stateType));
		prdBaseInfo.setLeftMins(this.leftMins);
		// Any nonzero byte reads as true.
		if(this.isPerm != 0)
			prdBaseInfo.setPerm(true);
		else
			prdBaseInfo.setPerm(false);
		return prdBaseInfo;
	}
	
	/**
	 * JNA lays out native memory in this list's order, which here matches declaration order.
	 */
	@Override
	protected List getFieldOrder() {
		return Arrays.asList(new String[]{
				"stateType",
				"enterTime",
				"leftMins",
				"isPerm",
				"lsn",
		});
	}

}
