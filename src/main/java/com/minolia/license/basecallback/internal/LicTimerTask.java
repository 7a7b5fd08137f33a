package com.minolia.license.basecallback.internal;

import com.minolia.license.common.internal.LicLoadLibraryUtility;
import com.sun.jna.Function;

import java.util.List;
import java.util.TimerTask;

/**
 * Timer task that calls the native timer function of a timer item. Only
 * should be used inside the package.
 */
public final class LicTimerTask extends TimerTask {
    /** index of the timer item in the timer list. */
    private final int mVectorIdx;
    /** reference to the timer list. */
    private final List<LicTimerItem> mTmListRef;

    /**
     * Instantiates a new lic timer task.
     *
     * @param vectorIdx
     *            the vector idx
     * @param mTimerList
     *            the m timer list
     */
    public LicTimerTask(final int vectorIdx, final List<LicTimerItem> mTimerList) {
        mVectorIdx = vectorIdx;
        mTmListRef = mTimerList;
    }

    @Override
    public void run() {
        // The list may have been cleared, and a stopped timer leaves a null slot, so both cases
        // skip the call.
        if (mTmListRef.size() > mVectorIdx) {
            LicTimerItem tempTimerItem = mTmListRef
                    .get(mVectorIdx);
            if (tempTimerItem != null) {
                // The function is looked up by name on each run; call flag 0 is the default C
                // calling convention.
                Function timerFun = Function.getFunction(
                        LicLoadLibraryUtility.getNativeLibraryPath(),
                        tempTimerItem.getFunctionName(), 0);

                Object[] obj = new Object[1];
                obj[0] = tempTimerItem.getPfuncPara();
                timerFun.invoke(obj);

            }
        }
    }
}
