package com.minolia.license.othercallbacks;

import com.minolia.license.common.LicenseCallbackException;

/**
 * 写R2C05持久存储中的数据， 从指定偏移 Write  to R2C05 persistent storage
 */
public interface LicOtherCallbackPsR2C05Write {
	/**
	 * 写R2C05持久存储中的数据， 从指定偏移 Write  to R2C05 persistent storage
	 * 
	 * @param prdId 产品ID Product ID
	 * @param data 数据缓冲区 Data buffer
	 * @param size 数据长度 Data size
	 * @param offset 写入的偏移 Writing offset
	 * @throws LicenseCallbackException
	 */
	void write(int prdId, byte[] data, int size, int offset) throws LicenseCallbackException;
}
