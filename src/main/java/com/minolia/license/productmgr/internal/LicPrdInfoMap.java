package com.minolia.license.productmgr.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.productmgr.LicPrdExtendInfo;
import com.minolia.license.productmgr.LicPrdInfo;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * Map for all information of product
 **/
public class LicPrdInfoMap extends Structure
{
	/**
	 * base information of product
	 */
	public LicPrdBaseInfoMap.ByValue baseMap;
	
	/**
	 * extend information of product
	 */
	public LicPrdExtendInfoMap.ByValue extendMap;
	
	/**
	 * bbom information of product
	 */
	public LicPrdBBOMInfoMap.ByReference bbomMapAddr;

	/**
	 * number of bbom information entries
	 */
	public int bbomNum;
	
	/**
	 * key of product
	 */
	public String prdKey;
	
	/**
	 * Return value, only used for add product interface
	 */
	public int ret;
	
	/**
	 * product information to be wrote into map 
	 * @param prdInfo
	 * @throws LicenseException
	 */
	public void toMap(LicPrdInfo prdInfo) throws LicenseException
	{
		// Only the base is mandatory. Extend and bboms fall back to defaults below.
		if ((prdInfo == null) || (prdInfo.getBase() == null))
		{
			throw Utility.licenseNullException();
		}

		baseMap = new LicPrdBaseInfoMap.ByValue();
		baseMap.toMap(prdInfo.getBase());
		
		// A missing extend is replaced by an all-false instance, so the native side always gets a
		// filled extend block.
		extendMap = new LicPrdExtendInfoMap.ByValue();
		LicPrdExtendInfo exInfo = prdInfo.getExtend();
		if (exInfo == null)
		{
			exInfo = new LicPrdExtendInfo();
		}
		extendMap.toMap(exInfo);
		
		if ((prdInfo.getBboms() != null) && (prdInfo.getBboms().size() != 0))
		{
			//the struct that toArray is called on is only used to get memory space
			// toArray lays out size structures in one contiguous native block, starting at that
			// struct. The native side reads bbomNum entries from that start.
			LicPrdBBOMInfoMap.ByReference[] lt = (LicPrdBBOMInfoMap.ByReference[]) new LicPrdBBOMInfoMap.ByReference().toArray(prdInfo.getBboms().size());
			int size = prdInfo.getBboms().size();
			for (int i = 0; i < size; i++)
			{
				lt[i].toMap(prdInfo.getBboms().get(i));
			}
			// Passing the first element passes the address of the whole contiguous block.
			this.bbomMapAddr = lt[0];
			this.bbomNum = lt.length;
		}
		else
		{
			this.bbomMapAddr = null;
			this.bbomNum = 0; 
		}
		this.prdKey = prdInfo.getPrdKey();
	}

	@Override
	protected List getFieldOrder() 
	{
		// Field order fixes the native layout. The ret field is filled by the native add and read
		// back afterwards.
		return Arrays.asList(new String[] { 
				"baseMap", "extendMap", "bbomMapAddr", "bbomNum", "prdKey", "ret"
			});
	}
	
    public static class ByReference extends LicPrdInfoMap implements Structure.ByReference{}  
	
	public static class ByValue extends LicPrdInfoMap implements Structure.ByValue{}    			
}
