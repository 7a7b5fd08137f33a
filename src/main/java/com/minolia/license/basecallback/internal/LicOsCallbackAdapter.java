package com.minolia.license.basecallback.internal;

import com.minolia.license.common.internal.LicLoadLibrary;
import com.minolia.license.timesafe.internal.LicTimeSafeOsTimeMap;
import com.sun.jna.Memory;
import com.sun.jna.Pointer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

/** license internal for call back adapter. */
public final class LicOsCallbackAdapter {
    /** lock. */
    private static final Object lock = new Object();
    /** map stores for tracking the allocated memory. */
    private ConcurrentHashMap<Pointer, Pointer> mallocPointerMap = null;
    /** timer list. */
    private List<LicTimerItem> mTimerList = null;
    /** timer. */
    private Timer mTimer;
    /** Semaphore list . */
    private List<LicMutex> mSemaList = null;
    /** call back function pointer for call back function memory alloc. */
    private LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_MEM_MALLOC_FUNC gfnMallocfunc;
    /** call back function pointer for call back function memory free. */
    private LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_MEM_FREE_FUNC gfnFreefunc;

    /** call back function pointer for call back function mutex create. */
    private LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_MUTEX_CREATE_FUNC gfnsmCreatefunc;
    /** call back function pointer for call back function acquire for mutex. */
    private LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_MUTEX_ACQUIRE_FUNC gfnsmPfunc;
    /** call back function pointer for call back function release for mutex. */
    private LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_MUTEX_RELEASE_FUNC gfnsmVfunc;
    /** call back function pointer for call back function mutex delete. */
    private LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_MUTEX_DELETE_FUNC gfnSmDeletefunc;

    /** call back function pointer for call back function for get the system time. */
    private LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_GET_TIME_FUNC gfnGetSysTimefunc;

    /** call back function pointer for call back function timer start. */
    private LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_TIMER_START_FUNC gfnGetStartTimer;
    /** call back function pointer for call back function timer stop. */
    private LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_TIMER_STOP_FUNC gfnGetStopTimer;

    /** function all the call back adapter. */
    public void initLicCallbackAdapter() {
        // Each callback object is stored in a field of this adapter so it stays reachable; JNA
        // callbacks that native code still holds must not be garbage collected.
        innerMemoryAllocAndFreeCallback();
        innerMutexCreateAndDeleteCallback();
        innerMutexPandVCallback();
        innerTimerStartAndStopCallBack();
        innerGetSysTimeCallback();
    }

    /**
     * internal for memory alloc and free function.
     */
    private void innerMemoryAllocAndFreeCallback() {
        // Blocks are handed to native code as JNA Memory, whose native storage is released once
        // the Java object is collected.
        gfnMallocfunc = new LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_MEM_MALLOC_FUNC() {
            @Override
            public Pointer invoke(int size) {
                // Zero or negative sizes get a null pointer and nothing is tracked.
                if (size <= 0) {
                    return null;
                }
                Pointer licMalloc = new Memory(size);
                // The map keeps each block reachable until the free callback; JNA pointers compare
                // by address, so the pointer native code passes back finds the entry.
                mallocPointerMap.put(licMalloc, licMalloc);
                return licMalloc;
            }
        };
        gfnFreefunc = new LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_MEM_FREE_FUNC() {
            @Override
            public void invoke(Pointer pAddr) {
                // Freeing an address that was never allocated here, or was already freed, is
                // ignored.
                if (mallocPointerMap.containsKey(pAddr)) {
                    mallocPointerMap.remove(pAddr);
                }
            }
        };
    }

