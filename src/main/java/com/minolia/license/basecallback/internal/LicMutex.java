package com.minolia.license.basecallback.internal;

import java.util.concurrent.TimeoutException;

/**
 * Mutex class.
 */
public final class LicMutex implements LicSync {
    private final Object lock = new Object();
    private boolean inuse;
    private Thread thread;
    private int recurseCount;
    /**
     * Number of threads currently blocked in acquire. A newcomer queues whenever this is above
     * zero, even if the mutex is free.
     */
    private int lockWaitingCount;

    /**
     * Waits until the mutex is available.
     * The owning thread may acquire it again recursively.
     * @exception InterruptedException exception or error returned when a thread is interrupted while waiting
     */
    public void acquire() throws InterruptedException {
        acquire(0);
    }

    /**
     * Waits until the mutex is available or a timeout expires.
     * The owning thread may acquire it again recursively.
     * @param timeout Number of milliseconds to wait for mutex
     * @exception InterruptedException exception or error returned when a thread is interrupted or received TimeoutException
     */
    @Override
    public void acquire(long timeout) throws InterruptedException {
        // Checking and clearing the interrupt flag first stops an already interrupted thread from
        // taking the mutex.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }

        synchronized (lock) {

            try {
                // The owner skips waiting, which is what makes re-entry possible. A timeout of 0
                // waits without limit.
                if (thread != Thread.currentThread() && (inuse || lockWaitingCount != 0)) {
                    lockWaitingCount++;
                    lock.wait(timeout);
                    lockWaitingCount--;
                    // Still held after waking means the wait ran out; callers see this as an
                    // InterruptedException that carries the timeout.
                    if (inuse) {
                        throw new TimeoutException();
                    }
                }

                inuse = true;
                thread = Thread.currentThread();
                recurseCount++;

            } catch (InterruptedException ex) {
                // Passes the wake-up on, so a notify meant for this thread is not lost to the
                // other waiters.
                lockWaitingCount--;
                lock.notify();
                throw ex;
            } catch (TimeoutException ex) {
                throw new InterruptedException("Timeout is happend and timeout is " + timeout);
            }
        }
    }

    /**
     * Surrenders the mutex if held by the calling thread and notifies one of the threads that is waiting for the lock
     */
    @Override
    public void release() {
        synchronized (lock) {
            if (thread != Thread.currentThread()) {
                return;
            }

            // Each acquire must be matched by one release. The mutex frees and wakes one waiter
            // only when the count reaches 0; a release from a non-owner does nothing.
            if (recurseCount != 0) {
                recurseCount--;
            }

            if (recurseCount == 0) {
                inuse = false;
                thread = null;
                lock.notify();
            }
        }
    }
}
