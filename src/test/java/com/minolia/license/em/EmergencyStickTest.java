/*
 * Drives emergency and stick runs of one product, id 7, through configuration, start, query and
 * stop, checking start counts, minutes left, alarms, notifications and product state. Each test
 * calls start(), which wires the SDK's time, alarm, notify and C01 store callbacks to fields of
 * the test object, so assertions read what the SDK reported. The time callback reads the clock
 * field on every call, so a test moves SDK time just by assigning it. The c01 map is the store
 * that keeps the run counters, which lets tests stop, start again and check that counters survive,
 * are emptied or are moved from the older R5C00 store.
 */
package com.minolia.license.em;

import com.minolia.license.TestSdk;
import com.minolia.license.productmgr.ProductTest;
import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.common.LicenseException;
import com.minolia.license.lkmgr.LicLkBbomTypeEnum;
import com.minolia.license.lkmgr.LicLkSlicBbom;
import com.minolia.license.lkmgr.LicLkSlicInfo;
import com.minolia.license.othercallbacks.LicAlarmBase;
import com.minolia.license.othercallbacks.LicAlarmPrdChange;
import com.minolia.license.othercallbacks.LicAlarmReasonEnum;
import com.minolia.license.othercallbacks.LicNotifyChange;
import com.minolia.license.service.LicenseOperationService;
import com.minolia.license.statemgr.LicStateChkCfg;
import com.minolia.license.statemgr.LicStateChkItemEnumType;
import com.minolia.license.statemgr.LicStateLicEnumType;
import com.minolia.license.statemgr.LicStateMgrCfg;
import com.minolia.license.statemgr.LicStatePrdBase;
import com.minolia.license.statemgr.LicStatePrdEnumType;
import com.minolia.license.stick.LicStickCfg;
import com.minolia.license.timesafe.LicTimeSafeOsTime;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Emergency and stick licences: configured through LicenseConfigService, run through LicenseOperationService. */
public class EmergencyStickTest {
    private static final long ERR_PRD_NOT_FOUND = 0x79000010L;
    private static final long ERR_EM_NOT_CFG = 0x79000030L;
    private static final long ERR_EM_NO_START = 0x79000031L;
    private static final long ERR_EM_NOT_RUN = 0x79000032L;
    private static final long ERR_STICK_NO_START = 0x79000034L;
    private static final long ERR_EM_RUNNING = 0x79000036L;
    private static final long ERR_CALLBACK = 0x790000A5L;
    private static final int PRD = 7;
    /**
     * Minutes in a day, 1440; a run configured for 3 days is expected to report 3 * 1440 = 4320
     * total minutes.
     */
    private static final int DAY = 24 * 60;

    private final TestSdk sdk = new TestSdk();
    private final LicenseOperationService op = new LicenseOperationService();
    /**
     * Starts at day of month 6 of a fixed time; reassigning the field to time(7) or later advances
     * what the SDK sees by whole days.
     */
    private LicTimeSafeOsTime clock = time(6);
    /** The C01 store: "prdId/type" -> record. */
    private final Map<String, byte[]> c01 = new HashMap<>();
    /**
     * Synchronized because the SDK's callbacks append to these lists, and with the automatic
     * refresh on they may do so while the test thread reads them.
     */
    private final List<LicAlarmPrdChange> alarms = Collections.synchronizedList(new ArrayList<>());
    private final List<LicNotifyChange> changes = Collections.synchronizedList(new ArrayList<>());

    /**
     * Only the day of month varies, so any two of these times differ by whole days: time(6) to
     * time(8) is 2 * DAY = 2880 minutes.
     */
    private static LicTimeSafeOsTime time(int date) {
        LicTimeSafeOsTime t = new LicTimeSafeOsTime();
        t.setYear(2024);
        t.setMonth(5);
        t.setDate(date);
        t.setHour(7);
        t.setMinute(8);
        t.setSecond(9);
        return t;
    }

