package com.minolia.license.othercallbacks.internal;

import com.minolia.license.basecallback.internal.LicEnvEsnMap;
import com.sun.jna.Callback;

/**
 * 内部 按产品标识获取ESN 回调接口
 */
public interface LicOtherCallbackGetEsnByPrdIdMap extends Callback
{
	/**
	 * 读取产品的ESN
	 * @param PrdId 产品标识
	 * @param envEsn 传出的ESN对象
	 * @return 异常号
	 */
   int invoke(int PrdId, LicEnvEsnMap.ByReference envEsn);
}
