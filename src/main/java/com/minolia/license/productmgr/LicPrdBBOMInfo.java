package com.minolia.license.productmgr;

import com.minolia.license.lkmgr.LicLkBbomTypeEnum;

/**
 * Class for getting/setting bbom information of product
 */
public final class LicPrdBBOMInfo
{
	/**
	 * bbom id
	 */
	private int bbomId;

	/**
	 * bbom name
	 */
	private String name;
	
	/**
	 * bbom type
	 *  BBOM_TYPE_DUR      -> duration
	 *  BBOM_TYPE_FEATURE  -> feature
	 *  BBOM_TYPE_ROLLBACK -> rollback number
	 */
	private LicLkBbomTypeEnum type;
	
	/**
	 * default value
	 */
	private long dfltVal;
	
	/**
	 * minimum value
	 */
	private long minVal;
	
	/**
	 * maximum value
	 */
	private long maxVal;

	/**
	 * getter method for bbom id
	 * @return bbom id
	 */
	public int getBbomId() 
	{
		return bbomId;
	}

	/**
	 * setter method for bbom id
	 * @param bbomId
	 */
	public void setBbomId(int bbomId) 
	{
		this.bbomId = bbomId;
	}
	
	public String getName()
	{
		return this.name;
	}
	
	/**
	 * When mapped for the native side, the name is encoded with the platform default charset and
	 * cut to 63 bytes. A null name becomes an empty one.
	 */
	public void setName(String name)
	{
		this.name = name; 
	}

	/**
	 * getter method for bbom type
	 * @return bbom type
	 */
	public LicLkBbomTypeEnum getType() 
	{
		return type;
	}

	/**
	 * setter method for bbom type
	 * @param type
	 */
	public void setType(LicLkBbomTypeEnum type) 
	{
		// Must be non-null before the bbom is passed to add, or the mapping throws the
		// null-argument license exception.
		this.type = type;
	}

	/**
	 * getter method for default value
	 * @return default value
	 */
	public long getDfltVal() 
	{
		return dfltVal;
	}

	/**
	 *  setter method for default value
	 * @param dfltVal
	 */
	public void setDfltVal(long dfltVal) 
	{
		this.dfltVal = dfltVal;
	}

	/**
	 * getter method for minimum value
	 * @return minimum value
	 */
	public long getMinVal() 
	{
		return minVal;
	}

	/**
	 * setter method for minimum value
	 * @param minVal
	 */
	public void setMinVal(long minVal) 
	{
		this.minVal = minVal;
	}

	/**
	 * getter method for maximum value
	 * @return maximum value
	 */
	public long getMaxVal() 
	{
		return maxVal;
	}

	/**
	 * setter method for maximum value
	 * @param maxVal
	 */
	public void setMaxVal(long maxVal) 
	{
		this.maxVal = maxVal;
	}
}
