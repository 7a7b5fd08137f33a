/*
 * Sale item kinds, each tied to a fixed int code that getValue returns and intToEnum maps back to
 * the constant.
 */
package com.minolia.license.lkmgr;

/**
 * 销售项类型
 * 
**/
public enum LicLkSaleItemTypeEnum {
	
	// 普通特性
	ALM_NORMAL(1) ,

	// 被集合(被PK)
	ALM_PACK(2) ,

	// 子特性(隶属于PK下的子SBOM)
	ALM_UNPACK(3) ;
	
	private int value;
	
	LicLkSaleItemTypeEnum(int num)
	{
	    value = num;
	}
	
	public int getValue()
	{
	    return value;
	}
	
	// 未知的数值返回null
	public static LicLkSaleItemTypeEnum intToEnum(int num)
    {
	    LicLkSaleItemTypeEnum value = null;
        // Codes 1 to 3 map to their constants; any other code, e.g. 0 or 4, hits default and
        // returns null, so callers must check.
        switch (num)
        {
            case 1:
                value = ALM_NORMAL;
                break;
            case 2:
                value = ALM_PACK;
                break;
            case 3:
                value = ALM_UNPACK;
                break;
            default:
                break;
        }

        return value;
    }
}
