/*
 * Provides one entry point for configuring and controlling the licensing SDK by forwarding each
 * call to a manager object held in a static field. The constructor creates any manager that is
 * still null, so every instance shares the same managers and settings. The start, stop and
 * debug-stop methods drive the base manager's lifecycle. Stopping also clears the registered base
 * callbacks and the product data kept in MapKeep. A static helper checks, on Linux only, that /tmp
 * has at least 2 MiB of usable space.
 */
package com.minolia.license.service;

import com.minolia.license.base.LicBaseManager;
import com.minolia.license.base.LicBasePsCfg;
import com.minolia.license.base.LicBaseVer;
import com.minolia.license.base.LicLogLevelEnum;
import com.minolia.license.basecallback.LicBaseCallbackManager;
import com.minolia.license.basecallback.LicBaseCallbacks;
import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.LicLoadLibraryType;
import com.minolia.license.common.internal.MapKeep;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.em.LicEmCfg;
import com.minolia.license.em.LicEmergencyOperation;
import com.minolia.license.lkmgr.LicLkPrdAndLic;
import com.minolia.license.othercallbacks.LicOtherCallbackManager;
import com.minolia.license.othercallbacks.LicOtherCallbacks;
import com.minolia.license.productmgr.LicPrdBaseExInfo;
import com.minolia.license.productmgr.LicPrdInfo;
import com.minolia.license.productmgr.LicProductManager;
import com.minolia.license.statemgr.LicStateChkCfg;
import com.minolia.license.statemgr.LicStateMgrCfg;
import com.minolia.license.statemgr.LicStateMgrOperation;
import com.minolia.license.stick.LicStickCfg;
import com.minolia.license.stick.LicStickOperation;
import com.minolia.license.timesafe.LicTimeSafeInfo;
import com.minolia.license.timesafe.LicTimeSafeManager;

import java.io.File;
import java.util.List;

/**
 * @brief 许可配置服务
 * 
 */
public final class LicenseConfigService
{
    /**
     * The manager fields are static, so a setting applied through one instance is seen through
     * every other instance; they stay null until the first constructor call.
     */
    private static LicBaseManager baseManagerObj = null;
    private static LicProductManager productManagerObj = null;
    private static LicEmergencyOperation emOperationObj = null;
    private static LicStickOperation licStickOperationObj = null;
    private static LicStateMgrOperation stateMgrOperationObj = null;
    private static LicTimeSafeManager timeSafeManagerObj = null;
    private static LicBaseCallbackManager baseCallbackManagerObj = null;
    private static LicOtherCallbackManager otherCallbackManagerObj = null;

    /**
     *  @brief  LicenseConfigService构造函数
     *  @return 初始化SDK配置相关操作对象
     *  @exception 无
     */
    public LicenseConfigService()
    {
        // Each null check means only the first construction creates a manager, and later instances
        // reuse it instead of replacing it and losing its configured state.
        if (LicenseConfigService.baseManagerObj == null)
        {
            LicenseConfigService.baseManagerObj = new LicBaseManager();
        }
        
        if (LicenseConfigService.productManagerObj == null)
        {
            LicenseConfigService.productManagerObj = new LicProductManager();
        }
        
        if (LicenseConfigService.emOperationObj == null)
        {
            LicenseConfigService.emOperationObj = new LicEmergencyOperation();
        }
        
        if (LicenseConfigService.licStickOperationObj == null)
        {
            LicenseConfigService.licStickOperationObj = new LicStickOperation();
        }
        
        if (LicenseConfigService.stateMgrOperationObj == null) 
        {
            LicenseConfigService.stateMgrOperationObj = new LicStateMgrOperation();
        }
        
        if (LicenseConfigService.timeSafeManagerObj == null) 
        {
            LicenseConfigService.timeSafeManagerObj = new LicTimeSafeManager();
        }
        
        if (LicenseConfigService.baseCallbackManagerObj == null) 
        {
            LicenseConfigService.baseCallbackManagerObj = new LicBaseCallbackManager();
        }
        
        if (LicenseConfigService.otherCallbackManagerObj == null) 
        {
            LicenseConfigService.otherCallbackManagerObj = new LicOtherCallbackManager();
        }
    }
    
