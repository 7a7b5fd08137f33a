/*
 * Mirrors a native product base-info record for JNA: an int id followed by fixed 55-byte name and
 * 31-byte version buffers, in the order getFieldOrder gives. toMap fills the buffers from a
 * LicPrdBaseInfo before a native call. outside builds a new LicPrdBaseInfo from the buffers after
 * the native side has written them.
 */
package com.minolia.license.productmgr.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.productmgr.LicPrdBaseInfo;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * Map for base information of product
 */
public class LicPrdBaseInfoMap extends Structure
{
	/**
	 * product id
	 */
	public int prdId;
	
	/**
	 * product name
	 */
    public byte[] prdName = new byte[55];
    
    /**
     * product version
     */
    public byte[] prdVer = new byte[31];
    
	public void toMap(LicPrdBaseInfo base) throws LicenseException
	{
		if (base == null)
	    {
	    	throw Utility.licenseNullException();
	    }
	    int length = 0;
	    if (null != base.getPrdName()) 
	    {
	    	byte[] btName = base.getPrdName().getBytes();
	    	// Caps the copy at 54 bytes so the last byte of the 55-byte buffer is never written; a
	    	// 60-byte name keeps only its first 54 bytes.
	    	length = Math.min(btName.length, 54);
	    	System.arraycopy(btName, 0, prdName, 0, length);
	    }
	    else 
	    {
	    	prdName[0] = 0;
	    }
	    
	    if (base.getPrdVer() != null)
	    {
	    	byte[] btVer = base.getPrdVer().getBytes();
	    	length = Math.min(btVer.length, 30);
	    	System.arraycopy(btVer, 0, prdVer, 0, length);
	    }
	    else
	    {
	    	prdVer[0] = 0;
	    }
	    prdId = base.getPrdId();
	}
	
	/**
	 * getting base information of product
	 * @return base information of product
	 */
	public LicPrdBaseInfo outside()
	{
		LicPrdBaseInfo base = new LicPrdBaseInfo();
		base.setPrdId(prdId);
		base.setPrdName(Utility.byteToString(prdName));
		base.setPrdVer(Utility.byteToString(prdVer));
		return base;
	}
	
	/**
	 * JNA lays the fields out in this order, so the list must match the native record field by
	 * field.
	 */
	@Override
	protected List getFieldOrder() 
	{
		return Arrays.asList(new String[] { 
				"prdId", "prdName", "prdVer" 
			});
	}
	
    public static class ByReference extends LicPrdBaseInfoMap implements Structure.ByReference{}  
    
	public static class ByValue extends LicPrdBaseInfoMap implements Structure.ByValue{}    
	
}
