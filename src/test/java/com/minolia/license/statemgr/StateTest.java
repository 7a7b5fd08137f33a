/*
 * Drives product, BBOM and license states, per-product check settings, the automatic state refresh
 * and its alarms, through both the config service in TestSdk and a separate
 * LicenseOperationService. Callbacks registered on sdk.other and sdk.base before sdk.start() feed
 * application data into the module: configured BBOM values, alarms and timers. The tests then read
 * back what the module derived from that data. The @After hook stops the module so timers and
 * callbacks do not carry over into the next test.
 */
package com.minolia.license.statemgr;

import com.minolia.license.TestSdk;
import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.LicLoadLibrary;
import com.minolia.license.lkmgr.LicLkBbomConfUsed;
import com.minolia.license.lkmgr.LicLkPrdAndLic;
import com.minolia.license.othercallbacks.LicAlarmBase;
import com.minolia.license.othercallbacks.LicAlarmPrdChange;
import com.minolia.license.othercallbacks.LicAlarmReasonEnum;
import com.minolia.license.othercallbacks.LicAlarmTypeEnum;
import com.minolia.license.service.LicenseOperationService;
import com.sun.jna.Pointer;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.minolia.license.productmgr.ProductTest.product;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** States, state settings, the automatic refresh and alarms, through both services. */
public class StateTest {
    /**
     * Expected whenever an id unknown to the module is queried or configured, such as product 1
     * after its deletion or product 9, which is never added.
     */
    static final long PRD_NOT_FOUND = 0x79000010L;

    private final TestSdk sdk = new TestSdk();
    /**
     * op holds no setup of its own; every use below comes after sdk.start() and acts on the module
     * that sdk started.
     */
    private final LicenseOperationService op = new LicenseOperationService();

    @After
    public void stopIfStarted() {
        sdk.stopIfStarted();
    }

    @Test
    public void productAndBbomStatesFollowTheProducts() throws Exception {
        // A one-element array lets the lambda see the flag the test flips later, since captured
        // locals must be effectively final.
        boolean[] confFails = {false};
        // the application's configured value of each BBOM: its id + 1000; product 2 names an unknown BBOM
        sdk.other.setConfUsedListCallback((prdId, num, list) -> {
            // Once set, the throw makes a BBOM query fail with the code checked further down
            // instead of letting the callback exception through.
            if (confFails[0]) {
                throw new LicenseCallbackException("no list");
            }
            for (int i = 0; i < num; i++) {
                LicLkBbomConfUsed item = new LicLkBbomConfUsed();
                // Product 1 gets ids 11, 12 and so on, in order; any other product gets 99, so
                // BBOM 21 of product 2 never receives 21 + 1000 and its value of 210 does not come
                // from here.
                item.setBbomId(prdId == 1 ? 11 + i : 99);
                item.setItemConfVal(item.getBbomId() + 1000L);
                list.add(item);
            }
            return 0;
        });
        sdk.start();
        sdk.config.prdAdd(Arrays.asList(product(1, "alpha", 11, 12), product(2, "beta", 21)));
        // Disabling 2 and deleting 1 leaves one product listed; prdRecover with only the id set
        // then brings product 1 back.
        sdk.config.prdDisable(2);
        sdk.config.prdDel(1);
        assertEquals(1, op.stateQueryAllPrd().size());
        TestSdk.expectCode(PRD_NOT_FOUND, () -> op.stateQueryPrd(1));
        LicLkPrdAndLic one = new LicLkPrdAndLic();
        one.setPrdId(1);
        sdk.config.prdRecover(one);

        // The recovered product is in DEFAULT state, and the disabled product 2 appears second in
        // the full list with state INVALID.
        assertEquals(LicStatePrdEnumType.ALM_STATE_PRD_DEFAULT, op.stateQueryPrd(1).getBaseInfo().getState());
        List<LicStatePrd> all = op.stateQueryAllPrd();
        assertEquals(2, all.size());
        assertEquals(2, all.get(1).getPrdId());
        assertEquals(LicStatePrdEnumType.ALM_STATE_PRD_INVALID, all.get(1).getBaseInfo().getState());

        // Product 1's BBOMs come back in id order, and bbom12 carries the callback's 12 + 1000 =
        // 1012 next to a maxVal of 1000.
        List<LicStateBbom> bboms = op.stateQueryBboms(1);
        assertEquals(2, bboms.size());
        assertEquals("bbom12", bboms.get(1).getBbomName());
        assertEquals(1012, bboms.get(1).getVal());
        assertEquals(1000, bboms.get(1).getMaxVal());
        assertEquals(LicStatePrdEnumType.ALM_STATE_PRD_DEFAULT, bboms.get(1).getStBase().getState());
        // The BBOM of disabled product 2 shares its product's INVALID state.
        LicStateBbom b21 = op.stateQueryBboms(2).get(0);
        assertEquals(210, b21.getVal());
        assertEquals(LicStatePrdEnumType.ALM_STATE_PRD_INVALID, b21.getStBase().getState());

        // A single-BBOM query matches on both id and name: id 11 with the name bbom12 fails with
        // code -1 and this message.
        assertEquals(1011, op.stateQueryBbom(1, 11, "bbom11").getVal());
        LicenseException e = TestSdk.expectCode(-1L, () -> op.stateQueryBbom(1, 11, "bbom12"));
        assertEquals("bbom not exists", e.getMessage());
        TestSdk.expectCode(PRD_NOT_FOUND, () -> op.stateQueryBboms(9));
        confFails[0] = true;
        // With the callback throwing, the query of product 1 fails with this code.
        TestSdk.expectCode(0x790000A5L, () -> op.stateQueryBboms(1));

        // The recovered product's license is INVALID, yet its ESN-mismatch flag stays false.
        LicStateLicVerify lic = op.stateQueryLic(1);
        assertEquals(LicStateLicEnumType.ALM_STATE_LIC_INVALID, lic.getBase().getStateType());
        assertFalse(lic.getVerify().isEsnMis());
    }

