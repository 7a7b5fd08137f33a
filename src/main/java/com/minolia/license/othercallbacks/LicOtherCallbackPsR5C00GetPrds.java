package com.minolia.license.othercallbacks;

import com.minolia.license.common.LicenseCallbackException;

import java.util.List;

/**
 * 获取R5C00持久存储中的产品ID回调 Callback of Getting product ID with R5C00 persistent
 * storage
 */
public interface LicOtherCallbackPsR5C00GetPrds {
	/**
	 * 获取R5C00持久存储中的产品ID回调 Callback of Getting product ID with R5C00 persistent
	 * storage
	 * 
	 * @return 返回产品ID列表 Return list of product IDs
	 * @throws LicenseCallbackException
	 */
	List<Integer> getPrdId() throws LicenseCallbackException;
}
