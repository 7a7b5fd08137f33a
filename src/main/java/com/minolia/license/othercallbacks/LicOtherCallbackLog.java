package com.minolia.license.othercallbacks;

import com.minolia.license.base.LicLogLevelEnum;

/**
 * 日志回调 Callback of logging
 */
public interface LicOtherCallbackLog {
	/**
	 * 日志回调 Callback of logging
	 * 
	 * @param level 日志等级 Log level
	 * @param log 日志信息 Log message
	 */
	void log(LicLogLevelEnum level, String log);
}
