/*
 * Wraps a native counted array of license-change records and turns its valid entries into a list
 * of LicNotifyChange through outside(), which the notify callback adapter uses.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.othercallbacks.LicNotifyChange;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 许可状态变化通知
 */
public class LicNotifyChangesMap extends Structure
{
	/**
	 * 许可状态变化的数组
	 */
	public LicNotifyChangeMap.ByReference array;
	
	/**
	 * 数组的有效元素个数
	 */
	public int num;
	
	/**
	 * 数组的容量
	 */
	public int cap;

    public List<LicNotifyChange> outside()
    {
    	List<LicNotifyChange> mainOut = null;
    	
    	// With num at zero or below the result is null, not an empty list. Only num entries are
    	// read and cap is ignored, so num 3 with cap 8 gives three items.
    	if (this.num > 0)
    	{
    		mainOut = new ArrayList<LicNotifyChange>(10);
    		
    		// array addresses only the first record, and toArray(num) maps the following num - 1
    		// records, which must lie contiguously after it.
    		LicNotifyChangeMap.ByReference[] refs = (LicNotifyChangeMap.ByReference[]) this.array.toArray(this.num);
    		
    		for (LicNotifyChangeMap.ByReference ref : refs)
    		{
    			mainOut.add(ref.outside());
    		}
    	}
        
        return mainOut;
    }
	
    public static class ByReference extends LicNotifyChangesMap implements Structure.ByReference { }
    
    public static class ByValue extends LicNotifyChangesMap implements Structure.ByValue { }
    
    @Override
    protected List getFieldOrder()
    {
        return Arrays.asList("array","num","cap");
    }
}
