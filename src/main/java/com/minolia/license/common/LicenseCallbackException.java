package com.minolia.license.common;

/**
 * Thrown by an application callback to tell the native library that the callback failed; the
 * callback wrappers turn it into a nonzero return code.
 */
public class LicenseCallbackException extends Exception {
    private static final long serialVersionUID = 1L;

    public LicenseCallbackException(String message) {
        super(message);
    }
}
