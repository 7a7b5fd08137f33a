package com.minolia.license.othercallbacks.internal;

import com.sun.jna.Callback;

/**
 * 内部 许可变化回调接口（主要对接动态库内部回调）
 */
public interface LicOtherCallbackNotifyChangeMap extends Callback
{
	/**
	 * 许可状态变化通知
	 * @param chg 许可状态变化的数组
	 * @return 异常号
	 */
    int invoke(LicNotifyChangesMap.ByReference chg);
}
