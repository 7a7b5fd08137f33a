/*
 * Gives the three license states (invalid, grace and valid) the codes 0 to 2. These serve as the
 * target states in LicStateChkCfg and as the state held in LicState.
 */
package com.minolia.license.statemgr;

/**
 * <p>Title: LicStateLicEnumType </p>
 * <p>Description: 授权状态类型描述 </p>
 */
public enum LicStateLicEnumType {
    ALM_STATE_LIC_INVALID		 (0), 		    ///< 非法授权,无授权，授权过期,授权不符 
    ALM_STATE_LIC_GRACE_PERIOD   (1),		    ///< 授权宽限期
    ALM_STATE_LIC_VALID	         (2);		    ///< 有效授权
    private int value = 0; 

    private LicStateLicEnumType(int value) { 
        this.value = value; 
    } 

    public int getValue() { 
        return value; 
    } 
    
    /**
     * Codes other than 0, 1 or 2 return null.
     */
    public static LicStateLicEnumType intToEnum(int value) {
    	switch(value){
    		case 0:
    			return ALM_STATE_LIC_INVALID;
    		case 1: 
    			return ALM_STATE_LIC_GRACE_PERIOD;
    		case 2: 
    			return ALM_STATE_LIC_VALID;
    		default:
    			return null;
    	}
    }
};
