package com.minolia.license.othercallbacks;

import com.minolia.license.common.LicenseException;
import com.minolia.license.othercallbacks.internal.LicOtherCallbackManagerInternal;

/**
 * 注册回调接口 Register callback interface
 */
public class LicOtherCallbackManager {
	/**
	 * Shared by every LicOtherCallbackManager. The first constructor creates it and later
	 * instances reuse it, so all registrations reach one object.
	 */
	private static LicOtherCallbackManagerInternal mgrIntr = null;

	/**
	 * 构造函数 Construction
	 */
	public LicOtherCallbackManager() {
		if (null == mgrIntr) {
			mgrIntr = new LicOtherCallbackManagerInternal();
		}
	}

	/**
	 * 注册回调接口 Register callback interface
	 * 
	 * @param lstrctCbks 回调接口集合 Callback interface set
	 * @throws LicenseException
	 */
	public void register(LicOtherCallbacks lstrctCbks) throws LicenseException {
		mgrIntr.register(lstrctCbks);
	}
}
