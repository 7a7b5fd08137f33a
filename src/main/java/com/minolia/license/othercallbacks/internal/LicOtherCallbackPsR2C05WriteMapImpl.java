/*
 * Forwards a native write to a Java writer. It copies len bytes from buf into a Java array and
 * calls the wrapped callback. It returns 0, or 2030043301 if the callback throws
 * LicenseCallbackException.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.othercallbacks.LicOtherCallbackPsR2C05Write;
import com.sun.jna.Pointer;

public class LicOtherCallbackPsR2C05WriteMapImpl implements
		LicOtherCallbackPsR2C05WriteMap {
	private LicOtherCallbackPsR2C05Write callback = null;

	public LicOtherCallbackPsR2C05WriteMapImpl(
			LicOtherCallbackPsR2C05Write callback) {
		this.callback = callback;
	}

	@Override
	public int invoke(int prd_id, Pointer buf, int len, int offset) {
		byte bf[] = buf.getByteArray(0, len);
		try {
			callback.write(prd_id, bf, len, offset);
		} catch (LicenseCallbackException e) {
			return 2030043301;
		}
		return 0;
	}
}
