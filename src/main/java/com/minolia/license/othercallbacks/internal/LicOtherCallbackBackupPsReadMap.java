package com.minolia.license.othercallbacks.internal;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * 内部备用许可存储读
 */
public interface LicOtherCallbackBackupPsReadMap extends Callback
{
	/**
	 * 备用文件读
	 * @param buf 传出的远程许可文件
	 * @param len 传入待写远程许可文件的长度，输出实际传出远程许可文件的长度
	 * @param offset 读取的偏移
	 * @return 异常号
	 */
    int invoke(Pointer buf, Pointer len, int offset);
}
