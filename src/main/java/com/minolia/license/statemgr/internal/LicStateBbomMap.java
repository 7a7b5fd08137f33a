/*
 * Mirrors one native per-item record as a JNA structure and converts it into a LicStateBbom
 * through outside(). That method copies each numeric field, turns the 64-byte name buffer into a
 * String and maps the type code to a LicLkBbomTypeEnum. It converts the embedded base record with
 * that record's own outside().
 */
package com.minolia.license.statemgr.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkBbomTypeEnum;
import com.minolia.license.statemgr.LicStateBbom;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicStateBbomMap extends Structure{

	public static class ByReference extends LicStateBbomMap implements Structure.ByReference {
    };

    public static class ByValue extends LicStateBbomMap implements Structure.ByValue {
    };
	
	public int bbomId;
	public byte bbomName[] = new byte[64];
	public int bbomType;
	public long minVal;
	public long maxVal;
	public long val;
	public long permVal;
	public long tempVal;
	public LicStatePrdBaseMap.ByValue baseMap;
	
	public LicStateBbom outside(){
		LicStateBbom bbomInfo = new LicStateBbom();
		bbomInfo.setBbomId(this.bbomId);
		bbomInfo.setBbomName(Utility.byteToString(this.bbomName));
		bbomInfo.setBbomType(LicLkBbomTypeEnum.intToEnum(this.bbomType));
		bbomInfo.setMaxVal(this.maxVal);
		bbomInfo.setMinVal(this.minVal);
		bbomInfo.setPermVal(this.permVal);
		bbomInfo.setTempVal(this.tempVal);
		bbomInfo.setStBase(this.baseMap.outside());
		bbomInfo.setVal(this.val);
		return bbomInfo;
	}
	/**
	 * JNA lays out native memory in this list's order, not in declaration order, so bbomName comes
	 * after baseMap in the native record.
	 */
	@Override
	protected List getFieldOrder() {
		return Arrays.asList(new String[]{
				"bbomId",
				"bbomType",
				"minVal",
				"maxVal",
				"val",
				"permVal",
				"tempVal",
				"baseMap",
				"bbomName",
		});
	}
}
