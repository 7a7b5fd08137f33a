package com.minolia.license.basecallback;

import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.common.internal.LicLoadLibrary;
import com.sun.jna.Pointer;

/**
 * Callback interface to Start timer.
 */
public interface LicBaseCallbackStartTimer {

    /**
     * Start Timer call back method.
     * Start timer. Applications must implement this method to call the timer call back
     * function. Refer to the definition of ALM_ADAPTER_BASE_TIMER_RUN_FUNC for more information.
     *
     * @param TimerId Timer ID to start.
     * @param CycleMSecs Timer period (interval) in milliseconds.
     * @param pfn Timer call back function pointer.
     * @param pData User data.
     * @param pMaxLockMSecs Maximum period (in milliseconds) for the Timer call back
     *                      function to remain locked up.
     * @exception LicenseCallbackException exception or error returned by implementation
     */
    void startTimer(int TimerId, int CycleMSecs, LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_TIMER_RUN_FUNC pfn,
            Pointer pData, Pointer pMaxLockMSecs)throws LicenseCallbackException;
}
