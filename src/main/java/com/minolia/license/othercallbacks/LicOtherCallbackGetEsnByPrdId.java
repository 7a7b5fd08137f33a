/*
 * Callback that returns the ESN text for a product ID and may throw LicenseCallbackException.
 */
package com.minolia.license.othercallbacks;

import com.minolia.license.common.LicenseCallbackException;

/**
 * 回调函数,获取指定产品(产品ID为prdId)的ESN.
 */
public interface LicOtherCallbackGetEsnByPrdId {

    String getEsnByPrdId(int prdId)throws LicenseCallbackException;
}
