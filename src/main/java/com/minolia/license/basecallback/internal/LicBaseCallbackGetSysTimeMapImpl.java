/*
 * Adapts an application LicBaseCallbackGetSysTime to the native get-time callback by copying each
 * field of the returned LicTimeSafeOsTime into the native time structure and answering 0.
 */
package com.minolia.license.basecallback.internal;

import com.minolia.license.basecallback.LicBaseCallbackGetSysTime;
import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.common.internal.LicLoadLibrary;
import com.minolia.license.timesafe.LicTimeSafeOsTime;
import com.minolia.license.timesafe.internal.LicTimeSafeOsTimeMap;

/**
 * ALM_ADAPTER_BASE_GET_TIME_FUNC class.
 */
public class LicBaseCallbackGetSysTimeMapImpl implements LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_GET_TIME_FUNC {
    private LicBaseCallbackGetSysTime getSysTime = null;

    public LicBaseCallbackGetSysTimeMapImpl(LicBaseCallbackGetSysTime getSysTime) {
        this.getSysTime = getSysTime;
    }

    @Override
    public int invoke(LicTimeSafeOsTimeMap.ByReference osTimeMap) {
        LicTimeSafeOsTime ostime = null;

        try {
            ostime = this.getSysTime.getSysTime();
        } catch (LicenseCallbackException e) {
            return 2030043301;
        }

        // The casts keep only the low 16 or 8 bits. A year of 2024 and a month of 12 fit, while a
        // value above 127 in a byte field is stored as a negative Java byte.
        osTimeMap.year = (short)ostime.getYear();
        osTimeMap.month = (byte)ostime.getMonth();
        osTimeMap.date = (byte)ostime.getDate();
        osTimeMap.hour = (byte)ostime.getHour();
        osTimeMap.minute = (byte)ostime.getMinute();
        osTimeMap.second = (byte)ostime.getSecond();

        return 0;
    }
}
