/*
 * Mirrors one native check-config record and converts it both ways. toMap fills the structure from
 * a LicStateChkCfg before it goes to native code, and outside builds a LicStateChkCfg from a
 * structure that native code filled. Booleans travel as single bytes and the three enum fields
 * travel as their integer codes.
 */
package com.minolia.license.statemgr.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.statemgr.LicStateChkCfg;
import com.minolia.license.statemgr.LicStateChkItemEnumType;
import com.minolia.license.statemgr.LicStateLicEnumType;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicStateChkCfgMap extends Structure {

	public static class ByReference extends LicStateChkCfgMap implements Structure.ByReference {
		
    };

    public static class ByValue extends LicStateChkCfgMap implements Structure.ByValue {
        
    };

	public int itemType;
	public int misStateType;
	public int misStateByGoOnType;
	public byte isIgnoreUpAndLower; 
	public byte isIgnore;
	
	/**
	 * Throws the null-license exception before writing anything if the config or any of its three
	 * enum fields is null, so a rejected call leaves the structure unchanged.
	 */
	public void toMap(LicStateChkCfg chkCfgInfo) throws LicenseException{
		if((null == chkCfgInfo) || (chkCfgInfo.getItemType() == null) || (chkCfgInfo.getMisStateByGoOnType() == null) || 
		   (chkCfgInfo.getMisStateType() == null)){
			throw Utility.licenseNullException();  		
		}
		
		// Booleans are stored as 1 or 0 so native code sees a plain byte flag.
		if(chkCfgInfo.isIgnore())
			this.isIgnore = 1;
		else
			this.isIgnore = 0;
		if(chkCfgInfo.isIgnoreUpAndLower())
			this.isIgnoreUpAndLower = 1;
		else
			this.isIgnoreUpAndLower = 0;
		this.itemType = chkCfgInfo.getItemType().getValue();
		this.misStateByGoOnType = chkCfgInfo.getMisStateByGoOnType().getValue();
		this.misStateType = chkCfgInfo.getMisStateType().getValue();
	}
	
	public LicStateChkCfg outside(){
		LicStateChkCfg chkCfgInfo = new LicStateChkCfg();
		
		// Any nonzero byte reads as true, so a native value of 2 still maps to true.
		if(this.isIgnore != 0)
			chkCfgInfo.setIgnore(true);
		else
			chkCfgInfo.setIgnore(false);
		if(this.isIgnoreUpAndLower != 0)
			chkCfgInfo.setIgnoreUpAndLower(true);
		else
			chkCfgInfo.setIgnoreUpAndLower(false);
		
		chkCfgInfo.setItemType(LicStateChkItemEnumType.intToEnum(this.itemType));
		chkCfgInfo.setMisStateByGoOnType(LicStateLicEnumType.intToEnum(this.misStateByGoOnType));
		chkCfgInfo.setMisStateType(LicStateLicEnumType.intToEnum(this.misStateType));
		return chkCfgInfo;
	}
	
	@Override
	protected List getFieldOrder() {
		return Arrays.asList(new String[]{
				"itemType",
				"misStateType",
				"misStateByGoOnType",
				"isIgnoreUpAndLower",
				"isIgnore",
		});
	}
}
