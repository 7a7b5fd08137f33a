/*
 * Names the seven product-level license states with codes 0 to 6. This is a finer split than
 * LicStateLicEnumType, adding default, emergency, demo and stick modes. LicStatePrdBase carries
 * one of these as its state.
 */
package com.minolia.license.statemgr;

/**
 * <p>Title: LicStatePrdEnumType </p>
 * <p>Description: 授权状态类型描述 </p>
 */
public enum LicStatePrdEnumType {
    ALM_STATE_PRD_INVALID		    (0), ///< 非法授权,无授权，授权过期,授权不符 
    ALM_STATE_PRD_DEFAULT			(1), ///< 无锁激活授权
    ALM_STATE_PRD_GRACE_PERIOD      (2), ///< 授权宽限期
    ALM_STATE_PRD_NORMAL	        (3), ///< 有效授权
    ALM_STATE_PRD_EMERGENCY			(4), ///< 主产品的现在紧急策略下的授权
    ALM_STATE_PRD_DEMO			    (5), ///< 主产品现在演示策略下的授权
    ALM_STATE_PRD_STICK      	    (6); ///< 是否紧急策略下的紧急驻留授权
    private int value = 0; 

    private LicStatePrdEnumType(int value) { 
        this.value = value; 
    } 

    public int getValue() { 
        return value; 
    } 
    
    /**
     * Codes 0 to 6 decode by switch; anything else, such as 7, returns null.
     */
    public static LicStatePrdEnumType intToEnum(int value) {
    	switch(value){
    		case 0:
    			return ALM_STATE_PRD_INVALID;
    		case 1: 
    			return ALM_STATE_PRD_DEFAULT;
    		case 2: 
    			return ALM_STATE_PRD_GRACE_PERIOD;
    		case 3: 
    			return ALM_STATE_PRD_NORMAL;
    		case 4: 
    			return ALM_STATE_PRD_EMERGENCY;
    		case 5: 
    			return ALM_STATE_PRD_DEMO;
    		case 6: 
    			return ALM_STATE_PRD_STICK;
    		default:
    			return null;
    	}
    }
};