    /**
     * internal meathod for mutext create and delete.
     */
    private void innerMutexCreateAndDeleteCallback() {
        // The mutex id is its index in mSemaList, written as an int at offset 0 of SmID. The name
        // is not used.
        gfnsmCreatefunc = new LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_MUTEX_CREATE_FUNC() {
            @Override
            public int invoke(String SmName, Pointer SmID) {
                LicMutex newMutex = new LicMutex();
                mSemaList.add(newMutex);
                int tempMuxId = mSemaList.indexOf(newMutex);
                // Ids stay valid only because deleted slots are set to null instead of removed, so
                // later entries never shift; slots are not reused.
                SmID.setInt(0, tempMuxId);
                return 0;
            }
        };

        gfnSmDeletefunc = new LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_MUTEX_DELETE_FUNC() {
            @Override
            public int invoke(int SmID) {
                if (mSemaList == null) {
                    return 2030043301;

                }
                // Ids must lie in 0..size-1; deleting an already deleted id still returns 0.
                if (SmID < 0) {
                    return 2030043301;
                }
                if (mSemaList.size() <= SmID) {
                    return 2030043301;
                }
                mSemaList.set(SmID, null);
                return 0;
            }
        };
    }

    /**
     * initialize mutex acquire and release call back functions.
     */
    private void innerMutexPandVCallback() {
        gfnsmPfunc = new LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_MUTEX_ACQUIRE_FUNC() {
            @Override
            public int invoke(int SmID, int TimeOutInMillSec) {
                if (null == mSemaList) {
                    return 2030043301;
                }
                if (SmID < 0) {
                    return 2030043301;
                }
                if (mSemaList.size() <= SmID) {
                    return 2030043301;
                }
                // A null slot means the mutex was deleted.
                LicMutex semP = mSemaList.get(SmID);
                if (semP == null) {
                    return 2030043301;
                }

                try {
                    semP.acquire(TimeOutInMillSec);

                } catch (InterruptedException ex) {
                    // An interrupted wait reports failure rather than passing the interrupt on.
                    return 2030043301;
                }
                return 0;
            }
        };
        gfnsmVfunc = new LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_MUTEX_RELEASE_FUNC() {

            @Override
            public int invoke(int SmID) {
                if (null == mSemaList) {
                    return 2030043301;
                }
                // A negative id returns a different code here than in the other mutex callbacks.
                if (SmID < 0) {
                    return 2030043137;
                }
                if (mSemaList.size() <= SmID) {
                    return 2030043301;
                }
                LicMutex semV = mSemaList.get(SmID);
                if (null == semV) {
                    return 2030043301;
                }
                semV.release();
                return 0;
            }
        };
    }

    /**
     * initialize time start and stop call back function.
     */
    private void innerTimerStartAndStopCallBack() {
        gfnGetStartTimer = new LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_TIMER_START_FUNC() {
            @Override
            public int invoke(int TimerId, int CycleMSecs,
                    LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_TIMER_RUN_FUNC pfn,
                    Pointer pData, Pointer pMaxLockMSecs) {
                // The duplicate check and the insert run under the same lock as stop, so two
                // starts with one id cannot both succeed.
                synchronized(lock) {
                    if (!checkDuplicateTimerID(TimerId)) {
                        return 2030043301;
                    }
                    // Timer.schedule throws IllegalStateException on a cancelled timer and
                    // IllegalArgumentException when CycleMSecs is zero or negative; both become
                    // the error code.
                    try {
                        timerFunctionality(TimerId, CycleMSecs, pMaxLockMSecs);
                    } catch (IllegalStateException e) {
                        return 2030043301;
                    } catch (IllegalArgumentException e) {
                        return 2030043301;
                    }
                    return 0;
                }
            }
        };
        gfnGetStopTimer = new LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_TIMER_STOP_FUNC() {
            @Override
            public int invoke(int TimerId) {
                synchronized(lock) {
                    LicTimerItem tmpTimerItem = null;

                    // An empty list or an id not found returns the error code.
                    if (mTimerList.isEmpty()) {
                        return 2030043301;
                    }
                    Iterator<LicTimerItem> tmpTimer = mTimerList.iterator();

                    while (tmpTimer.hasNext()) {
                        tmpTimerItem = tmpTimer.next();
                        if (null != tmpTimerItem) {
                            if (TimerId != tmpTimerItem.getTimerid()) {
                                continue;
                            } else {
                                LicTimerTask timertask = (LicTimerTask) tmpTimerItem
                                        .getTimerTaskobj();
                                timertask.cancel();
                                // The slot is nulled, not removed, so the indices held by other
                                // timer tasks stay correct.
                                mTimerList
                                        .set(mTimerList.indexOf(tmpTimerItem),
                                                null);
                                if (mTimer != null) {
                                    // purge drops the cancelled task from the timer queue.
                                    mTimer.purge();
                                }
                                return 0;
                            }
                        }
                    }
                    return 2030043301;
                }
            }
        };
    }

