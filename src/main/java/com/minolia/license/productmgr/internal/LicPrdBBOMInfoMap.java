package com.minolia.license.productmgr.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.productmgr.LicPrdBBOMInfo;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/** 
 * Map for bbom information of product
 **/
public class LicPrdBBOMInfoMap extends Structure
{
	/**
	 * bbom id
	 */
	public int bbomId;
	
	/**
	 * bbom name, zero terminated
	 */
	public byte[] name = new byte[64];
	
	/**
	 * bbom type
	 *  BBOM_TYPE_DUR      -> duration
	 *  BBOM_TYPE_FEATURE  -> feature
	 *  BBOM_TYPE_ROLLBACK -> roll back number
	 */
	public int type;
	
	/**
	 * default value
	 */
	public long dfltVal;
	
	/**
	 * minimum value
	 */
	public long minVal;
	
	/**
	 * maximum value
	 */
	public long maxVal;
	
	/**
	 * setting bbom information of interface Field from given bbom
	 * @param bbom
	 * @throws LicenseException
	 */
	public void toMap(LicPrdBBOMInfo bbom) throws LicenseException
	{
		// The type is dereferenced below for its value, so a missing type is rejected like a
		// missing bbom.
		if ((bbom != null) && (bbom.getType() != null))
		{
			if (null != bbom.getName())
			{
				// The whole buffer is cleared so that a shorter name never keeps the tail of an
				// earlier, longer one.
				for (int i = 0; i < name.length; i++)
				{
					name[i] = 0;
				}
				byte acName[] = bbom.getName().getBytes();
				// At most 63 of the 64 bytes are copied, so the last stays zero as terminator. For
				// example, a 70-byte name keeps its first 63 bytes.
				int length = Math.min(acName.length, 63);
				System.arraycopy(acName, 0, name, 0, length);
			}
			else
			{
				name[0] = 0;
			}
			
			bbomId = bbom.getBbomId();
			type = bbom.getType().getValue();
			dfltVal = bbom.getDfltVal();
			minVal = bbom.getMinVal();
			maxVal = bbom.getMaxVal();
		}
		else
		{
			throw Utility.licenseNullException();
		}
	}
	
	@Override
	protected List getFieldOrder() 
	{
		// This order, not declaration order, fixes the native layout. The name comes last and must
		// match the native struct.
		return Arrays.asList(new String[] { 
				"bbomId", "type", "dfltVal", "minVal", "maxVal", "name"  
			});
	}
	
    public static class ByReference extends LicPrdBBOMInfoMap implements Structure.ByReference{}  
	
	public static class ByValue extends LicPrdBBOMInfoMap implements Structure.ByValue{}    
}
