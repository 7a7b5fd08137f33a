package com.minolia.license.othercallbacks.internal;

import com.sun.jna.Callback;

/**
 * 内部 alarm 回调接口（主要对接动态库内部回调）
 */
public interface LicOtherCallbackAlarmMap extends Callback
{
	/**
	 * 告警通知
	 * @param chgArray 告警数组
	 * @param num 告警对象的数目
	 * @return 异常号
	 */
    int invoke(LicAlarmPrdChangeMap.ByReference chgArray, int num);
}
