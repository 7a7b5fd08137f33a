package com.minolia.license.basecallback;

import com.minolia.license.basecallback.internal.LicBaseCallbackManagerInternal;
import com.minolia.license.common.LicenseException;

/**
 * LicBaseCallbackManager class providing call back register, init, clear toward native layer.
 */
public final class LicBaseCallbackManager {
    /**
     * Static, so every manager instance shares one internal manager; only the first constructor
     * call creates it.
     */
    private static LicBaseCallbackManagerInternal baseCallbackMgrIntr;

    /**
     * Constructor is to create a single instance of LicBaseCallbackManagerInternal
     */
    public LicBaseCallbackManager() {
        if (baseCallbackMgrIntr == null) {
            baseCallbackMgrIntr = new LicBaseCallbackManagerInternal();
        }
    }

    /**
    * Register callback methods set via LicBaseCallbacks.
    * These functions are used for timer, memory or file system operation in native functions.
    * @param baseFuncs Structure storing callback set for LicBaseCallbackManager
    * @exception LicenseException exception or error returned by call of callback methods
    */
    public void register(final LicBaseCallbacks baseFuncs) throws LicenseException {
        // Passing null still reaches native registration, with a null callback set instead of a
        // filled structure.
        baseCallbackMgrIntr.register(baseFuncs);
    }

    /**
     * Clear mutex/timer created by ALM_AdapterBaseFuncs().
     */
    public void clear() {
        baseCallbackMgrIntr.clear();
    }

    /**
     * Initialize mutex/timer created by ALM_AdapterBaseFuncs().
     */
    public void init() {
        baseCallbackMgrIntr.init();
    }

    /**
     * Get heap memory used in license clib
     * 
     * @return System memory occupied info
     */
    public long getClibMemUsedInfo() {
        // Reports 0 when no internal manager exists, rather than failing.
        if (baseCallbackMgrIntr != null) {
            return baseCallbackMgrIntr.getClibMemUsedInfo();
        }
        return 0;
    }
}
