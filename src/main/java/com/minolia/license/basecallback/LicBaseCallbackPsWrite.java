package com.minolia.license.basecallback;

import com.minolia.license.common.LicenseCallbackException;

/**
 * Callback interface to write data to storage device.
 */
public interface LicBaseCallbackPsWrite {

    /**
     * Write data method to storage.
     * @param buf Writing buffer.
     * @param len the buffer length.
     * @param offset  Writing offset.
     * @exception LicenseCallbackException exception or error returned by implementation
     */
	void write(byte[] buf, int len, int offset) throws LicenseCallbackException;
}
