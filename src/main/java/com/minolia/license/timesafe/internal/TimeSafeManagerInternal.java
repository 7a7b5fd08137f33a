/*
 * Makes the native safe-time calls: setBaseTime passes the time string and refresh interval
 * straight through, and getSafeTimeInfo lets ALM_SafeTimeGetBaseInfo fill a structure in place.
 */
package com.minolia.license.timesafe.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.LicLoadLibrary;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.timesafe.LicTimeSafeInfo;

public class TimeSafeManagerInternal {
	public void setBaseTime(String pcTime, int refreshTime) throws LicenseException {
		int ret = 0;
		
		ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_SafeTimeSetBaseTime(pcTime, refreshTime);
        Utility.judgeRet(ret);
        
        return;
	}
	
	public LicTimeSafeInfo getSafeTimeInfo() throws LicenseException {
		LicTimeSafeInfoMap.ByReference infoMap = new LicTimeSafeInfoMap.ByReference();
		int ret = 0;
		
		ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_SafeTimeGetBaseInfo(infoMap);
		// judgeRet runs first, so a failed call throws before outside() copies the structure.
		Utility.judgeRet(ret);
		
		return infoMap.outside();
	}
}
