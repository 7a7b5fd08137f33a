/*
 * Adapts an application LicBaseCallbackPsWrite to the native storage-write callback by copying len
 * bytes out of native memory into a new Java array, then calling write.
 */
package com.minolia.license.basecallback.internal;

import com.minolia.license.basecallback.LicBaseCallbackPsWrite;
import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.common.internal.LicLoadLibrary;
import com.sun.jna.Pointer;

/**
 * ALM_ADAPTER_BASE_PS_WRITE_FUNC class.
 */
public final class LicBaseCallbackPsWriteMapImpl implements LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_PS_WRITE_FUNC {

    private LicBaseCallbackPsWrite callback;

    public LicBaseCallbackPsWriteMapImpl(LicBaseCallbackPsWrite callback) {
        this.callback = callback;
    }

    @Override
    public int invoke(Pointer pBuf, int len, int offset) {
        // With len 0 the array is empty and write still runs; native memory is read one byte per
        // call.
        byte[] buf = new byte[len];
        for (int i = 0; i < len; i++) {
            buf[i] = pBuf.getByte(i);
        }

        try {
            this.callback.write(buf, len, offset);
        } catch (LicenseCallbackException e) {
            return 2030043301;
        }

        return 0;
    }
}