    @Test
    public void checkConfigsAreKeptPerProduct() throws Exception {
        sdk.start();
        sdk.config.prdAdd(Arrays.asList(product(1, "a"), product(2, "b")));
        // The ESN check sets a go-on state of GRACE_PERIOD and ignoreUpAndLower; the RVK check
        // below sets ignore instead, so each flag is checked on a config where it differs.
        LicStateChkCfg esn = new LicStateChkCfg();
        esn.setItemType(LicStateChkItemEnumType.ALM_STATE_VERIFY_ITEM_ESN);
        esn.setMisStateType(LicStateLicEnumType.ALM_STATE_LIC_INVALID);
        esn.setMisStateByGoOnType(LicStateLicEnumType.ALM_STATE_LIC_GRACE_PERIOD);
        esn.setIgnoreUpAndLower(true);
        LicStateChkCfg rvk = new LicStateChkCfg();
        rvk.setItemType(LicStateChkItemEnumType.ALM_STATE_VERIFY_ITEM_RVK);
        rvk.setMisStateType(LicStateLicEnumType.ALM_STATE_LIC_VALID);
        rvk.setMisStateByGoOnType(LicStateLicEnumType.ALM_STATE_LIC_INVALID);
        rvk.setIgnore(true);
        sdk.config.stateCheckCfg(1, Arrays.asList(esn, rvk));

        // Configs come back in the order given, with unset flags false; a product that was given
        // no configs returns null rather than an empty list.
        List<LicStateChkCfg> back = sdk.config.getStateCheckCfg(1);
        assertEquals(2, back.size());
        assertEquals(LicStateLicEnumType.ALM_STATE_LIC_GRACE_PERIOD, back.get(0).getMisStateByGoOnType());
        assertTrue(back.get(0).isIgnoreUpAndLower());
        assertFalse(back.get(0).isIgnore());
        assertEquals(LicStateChkItemEnumType.ALM_STATE_VERIFY_ITEM_RVK, back.get(1).getItemType());
        assertEquals(LicStateLicEnumType.ALM_STATE_LIC_VALID, back.get(1).getMisStateType());
        assertTrue(back.get(1).isIgnore());
        assertNull(sdk.config.getStateCheckCfg(2));
        TestSdk.expectCode(PRD_NOT_FOUND, () -> sdk.config.stateCheckCfg(9, Arrays.asList(esn)));

        // The debug stop must also free the memory held by these per-product configs.
        sdk.config.stopOnly4MinoLiaDebug();
        assertEquals(0, sdk.config.clibMemUsedOnly4MinoLiaDebug());
    }

