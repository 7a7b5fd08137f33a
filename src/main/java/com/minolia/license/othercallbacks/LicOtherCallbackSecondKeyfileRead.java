package com.minolia.license.othercallbacks;

import com.minolia.license.common.LicenseCallbackException;

/**
 * 从二级信封中读取指定索引的二级密钥 Retrieve secondary key from secondary key package by specified index
 */
public interface LicOtherCallbackSecondKeyfileRead {
	/**
	 * 从二级信封中读取指定索引的二级密钥 Retrieve secondary key from secondary key package by specified index
	 * 
	 * @param index 所请求的密钥索引 Index of the requested key
	 * @return 指定索引的字符串 The specified index of the string
	 * @throws LicenseCallbackException
	 */
	String secondKeyfileRead(int index) throws LicenseCallbackException;
}
