package com.minolia.license.productmgr.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.productmgr.LicPrdExtendInfo;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * Map for extend information of product
 */
public class LicPrdExtendInfoMap extends Structure
{
	/**
	 * value=[1] 
	 *    -> check safe time is enable, that is, license will not be valid again even if recover system time 
	 * value=[0] 
	 *    -> not support safe time
	 */
    public byte isSafeTimeEnable;
	
    /**
     * value for isUseMinValInPartOver is [1] 
	 *    -> use minVal specified in license
	 * value for isUseMinValInPartOver is [0] 
	 *    -> transform the minVal
     */
    public byte isUseMinValInPartOver;
	
    /**
     * value=[1]
 	 *    -> support fix time, that is, bind the licnese with expired date as a old licnese
     */
    public byte isFixTimeSupport;
    
    /**
     * value for isEsnVerMisOnce is [1]
 	 *    -> support serial number once not macth
     */
    public byte isEsnVerMisOnce;
    
    /**
     * value for isForceCmpSupport is [1]
     *    -> change the product status if the count that product have been used is more than licnese limit
     */
    public byte isForceCmpSupport;
    
    /**
     * value for isVerifyMinor is [1]
 	 *    -> minor verification is enabled
     */
    public byte isVerifyMinor;
    
	/**
	 * setting  extend information of interface Field from given extend
	 * @param ex
     * @throws LicenseException
	 */
	public void toMap(LicPrdExtendInfo ex) throws LicenseException
	{
		// When called from the product mapping, a missing extend is replaced by a default instance
		// first, so only a direct call with null reaches this throw.
		if (ex == null)
		{
			throw Utility.licenseNullException();
		}
		// Every flag is written as exactly 1 or 0, the only values the field comments define.
		if (ex.isSafeTimeEnable())
		{
			this.isSafeTimeEnable = 1;
		}
		else
		{
			this.isSafeTimeEnable = 0;
		}
		if (ex.isUseMinValInPartOver())
		{
			this.isUseMinValInPartOver = 1;
		}
		else
		{
			this.isUseMinValInPartOver = 0;
		}
		if (ex.isFixTimeSupport())
		{
			this.isFixTimeSupport = 1;
		}
		else
		{
			this.isFixTimeSupport = 0;
		}
		if (ex.isEsnVerMisOnce())
		{
			this.isEsnVerMisOnce = 1;
		}
		else
		{
			this.isEsnVerMisOnce = 0;
		}
		if (ex.isForceCmpSupport())
		{
			this.isForceCmpSupport = 1;
		}
		else
		{
			this.isForceCmpSupport = 0;
		}
		if (ex.isVerifyMinor())
		{
			this.isVerifyMinor = 1;
		}
		else
		{
			this.isVerifyMinor = 0;
		}
	}
	
	/**
	 * getting extend information of product
	 * @return extend information of product
	 */
	public LicPrdExtendInfo outside()
	{
		LicPrdExtendInfo ex = new LicPrdExtendInfo();
		// Only 0 reads as false, so any other byte the native side writes reads as true.
		if (this.isSafeTimeEnable == 0)
		{
			ex.setSafeTimeEnable(false);
		}
		else
		{
			ex.setSafeTimeEnable(true);
		}
		
		if (this.isUseMinValInPartOver == 0)
		{
			ex.setUseMinValInPartOver(false);
		}
		else
		{
			ex.setUseMinValInPartOver(true);
		}
		
		if (this.isFixTimeSupport == 0)
		{
			ex.setFixTimeSupport(false);
		}
		else
		{
			ex.setFixTimeSupport(true);
		}

		if (this.isEsnVerMisOnce == 0)
		{
			ex.setEsnVerMisOnce(false);
		}
		else
		{
			ex.setEsnVerMisOnce(true);
		}
		
		if (this.isForceCmpSupport == 0)
		{
			ex.setForceCmpSupport(false);
		}
		else
		{
			ex.setForceCmpSupport(true);
		}
		
		if (this.isVerifyMinor == 0)
		{
			ex.setVerifyMinor(false);
		}
		else
		{
			ex.setVerifyMinor(true);
		}
		
		return ex;
	}
	
	@Override
	protected List getFieldOrder() 
	{
		// The order fixes the native byte layout, one byte per flag. Reordering would swap flags
		// on the native side.
		return Arrays.asList(new String[] { 
				"isSafeTimeEnable", "isUseMinValInPartOver", "isFixTimeSupport",
				"isEsnVerMisOnce", "isForceCmpSupport", "isVerifyMinor"
		});
	}
	
    public static class ByReference extends LicPrdExtendInfoMap implements Structure.ByReference{}  
	
	public static class ByValue extends LicPrdExtendInfoMap implements Structure.ByValue{}    
}