    /** Registers the callbacks, starts and adds product PRD when it is not there yet. */
    private void start() throws LicenseException {
        // The lambda reads clock at each call rather than capturing its value once, which is what
        // lets tests move time after start().
        sdk.base.setGetSysTimeCallback(() -> clock);
        sdk.other.setAlarmCallback(alarms::addAll);
        sdk.other.setNotifyCallback(changes::addAll);
        // Stores a copy of each record keyed by product id and record type value; the clone keeps
        // the stored bytes from changing if the SDK reuses its buffer. The full array length is
        // returned as the count written.
        sdk.other.setPsC01WriteCallback((prdId, type, data, rsrv, size) -> {
            c01.put(prdId + "/" + type.getValue(), data.clone());
            return data.length;
        });
        // Lists PRD as the one product that has records in the C01 store.
        sdk.other.setPsC01GetPrdsCallback(() -> new ArrayList<>(Collections.singletonList(PRD)));
        // A key with no stored record reads back as -1 through copy.
        sdk.other.setPsC01ReadCallback((prdId, type, data, rsrv, size) -> copy(c01.get(prdId + "/" + type.getValue()), data));
        sdk.start();
        // In tests that call start() twice, MemoryPs still holds the product from the first run,
        // so this prdAdd throws and the exception is ignored.
        try {
            sdk.config.prdAdd(Collections.singletonList(ProductTest.product(PRD, "Demo")));
        } catch (LicenseException e) {
            // added in an earlier start
        }
    }

    /**
     * Copies a stored record into the SDK's buffer and returns its length, or -1 when nothing is
     * stored under that key; data must be at least rec.length long or arraycopy throws an
     * IndexOutOfBoundsException.
     */
    private static int copy(byte[] rec, byte[] data) {
        if (rec == null) {
            return -1;
        }
        System.arraycopy(rec, 0, data, 0, rec.length);
        return rec.length;
    }

    /**
     * One resource BBOM; its value 5000000000 is above the int maximum 2147483647, so the first
     * test's query checks the value comes back as a full long.
     */
    private static LicEmCfg emCfg(int count, int days) {
        LicLkSlicBbom bbom = new LicLkSlicBbom();
        bbom.setBbomName("LK_PORTS");
        bbom.setType(LicLkBbomTypeEnum.ALM_LIC_BBOM_RESOURCE);
        bbom.setValue(5000000000L);
        bbom.setNormalEm(true);
        LicEmCfg cfg = new LicEmCfg();
        cfg.setEmLicBbomInfoList(Collections.singletonList(bbom));
        cfg.setAllowCount(count);
        cfg.setAllowDays(days);
        return cfg;
    }

    @After
    public void stopIfStarted() {
        sdk.stopIfStarted();
    }

    /**
     * Worked through emCfg(2, 3): the first start uses one of two starts, leaving 1 free with all
     * 4320 of 4320 minutes remaining at that instant. After a stop the second start again enters a
     * fresh run; after its stop none is left, so the third start is refused and the free count is
     * 0.
     */
    @Test
    public void emergencyRunsUntilItsStartsAreUsed() throws Exception {
        start();
        sdk.config.emergencyCfg(PRD, emCfg(2, 3));
        // false means a new run was entered and a start used; the restart test shows true for a
        // resumed run.
        assertFalse(op.emergencyStart(PRD));

        LicLkSlicInfo info = op.emergencyQuery(PRD);
        assertTrue(info.isRun());
        assertEquals(2, info.getStartTotal());
        assertEquals(1, info.getAlreadyStartCount());
        assertEquals(1, info.getFreeStartCount());
        assertEquals(3 * DAY, info.getTotalMins());
        assertEquals(3 * DAY, info.getRemainMins());
        assertEquals("2024-05-06 07:08:09", info.getEnterTime());
        LicLkSlicBbom bbom = info.getLstBboms().get(0);
        assertEquals("LK_PORTS", bbom.getBbomName());
        assertEquals(5000000000L, bbom.getValue());
        assertEquals(LicLkBbomTypeEnum.ALM_LIC_BBOM_RESOURCE, bbom.getType());
        assertTrue(bbom.isNormalEm());

        op.emergencyStop(PRD);
        assertFalse(op.emergencyQuery(PRD).isRun());
        assertFalse(op.emergencyStart(PRD));
        op.emergencyStop(PRD);
        TestSdk.expectCode(ERR_EM_NO_START, () -> op.emergencyStart(PRD));
        assertEquals(0, op.emergencyQuery(PRD).getFreeStartCount());
        sdk.config.stopOnly4MinoLiaDebug(); // throws when the stand-in still holds memory
    }

