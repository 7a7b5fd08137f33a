/*
 * Lists the log levels from TRACE at 0 to FATAL at 7, each with the int that setLogLevel sends to
 * the native library.
 */
package com.minolia.license.base;

public enum LicLogLevelEnum {
	ALM_LOG_LEVEL_TRACE(0),	//日志等级TRACE
	ALM_LOG_LEVEL_DEBUG(1),	//日志等级DEBUG
	ALM_LOG_LEVEL_INFO(2), 	//日志等级INFO
	ALM_LOG_LEVEL_NOTICE(3),	//日志等级NOTICE
	ALM_LOG_LEVEL_WARNING(4),	//日志等级WARNING
	ALM_LOG_LEVEL_ERROR(5),	//日志等级ERROR
	ALM_LOG_LEVEL_CRITICAL(6),	//日志等级CRITICAL
	ALM_LOG_LEVEL_FATAL(7);	//日志等级FATAL
	
	private int value = 0;

	private LicLogLevelEnum(int level) {
		this.value = level;
	}
	
	public int getValue() {
		return value;
	}
	
	/**
	 * Reverses getValue for 0 through 7, so intToEnum(4) is ALM_LOG_LEVEL_WARNING; any other int
	 * returns null.
	 */
	public static LicLogLevelEnum intToEnum(int level){
		switch(level){
		case 0:
			return ALM_LOG_LEVEL_TRACE;
		case 1:
			return ALM_LOG_LEVEL_DEBUG;
		case 2:
			return ALM_LOG_LEVEL_INFO;
		case 3:
			return ALM_LOG_LEVEL_NOTICE;
		case 4:
			return ALM_LOG_LEVEL_WARNING;
		case 5:
			return ALM_LOG_LEVEL_ERROR;
		case 6:
			return ALM_LOG_LEVEL_CRITICAL;
		case 7:
			return ALM_LOG_LEVEL_FATAL;
		default:
			return null;
		}
	}
}