    /**
     *  @brief  启动授权管理SDK
     *  @return 无
     *  @exception 授权错误异常
     */
    public void start() throws LicenseException
    {
        // Forwards to the shared base manager; any LicenseException it raises reaches the caller
        // unchanged.
        LicenseConfigService.baseManagerObj.start();
    }
    
    /**
     *  @brief  停止授权管理SDK
     *  @return 无
     *  @exception 授权错误异常
     */
    public void stop() throws LicenseException
    {
        // Callbacks and MapKeep are cleared only after the base manager's stop returns; if stop
        // throws, both stay populated.
        LicenseConfigService.baseManagerObj.stop();
        //清理注册回调函数对象
        LicenseConfigService.baseCallbackManagerObj.clear();
        
        //清空在java层存储的产品内存信息
        MapKeep.clear();
    }
    
    /**
     *  @brief  停止授权管理SDK,此接口仅用于AdaptiveLM软件提供内存资源泄露问题调试工具,用于排查产品代码中的内存资源泄露.
     *  @return 无
     *  @exception 授权错误异常
     */
    public void stopOnly4MinoLiaDebug() throws LicenseException
    {
        // Same teardown as stop(), except that clib memory is read after stopping and before
        // clearing.
        LicenseConfigService.baseManagerObj.stop();
        
        //获取clib侧已使用内存
        long lMemUsed = LicenseConfigService.baseCallbackManagerObj.getClibMemUsedInfo();
        
        //清理注册回调函数对象
        LicenseConfigService.baseCallbackManagerObj.clear();
        
        //清空在java层存储的产品内存信息
        MapKeep.clear();
        
        //如果clib侧发生内存资源泄露,抛异常提示
        if (0 != lMemUsed)
        {
            // Thrown only after cleanup has finished, so a nonzero reading such as 4096 still
            // leaves callbacks and MapKeep cleared before the exception reports the leak.
            throw new LicenseException("Os Resource Not Released by Clib",
                                       305419896L);
        }
    }
    
    /**
     *  @brief  获取Clib模块使用内存接口,此接口仅用于AdaptiveLM软件提供内存资源泄露问题调试工具,
     *          用于排查产品代码中的内存资源泄露.
     *  @return Clib模块已使用内存,回调管理对象未创建时为0
     */
    public long clibMemUsedOnly4MinoLiaDebug()
    {
        // Starts at 0 so the method returns 0 rather than dereferencing a null callback manager.
        long lMemUsed = 0;
        
        if (LicenseConfigService.baseCallbackManagerObj != null)
        {
            lMemUsed = LicenseConfigService.baseCallbackManagerObj.getClibMemUsedInfo();
        }
        
        return lMemUsed;
    }
    
    /** 
     *  @brief  参数配置:设置中间套间SDK日志打印等级
     *  @return 无返回值
     *  @exception  授权错误异常
     */
    public void setLogLevel(LicLogLevelEnum level)
            throws LicenseException
    {
    	// A null level is rejected here with the shared null exception before the base manager is
    	// called.
    	if (null == level)
    	{
    		throw Utility.licenseNullException();
    	}
    	
    	LicenseConfigService.baseManagerObj.setLogLevel(level);
    }
    
    /** 
     *  @brief  参数配置:设置连接PS服务时配置信息
     *  @return 无返回值
     *  @exception  授权错误异常
     */
    public void setPsCfg(LicBasePsCfg psCfg)
            throws LicenseException
    {
    	// Same null rule as setLogLevel; a null configuration never reaches the base manager.
    	if (null == psCfg)
        {
            throw Utility.licenseNullException();
        }
    	
    	LicenseConfigService.baseManagerObj.setPsCfg(psCfg);
    }
    
    /** 
     *  @brief  参数配置:获取连接PS服务时配置信息
     *  @return PS服务配置信息
     *  @exception  授权错误异常
     */
    public LicBasePsCfg getPsCfg()
            throws LicenseException
    {
        // Returns whatever object the base manager supplies, with no null check or conversion
        // here.
        return LicenseConfigService.baseManagerObj.getPsCfg();
    }
    
    /** 
     *  @brief  获取SDK版本信息
     *  @return LicBaseVer信息
     *  @exception 无
     */
    public LicBaseVer getVersion()
    {
        return (LicenseConfigService.baseManagerObj.getBaseVersion());
    }
    
