/*
 * Forwards each alarm request to the native library through JNA and hands each native return code
 * to Utility.judgeRet, which declares LicenseException. splitAlarmReason is the one method that
 * returns data: it gives the native call two buffers, then turns the reason codes written there
 * into an enum list.
 */
package com.minolia.license.alarm.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.LicLoadLibrary;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.othercallbacks.LicAlarmReasonEnum;
import com.sun.jna.Memory;
import com.sun.jna.Pointer;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类是alarm内部创建和维护的类
 */
public class LicAlarmManagerInternal {
	
	public void recovery(int prdId)
			throws LicenseException {
		int ret = 0;
		ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_AlarmRecovery(prdId);
		Utility.judgeRet(ret);
	}
	
	public List<LicAlarmReasonEnum> splitAlarmReason(long rsn)
			throws LicenseException{
		// Room for ten 4-byte reason codes; rsnNum receives how many the native call wrote.
		Pointer rsns = new Memory(10 * 4); /* 10 代表告警原因的最大数量 */
		Pointer rsnNum = new Memory(4);
		int ret = 0;
		ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_AlarmSplitRsn(rsn, rsns, rsnNum);
		Utility.judgeRet(ret);
		
		int iRsnNum = rsnNum.getInt(0);
		List<LicAlarmReasonEnum> rsnList = null;
		// A count of 0 yields null rather than an empty list, and codes with no matching enum are
		// skipped; a count of 3 reads offsets 0, 4 and 8.
		if(iRsnNum > 0){
			rsnList = new ArrayList<LicAlarmReasonEnum>(10);
			for(int i=0; i<iRsnNum; i++){
				LicAlarmReasonEnum rsnEnum = LicAlarmReasonEnum.intToEnum(rsns.getInt(4*i));
				if(rsnEnum != null) 
					rsnList.add(rsnEnum);
			}
		}
		
		return rsnList;
	}
	
	public void featureGracePeriodAlarmSwitch(boolean bTurnOn)
			throws LicenseException{
		byte param = 0;
		if(bTurnOn)
			param = 1;
		else
			param = 0;
		int ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_AlarmFeatureGracePeriodAlarmSwitch(param);
		Utility.judgeRet(ret);
	}
}
