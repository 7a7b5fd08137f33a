package com.minolia.license.othercallbacks;

import com.minolia.license.common.LicenseCallbackException;

/**
 * 向 R5C01 持久存储文件中写入数据 Callback of write R5C01 persistent storage
 */
public interface LicOtherCallbackPsC01Write {
	/**
	 * 向 R5C01 持久存储文件中写入数据 Callback of write R5C01 persistent storage
	 * 
	 * @param prdId 产品ID Product ID
	 * @param type 数据类型 Data type
	 * @param data 数据缓冲区 Data buffer
	 * @param size 请求数据的长度 Request data size
	 * @param offset 写入的偏移 Writing offset
	 * @return 成功返回实际写入的数据长度，失败返回-1 Returns if success: size of data; otherwise -1
	 * @throws LicenseCallbackException
	 */
	int write(int prdId, LicR5C01PersistentTypeEnum type, byte[] data, int size, int offset) 
			throws LicenseCallbackException;
}
