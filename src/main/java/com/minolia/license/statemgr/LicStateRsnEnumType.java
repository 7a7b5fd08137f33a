/*
 * Lists the reasons behind a license state, with codes 0 to 11 in three groups: invalid-license
 * reasons 0 to 5, reasons that keep the license usable but request it again 6 to 8, and
 * trial-period reasons 9 and 10. A LicState keeps its reason as a long, and
 * LicStateMgrOperation.stateMgrSplitRsn turns such an aggregated value into a list of these
 * constants.
 */
package com.minolia.license.statemgr;

/**
 * <p>Title: LicStateRsnEnumType </p>
 * <p>Description: 授权状态原因 </p>
 */
public enum LicStateRsnEnumType {

    /* ********************************************* 失效的授权或授权信息有问题 ********************************** */
    ALM_STATE_RSN_LIC_PRD_NAME_MIS		          (0), ///< 无效授权：授权入库包产品和主产品的产品名称不一致
    ALM_STATE_RSN_LIC_PRD_VER_MIS	              (1), ///< 无效授权：授权内部标识的版本信息不在服务端允许的上下版本
    ALM_STATE_RSN_LIC_ESN_MIS    		          (2), ///< 无效授权：其中有一个产品的授权与某一个UKey不符, 则都要激活
    ALM_STATE_RSN_LIC_VALID_OVER		          (3), ///< 无效授权：有效期结束
    ALM_STATE_RSN_LIC_GRACE_OVER		          (4), ///< 无效授权：宽限期结束
    ALM_STATE_RSN_LIC_RVK			              (5), ///< 授权被吊销, 只有紧急授权都不行的情况才会提示
    
    /* ********************************************* 仍可以继续使用, 但管理器认为需要重新获取授权, 所以会自动请求 ********************************** */
    ALM_STATE_RSN_LIC_PRD_VER_REMIS			      (6),  ///< 需要重新获取: 与服务端请求的版本兼容范围不符
    ALM_STATE_RSN_LIC_ESN_REMIS			      	  (7), ///< 需要重新获取: UKey变化
    ALM_STATE_RSN_LIC_ESN_VER_REMIS			      (8),  ///< 需要重新获取: UKey 版本有变化

    /* ********************************************* 测试版的剩余可用系统与运行时间分钟数 ********************************** */
    ALM_STATE_RSN_LIC_ESN_ANY_USE_DAY_LESSER      (9), ///< 测试版: 从第一次初始化到剩余可用系统天数, -1表示无穷长
    ALM_STATE_RSN_LIC_ESN_ANY_USE_DAY_OVER        (10), ///< 测试版: 从第一次初始化后系统已经使用超过总可使用天数, -1表示无穷长

    /**
     * This is a count, not a reason: its value 11 equals the number of constants declared before
     * it, so it must stay last and move up if a reason is added.
     */
    ALM_STATE_RSN_NUM							(11); ///< 支持的状态枚举个数
    private int value = 0; 

    private LicStateRsnEnumType(int value) { 
        this.value = value; 
    } 

    public int getValue() { 
        return value; 
    } 
    
    /**
     * Unlike the other decoders here, this one also returns ALM_STATE_RSN_NUM, for 11. Values
     * above 11 or below 0 return null.
     */
    public static LicStateRsnEnumType intToEnum(int value) {
    	switch(value){
    		case 0:
    			return ALM_STATE_RSN_LIC_PRD_NAME_MIS;
    		case 1: 
    			return ALM_STATE_RSN_LIC_PRD_VER_MIS;
    		case 2: 
    			return ALM_STATE_RSN_LIC_ESN_MIS;
    		case 3:
    			return ALM_STATE_RSN_LIC_VALID_OVER;
    		case 4: 
    			return ALM_STATE_RSN_LIC_GRACE_OVER;
    		case 5: 
    			return ALM_STATE_RSN_LIC_RVK;
    		case 6: 
    			return ALM_STATE_RSN_LIC_PRD_VER_REMIS;
    		case 7: 
    			return ALM_STATE_RSN_LIC_ESN_REMIS;
    		case 8: 
    			return ALM_STATE_RSN_LIC_ESN_VER_REMIS;
    		case 9: 
    			return ALM_STATE_RSN_LIC_ESN_ANY_USE_DAY_LESSER;
    		case 10: 
    			return ALM_STATE_RSN_LIC_ESN_ANY_USE_DAY_OVER;
    		case 11: 
    			return ALM_STATE_RSN_NUM;
    		default:
    			return null;
    	}
    }
};