    /**
     * Stick runs count starts the same way as emergency runs: with allowCount 2 the start after
     * the second stop is refused with ERR_STICK_NO_START.
     */
    @Test
    public void stickRunsUntilItsStartsAreUsed() throws Exception {
        start();
        LicStickCfg cfg = new LicStickCfg();
        cfg.setAllowCount(2);
        cfg.setAllowDays(3);
        sdk.config.stickCfg(PRD, cfg);
        assertFalse(op.stickStart(PRD));

        LicLkSlicInfo info = op.stickQuery(PRD);
        assertTrue(info.isRun());
        assertEquals(1, info.getAlreadyStartCount());
        assertEquals(1, info.getFreeStartCount());
        assertEquals(3 * DAY, info.getRemainMins());
        assertEquals("2024-05-06 07:08:09", info.getEnterTime());

        op.stickStop(PRD);
        op.stickStart(PRD);
        op.stickStop(PRD);
        TestSdk.expectCode(ERR_STICK_NO_START, () -> op.stickStart(PRD));
        TestSdk.expectCode(ERR_EM_NOT_CFG, () -> op.emergencyStart(PRD)); // the kinds are apart
    }

    /**
     * Without emergencyCfg, start and query both refuse with ERR_EM_NOT_CFG while stop refuses
     * with ERR_EM_NOT_RUN; the never-added id PRD + 1 is refused as not found, and a null
     * configuration as a parameter error.
     */
    @Test
    public void unconfiguredOrUnknownRefused() throws Exception {
        start();
        TestSdk.expectCode(ERR_EM_NOT_CFG, () -> op.emergencyStart(PRD));
        TestSdk.expectCode(ERR_EM_NOT_CFG, () -> op.emergencyQuery(PRD));
        TestSdk.expectCode(ERR_EM_NOT_RUN, () -> op.emergencyStop(PRD));
        TestSdk.expectCode(ERR_PRD_NOT_FOUND, () -> sdk.config.emergencyCfg(PRD + 1, emCfg(2, 3)));
        TestSdk.expectCode(ERR_PRD_NOT_FOUND, () -> op.emergencyStart(PRD + 1));
        TestSdk.expectCode(TestSdk.ERR_PARAM, () -> sdk.config.emergencyCfg(PRD, null));
    }

    /**
     * emCfg(1, 3) with the clock moved one day: the product state shows emergency, the enter time
     * still at the start and 4320 - 1440 = 2880 minutes left, while the start alarm, raised at the
     * start instant, carries the full 4320.
     */
    @Test
    public void startAndStopRaiseAlarmsAndSetTheProductState() throws Exception {
        start();
        sdk.config.emergencyCfg(PRD, emCfg(1, 3));
        op.emergencyStart(PRD);
        clock = time(7); // a day into the run
        LicStatePrdBase state = op.stateQueryPrd(PRD).getBaseInfo();
        assertEquals(LicStatePrdEnumType.ALM_STATE_PRD_EMERGENCY, state.getState());
        assertEquals("2024-05-06 07:08:09", state.getEnterTime());
        assertEquals(2 * DAY, state.getLeftMins());
        op.emergencyStop(PRD);
        // One alarm from the start and one from the stop, each of which alarmSplitRsn splits into
        // a single reason.
        assertEquals(2, alarms.size());
        assertEquals(PRD, alarms.get(0).getPrdId());
        LicAlarmBase started = alarms.get(0).getAlarm().getEmAlarm();
        assertEquals("2024-05-06 07:08:09", started.getStateStartTime());
        assertEquals(3 * DAY, started.getStateLeftMins());
        assertEquals(Collections.singletonList(LicAlarmReasonEnum.ALM_ALARM_RSN_EMERGENCY_START),
            op.alarmSplitRsn(alarms.get(0).getAlarm().getEmAlarm().getAlarmReason()));
        assertEquals(Collections.singletonList(LicAlarmReasonEnum.ALM_ALARM_RSN_EMERGENCY_STOP),
            op.alarmSplitRsn(alarms.get(1).getAlarm().getEmAlarm().getAlarmReason()));
        // Stopping takes the product back to the default state.
        assertEquals(LicStatePrdEnumType.ALM_STATE_PRD_DEFAULT, op.stateQueryPrd(PRD).getBaseInfo().getState());
    }

