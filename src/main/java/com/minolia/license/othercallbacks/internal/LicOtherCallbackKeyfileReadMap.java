package com.minolia.license.othercallbacks.internal;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * 读取密钥文件
 */
public interface LicOtherCallbackKeyfileReadMap extends Callback
{
	/**
	 * 读密钥
	 * @param prdid 产品标识
	 * @param key 传出的密钥
	 * @return 异常号
	 */
    int invoke(int prdid, Pointer key);
}
