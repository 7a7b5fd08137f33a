/*
 * Forwards a native write to a Java writer. invoke copies len bytes from buf into a Java array and
 * converts the persistent type with LicR5C00PersistentTypeEnum.intToEnum. It then calls the
 * wrapped callback, returning 0 on success or 2030043301 when it throws LicenseCallbackException.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.othercallbacks.LicOtherCallbackPsR5C00Write;
import com.minolia.license.othercallbacks.LicR5C00PersistentTypeEnum;
import com.sun.jna.Pointer;

public class LicOtherCallbackPsR5C00WriteMapImpl implements
		LicOtherCallbackPsR5C00WriteMap {
	private LicOtherCallbackPsR5C00Write callback = null;

	public LicOtherCallbackPsR5C00WriteMapImpl(
			LicOtherCallbackPsR5C00Write callback) {
		this.callback = callback;
	}

	@Override
	public int invoke(int prd_id, int persistent_type, Pointer buf, int len,
			int offset) {
		// The bytes are copied out of native memory before the callback runs.
		byte bf[] = buf.getByteArray(0, len);
		try {
			callback.write(prd_id,
					LicR5C00PersistentTypeEnum.intToEnum(persistent_type), bf,
					len, offset);
		} catch (LicenseCallbackException e) {
			return 2030043301;
		}
		return 0;
	}
}