    /** 
     *  @brief 添加产品信息
     *  @return 成功添加的产品个数
     *  @exception 授权错误异常
     */
    public int prdAdd(List<LicPrdInfo> prdInfoList)
      throws LicenseException
    {
        // Passes the list straight through, with no null check here; the returned count comes from
        // the product manager.
        return LicenseConfigService.productManagerObj.add(prdInfoList);
    }
    
    /** 
     *  @brief  删除产品
     *  @return 无
     *  @exception 授权错误异常
     */
    public void prdDel(int prdId)
            throws LicenseException
    {
        LicenseConfigService.productManagerObj.delete(prdId);
    }
    
    /** 
     *  @brief  恢复产品(单个)
     *  @return 无
     *  @exception 授权错误异常
     */
    public void prdRecover(LicLkPrdAndLic activeLic)
            throws LicenseException
    {
        LicenseConfigService.productManagerObj.recover(activeLic);
    }
    
    /** 
     *  @brief  恢复所有已删除的产品
     *  @return 无返回值
     *  @exception 授权错误异常
     */
    public void prdRecoverAll()
      throws LicenseException
    {
        LicenseConfigService.productManagerObj.recoverAll();
    }
    
    /** 
     *  @brief  禁用某个已添加产品
     *  @return 无返回值
     *  @exception  授权错误异常
     */
    public void prdDisable(int prdId)
            throws LicenseException
    {
        LicenseConfigService.productManagerObj.disable(prdId);
    }
    
    /** 
     *  @brief 查询产品信息
     *  @return PrdBase信息
     *  @exception 授权错误异常
     */
    public LicPrdBaseExInfo prdQuery(int prdId, boolean isGetExtendInfo)
            throws LicenseException 
    {
        return LicenseConfigService.productManagerObj.query(prdId,isGetExtendInfo);
    }
    
    /** 
     *  @brief  物理删除产品
     *  @return 无
     *  @exception 授权错误异常
     */
    public void prdPsDel(int prdId)
            throws LicenseException 
    {
        // Uses the product manager's psdelete, a call separate from the delete used by prdDel.
        LicenseConfigService.productManagerObj.psdelete(prdId);
    }
    
    /** 
     *  @brief  签发应急授权配置信息
     *  @return 无
     *  @exception 授权错误异常
     */
    public void emergencyCfg(int prdID, LicEmCfg emCfg)
      throws LicenseException 
    {
        // Forwards product ID and configuration unchecked; any validation is left to the emergency
        // operation.
        LicenseConfigService.emOperationObj.licEmergencyCfg(prdID, emCfg);
    }
    
    /** 
     *  @brief  单机迁移配置信息
     *  @return 无
     *  @exception 授权错误异常
     */
    public void stickCfg(int prdId, LicStickCfg stickCfgInfo)
      throws LicenseException
    {
        LicenseConfigService.licStickOperationObj.licStickCfg(prdId,stickCfgInfo);
    }

    /** 
     *  @brief  状态变化定时自动上传PS配置信息
     *  @return 无
     *  @exception 授权错误异常
     */
    public void stateAutoRefreshCfg(LicStateMgrCfg stateCfgInfo)
      throws LicenseException
    {
        // Configures the same state manager instance that getStateAutoRefreshCfg reads back.
        LicenseConfigService.stateMgrOperationObj.stateMgrCfgAutoRefresh(stateCfgInfo);
    }
    
    /** 
     *  @brief  获取已配置的状态变化定时自动上传PS配置信息
     *  @return 自动上传配置信息
     *  @exception 授权错误异常
     */
    public LicStateMgrCfg getStateAutoRefreshCfg()
      throws LicenseException
    {
        return LicenseConfigService.stateMgrOperationObj.getStateMgrAutoRefreshCfg();
    }
    
    /** 
     *  @brief  配置状态变化定时上传1个产品配置
     *  @return 无
     *  @exception 授权错误异常
     */
    public void stateCheckCfg(int prdId, List<LicStateChkCfg> stateChkCfgInfo)
      throws LicenseException
    {
        // Settings apply per product ID; getStateCheckCfg reads them back for the same ID.
        LicenseConfigService.stateMgrOperationObj.setStateMgrCheckCfgs(prdId,stateChkCfgInfo);
    }
    
