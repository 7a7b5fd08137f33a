package com.minolia.license.basecallback;

import com.minolia.license.common.LicenseCallbackException;

/**
 * Callback interface to get ESN.
 */
public interface LicBaseCallbackGetEsn {
    /**
     * Get ESN call back method.
     * @return ESN to be registered. NULL if error occurred.
     * @exception LicenseCallbackException exception or error returned by implementation
     */
    String getEsn() throws LicenseCallbackException;
}
