package com.minolia.license.base;

import com.minolia.license.base.internal.LicBaseManagerInternal;
import com.minolia.license.common.LicenseException;

/**
 * 该类是基本功能对外的接口类
 */
public class LicBaseManager {
	/**
	 * One internal manager shared by all instances, created by the first constructor call.
	 */
	private static LicBaseManagerInternal baseMgrIntr = null;
	
	public LicBaseManager(){
		if(baseMgrIntr == null)
			baseMgrIntr = new LicBaseManagerInternal();
	}
	
	/**
	 * 描述: 启动初始化License<br>
	 * 入参:<br>
	 * <p>
	 * 错误: <br>
	 * LIC_RET_PRICONFIGURE_ERR<br>
	 * LIC_RET_LOG_ERROR<br>
	 * LIC_RET_PFPS_ERROR<br>
	 * LIC_RET_MAIL_ERROR<br>
	 * <p>
	 * @throws LicenseException
	 */
	public void start()
			throws LicenseException {
		// The library version string and the write flag are fixed inside the internal manager; the
		// caller cannot supply them.
		baseMgrIntr.start();
	}
	
	/**
	 * 描述: 停止License，停止后该License的操作都不可用<br>
	 * 入参:<br>
	 * <p>
	 * 错误: <br>
	 * LIC_RET_NEGATIVE_ERROR<br>
	 * <p>
	 * @throws LicenseException
	 */
	public void stop() throws LicenseException {
		baseMgrIntr.stop();
	}
	
	/**
	 * 描述: 设置LOG输出消息的日志级别<br>
	 * 入参:<br>
	 * @param level	日志级别	R	LicLogLevelEnum<br>
	 * <p>
	 * 错误: <br>
	 * LIC_RET_NEGATIVE_ERROR<br>
	 * LIC_RET_PARAM_ERROR<br>
	 * <p>
	 * 备注: 应用程序可调用此接口来设置LOG打印级别。</br>
	 * 当此函数执行返回成功时，后续LOG所有日志输出方法将按照配置的级别来判断是否需要输出日志，如果当前日志级别低于配置值，则直接抛弃。</br>
	 * 且日志范围是从输入参数级别开始一直高于此级别均需要输出。<p>
	 * 
	 * @throws LicenseException
	 */
	public void setLogLevel(LicLogLevelEnum level)
			throws LicenseException{
		// A null level throws NullPointerException before reaching the native library.
		baseMgrIntr.setLogLevel(level);
	}

	/**
	 * 描述: 配置可允许创建的最大产品实例数和申请绑定的许可证最大数<br>
	 * 入参:<br>
	 * @param psCfg	LicBasePsCfg类型的类对象	R	LicBasePsCfg struct	
	 * <p>
	 * 错误: <br>
	 * LIC_RET_NEGATIVE_ERROR<br>
	 * LIC_RET_PARAM_ERROR<br>
	 * <p>
	 * @throws LicenseException
	 */
	public void setPsCfg(LicBasePsCfg psCfg)
			throws LicenseException{
		// Each count is cut to one byte before it is sent, e.g. 300 is sent as 44.
		baseMgrIntr.setPsCfg(psCfg);
	}
	
	/**
	 * 描述: 查询创建产品实例和申请绑定的许可证数的配置值<br>
	 * 入参:<br>
	 * <p>
	 * 
	 * @return 当前的配置值
	 * @throws LicenseException
	 */
	public LicBasePsCfg getPsCfg()
			throws LicenseException{
		// Counts come back from one-byte native fields, so values above 127 read as negative.
		return baseMgrIntr.getPsCfg();
	}
	
	/**
	 * 描述: 获取License的版本信息<br>
	 * 入参:<br>
	 * <p>
	 * 备注: License的版本号包括内部版本号和对外版本号。<br>
	 * 
	 * @return 版本信息
	 */
	public LicBaseVer getBaseVersion() {
		// The native return code is not checked here, so nothing is thrown and unset version
		// fields come back null.
		return baseMgrIntr.getBaseVersion();
	}
}
