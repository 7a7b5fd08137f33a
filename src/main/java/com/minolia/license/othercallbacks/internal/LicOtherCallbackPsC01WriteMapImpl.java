/*
 * Forwards a native write to a Java writer. invoke copies len bytes from buf into a Java array and
 * converts the persistent type with LicR5C01PersistentTypeEnum.intToEnum. It then calls the
 * wrapped callback, returning 0 on success or 2030043301 when it throws LicenseCallbackException.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.othercallbacks.LicOtherCallbackPsC01Write;
import com.minolia.license.othercallbacks.LicR5C01PersistentTypeEnum;
import com.sun.jna.Pointer;

public class LicOtherCallbackPsC01WriteMapImpl implements
		LicOtherCallbackPsC01WriteMap {
	private LicOtherCallbackPsC01Write callback = null;

	public LicOtherCallbackPsC01WriteMapImpl(
			LicOtherCallbackPsC01Write callback) {
		this.callback = callback;
	}

	@Override
	public int invoke(int prd_id, int persistent_type, Pointer buf, int len,
			int offset) {
		// The bytes are taken out of native memory before the callback runs, so the writer only
		// sees a Java array.
		byte bf[] = buf.getByteArray(0, len);
		try {
			callback.write(prd_id,
					LicR5C01PersistentTypeEnum.intToEnum(persistent_type), bf,
					len, offset);
		} catch (LicenseCallbackException e) {
			return 2030043301;
		}
		return 0;
	}
}
