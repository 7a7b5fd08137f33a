/*
 * Mirrors a native license-state record and converts it into a LicState through outside(). The
 * counters are copied as they are and the state code is mapped through LicStateLicEnumType. The
 * permanent flag is read with Utility.getBoolean, and each 20-byte time buffer is turned into a
 * String.
 */
package com.minolia.license.statemgr.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.statemgr.LicState;
import com.minolia.license.statemgr.LicStateLicEnumType;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicStateMap extends Structure {

	public static class ByReference extends LicStateMap implements Structure.ByReference {
    };

    public static class ByValue extends LicStateMap implements Structure.ByValue {
    };
    
	public long stateRsn;
	public int stateType;
	public int totalMins;
	public int leftMins;
	public int validPassMins;
	public int gracePassMins;
	public byte isPerm;
	/**
	 * reserved exists only for the native layout; outside() does not copy it, but it must stay in
	 * getFieldOrder so the fields after it keep their offsets.
	 */
	public int reserved;
	public byte enterTime[] = new byte[20];
	public byte rvkTime[] = new byte[20];
	public byte enterTrialTime[] = new byte[20];

	
	public LicState outside(){
		LicState info = new LicState();
		info.setStateRsn(this.stateRsn);
		info.setStateType(LicStateLicEnumType.intToEnum(this.stateType));
		info.setTotalMins(this.totalMins);
		info.setLeftMins(this.leftMins);
		info.setValidPassMins(this.validPassMins);
		info.setGracePassMins(this.gracePassMins);
		info.setPerm(Utility.getBoolean(this.isPerm));
		info.setEnterTime(Utility.byteToString(this.enterTime));
		info.setRvkTime(Utility.byteToString(this.rvkTime));
		info.setEnterTrialTime(Utility.byteToString(this.enterTrialTime));
		return info;
	}
	
	/**
	 * The order here matches declaration order and fixes the native byte layout.
	 */
	@Override
	protected List getFieldOrder() {
		return Arrays.asList(new String[]{
				"stateRsn",
				"stateType",		
				"totalMins",
				"leftMins",
				"validPassMins",
				"gracePassMins",
				"isPerm",
				"reserved",
				"enterTime",
				"rvkTime",
				"enterTrialTime"
		});
	}
}
