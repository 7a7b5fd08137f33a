package com.minolia.license.basecallback.internal;

import com.sun.jna.Pointer;

/** Container class for Timer elements. */
public final class LicTimerItem {
    /** Timer parameter's pointer. */
    private Pointer pfuncPara;
    /** Timer Id. */
    private int timerid;
    /** function name. */
    private String functionName;
    /** Timer Task Object. */
    private Object timerTaskobj;

    /**
     * a function return timer function parameters.
     *
     * @return the pointer parameters.
     */
    public Object getPfuncPara() {
       // Returned as Object because it is only used as the single argument passed to the native
       // timer function.
       return pfuncPara;
    }
    /**
     * a function to add timer function parameter in Timer List.
     *
     * @param pfuncParainfo
     *            a parameter pointer.
     */
    public void setPfuncPara(Pointer pfuncParainfo) {
        // Set by the adapter to the pointer holding the max lock time.
        this.pfuncPara = pfuncParainfo;
    }

    /**
     * a function to get timerid.
     *
     * @return the timer id
     */
    public int getTimerid() {
        return timerid;
    }

    /**
     * a function to set timer id.
     *
     * @param timerid
     *            the new timerid
     */
    public void setTimerid(int timerid) {
        this.timerid = timerid;
    }

    /**
     * a function to get function name.
     *
     * @return the function name
     */
    public String getFunctionName() {
        // The export name the timer task looks up in the native library on every run.
        return functionName;
    }

    /**
     * a function to set timer function name.
     *
     * @param functionName
     *            the new function name
     */
    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    /**
     * a function to get timer task object.
     *
     * @return the timer task obj
     */
    public Object getTimerTaskobj() {
        // Holds the LicTimerTask for this item; the stop callback casts it back to cancel the
        // schedule.
        return timerTaskobj;
    }

    /**
     * a function to set timer task object.
     *
     * @param timerTaskobj
     *            the timer task obj
     */
    public void setTimerTaskobj(Object timerTaskobj) {
        this.timerTaskobj = timerTaskobj;
    }

}
