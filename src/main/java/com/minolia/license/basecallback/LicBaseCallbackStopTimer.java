package com.minolia.license.basecallback;

import com.minolia.license.common.LicenseCallbackException;

/**
 * Callback interface to stop timer.
 */
public interface LicBaseCallbackStopTimer {

    /**
     * Stop Timer call back method.
     * @param TimerId Timer ID to stop.
     * @exception LicenseCallbackException exception or error returned by implementation of callback
     */
    void stopTimer(int TimerId)throws LicenseCallbackException;
}
