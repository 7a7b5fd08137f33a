package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.LicLoadLibrary;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkFixTimeGroupState;
import com.sun.jna.ptr.ByteByReference;

import java.util.List;

public class LicLkMgrOperationFixTime {
	
	/**
	 * turn on/off fix time item
	 * @param prdId
	 * @param bFixTime
	 * @throws LicenseException
	 */
	public void licSetFixTimeSwitch(int prdId, boolean bFixTime)throws LicenseException {
		// The native call takes the switch as a byte: 1 turns fixed time on, 0 turns it off.
		byte param = 0;
		if(bFixTime) param = 1;
		else param = 0;
		int ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicSetFixTimeSwitch(prdId, param);
		Utility.judgeRet(ret);
	}

	/**
	 * judge whether is fix time item
	 * @param prdId
	 * @return true:yes, false:no
	 * @throws LicenseException
	 */
	public boolean licIsEnableFixTimeItem(int prdId )throws LicenseException{
		ByteByReference param=new ByteByReference();
		int ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicIsEnableFixTimeItem(prdId, param);
		Utility.judgeRet(ret);
		// Any nonzero byte from the native side counts as enabled, not only 1.
		if(param.getValue() == 0) return false;
		else return true;
	}
	
	
	/**
	 * turn on/off fix time of particular group
	 * @param prdId
	 * @param strGroupName
	 * @param bFixTime
	 * @throws LicenseException
	 */
	public void licSetFixTimeGroupSwitch(int prdId, String strGroupName, boolean bFixTime)throws LicenseException {
		byte param = 0;

		// Same byte mapping as licSetFixTimeSwitch, applied only to the named group.
		if(bFixTime) param = 1;
		else param = 0;
		int ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicSetFixTimeGroupSwitch(prdId, strGroupName, param);
		Utility.judgeRet(ret);
	}
	 
	
	/**
	 * judge which group is fixed time
	 * @param prdId
	 * @return
	 * @throws LicenseException
	 */
	public List<LicLkFixTimeGroupState> licIsEnableFixTimeGroupItem(int prdId)throws LicenseException{
		LicLkGroupFixStateRsltMap.ByReference param=new LicLkGroupFixStateRsltMap.ByReference();
		// Every slot gets a by-value element before the call, so no entry is null when the native
		// side fills it and outside() reads it back.
		for(int iPos = 0; iPos < param.array.length; iPos++) {
			param.array[iPos] = new LicLkGroupFixStateMap.ByValue();
		}
		int ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicIsEnableFixTimeGroupItem(prdId, param);
		Utility.judgeRet(ret);
		return param.outside();
	}
}
