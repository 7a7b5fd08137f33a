/*
 * Lists the twelve actions the state manager can be asked to perform, each with a fixed int code
 * from 0 to 11 that matches its declaration order. The enum performs none of these actions; it
 * only names them and converts codes.
 */
package com.minolia.license.statemgr;

/**
 * <p>Title: LicStateOperateEnum </p>
 * <p>Description: StateMgr对phearStateMgr可操作动作</p>
 */
public enum LicStateOperateEnum {
	/**
	 * Several actions come in start and stop pairs, such as emergency (5 and 6) and stick (7 and
	 * 8), so a caller that starts one is expected to issue its partner to end it.
	 */
	ALM_STATE_OPERATE_NO_LK_ACTIVE_LIC			(0), ///< 无锁激活授权
	ALM_STATE_OPERATE_INIT_FAILED_ACTIVE_LIC	(1), ///< phearLk初始化失败, 试图通过授权激活phearLk
	ALM_STATE_OPERATE_ACTIVE_LIC				(2), ///< 手动用户通过至激活授权
	ALM_STATE_OPERATE_RECOVER_LIC				(3), ///< 手动用户通过至恢复授权激活，主要下载授权密钥返还给UKey
	ALM_STATE_OPERATE_REVOKE_LIC				(4), ///< 手动用户通过至吊销授权激活，主要向服务器发送更新吊销列表请求，同时将UKey初始化, 之后为无锁激活授权
	ALM_STATE_OPERATE_START_EMERGENCY			(5), ///< 手动用户通过至紧急激活授权激活，主要向服务器发送获取紧急授权密钥的请求，完毕后返还给UKey
	ALM_STATE_OPERATE_STOP_EMERGENCY			(6), ///< 手动停用紧急授权
	ALM_STATE_OPERATE_START_STICK				(7), ///< 手动用户通过至驻留请求主授权
	ALM_STATE_OPERATE_STOP_STICK				(8), ///< 手动停止驻留授权，主要停掉所有驻留的主产品的授权有效性及其后面的逻辑
	ALM_STATE_OPERATE_RECOVER					(9), ///< 手动用户通过至恢复主授权请求，主要捕捉授权失效原因触发，控制是否继续服务的授权动作，首次进入此动作立即停掉授权有效性检测, 直至用户主动激活授权后才恢复授权有效性检测
	ALM_STATE_OPERATE_REFRESH					(10),///< 刷新授权，主要将用户的授权刷新一次，但不向服务端请求更新任何授权信息。由第三方进行控制刷新流程的，如高级通路
	ALM_STATE_OPERATE_DISABLE				(11);	///< 无授权管理器
	/**
	 * Set once by the constructor. A new constant must take the next free code, 12, and get its
	 * own case in intToEnum, or decoding that code returns null.
	 */
	private int value = 0; 

    private LicStateOperateEnum(int value) { 
        this.value = value; 
    } 

    public int getValue() { 
        return value; 
    } 
    
    /**
     * Decodes a code: for example, 10 gives ALM_STATE_OPERATE_REFRESH, while 12 or any negative
     * value gives null.
     */
    public static LicStateOperateEnum intToEnum(int value) {
    	switch(value){
    		case 0:
    			return ALM_STATE_OPERATE_NO_LK_ACTIVE_LIC;
    		case 1: 
    			return ALM_STATE_OPERATE_INIT_FAILED_ACTIVE_LIC;
    		case 2: 
    			return ALM_STATE_OPERATE_ACTIVE_LIC;
    		case 3:
    			return ALM_STATE_OPERATE_RECOVER_LIC;
    		case 4: 
    			return ALM_STATE_OPERATE_REVOKE_LIC;
    		case 5: 
    			return ALM_STATE_OPERATE_START_EMERGENCY;
    		case 6: 
    			return ALM_STATE_OPERATE_STOP_EMERGENCY;
    		case 7:
    			return ALM_STATE_OPERATE_START_STICK;
    		case 8: 
    			return ALM_STATE_OPERATE_STOP_STICK;
    		case 9: 
    			return ALM_STATE_OPERATE_RECOVER;
    		case 10: 
    			return ALM_STATE_OPERATE_REFRESH;
    		case 11: 
    			return ALM_STATE_OPERATE_DISABLE;
    		default:
    			return null;
    	}
    }
};
