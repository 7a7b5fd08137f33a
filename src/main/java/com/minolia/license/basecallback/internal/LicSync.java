package com.minolia.license.basecallback.internal;

/**
 * A lock that the native library acquires and releases through the mutex callbacks.
 */
public interface LicSync {
    void acquire(long timeout) throws InterruptedException;

    void release();
}