    /**
     * call back function for get the system time.
     */
    private void innerGetSysTimeCallback() {
        gfnGetSysTimefunc = new LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_GET_TIME_FUNC() {
            @Override
            public int invoke(LicTimeSafeOsTimeMap.ByReference osTimeMap) {
                // Uses the default time zone and locale of the JVM.
                Calendar tempCalender = Calendar.getInstance();
                osTimeMap.year = (short) tempCalender.get(Calendar.YEAR);
                osTimeMap.month = (byte) tempCalender.get(Calendar.MONTH);
                // Calendar.MONTH counts from 0, so January is read as 0 and stored as 1.
                osTimeMap.month++;
                osTimeMap.date = (byte) tempCalender.get(Calendar.DAY_OF_MONTH);
                osTimeMap.hour = (byte) tempCalender
                        .get(Calendar.HOUR_OF_DAY);
                osTimeMap.minute = (byte) tempCalender.get(Calendar.MINUTE);
                osTimeMap.second = (byte) tempCalender.get(Calendar.SECOND);
                return 0;
            }
        };
    }

    /**
     * handle time functionality.
     *
     * @param TimerId
     *            timer id.
     * @param CycleMSecs
     *            cycle.
     * @param pMaxLockMSecs
     *            max lock msecs.
     */
    private void timerFunctionality(int TimerId, int CycleMSecs,
            Pointer pMaxLockMSecs) {
        // Before initAdapterTimer or after clearAdapterTimer nothing is added or scheduled, and
        // start still reports 0.
        if (null == mTimer) {
            return;
        }
        LicTimerItem newTimer = new LicTimerItem();
        newTimer.setTimerid(TimerId);
        //set pMaxLockMSecs constant information
        pMaxLockMSecs.setInt(0, 5000);
        newTimer.setPfuncPara(pMaxLockMSecs);
        newTimer.setFunctionName("ALMStateRefreshByAuto");
        mTimerList.add(newTimer);

        int vecIdx = mTimerList.indexOf(newTimer);
        // The task keeps this index, which stays valid because entries are only nulled, never
        // removed, by stop.
        LicTimerTask tmr = new LicTimerTask(vecIdx, mTimerList);
        newTimer.setTimerTaskobj(tmr);
        // scheduling timer
        mTimer.schedule(tmr, CycleMSecs, CycleMSecs);
    }

    /**
     * check for timer id.
     *
     * @param TimerId
     *            timer id.
     * @return true if the timer id is not in use yet
     */
    private boolean checkDuplicateTimerID(int TimerId) {
        LicTimerItem tmpTimerItem = null;

        if (!mTimerList.isEmpty()) {
            Iterator<LicTimerItem> tmpTimer = mTimerList.iterator();

            while (tmpTimer.hasNext()) {
                tmpTimerItem = tmpTimer.next();
                // Null slots from stopped timers are skipped, so a stopped id can be started
                // again.
                if (null != tmpTimerItem && TimerId == tmpTimerItem.getTimerid()) {
                    return false;
                }
            }
        }
        return true;
    }

    /** constructor for Generate the stored map. */
    public LicOsCallbackAdapter() {
        mallocPointerMap = new ConcurrentHashMap<Pointer, Pointer>();
        // Synchronized lists, since callbacks arrive on native threads and timer tasks read the
        // list on the timer thread.
        mTimerList = Collections.synchronizedList(new ArrayList<LicTimerItem>(
                10));
        mSemaList = Collections.synchronizedList(new ArrayList<LicMutex>(10));
    }

