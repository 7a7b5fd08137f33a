/*
 * Holds up to six application callbacks (persistent-storage read and write, ESN lookup, system
 * time, and timer start and stop) that register in LicBaseCallbackManagerInternal wraps into
 * native function pointers. Every field starts null and changes only through its setter. When a
 * field is null, register falls back on the adapter's own timer or time function, or gives native
 * code a null pointer for ESN and storage.
 */
package com.minolia.license.basecallback;

/**
 * A structure is to provide functions for native code to call in Java for timer, getting ESN,
 * or persistent storage read and write.
 */
public final class LicBaseCallbacks {
    /**
     * Read and write are wrapped separately, so setting only one of them leaves a null native
     * pointer for the other direction.
     */
    private LicBaseCallbackPsRead psReadCallback;
    private LicBaseCallbackPsWrite psWriteCallback;
    private LicBaseCallbackGetEsn getEsnCallback;
    private LicBaseCallbackGetSysTime getSysTimeCallback;
    private LicBaseCallbackStartTimer startTimerCallback;
    private LicBaseCallbackStopTimer stopTimerCallback;

    public LicBaseCallbackPsRead getPsReadCallback() {
        return psReadCallback;
    }
    public void setPsReadCallback(LicBaseCallbackPsRead psReadCallback) {
        this.psReadCallback = psReadCallback;
    }
    public LicBaseCallbackPsWrite getPsWriteCallback() {
        return psWriteCallback;
    }
    public void setPsWriteCallback(LicBaseCallbackPsWrite psWriteCallback) {
        this.psWriteCallback = psWriteCallback;
    }
    public LicBaseCallbackGetEsn getGetEsnCallback() {
        return getEsnCallback;
    }
    public void setGetEsnCallback(LicBaseCallbackGetEsn getEsnCallback) {
        this.getEsnCallback = getEsnCallback;
    }
    public void setGetSysTimeCallback(LicBaseCallbackGetSysTime getSysTimeCallback) {
        this.getSysTimeCallback = getSysTimeCallback;
    }
    public LicBaseCallbackGetSysTime getGetSysTimeCallback() {
        return getSysTimeCallback;
    }
    public void setStartTimerCallback(LicBaseCallbackStartTimer startTimerCallback) {
        this.startTimerCallback = startTimerCallback;
    }
    public LicBaseCallbackStartTimer getStartTimerCallback() {
        return startTimerCallback;
    }
    public void setStopTimerCallback(LicBaseCallbackStopTimer stopTimerCallback) {
        this.stopTimerCallback = stopTimerCallback;
    }
    public LicBaseCallbackStopTimer getStopTimerCallback() {
        return stopTimerCallback;
    }
}