    @Test
    public void autoRefreshRunsOnTheTimerRaisesAlarmsAndStops() throws Exception {
        // Alarms may arrive on the refresh timer's thread while the test polls the list, so the
        // list is synchronized.
        List<LicAlarmPrdChange> alarms = Collections.synchronizedList(new ArrayList<>());
        sdk.other.setAlarmCallback(alarms::addAll);
        sdk.start();
        sdk.config.prdAdd(Arrays.asList(product(1, "a")));
        LicStateMgrCfg cfg = new LicStateMgrCfg();
        cfg.setAutoRefreshInterval(1);
        cfg.setAutoRefreshAtHour(3);
        sdk.config.stateAutoRefreshCfg(cfg);
        // The round trip keeps both the interval and the hour, with fixRefreshHour left false.
        LicStateMgrCfg back = sdk.config.getStateAutoRefreshCfg();
        assertEquals(1, back.getAutoRefreshInterval());
        assertEquals(3, back.getAutoRefreshAtHour());
        assertFalse(back.isFixRefreshHour());

        // The test waits for at least one timed refresh before disabling, so that a later refresh
        // sees the change and raises the fault.
        TestSdk.waitFor(() -> sdk.refreshes() > 0);
        sdk.config.prdDisable(1);
        TestSdk.waitFor(() -> !alarms.isEmpty());
        LicAlarmPrdChange fault = alarms.get(0);
        assertEquals(1, fault.getPrdId());
        assertEquals(LicStatePrdEnumType.ALM_STATE_PRD_INVALID, fault.getPrdState().getBaseInfo().getState());
        LicAlarmBase base = fault.getAlarm().getLkAlarm().getFaultLKAlarm().getBaseAlarm();
        assertEquals(LicAlarmTypeEnum.ALM_ALARM_TYPE_FAULT, base.getAlarmType());
        // The fault's reason splits into exactly one flag, NO_DEFAULT_LK.
        assertEquals(Arrays.asList(LicAlarmReasonEnum.ALM_ALARM_RSN_NO_DEFAULT_LK), op.alarmSplitRsn(base.getAlarmReason()));

        // Two recoveries of product 1 add only one alarm, giving 2 in total, and that alarm
        // repeats the fault's reason.
        op.alarmRecovery(1);
        op.alarmRecovery(1);
        assertEquals(2, alarms.size());
        LicAlarmBase recovered = alarms.get(1).getAlarm().getLkAlarm().getRecoveryLKAlarm().getBaseAlarm();
        assertEquals(LicAlarmTypeEnum.ALM_ALARM_TYPE_RECOVERY, recovered.getAlarmType());
        assertEquals(base.getAlarmReason(), recovered.getAlarmReason());
        TestSdk.expectCode(PRD_NOT_FOUND, () -> op.alarmRecovery(9));

        // Interval 0 turns the refresh off: no new refresh is counted during the 1300 ms wait.
        cfg.setAutoRefreshInterval(0);
        sdk.config.stateAutoRefreshCfg(cfg);
        long seen = sdk.refreshes();
        Thread.sleep(1300);
        assertEquals(seen, sdk.refreshes());
    }

    @Test
    public void applicationTimerCallbacksRunTheRefresh() throws Exception {
        List<LicLoadLibrary.CLibrary.ALM_ADAPTER_BASE_TIMER_RUN_FUNC> runs = new ArrayList<>();
        List<Pointer> data = new ArrayList<>();
        List<Integer> stopped = new ArrayList<>();
        // With base timer callbacks set, the module hands the application a run function and its
        // data pointer; both are kept so the test can fire the timer by hand.
        sdk.base.setStartTimerCallback((timerId, cycleMSecs, pfn, pData, pMaxLockMSecs) -> {
            runs.add(pfn);
            data.add(pData);
        });
        sdk.base.setStopTimerCallback(stopped::add);
        sdk.start();
        LicStateMgrCfg cfg = new LicStateMgrCfg();
        cfg.setAutoRefreshInterval(1);
        sdk.config.stateAutoRefreshCfg(cfg);
        // Enabling the refresh starts exactly one application timer.
        assertEquals(1, runs.size());

        // Invoking the kept function with its data runs exactly one refresh at once; interval 0
        // then stops the timer once through the stop callback.
        runs.get(0).invoke(data.get(0));
        assertEquals(1, sdk.refreshes());
        cfg.setAutoRefreshInterval(0);
        sdk.config.stateAutoRefreshCfg(cfg);
        assertEquals(1, stopped.size());
    }

    @Test
    public void reasonsSplitIntoTheirBits() throws Exception {
        sdk.start();
        // 0b1010 has bits 1 and 3 set: as state reasons they give PRD_VER_MIS and VALID_OVER, as
        // alarm reasons ESN_MIS and GRACE_OVER, lower bit first.
        assertEquals(Arrays.asList(LicStateRsnEnumType.ALM_STATE_RSN_LIC_PRD_VER_MIS, LicStateRsnEnumType.ALM_STATE_RSN_LIC_VALID_OVER),
                op.stateSplitRsn(0b1010));
        assertEquals(Arrays.asList(LicAlarmReasonEnum.ALM_ALARM_RSN_LIC_ESN_MIS, LicAlarmReasonEnum.ALM_ALARM_RSN_LIC_GRACE_OVER),
                op.alarmSplitRsn(0b1010));
        // A zero reason gives null, not an empty list.
        assertNull(op.alarmSplitRsn(0));
        op.alarmFeatureGracePeriodAlarmSwitch(true);
    }
}
