/*
 * Serves the native request for a product's default configuration items. The user callback first
 * fills a Java list, and then each entry is written into the native array that starts at itemList.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.lkmgr.LicLkBbomConfUsed;
import com.minolia.license.lkmgr.internal.LicLkBbomConfUsedMap;
import com.minolia.license.othercallbacks.LicOtherCallbackGetConfUsedList;

import java.util.ArrayList;
import java.util.List;

public class LicOtherCallbackGetConfUsedListMapImpl implements LicOtherCallbackGetConfUsedListMap
{
	private LicOtherCallbackGetConfUsedList callback = null;
    
    public LicOtherCallbackGetConfUsedListMapImpl(LicOtherCallbackGetConfUsedList callback)
    {
        this.callback = callback;
    }
    
    public int invoke(int PrdId, int num, LicLkBbomConfUsedMap.ByReference itemList)
    {
        List<LicLkBbomConfUsed> licItems = new ArrayList<LicLkBbomConfUsed>(num);
        
        try
        {
            this.callback.getConfUsedList(PrdId, num, licItems);
        }
        catch (LicenseCallbackException e)
        {
            // The native array is left unwritten when the callback throws.
            return 2030043301;
        }
        
        // itemList addresses only the first element, so toArray(num) maps the rest, and with num 0
        // no native memory is touched. The callback must add at least num items, since element i
        // is read for each i below num.
        LicLkBbomConfUsedMap[] items = (num > 0) ? (LicLkBbomConfUsedMap[]) itemList.toArray(num)
            : new LicLkBbomConfUsedMap[0];
        for (int i = 0; i < num; i++)
        {
            items[i].toMap(licItems.get(i));
        }
        
        
        return 0;
    }
    
}
