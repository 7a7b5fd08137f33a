package com.minolia.license.common;

/**
 * Error raised by the SDK: a message and the error code of the native library, or of the Java
 * side for errors found before the native call.
 */
public class LicenseException extends Exception {
    private static final long serialVersionUID = 1L;

    private final long errorCode;

    public LicenseException(String message, long errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public long getErrorCode() {
        return errorCode;
    }
}
