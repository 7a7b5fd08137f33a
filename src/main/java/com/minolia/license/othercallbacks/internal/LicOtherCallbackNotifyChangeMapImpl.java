/*
 * Converts a native change notification into a list of LicNotifyChange and hands it to the user
 * notify callback.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.othercallbacks.LicNotifyChange;
import com.minolia.license.othercallbacks.LicOtherCallbackNotifyChange;

import java.util.List;

public class LicOtherCallbackNotifyChangeMapImpl implements LicOtherCallbackNotifyChangeMap
{
	private LicOtherCallbackNotifyChange callback = null;
	
	public LicOtherCallbackNotifyChangeMapImpl(LicOtherCallbackNotifyChange callback)
	{
		this.callback = callback;
	}
	
	@Override
	public int invoke(LicNotifyChangesMap.ByReference chg)
	{		
		// outside() gives null when the native array holds no entries, so the callback may receive
		// null. Conversion runs before the try block.
		List<LicNotifyChange> lt = chg.outside();
		
		try
		{
			this.callback.notify(lt);
		}
		catch (LicenseCallbackException e)
		{
			return 2030043301;
		}
		
        return 0;
	}
}
