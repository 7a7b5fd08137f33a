/*
 * Names the five license checks that a LicStateChkCfg can configure. Each check is bound to a
 * fixed int code from 0 to 4, returned by getValue.
 */
package com.minolia.license.statemgr;

/**
 * <p>Title: LicStateChkItemEnumType </p>
 * <p>Description: 授权验证项枚举值 </p>
 */
public enum LicStateChkItemEnumType {
    ALM_STATE_VERIFY_ITEM_ESN		    (0), 	///< 是否ESN不匹配
    ALM_STATE_VERIFY_ITEM_PRD_NAME	    (1),	///< 授权对应的产品名称是否匹配(自定义时不检查名称)
    ALM_STATE_VERIFY_ITEM_PRD_VER		(2),	///< 授权对应的产品版本是否匹配
    ALM_STATE_VERIFY_ITEM_DEADLINE_OVER	(3),	///< 当前服务器的时钟时间是否超过授权截止时间
    ALM_STATE_VERIFY_ITEM_RVK			(4);	///< 授权是否被吊销
    private int value = 0; 

    private LicStateChkItemEnumType(int value) { 
        this.value = value; 
    } 

    public int getValue() { 
        return value; 
    } 
    
    /**
     * Decodes by an explicit switch rather than by ordinal. Any value outside 0 to 4, such as 5 or
     * -1, yields null, so callers must check the result.
     */
    public static LicStateChkItemEnumType intToEnum(int value) {
    	switch(value){
    		case 0:
    			return ALM_STATE_VERIFY_ITEM_ESN;
    		case 1: 
    			return ALM_STATE_VERIFY_ITEM_PRD_NAME;
    		case 2: 
    			return ALM_STATE_VERIFY_ITEM_PRD_VER;
    		case 3: 
    			return ALM_STATE_VERIFY_ITEM_DEADLINE_OVER;
    		case 4: 
    			return ALM_STATE_VERIFY_ITEM_RVK;
    		default:
    			return null;
    	}
    }
};
