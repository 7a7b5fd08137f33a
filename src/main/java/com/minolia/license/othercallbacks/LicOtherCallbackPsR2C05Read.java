package com.minolia.license.othercallbacks;

import com.minolia.license.common.LicenseCallbackException;

/**
 * 读R2C05持久存储中的数据，从指定偏移， 指定大小 Read from R2C05 persistent storage
 */
public interface LicOtherCallbackPsR2C05Read {
	/**
	 * 读R2C05持久存储中的数据，从指定偏移， 指定大小 Read from R2C05 persistent storage
	 * 
	 * @param prdId 产品ID Product ID
	 * @param data 数据缓冲区 Data buffer
	 * @param size 请求数据的长度 Request data size
	 * @param offset 读取的偏移 Reading offset
	 * @return 成功返回实际读取到的数据长度，失败返回-1 Returns if success: size of data; otherwise -1
	 * @throws LicenseCallbackException 
	 */
	int read(int prdId, byte[] data, int size, int offset) throws LicenseCallbackException;
}
