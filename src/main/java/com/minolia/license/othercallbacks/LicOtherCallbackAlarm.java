/*
 * Alarm callback interface. An implementation receives the product alarm changes and may throw
 * LicenseCallbackException.
 */
package com.minolia.license.othercallbacks;

import com.minolia.license.common.LicenseCallbackException;

import java.util.List;

/**
 * 主要用于用户层对应C层中的LicAlarmCBFunc类型指针.
 */
public interface LicOtherCallbackAlarm {
     void alarm(List<LicAlarmPrdChange> alarmPrdChange)throws LicenseCallbackException;
}