    /** 
     *  @brief  获取1个产品的状态变化定时检查配置
     *  @return 状态检查配置列表
     *  @exception 授权错误异常
     */
    public List<LicStateChkCfg> getStateCheckCfg(int prdId)
      throws LicenseException
    {
        return LicenseConfigService.stateMgrOperationObj.getStateMgrCheckCfgs(prdId);
    }

    /** 
     *  @brief  时间安全组件：设置时间安全文件和心跳刷新间隔时间(分钟)
     *  @return 无
     *  @exception 授权错误异常
     */
    public void timeSafeSetBaseTime(String pcTime, int refreshTime)
      throws LicenseException
    {
        // Forwards the time string and refresh interval unchecked to the shared time-safe manager.
        LicenseConfigService.timeSafeManagerObj.setBaseTime(pcTime,refreshTime);
    }
    
    /** 
     *  @brief  时间安全组件：获取时间安全信息（包括：时间安全刷新时间，时间安全正式时间和状态）
     *  @return 时间安全信息
     *  @exception 授权错误异常
     */
    public LicTimeSafeInfo timeSafeGetBaseInfo()
      throws LicenseException
    {
        return LicenseConfigService.timeSafeManagerObj.getSafeTimeInfo();
    }
    
    /** 
     *  @brief  LMS主动回调函数注册,如需使用必须先注册
     *  @return 无
     *  @exception 授权错误异常
     */
    public void registBaseCallback(LicBaseCallbacks baseFuncs)
        throws LicenseException
    {
        // init runs before each registration, so the callback manager is re-initialised on every
        // call. No null check is done on baseFuncs here.
        LicenseConfigService.baseCallbackManagerObj.init();
        // Registration depends on init having already run on the callback manager.
        LicenseConfigService.baseCallbackManagerObj.register(baseFuncs);
    }
    
	/**
	 * @brief 其他回调函数注册
	 * @return void
	 * @exception 授权错误异常
	 */
	public void registOtherCallback(LicOtherCallbacks callbacks)
			throws LicenseException {
		// Unlike registBaseCallback, a null argument is rejected here before the manager is
		// called.
		if (null == callbacks) {
			throw Utility.licenseNullException();
		}
		LicenseConfigService.otherCallbackManagerObj.register(callbacks);
	}
	
	/**
	 * @brief 设置jnilicense动态库加载方式
	 * @return void
	 */
	public void setLoadType(boolean flag) {
		// The flag is stored through static methods of LicLoadLibraryType, so it is shared by
		// every instance.
		LicLoadLibraryType.setLoadType(flag);
	}
	
    /** 
     *  @brief 获取加载方式配置类型
     *  @return 加载方式配置
     */
    
    public boolean getLoadType()
    {
    	// Returns the value last passed to setLoadType through LicLoadLibraryType.
    	return LicLoadLibraryType.getLoadType();
    }
    
    /** 
     *  @brief  判断当前环境是否满足要求，如果不满足要求，返回false，否则返回true.
     *          此项目当前要求: Linux系统下/tmp目录必须要有2M可用磁盘.
     *  @return true|false
     */
    public static boolean checkRuntimeConditionOk4Alm()
    {
        // 1024 * 1024 * 2 = 2,097,152 bytes is the least usable space accepted on Linux.
        final long MIN_2M = 1024*1024*2;
        // On any OS whose name does not start with "Linux", the method returns true without
        // looking at the disk.
        String osName;
        
        // 第一步,首先获取当前系统类型
        osName = System.getProperty("os.name");
        
        // 第二步,判断当前系统类型,如果是Linux系统则执行如下代码
        // 要求/tmp目录至少必须有2M可用空间
        if (osName.startsWith("Linux"))
        {
            // Only the fixed path /tmp is checked; no other directory is consulted.
            File tmpFile;
            
            // 首先创建一个File对象,注意当前使用的是/tmp目录
            tmpFile = new File("/tmp");
            
            // 判断该目录是否存在 
            if (tmpFile.getTotalSpace() <= 0)
            {
                // 如果此目录不存在,返回该环境条件不满足要求,返回false
                return false;
            }
            
            // 如果存在,继续判断,可用空间是否满足最小空间要求
            if (tmpFile.getUsableSpace() < MIN_2M)
            {
                // Fails only on Linux when /tmp is present but has too little usable space.
                return false;
            }
        }
        
        // 满足要求返回true
        return true;
    }
}
