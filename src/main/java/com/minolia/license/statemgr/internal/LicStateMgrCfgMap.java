/*
 * Mirrors the native auto-refresh configuration as three bytes and converts it both ways: toMap
 * fills it from a LicStateMgrCfg, and outside builds a LicStateMgrCfg back from it.
 */
package com.minolia.license.statemgr.internal;

import com.minolia.license.statemgr.LicStateMgrCfg;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicStateMgrCfgMap extends Structure {

	public static class ByReference extends LicStateMgrCfgMap implements Structure.ByReference {
		
    };

    public static class ByValue extends LicStateMgrCfgMap implements Structure.ByValue {
        
    };

	public byte isFixRefreshHour;
	public byte autoRefreshAtHour;
	public byte autoRefreshInterval; 
	
	/**
	 * cfgInfo must not be null, or NullPointerException is thrown.
	 */
	public void toMap(LicStateMgrCfg cfgInfo) {		
		
		// The boolean is stored as 1 or 0.
		if(cfgInfo.isFixRefreshHour())
			this.isFixRefreshHour = 1;
		else
			this.isFixRefreshHour = 0;
		
		// The byte cast keeps only the low 8 bits, so 300 is stored as 44.
		this.autoRefreshAtHour = (byte) cfgInfo.getAutoRefreshAtHour();
		this.autoRefreshInterval = (byte) cfgInfo.getAutoRefreshInterval();
	}
	
	public LicStateMgrCfg outside(){
		LicStateMgrCfg cfgInfo = new LicStateMgrCfg();
		
		// Java bytes are signed, so a native hour or interval byte above 127 comes back negative
		// when widened; for example, a stored 200 reads as -56.
		cfgInfo.setAutoRefreshAtHour(this.autoRefreshAtHour);
		cfgInfo.setAutoRefreshInterval(this.autoRefreshInterval);
		
		// Any nonzero flag byte reads as true.
		if(this.isFixRefreshHour != 0)
			cfgInfo.setFixRefreshHour(true);
		else
			cfgInfo.setFixRefreshHour(false);
		return cfgInfo;
	}
	
	@Override
	protected List getFieldOrder() {
		return Arrays.asList(new String[]{
				"isFixRefreshHour",
				"autoRefreshAtHour",
				"autoRefreshInterval",
		});
	}
	
}
