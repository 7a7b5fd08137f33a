package com.minolia.license.alarm;

import com.minolia.license.alarm.internal.LicAlarmManagerInternal;
import com.minolia.license.common.LicenseException;
import com.minolia.license.othercallbacks.LicAlarmReasonEnum;

import java.util.List;

/**
 * 该类是alarm对外的接口类
 */
public class LicAlarmManager {
	/**
	 * Shared by every LicAlarmManager instance; the first constructor call creates it and later
	 * ones reuse it.
	 */
	private static LicAlarmManagerInternal alarmMgrIntr = null;
	
	/**
	 * The methods below rely on this static manager, so an instance must be constructed before any
	 * call.
	 */
	public LicAlarmManager(){
		if(alarmMgrIntr == null)
			alarmMgrIntr = new LicAlarmManagerInternal();
	}
	
	/**
	 * 描述: 告警恢复<br>
	 * 入参:<br>
	 * @param prdId	产品创建实例ID	R	INT<br>
	 * <p>
	 * 错误: <br>
	 * LIC_RET_NEGATIVE_ERROR<br>
	 * <p>
	 * @throws LicenseException
	 */
	public void recovery(int prdId)
			throws LicenseException {
		alarmMgrIntr.recovery(prdId);
	}
	
	/**
	 * 描述: 告警原因解析<br>
	 * 入参:<br>
	 * @param rsn	相关告警的原因或则集合	R	LONG<br>
	 * <p>
	 * 错误: <br>
	 * LIC_RET_NEGATIVE_ERROR<br>
	 * <p>
	 * 
	 * @return 解析出的告警原因列表，没有告警原因时为null
	 * @throws LicenseException
	 */
	public List<LicAlarmReasonEnum> splitAlarmReason(long rsn)
			throws LicenseException{
		// Can return null when the native count is zero, so callers must check before iterating.
		return alarmMgrIntr.splitAlarmReason(rsn);
	}
	
	/**
	 * 描述: 特性宽限过期告警开关<br>
	 * 入参:<br>
	 * @param bTurnOn	告警开关开启/关闭标识	R	BOOLEAN<br>
	 * <p>
	 * 错误: <br>
	 * LIC_RET_NEGATIVE_ERROR<br>
	 * LIC_RET_PARAM_ERROR<br>
	 * <p>
	 * 
	 * @throws LicenseException
	 */
	public void featureGracePeriodAlarmSwitch(boolean bTurnOn)
		throws LicenseException{
		alarmMgrIntr.featureGracePeriodAlarmSwitch(bTurnOn);
	}
}
