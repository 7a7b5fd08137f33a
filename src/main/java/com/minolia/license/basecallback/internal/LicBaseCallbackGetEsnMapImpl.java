/*
 * Adapts an application LicBaseCallbackGetEsn to the native ESN callback: it asks for the ESN,
 * writes it into the structure supplied by native code, and answers 0 on success.
 */
package com.minolia.license.basecallback.internal;

import com.minolia.license.basecallback.LicBaseCallbackGetEsn;
import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.common.internal.LicLoadLibrary;

/**
 * ALM_ADAPTER_BASE_GET_ESN_FUNC class.
 */
public final class LicBaseCallbackGetEsnMapImpl implements LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_GET_ESN_FUNC {
    private LicBaseCallbackGetEsn callback = null;

    public LicBaseCallbackGetEsnMapImpl(LicBaseCallbackGetEsn callback) {
        this.callback = callback;
    }

    @Override
    public int invoke(LicEnvEsnMap.ByReference envEsn) {
        String esn = null;
        try {
            esn = this.callback.getEsn();
        } catch (LicenseCallbackException e) {
            return 2030043301;
        }

        // A thrown LicenseCallbackException and a null ESN give the same nonzero code, so native
        // code cannot tell them apart.
        if (null == esn) {
            return 2030043301;
        }
        envEsn.toMap(esn);
        return 0;
    }
}
