package com.minolia.license;

import com.minolia.license.basecallback.LicBaseCallbackPsRead;
import com.minolia.license.basecallback.LicBaseCallbackPsWrite;
import com.minolia.license.basecallback.LicBaseCallbacks;
import com.minolia.license.common.LicenseException;
import com.minolia.license.othercallbacks.LicOtherCallbacks;
import com.minolia.license.service.LicenseConfigService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * What the tests share: an application's callbacks kept in memory, and starting the SDK the way an
 * application does.
 */
public final class TestSdk {
    /** Error codes of the native stand-in (stubs/alm.h). */
    public static final long ERR_PARAM = 0x79000001L;
    public static final long ERR_NOT_STARTED = 0x79000002L;
    public static final long ERR_STARTED = 0x79000003L;

    /** Persistent storage kept in memory, as the PS read/write callbacks see it. */
    public static final class MemoryPs implements LicBaseCallbackPsRead, LicBaseCallbackPsWrite {
        public byte[] data = new byte[0];

        @Override
        public int read(byte[] buf, int len, int offset) {
            if (buf == null) {
                return data.length;
            }
            int n = Math.max(0, Math.min(len, data.length - offset));
            System.arraycopy(data, offset, buf, 0, n);
            return n;
        }

        @Override
        public void write(byte[] buf, int len, int offset) {
            if (data.length < offset + len) {
                data = Arrays.copyOf(data, offset + len);
            }
            System.arraycopy(buf, 0, data, offset, len);
        }
    }

    public final MemoryPs ps = new MemoryPs();
    public final LicBaseCallbacks base = new LicBaseCallbacks();
    public final LicOtherCallbacks other = new LicOtherCallbacks();
    /** Every line the log callback got. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    public final LicenseConfigService config = new LicenseConfigService();

    public TestSdk() {
        base.setPsReadCallback(ps);
        base.setPsWriteCallback(ps);
        base.setGetEsnCallback(() -> "ESN-TEST-0001");
        other.setLogCallback((level, text) -> log.add(text));
    }

    /** Registers the callbacks and starts, as an application does. */
    public TestSdk start() throws LicenseException {
        config.registBaseCallback(base);
        config.registOtherCallback(other);
        config.start();
        return this;
    }

    /** Stops the SDK if it is started, for a test's @After. */
    public void stopIfStarted() {
        try {
            config.stop();
        } catch (LicenseException e) {
            // not started
        }
    }

    /** How many runs of the automatic refresh the log shows. */
    public long refreshes() {
        synchronized (log) {
            return log.stream().filter(l -> l.startsWith("ALMStateRefreshByAuto")).count();
        }
    }

    /** Waits up to five seconds for condition, then asserts it. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    public interface Call {
        void run() throws LicenseException;
    }

    /** Asserts that call throws a LicenseException with the given code, and returns it. */
    public static LicenseException expectCode(long code, Call call) {
        try {
            call.run();
        } catch (LicenseException e) {
            assertEquals(e.getMessage(), code, e.getErrorCode());
            return e;
        }
        fail("no LicenseException with code " + Long.toHexString(code));
        return null;
    }
}
