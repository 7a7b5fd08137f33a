/*
 * Adapts an application LicBaseCallbackStopTimer to the native timer-stop callback, passing the
 * timer ID through and answering 0 when stopTimer returns normally.
 */
package com.minolia.license.basecallback.internal;

import com.minolia.license.basecallback.LicBaseCallbackStopTimer;
import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.common.internal.LicLoadLibrary;

/**
 * ALM_ADAPTER_BASE_TIMER_STOP_FUNC class.
 */
public class LicBaseCallbackGetStopTimerMapImpl implements LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_TIMER_STOP_FUNC {

    private LicBaseCallbackStopTimer stopTimer = null;

    public LicBaseCallbackGetStopTimerMapImpl(LicBaseCallbackStopTimer stopTimer) {
        this.stopTimer = stopTimer;
    }

    @Override
    public int invoke(int TimerId) {
        try {
            stopTimer.stopTimer(TimerId);
        } catch (LicenseCallbackException e) {
            // A LicenseCallbackException becomes the nonzero code; other exceptions are not caught
            // here.
            return 2030043301;
        }

        return 0;
    }
}
