package com.minolia.license.othercallbacks.internal;

import com.sun.jna.Callback;

/**
 * 内部 日志回调接口（主要对接动态库内部回调）
 */
public interface LicOtherCallbackLogMap extends Callback
{
    /**
     * 日志通知
     * @param level 日志级别
     * @param logStr 日志信息
     * @return 总是返回0
     */
    int invoke(int level, String logStr);
}
