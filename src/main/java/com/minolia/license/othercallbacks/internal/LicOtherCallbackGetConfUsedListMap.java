package com.minolia.license.othercallbacks.internal;

import com.minolia.license.lkmgr.internal.LicLkBbomConfUsedMap;
import com.sun.jna.Callback;

/**
 * 内部 获取组件使用缺省配置项 回调接口（主要对接动态库内部回调）
 */
public interface LicOtherCallbackGetConfUsedListMap extends Callback
{
	/**
	 * 获取组件使用的缺省配置项
	 * @param PrdId 发起获取缺省配置项的公共产品标识
	 * @param num 缺省配置项的个数
	 * @param itemList 缺省配置项的列表的第一项；JNA不接受数组作为回调参数，
	 *        其余各项通过toArray(num)取得
	 * @return 异常号
	 */
	int invoke(int PrdId, int num, LicLkBbomConfUsedMap.ByReference itemList);
}
