/*
 * Adapts an application LicBaseCallbackStartTimer to the native timer-start callback, forwarding
 * every argument unchanged, including the run function pfn and its data pointer, which the
 * application is expected to call each period.
 */
package com.minolia.license.basecallback.internal;

import com.minolia.license.basecallback.LicBaseCallbackStartTimer;
import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.common.internal.LicLoadLibrary;
import com.sun.jna.Pointer;

/**
 * ALM_ADAPTER_BASE_TIMER_START_FUNC class.
 */
public class LicBaseCallbackGetStartTimerMapImpl implements LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_TIMER_START_FUNC {

    private LicBaseCallbackStartTimer startTimer = null;

    public LicBaseCallbackGetStartTimerMapImpl(LicBaseCallbackStartTimer startTimer) {
        this.startTimer = startTimer;
    }

    @Override
    public int invoke(int TimerId, int CycleMSecs, LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_TIMER_RUN_FUNC pfn,
            Pointer pData, Pointer pMaxLockMSecs) {
        try {
            startTimer.startTimer(TimerId, CycleMSecs, pfn, pData, pMaxLockMSecs);
        } catch (LicenseCallbackException e) {
            // Only LicenseCallbackException becomes the nonzero code; any other exception from
            // startTimer is not caught here.
            return 2030043301;
        }
        return 0;
    }
}
