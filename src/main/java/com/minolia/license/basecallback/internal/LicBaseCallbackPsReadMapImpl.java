/*
 * Adapts an application LicBaseCallbackPsRead to the native storage-read callback, which either
 * asks for the stored size or asks to fill a native buffer.
 */
package com.minolia.license.basecallback.internal;

import com.minolia.license.basecallback.LicBaseCallbackPsRead;
import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.common.internal.LicLoadLibrary;
import com.sun.jna.Pointer;

/**
 * ALM_ADAPTER_BASE_PS_READ_FUNC class.
 */
public final class LicBaseCallbackPsReadMapImpl implements LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_PS_READ_FUNC {
    private LicBaseCallbackPsRead callback;

    public LicBaseCallbackPsReadMapImpl(LicBaseCallbackPsRead callback) {
        this.callback = callback;
    }

    @Override
    public int invoke(Pointer pBuf, Pointer pLen, int offset) {
        int len;

        // A null buffer asks only for the total stored length
        if (null == pBuf) {
            int total = 0;
            try {
                // The size query passes a null buffer, length 0 and offset 0, ignoring the native
                // offset, and stores the returned total in the int that pLen points to.
                total = callback.read(null, 0, 0);
            } catch (LicenseCallbackException e) {
                return 2030043301;
            }
            pLen.setInt(0L, total);
        } else {
            // pLen holds the requested byte count on entry and is not updated on success.
            len = pLen.getInt(0L);
            byte[] buf = new byte[len];
            int realLen = 0;
            try {
                realLen = this.callback.read(buf, len, offset);
            } catch (LicenseCallbackException e) {
                return 2030043301;
            }

            // A read of any other length is an error: with a request of 16 and a return of 10 the
            // code is nonzero and pBuf is left unwritten.
            if (realLen != len) {
                return 2030043301;
            }

            for (int i = 0; i < realLen; i++) {
                pBuf.setByte(i, buf[i]);
            }
        }

        return 0;
    }
}
