package com.minolia.license.othercallbacks;

import com.minolia.license.common.LicenseCallbackException;

/**
 * 写R5C00持久存储中的数据，从指定偏移 Write to R5C00 persistent storage
 */
public interface LicOtherCallbackPsR5C00Write {
	/**
	 * 写R5C00持久存储中的数据，从指定偏移 Write to R5C00 persistent storage
	 * 
	 * @param prdId 产品ID Product ID
	 * @param ps_type 数据类型 Data type
	 * @param data 数据缓冲区 Data buffer
	 * @param size 数据长度 Data size
	 * @param offset 写入的偏移 Writing offset
	 * @throws LicenseCallbackException
	 */
	void write(int prdId, LicR5C00PersistentTypeEnum ps_type, byte[] data, int size, int offset) 
			throws LicenseCallbackException;
}
