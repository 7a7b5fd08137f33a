package com.minolia.license.basecallback;

import com.minolia.license.common.LicenseCallbackException;

/**
 * Callback interface to read data from storage device.
 */
public interface LicBaseCallbackPsRead {

    /**
     * Read data method from storage. If sucessful, it returns len.
     * @param buf the reading buffer.
     * @param len the buffer length.
     * @param offset the reading offset.
     * @return The real reading len.
     * @exception LicenseCallbackException exception or error returned by implementation
     */
    int read(byte[] buf, int len, int offset) throws LicenseCallbackException;
}
