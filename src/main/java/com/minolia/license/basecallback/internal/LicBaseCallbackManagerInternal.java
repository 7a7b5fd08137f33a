/*
 * Builds the native base-function table from the adapter's defaults and any application callbacks,
 * then hands it to ALM_AdapterBaseFuncs. It also initialises and tears down the adapter's module
 * and timer state. The single LicOsCallbackAdapter lives in a static field created by the first
 * constructor call, so every instance shares it. register reads that field without a null check,
 * so an instance must have been constructed first, which any caller holding an instance already
 * satisfies.
 */
package com.minolia.license.basecallback.internal;

import com.minolia.license.basecallback.LicBaseCallbacks;
import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.LicLoadLibrary;
import com.minolia.license.common.internal.MapKeep;
import com.minolia.license.common.internal.Utility;

/**
 * LicBaseCallbackManagerInternal class providing call back register, init, clear toward native layer.
 */
public final class LicBaseCallbackManagerInternal {

    private static LicOsCallbackAdapter osFuncsAdapter = null;

    /**
     * Constructor is to create a single instance of LicOsCallbackAdapter.
     */
    public LicBaseCallbackManagerInternal() {
        if (osFuncsAdapter == null) {
            osFuncsAdapter = new LicOsCallbackAdapter();
        }
    }

    /**
     * Init method.
     */
    public void init() {
        if (osFuncsAdapter != null) {
            osFuncsAdapter.initLicCallbackAdapter();
            osFuncsAdapter.initAdapterTimer();
        }
    }

    /**
     * Register callback methods set via LicBaseCallbacks.
     * @param basefunc Structure storing callback set for LicBaseCallbackManager
     * @exception LicenseException exception or error returned by call of callback methods
     */
    public void register(final LicBaseCallbacks basefunc) throws LicenseException {
        LicBaseCallbackFuncMap.ByReference pCallback = null;
        // With a null basefunc no table is built, and ALM_AdapterBaseFuncs receives a null
        // pointer.
        if (null != basefunc) {
            pCallback = new LicBaseCallbackFuncMap.ByReference();
            // Memory and mutex pointers always come from the adapter; the timer and time pointers
            // set here may be replaced below.
            pCallback.gfnMallocfunc = osFuncsAdapter.getGfnMallocfunc();
            pCallback.gfnFreefunc = osFuncsAdapter.getGfnFreefunc();
            pCallback.gfnGetStartTimer = osFuncsAdapter.getGfnGetStartTimer();
            pCallback.gfnGetStopTimer = osFuncsAdapter.getGfnGetStopTimer();
            pCallback.gfnGetSysTimefunc = osFuncsAdapter.getGfnGetSysTimefunc();
            pCallback.gfnsmCreatefunc = osFuncsAdapter.getGfnsmCreatefunc();
            pCallback.gfnSmDeletefunc = osFuncsAdapter.getGfnSmDeletefunc();
            pCallback.gfnsmPfunc = osFuncsAdapter.getGfnsmPfunc();
            pCallback.gfnsmVfunc = osFuncsAdapter.getGfnsmVfunc();

            // When an application callback is present it replaces the adapter default with a
            // wrapper, so timer start, timer stop and system time are never left null.
            pCallback.gfnGetStartTimer =
                basefunc.getStartTimerCallback() != null ? new LicBaseCallbackGetStartTimerMapImpl(basefunc.getStartTimerCallback())
                        : osFuncsAdapter.getGfnGetStartTimer();
            pCallback.gfnGetStopTimer =
                basefunc.getStopTimerCallback() != null ? new LicBaseCallbackGetStopTimerMapImpl(basefunc.getStopTimerCallback())
                        : osFuncsAdapter.getGfnGetStopTimer();
            pCallback.gfnGetSysTimefunc =
                null != basefunc.getGetSysTimeCallback() ? new LicBaseCallbackGetSysTimeMapImpl(basefunc.getGetSysTimeCallback())
                        : osFuncsAdapter.getGfnGetSysTimefunc();

            // ESN and storage have no adapter default, so a missing callback leaves a null
            // function pointer in the table.
            pCallback.gfnGetESNfunc =
                basefunc.getGetEsnCallback() != null ? new LicBaseCallbackGetEsnMapImpl(basefunc.getGetEsnCallback()) : null;
            pCallback.gfnPsReadfunc =
                basefunc.getPsReadCallback() != null ? new LicBaseCallbackPsReadMapImpl(basefunc.getPsReadCallback()) : null;
            pCallback.gfnPsWritefunc =
                basefunc.getPsWriteCallback() != null ? new LicBaseCallbackPsWriteMapImpl(basefunc.getPsWriteCallback()) : null;
            // JNA frees a callback's native stub once its Java object is garbage-collected, yet
            // native code keeps calling these pointers after register returns; the table is handed
            // to MapKeep.add before the native call.
            MapKeep.add(pCallback);
        }

        int ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_AdapterBaseFuncs(pCallback);
        Utility.judgeRet(ret);
    }

    /**
     * Clear mutex/timer created by ALM_AdapterBaseFuncs().
     */
    public void clear() {
        if (osFuncsAdapter != null) {
            osFuncsAdapter.clearAdapterModule();
            osFuncsAdapter.clearAdapterTimer();
        }
    }

    /**
     * Get heap memory used in license clib
     * 
     * @return System memory occupied info
     */
    public long getClibMemUsedInfo() {
        if (osFuncsAdapter != null) {
            return osFuncsAdapter.getClibMemUsedInfo();
        }
        return 0;
    }

}
