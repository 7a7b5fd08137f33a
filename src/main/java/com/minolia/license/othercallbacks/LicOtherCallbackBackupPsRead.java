/*
 * Callback for reading backup data into content, given a length and an offset, which returns an
 * int result.
 */
package com.minolia.license.othercallbacks;

import com.minolia.license.common.LicenseCallbackException;

/**
 * 备份PS读取回调.
 * 主要用于用户层对应C层中的LicBackupPsReadCBFunc类型指针.
 */
public interface LicOtherCallbackBackupPsRead {
    int backupPsRead(byte[] content, int len,int  offset)throws LicenseCallbackException;
}
