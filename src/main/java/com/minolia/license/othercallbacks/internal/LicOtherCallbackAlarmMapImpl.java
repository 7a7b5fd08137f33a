/*
 * Adapts a user LicOtherCallbackAlarm to the native alarm callback by converting num native
 * records into LicAlarmPrdChange objects and passing the list to alarm().
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.othercallbacks.LicAlarmPrdChange;
import com.minolia.license.othercallbacks.LicOtherCallbackAlarm;

import java.util.ArrayList;
import java.util.List;

public class LicOtherCallbackAlarmMapImpl implements LicOtherCallbackAlarmMap
{
	private LicOtherCallbackAlarm callback = null;
	
	public LicOtherCallbackAlarmMapImpl(LicOtherCallbackAlarm callback)
	{
		this.callback = callback;
	}
	
	@Override
	public int invoke(LicAlarmPrdChangeMap.ByReference chgArray, int num)
	{		
		// Zero alarms return 0 without calling the user callback.
		if (num == 0)
		{
			return 0;
		}
		
		LicAlarmPrdChangeMap.ByReference[] refs = (LicAlarmPrdChangeMap.ByReference[]) chgArray.toArray(num);
		
		List<LicAlarmPrdChange> lt = new ArrayList<LicAlarmPrdChange>(10);
		
		for (int i = 0; i < num; i++)
		{
			lt.add(refs[i].outside());
		}
		
		// Only LicenseCallbackException is turned into the code 2030043301; success returns 0.
		try
		{
			this.callback.alarm(lt);
		}
		catch (LicenseCallbackException e)
		{
			return 2030043301;
		}
        
        return 0;
	}
}