    /**
     * Takes the current count of refresh log lines first, then waits up to five seconds for at
     * least one more, so each step is followed by a further refresh before the next step.
     */
    private void waitForARefresh() throws InterruptedException {
        long seen = sdk.refreshes();
        TestSdk.waitFor(() -> sdk.refreshes() > seen);
    }

    /**
     * A refresh follows each step, so both the start and the stop are seen by a refresh; exactly
     * two alarms and two notifications show that the refreshes add no second report of the same
     * change.
     */
    @Test
    public void withAutoRefreshEachStartAndStopGivesOneAlarmAndOneNotification() throws Exception {
        start();
        changes.clear(); // the product's add
        sdk.config.emergencyCfg(PRD, emCfg(1, 3));
        LicStateMgrCfg cfg = new LicStateMgrCfg();
        cfg.setAutoRefreshInterval(1);
        sdk.config.stateAutoRefreshCfg(cfg);
        waitForARefresh();
        op.emergencyStart(PRD);
        waitForARefresh();
        op.emergencyStop(PRD);
        waitForARefresh();

        assertEquals(2, alarms.size());
        List<String> seen = new ArrayList<>();
        for (LicNotifyChange c : changes) {
            seen.add(c.getPrdId() + " " + c.getOperate().getValue() + " " + c.getPrdChange().geteOld().getState().getValue()
                    + ">" + c.getPrdChange().geteNew().getState().getValue());
        }
        // Each entry is product id, operate value and old>new state value: the start moves state
        // value 1 to 4 with operate 5, and the stop moves it back with operate 6.
        assertEquals(Arrays.asList(PRD + " 5 1>4", PRD + " 6 4>1"), seen);
    }

    /**
     * A second start one day into the run is refused with ERR_EM_RUNNING and changes nothing: the
     * count stays 1, the enter time stays at the first start and no alarm is added.
     */
    @Test
    public void aStartWhileTheRunIsOnIsRefused() throws Exception {
        start();
        sdk.config.emergencyCfg(PRD, emCfg(2, 3));
        op.emergencyStart(PRD);
        clock = time(7);
        TestSdk.expectCode(ERR_EM_RUNNING, () -> op.emergencyStart(PRD));
        LicLkSlicInfo info = op.emergencyQuery(PRD);
        assertEquals(1, info.getAlreadyStartCount());
        assertEquals("2024-05-06 07:08:09", info.getEnterTime());
        assertEquals(1, alarms.size());
    }

    /**
     * Sets an emergency run, a state check, the fixed-time switch and a group switch, then removes
     * the product's stored data and adds it again; each of these reads back as unset, the C01
     * emergency record under type 0 is overwritten with an empty array, and configuring again
     * starts from 0 used starts.
     */
    @Test
    public void physicalDeleteDropsAllThatWasHeldForTheProduct() throws Exception {
        start();
        sdk.config.emergencyCfg(PRD, emCfg(2, 3));
        op.emergencyStart(PRD);
        LicStateChkCfg chk = new LicStateChkCfg();
        chk.setItemType(LicStateChkItemEnumType.ALM_STATE_VERIFY_ITEM_ESN);
        chk.setMisStateType(LicStateLicEnumType.ALM_STATE_LIC_INVALID);
        chk.setMisStateByGoOnType(LicStateLicEnumType.ALM_STATE_LIC_INVALID);
        sdk.config.stateCheckCfg(PRD, Collections.singletonList(chk));
        op.licSetFixTimeSwitch(PRD, true);
        op.licSetFixTimeGroupSwitch(PRD, "G1", true);

        sdk.config.prdPsDel(PRD);
        sdk.config.prdAdd(Collections.singletonList(ProductTest.product(PRD, "Demo")));
        assertNull(sdk.config.getStateCheckCfg(PRD));
        assertFalse(op.licIsEnableFixTimeItem(PRD));
        assertTrue(op.licIsEnableFixTimeGroupItem(PRD).isEmpty());
        TestSdk.expectCode(ERR_EM_NOT_CFG, () -> op.emergencyQuery(PRD));
        assertArrayEquals(new byte[0], c01.get(PRD + "/0")); // its stored counters are emptied too
        sdk.config.emergencyCfg(PRD, emCfg(2, 3));
        assertEquals(0, op.emergencyQuery(PRD).getAlreadyStartCount());
    }

