/*
 * Holds a product's state before and after a change, plus a changed flag, in native layout, and
 * outside() converts it into a LicNotifyChangePrd.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.othercallbacks.LicNotifyChangePrd;
import com.minolia.license.statemgr.internal.LicStatePrdBaseMap;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 内部类 产品状态变化
 */
public class LicNotifyChangePrdMap extends Structure
{
	/**
	 * 变化前的状态信息
	 */
	public LicStatePrdBaseMap.ByValue old;
	
	/**
	 * 变化后的状态信息
	 */
	public LicStatePrdBaseMap.ByValue tnew;
	
	/**
	 * 状态是否发生变化
	 */
	public byte isStateChange;
	
   public LicNotifyChangePrd outside()
    {
	   LicNotifyChangePrd mainOut = new LicNotifyChangePrd();
       
	   // old and tnew are embedded by value, so both are always present and are converted without
	   // null checks.
	   mainOut.seteOld(this.old.outside());
	   mainOut.seteNew(this.tnew.outside());
	   // The single native byte is turned into a boolean by Utility.getBoolean.
	   mainOut.setStateChange(Utility.getBoolean(this.isStateChange));
       
       return mainOut;
    }
    
    public static class ByReference extends LicNotifyChangePrdMap implements Structure.ByReference { }
    
    public static class ByValue extends LicNotifyChangePrdMap implements Structure.ByValue { }
    
    @Override
    protected List getFieldOrder()
    {
        return Arrays.asList("old","tnew","isStateChange");
    }
}
