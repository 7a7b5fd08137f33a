package com.minolia.license.othercallbacks;

import com.minolia.license.common.LicenseCallbackException;

import java.util.List;

/**
 * 获取R5C01持久存储中的产品ID回调 Callback of Getting product ID with R5C01 persistent
 * storage
 */
public interface LicOtherCallbackPsC01GetPrds {
	/**
	 * 获取R5C01持久存储中的产品ID回调 Callback of Getting product ID with R5C01 persistent
	 * storage
	 * 
	 * @return 返回产品ID列表 Return list of product IDs
	 * @throws LicenseCallbackException
	 */
	List<Integer> getPrdId() throws LicenseCallbackException;
}
