/*
 * Bridges a native read to a Java reader without a persistent type. *len gives the capacity, the
 * wrapped callback fills a Java array, and realLen bytes are copied back to buf. Then *len is set
 * to realLen, or 2030043301 is returned on LicenseCallbackException.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.othercallbacks.LicOtherCallbackPsR2C05Read;
import com.sun.jna.Pointer;

public class LicOtherCallbackPsR2C05ReadMapImpl implements
		LicOtherCallbackPsR2C05ReadMap {
	private LicOtherCallbackPsR2C05Read callback = null;

	public LicOtherCallbackPsR2C05ReadMapImpl(
			LicOtherCallbackPsR2C05Read callback) {
		this.callback = callback;
	}

	@Override
	public int invoke(int prd_id, Pointer buf, Pointer len, int offset) {

		int realLen = 0;
		// *len is the capacity on entry and the read length on success.
		int lenValue = len.getInt(0);
		byte bf[] = new byte[lenValue];
		try {
			realLen = callback.read(prd_id, bf, lenValue, offset);
		} catch (LicenseCallbackException e) {
			return 2030043301;
		}

		// realLen must stay within lenValue, or indexing bf fails.
		for (int i = 0; i < realLen; i++) {
			buf.setByte(i, bf[i]);
		}

		len.setInt(0, realLen);
		return 0;
	}
}