    /**
     * emCfg(2, 3) started on day 6: on day 8 two days, 2880 minutes, have passed and 1440 remain;
     * on day 9 all three days are used, the run is over, and start enters a new run, returning
     * false and raising the count to 2.
     */
    @Test
    public void runEndsAfterItsDays() throws Exception {
        start();
        sdk.config.emergencyCfg(PRD, emCfg(2, 3));
        op.emergencyStart(PRD);
        clock = time(8);
        LicLkSlicInfo info = op.emergencyQuery(PRD);
        assertTrue(info.isRun());
        assertEquals(2 * DAY, info.getValidPassMins());
        assertEquals(DAY, info.getRemainMins());

        clock = time(9);
        assertFalse(op.emergencyQuery(PRD).isRun());
        assertFalse(op.emergencyStart(PRD));
        assertEquals(2, op.emergencyQuery(PRD).getAlreadyStartCount());
    }

    /**
     * Stopping the SDK mid-run leaves its record in c01; after a new start with the same
     * configuration, emergencyStart returns true and continues that run, so the count stays 1.
     * Only after its stop does a start use the second of the two, giving 2.
     */
    @Test
    public void countersKeptInTheC01StoreAcrossARestart() throws Exception {
        start();
        sdk.config.emergencyCfg(PRD, emCfg(2, 3));
        op.emergencyStart(PRD);
        sdk.config.stop();

        start();
        sdk.config.emergencyCfg(PRD, emCfg(2, 3));
        assertTrue(op.emergencyStart(PRD)); // the run left on is resumed, using no start
        assertEquals(1, op.emergencyQuery(PRD).getAlreadyStartCount());
        op.emergencyStop(PRD);
        assertFalse(op.emergencyStart(PRD));
        assertEquals(2, op.emergencyQuery(PRD).getAlreadyStartCount());
    }

    /**
     * Moves the emergency record from c01 into a map served by the R5C00 callbacks under type 3
     * and empties c01. On the next start the SDK copies it into c01 under type 0 and writes an
     * empty array back to the R5C00 entry, and the moved record keeps the count of 1 from the
     * earlier start.
     */
    @Test
    public void olderStoreRecordMovesToC01AndIsEmptied() throws Exception {
        start();
        sdk.config.emergencyCfg(PRD, emCfg(2, 3));
        op.emergencyStart(PRD);
        op.emergencyStop(PRD);
        sdk.config.stop();
        Map<String, byte[]> r5c00 = new HashMap<>();
        r5c00.put(PRD + "/3", c01.remove(PRD + "/0")); // the emergency record, as a FIRST_BAK backup
        c01.clear();

        sdk.other.setPsR5C00GetPrdsCallback(() -> new ArrayList<>(Collections.singletonList(PRD)));
        sdk.other.setPsR5C00ReadCallback((prdId, type, data, rsrv, size) -> copy(r5c00.get(prdId + "/" + type.getValue()), data));
        sdk.other.setPsR5C00WriteCallback((prdId, type, data, rsrv, size) -> r5c00.put(prdId + "/" + type.getValue(), data.clone()));
        start();
        assertArrayEquals(new byte[0], r5c00.get(PRD + "/3"));
        assertTrue(c01.containsKey(PRD + "/0"));
        sdk.config.emergencyCfg(PRD, emCfg(2, 3));
        assertEquals(1, op.emergencyQuery(PRD).getAlreadyStartCount());
    }

    /**
     * SDK start and configuration succeed with a throwing ESN callback, while emergencyStart fails
     * with ERR_CALLBACK and uses none of the allowed starts.
     */
    @Test
    public void failingCallbackFailsTheStartWithItsCode() throws Exception {
        sdk.base.setGetEsnCallback(() -> {
            throw new LicenseCallbackException("no ESN");
        });
        start();
        sdk.config.emergencyCfg(PRD, emCfg(2, 3));
        TestSdk.expectCode(ERR_CALLBACK, () -> op.emergencyStart(PRD));
        assertEquals(0, op.emergencyQuery(PRD).getAlreadyStartCount());
    }
}
