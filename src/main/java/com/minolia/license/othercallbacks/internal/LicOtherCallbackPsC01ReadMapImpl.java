/*
 * Bridges a native read request to a Java reader. invoke takes the capacity from *len and lets the
 * wrapped callback fill a Java array of that size. It then copies the reported bytes into buf and
 * stores that count back in *len. The int persistent type is mapped through
 * LicR5C01PersistentTypeEnum.intToEnum.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.othercallbacks.LicOtherCallbackPsC01Read;
import com.minolia.license.othercallbacks.LicR5C01PersistentTypeEnum;
import com.sun.jna.Pointer;

public class LicOtherCallbackPsC01ReadMapImpl implements
		LicOtherCallbackPsC01ReadMap {
	private LicOtherCallbackPsC01Read callback = null;

	public LicOtherCallbackPsC01ReadMapImpl(LicOtherCallbackPsC01Read callback) {
		this.callback = callback;
	}

	@Override
	public int invoke(int prd_id, int persistent_type, Pointer buf,
			Pointer len, int offset) {

		int realLen = 0;
		// On entry *len is the capacity of buf; on success it is overwritten with the bytes
		// actually read.
		int lenValue = len.getInt(0);
		byte bf[] = new byte[lenValue];
		try {
			realLen = callback.read(prd_id,
					LicR5C01PersistentTypeEnum.intToEnum(persistent_type), bf,
					lenValue, offset);
		} catch (LicenseCallbackException e) {
			// On failure neither buf nor *len is changed.
			return 2030043301;
		}

		// realLen must not exceed lenValue; e.g. capacity 16 and realLen 5 touches buf offsets 0
		// to 4 only.
		for (int i = 0; i < realLen; i++) {
			buf.setByte(i, bf[i]);
		}

		len.setInt(0, realLen);
		return 0;
	}
}