    /** function to free all list and map. */
    public void clearAdapterModule() {
        // Dropping the map entries lets every tracked block be collected, so native code must no
        // longer use them.
        mallocPointerMap.clear();
        mTimerList.clear();
        mSemaList.clear();
    }

    /**
     * Gets the clib memory used information.
     *
     * @return the clib memory used information
     */
    public long getClibMemUsedInfo() {
        if (mallocPointerMap != null) {
            // Counts live blocks, not bytes.
            return mallocPointerMap.size();
        } else {
            return 0;
        }
    }

    /** Initialise timer during startup . */
    public void initAdapterTimer() {
        if (null == mTimer) {
            // A daemon thread, so pending timers do not keep the JVM alive; repeated calls keep
            // the existing timer.
            mTimer = new Timer(true);
        }
    }

    /** cancel all timer. */
    public void clearAdapterTimer() {
        if (null != mTimer) {
            // A cancelled Timer cannot schedule again, so the field is cleared and
            // initAdapterTimer makes a new one. mTimerList entries remain, so their ids still
            // count as in use until clearAdapterModule.
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * a function return the mallocPointerMap.
     *
     * @return the malloc pointer map
     */
    public Map<Pointer, Pointer> getMallocPointerMap() {
        return mallocPointerMap;
    }

    /**
     * a function returns the mTimerList.
     *
     * @return the m timer list
     */
    public List<LicTimerItem> getmTimerList() {
        return mTimerList;
    }

    /**
     * a function to return the mTimer.
     *
     * @return the m timer
     */
    public Timer getmTimer() {
        return mTimer;
    }

    /**
     * a function to return the array of mutex list.
     *
     * @return the m sema list
     */
    public List<LicMutex> getmSemaList() {
        return mSemaList;
    }

    /**
     * calback fuction for memory allocation.
     *
     * @return the gfn mallocfunc
     */
    public LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_MEM_MALLOC_FUNC getGfnMallocfunc() {
        return gfnMallocfunc;
    }

    /**
     * calback fuction for memory free.
     *
     * @return the gfn freefunc
     */
    public LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_MEM_FREE_FUNC getGfnFreefunc() {
        return gfnFreefunc;
    }

    /**
     * calback fuction for create mutex.
     *
     * @return the gfnsm create func
     */
    public LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_MUTEX_CREATE_FUNC getGfnsmCreatefunc() {
        return gfnsmCreatefunc;
    }

    /**
     * calback fuction for acquire mutex.
     *
     * @return the gfnsm Pfunc
     */
    public LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_MUTEX_ACQUIRE_FUNC getGfnsmPfunc() {
        return gfnsmPfunc;
    }

    /**
     * calback fuction for release mutex.
     *
     * @return the gfnsm Vfunc
     */
    public LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_MUTEX_RELEASE_FUNC getGfnsmVfunc() {
        return gfnsmVfunc;
    }

    /**
     * calback fuction for delete mutex.
     *
     * @return the gfn sm delete func
     */
    public LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_MUTEX_DELETE_FUNC getGfnSmDeletefunc() {
        return gfnSmDeletefunc;
    }

    /**
     * calback fuction for getting the system time.
     *
     * @return the gfnGet sys time func
     */
    public LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_GET_TIME_FUNC getGfnGetSysTimefunc() {
        return gfnGetSysTimefunc;
    }

    /**
     * calback fuction for Start the timer.
     *
     * @return the gfnGet start timer
     */
    public LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_TIMER_START_FUNC getGfnGetStartTimer() {
        return gfnGetStartTimer;
    }

    /**
     * calback fuction for stop the timer.
     *
     * @return the gfnGet stop timer
     */
    public LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_TIMER_STOP_FUNC getGfnGetStopTimer() {
        return gfnGetStopTimer;
    }
}
