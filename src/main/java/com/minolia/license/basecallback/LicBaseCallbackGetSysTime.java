package com.minolia.license.basecallback;

import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.timesafe.LicTimeSafeOsTime;

/**
 * Callback interface to get OS system time.
 */
public interface LicBaseCallbackGetSysTime {

    /**
     * Get OS system time call back method.
     * @return OS system time data structure
     * @exception LicenseCallbackException exception or error returned by implementation
     */
    LicTimeSafeOsTime getSysTime() throws LicenseCallbackException;

}
