package com.minolia.license.othercallbacks;

import com.minolia.license.common.LicenseCallbackException;

import java.util.List;

/**
 * 获取R2C05持久存储中的产品ID Get product IDs list of R2C05 persistent storage
 */
public interface LicOtherCallbackPsR2C05GetPrds {
	/**
	 * 获取R2C05持久存储中的产品ID Get product IDs list of R2C05 persistent storage
	 * 
	 * @return 返回产品ID列表 Return list of product IDs
	 * @throws LicenseCallbackException 
	 */
	List<Integer> getPrdId() throws LicenseCallbackException;
}
