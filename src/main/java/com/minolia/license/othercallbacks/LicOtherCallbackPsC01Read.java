package com.minolia.license.othercallbacks;

import com.minolia.license.common.LicenseCallbackException;

/**
 * 从 R5C01 持久存储文件中读取指定产品ID和类型对应的数据 Callback of Read R5C01 persistent storage
 */
public interface LicOtherCallbackPsC01Read {
	/**
	 * 从 R5C01 持久存储文件中读取指定产品ID和类型对应的数据 Callback of Read R5C01 persistent storage
	 * 
	 * @param prdId 产品的ID Product ID
	 * @param type 数据类型 Data type
	 * @param data 数据缓冲区 Data buffer
	 * @param size 请求数据的长度 Request data size
	 * @param offset 读取的偏移 Reading offset
	 * @return 成功返回 读取到的数据 长度；失败返回 -1 Returns if success: size of data; otherwise -1
	 * @throws LicenseCallbackException
	 */
	int read(int prdId, LicR5C01PersistentTypeEnum type, byte[] data, int size, int offset)
            throws LicenseCallbackException;
}
