/*
 * Callback that returns a keyfile as a String for the given index or throws
 * LicenseCallbackException.
 */
package com.minolia.license.othercallbacks;

import com.minolia.license.common.LicenseCallbackException;

/**
 * keyfile读取回调函数.
 * 主要用于用户层对应C层中的LicKeyfileReadCBFunc 类型指针.
 */
public interface LicOtherCallbackKeyfileRead {

    String keyfileRead(int index)throws LicenseCallbackException;
}
