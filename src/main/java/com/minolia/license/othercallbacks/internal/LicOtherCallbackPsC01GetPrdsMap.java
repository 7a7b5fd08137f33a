package com.minolia.license.othercallbacks.internal;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * 内部许可存储获取公共产品
 */
public interface LicOtherCallbackPsC01GetPrdsMap extends Callback
{	
	/**
	 * 获取公共产品
	 * @param prds 产品标识列表
	 * @param prdNum 产品标识的数量，传出的公共产品数量
	 * @return 异常号
	 */
    int invoke(Pointer prds, Pointer prdNum);
}
