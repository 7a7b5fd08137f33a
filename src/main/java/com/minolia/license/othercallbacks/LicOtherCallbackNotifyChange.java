package com.minolia.license.othercallbacks;

import com.minolia.license.common.LicenseCallbackException;

import java.util.List;

/**
 * 变化通知回调 Callback of change notifying
 */
public interface LicOtherCallbackNotifyChange {
	/**
	 * 变更通知回调 Callback of change notifying
	 * 
	 * @param ChangeArray 变化数组 Array of change
	 * @throws LicenseCallbackException
	 */
	void notify(List<LicNotifyChange> ChangeArray) throws LicenseCallbackException;
}
