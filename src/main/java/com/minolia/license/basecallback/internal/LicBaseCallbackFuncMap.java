/*
 * Mirrors, as a JNA structure, the table of native function pointers that ALM_AdapterBaseFuncs
 * receives: memory allocation and freeing; mutex create, acquire, release and delete; timer start
 * and stop; system time; ESN lookup; and storage write and read. JNA lays fields out in the order
 * getFieldOrder lists, so that list, not declaration order, fixes the memory layout.
 */
package com.minolia.license.basecallback.internal;

import com.minolia.license.common.internal.LicLoadLibrary;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicBaseCallbackFuncMap extends Structure {
    public LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_MEM_MALLOC_FUNC gfnMallocfunc;
    public LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_MEM_FREE_FUNC gfnFreefunc;
    public LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_MUTEX_CREATE_FUNC gfnsmCreatefunc;
    public LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_MUTEX_ACQUIRE_FUNC gfnsmPfunc;
    public LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_MUTEX_RELEASE_FUNC gfnsmVfunc;
    public LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_MUTEX_DELETE_FUNC gfnSmDeletefunc;

    public LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_TIMER_START_FUNC gfnGetStartTimer;
    public LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_TIMER_STOP_FUNC gfnGetStopTimer;
    public LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_GET_TIME_FUNC gfnGetSysTimefunc;
    public LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_GET_ESN_FUNC gfnGetESNfunc;
    public LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_PS_WRITE_FUNC gfnPsWritefunc;
    public LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_PS_READ_FUNC gfnPsReadfunc;

    @Override
    protected List getFieldOrder() {
        // Each name must match a public field exactly, and the order must match the native struct;
        // moving one entry shifts every pointer after it.
        return Arrays.asList("gfnMallocfunc", "gfnFreefunc", "gfnsmCreatefunc", "gfnsmPfunc", "gfnsmVfunc",
                "gfnSmDeletefunc", "gfnGetStartTimer", "gfnGetStopTimer", "gfnGetSysTimefunc", "gfnGetESNfunc",
                "gfnPsWritefunc", "gfnPsReadfunc");
    }

    /**
     * register fills this subclass, so native code receives a pointer to the table rather than a
     * copy.
     */
    public static class ByReference extends LicBaseCallbackFuncMap implements Structure.ByReference {
    }

    public static class ByValue extends LicBaseCallbackFuncMap implements Structure.ByValue {
    }
}
