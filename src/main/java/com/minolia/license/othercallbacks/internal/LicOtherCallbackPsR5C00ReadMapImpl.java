/*
 * Bridges a native read request to a Java reader. invoke takes the capacity from *len, lets the
 * wrapped callback fill a Java array, and copies the reported bytes into buf. It then stores that
 * count in *len. The persistent type is mapped through LicR5C00PersistentTypeEnum.intToEnum, and
 * LicenseCallbackException becomes 2030043301.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.othercallbacks.LicOtherCallbackPsR5C00Read;
import com.minolia.license.othercallbacks.LicR5C00PersistentTypeEnum;
import com.sun.jna.Pointer;

public class LicOtherCallbackPsR5C00ReadMapImpl implements
		LicOtherCallbackPsR5C00ReadMap {
	private LicOtherCallbackPsR5C00Read callback = null;

	public LicOtherCallbackPsR5C00ReadMapImpl(
			LicOtherCallbackPsR5C00Read callback) {
		this.callback = callback;
	}

	@Override
	public int invoke(int prd_id, int persistent_type, Pointer buf,
			Pointer len, int offset) {

		int realLen = 0;
		// *len is the capacity on entry and the read length on success.
		int lenValue = len.getInt(0);
		byte bf[] = new byte[lenValue];
		try {
			realLen = callback.read(prd_id,
					LicR5C00PersistentTypeEnum.intToEnum(persistent_type), bf,
					lenValue, offset);
		} catch (LicenseCallbackException e) {
			return 2030043301;
		}

		// realLen must not exceed lenValue; e.g. capacity 16 and realLen 5 writes buf offsets 0 to
		// 4 only.
		for (int i = 0; i < realLen; i++) {
			buf.setByte(i, bf[i]);
		}

		len.setInt(0, realLen);
		return 0;
	}
}
