/*
 * Tests starting and stopping the license module, refusing calls made in the wrong state, freeing
 * native memory on stop, filtering the log, round-tripping persistence settings, reading the
 * version, and where the native library is unpacked by default. Each test gets a fresh TestSdk,
 * and the @After hook stops whatever a test left running so that the next test starts clean. Error
 * cases go through TestSdk.expectCode, which hands back the thrown LicenseException so its message
 * can be checked too.
 */
package com.minolia.license.service;

import com.minolia.license.TestSdk;
import com.minolia.license.base.LicBasePsCfg;
import com.minolia.license.base.LicBaseVer;
import com.minolia.license.base.LicLogLevelEnum;
import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.LicLoadLibraryUtility;
import com.minolia.license.productmgr.ProductTest;
import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Start/stop, settings and library loading through LicenseConfigService. */
public class BaseServiceTest {
    private final TestSdk sdk = new TestSdk();

    @After
    public void stopIfStarted() {
        // A plain stop would throw the not-started error for tests that never started the module
        // or already stopped it, so the helper's tolerant stop is used here.
        sdk.stopIfStarted();
    }

    @Test
    public void startStopAndCallsBeforeStartRefused() throws Exception {
        // Stop before any start is refused with the not-started code and exactly this message.
        LicenseException e = TestSdk.expectCode(TestSdk.ERR_NOT_STARTED, () -> sdk.config.stop());
        assertEquals("The license module is not started.", e.getMessage());

        sdk.start();
        // A second start while running is refused, and a stop after a stop is refused again, so
        // start and stop must strictly alternate.
        TestSdk.expectCode(TestSdk.ERR_STARTED, () -> sdk.config.start());
        sdk.config.stop();
        TestSdk.expectCode(TestSdk.ERR_NOT_STARTED, () -> sdk.config.stop());
    }

    @Test
    public void startWithoutBaseCallbacksRefused() {
        // Calling the service's start directly, without sdk.start(), must fail with this specific
        // code.
        TestSdk.expectCode(0x79000004L, () -> sdk.config.start());
    }

    @Test
    public void clibMemoryIsReleasedByStop() throws Exception {
        sdk.start();
        // Adding one product makes the native side allocate, so usage is above zero before the
        // debug stop brings it back to 0.
        sdk.config.prdAdd(Collections.singletonList(ProductTest.product(1, "a")));
        assertTrue(sdk.config.clibMemUsedOnly4MinoLiaDebug() > 0);
        sdk.config.stopOnly4MinoLiaDebug();
        assertEquals(0, sdk.config.clibMemUsedOnly4MinoLiaDebug());
    }

    @Test
    public void logLevelFiltersTheLogCallback() throws Exception {
        // A null level is refused with the parameter error even before start.
        TestSdk.expectCode(TestSdk.ERR_PARAM, () -> sdk.config.setLogLevel(null));

        sdk.config.setLogLevel(LicLogLevelEnum.ALM_LOG_LEVEL_FATAL);
        sdk.start();
        sdk.config.stop();
        // At FATAL a full start and stop writes nothing; at TRACE the first captured line comes
        // from ALM_Start, so a level set before start already filters the callback.
        assertTrue(sdk.log.isEmpty());

        sdk.config.setLogLevel(LicLogLevelEnum.ALM_LOG_LEVEL_TRACE);
        sdk.start();
        assertTrue(sdk.log.toString(), sdk.log.get(0).startsWith("ALM_Start"));
    }

    @Test
    public void psCfgRoundTrip() throws Exception {
        TestSdk.expectCode(TestSdk.ERR_PARAM, () -> sdk.config.setPsCfg(null));

        // Distinct values 3, 5 and 7 make a swapped field fail the round trip.
        LicBasePsCfg cfg = new LicBasePsCfg();
        cfg.setPrdMaxCount(3);
        cfg.setPrdLicMaxCount(5);
        cfg.setPrdRvkLicMaxCount(7);
        sdk.config.setPsCfg(cfg);
        LicBasePsCfg back = sdk.config.getPsCfg();
        assertEquals(3, back.getPrdMaxCount());
        assertEquals(5, back.getPrdLicMaxCount());
        assertEquals(7, back.getPrdRvkLicMaxCount());
    }

    @Test
    public void versionAndRuntimeCondition() {
        LicBaseVer ver = sdk.config.getVersion();
        assertNotNull(ver.getcVer());
        assertNotNull(ver.getbVer());
        assertTrue(LicenseConfigService.checkRuntimeConditionOk4Alm());
    }

    @Test
    public void defaultLoadTypeUnpacksTheLibraryIntoTmp() throws Exception {
        // The load type is false by default; after start the loaded path must be an existing file
        // under java.io.tmpdir.
        assertFalse(sdk.config.getLoadType());
        sdk.start();
        File loaded = new File(LicLoadLibraryUtility.getNativeLibraryPath());
        assertTrue(loaded.isFile());
        assertTrue(loaded.getPath().startsWith(System.getProperty("java.io.tmpdir")));
    }
}
