/*
 * Exercises product management in LicenseConfigService: adding with per-entry results, querying
 * with and without extended data, logical delete, recover, disable, physical delete, persistence
 * across restarts and failing callbacks. Products are stored through the in-memory PS callbacks of
 * TestSdk, so a stop and start within one test reads back what was written. The emergency and
 * licence tests also build their products with product(), and psCfg changes the product limit,
 * which @After sets back to 16 before stopping.
 */
package com.minolia.license.productmgr;

import com.minolia.license.TestSdk;
import com.minolia.license.base.LicBasePsCfg;
import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.common.LicenseException;
import com.minolia.license.lkmgr.LicLkBbomTypeEnum;
import com.minolia.license.lkmgr.LicLkPrdAndLic;
import com.minolia.license.othercallbacks.LicNotifyChange;
import com.minolia.license.statemgr.LicStateOperateEnum;
import com.minolia.license.statemgr.LicStatePrdEnumType;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Products through LicenseConfigService: add, query, delete, recover, disable, physical delete. */
public class ProductTest {
    static final long PRD_NOT_FOUND = 0x79000010L;
    static final long PRD_EXIST = 0x79000011L;
    static final long PRD_FULL = 0x79000012L;
    static final long CALLBACK_FAILED = 0x790000A5L;

    private final TestSdk sdk = new TestSdk();

    @After
    public void stopIfStarted() throws LicenseException {
        psCfg(16);
        sdk.stopIfStarted();
    }

    /** A product with the given BBOM ids, each BBOM named "bbom<id>" with default value id * 10. */
    public static LicPrdInfo product(int prdId, String name, int... bbomIds) {
        LicPrdInfo prd = new LicPrdInfo();
        LicPrdBaseInfo base = new LicPrdBaseInfo();
        base.setPrdId(prdId);
        base.setPrdName(name);
        base.setPrdVer("V1");
        prd.setBase(base);
        List<LicPrdBBOMInfo> bboms = new ArrayList<>();
        // For bbomIds 11 and 12 this adds bbom11 and bbom12 with defaults 110 and 120 and a
        // maximum of 1000 each; with no ids the BBOM list is empty.
        for (int id : bbomIds) {
            LicPrdBBOMInfo bbom = new LicPrdBBOMInfo();
            bbom.setBbomId(id);
            bbom.setName("bbom" + id);
            bbom.setType(LicLkBbomTypeEnum.ALM_LIC_BBOM_RESOURCE);
            bbom.setDfltVal(id * 10L);
            bbom.setMaxVal(1000);
            bboms.add(bbom);
        }
        prd.setBboms(bboms);
        return prd;
    }

    /**
     * Only the product limit varies between calls; the licence and revoked-licence limits stay at
     * 4.
     */
    private void psCfg(int prdMaxCount) throws LicenseException {
        LicBasePsCfg cfg = new LicBasePsCfg();
        cfg.setPrdMaxCount(prdMaxCount);
        cfg.setPrdLicMaxCount(4);
        cfg.setPrdRvkLicMaxCount(4);
        sdk.config.setPsCfg(cfg);
    }

    /**
     * A request carrying only the product id, which is all prdRecover is given here.
     */
    private static LicLkPrdAndLic prdAndLic(int prdId) {
        LicLkPrdAndLic p = new LicLkPrdAndLic();
        p.setPrdId(prdId);
        return p;
    }

    @Test
    public void addAndQuery() throws Exception {
        sdk.start();
        LicPrdInfo alpha = product(1, "alpha", 11, 12);
        LicPrdExtendInfo ext = new LicPrdExtendInfo();
        ext.setSafeTimeEnable(true);
        ext.setVerifyMinor(true);
        alpha.setExtend(ext);
        // prdAdd returns the number of products added, 2 here.
        assertEquals(2, sdk.config.prdAdd(Arrays.asList(alpha, product(2, "beta"))));

        // true asks for the extended data, which keeps both set flags and leaves fixTimeSupport
        // false because it was never set; with false the extended data is null.
        LicPrdBaseExInfo q = sdk.config.prdQuery(1, true);
        assertEquals("alpha", q.getBaseInfo().getPrdName());
        assertEquals("V1", q.getBaseInfo().getPrdVer());
        assertTrue(q.getExtendInfo().isSafeTimeEnable());
        assertTrue(q.getExtendInfo().isVerifyMinor());
        assertFalse(q.getExtendInfo().isFixTimeSupport());
        assertEquals("beta", sdk.config.prdQuery(2, false).getBaseInfo().getPrdName());
        assertNull(sdk.config.prdQuery(2, false).getExtendInfo());
        TestSdk.expectCode(PRD_NOT_FOUND, () -> sdk.config.prdQuery(3, false));
    }

    @Test
    public void eachEntryOfAnAddGetsItsOwnResult() throws Exception {
        sdk.start();
        List<LicPrdInfo> list = Arrays.asList(product(1, "a"), product(1, "again"), product(2, "b"));
        // The duplicate id 1 fails on its own: the call throws its PRD_EXIST, yet the first and
        // third entries are still added, and each entry holds its own ret and message.
        TestSdk.expectCode(PRD_EXIST, () -> sdk.config.prdAdd(list));
        assertEquals(0, list.get(0).getRet());
        assertEquals(PRD_EXIST, list.get(1).getRet());
        assertEquals("Product already exists.", list.get(1).getErrMsg());
        assertEquals("a", sdk.config.prdQuery(1, false).getBaseInfo().getPrdName());
        assertEquals("b", sdk.config.prdQuery(2, false).getBaseInfo().getPrdName());

        // a null element: nothing of the list reaches the library
        TestSdk.expectCode(TestSdk.ERR_PARAM, () -> sdk.config.prdAdd(Arrays.asList(product(3, "c"), null)));
        TestSdk.expectCode(PRD_NOT_FOUND, () -> sdk.config.prdQuery(3, false));

        // With products 1 and 2 already in, a limit of 3 admits product 3 and rejects product 4
        // with PRD_FULL.
        psCfg(3);
        List<LicPrdInfo> more = Arrays.asList(product(3, "c"), product(4, "d"));
        TestSdk.expectCode(PRD_FULL, () -> sdk.config.prdAdd(more));
        assertEquals(0, more.get(0).getRet());
        assertEquals(PRD_FULL, more.get(1).getRet());
    }

    @Test
    public void deleteRecoverDisableAndPhysicalDeleteAreAnnounced() throws Exception {
        List<LicNotifyChange> changes = Collections.synchronizedList(new ArrayList<>());
        sdk.other.setNotifyCallback(changes::addAll);
        sdk.start();
        sdk.config.prdAdd(Arrays.asList(product(1, "a"), product(2, "b")));
        // One notification for each added product.
        assertEquals(2, changes.size());
        assertEquals(LicStateOperateEnum.ALM_STATE_OPERATE_NO_LK_ACTIVE_LIC, changes.get(1).getOperate());
        assertEquals(LicStatePrdEnumType.ALM_STATE_PRD_DEFAULT, changes.get(1).getPrdChange().geteNew().getState());
        changes.clear();

        // Queries give no notifications; every other step adds one entry per product it changes,
        // traced in the expected list below.
        sdk.config.prdDel(1);
        TestSdk.expectCode(PRD_NOT_FOUND, () -> sdk.config.prdQuery(1, false));
        sdk.config.prdRecover(prdAndLic(1));
        sdk.config.prdQuery(1, false);
        sdk.config.prdDisable(2);
        sdk.config.prdQuery(2, false);
        sdk.config.prdDel(1);
        sdk.config.prdDel(2);
        sdk.config.prdRecoverAll();
        sdk.config.prdQuery(1, false);
        sdk.config.prdQuery(2, false);
        sdk.config.prdPsDel(1);
        TestSdk.expectCode(PRD_NOT_FOUND, () -> sdk.config.prdRecover(prdAndLic(1)));

        List<String> seen = new ArrayList<>();
        for (LicNotifyChange c : changes) {
            seen.add(c.getPrdId() + " " + c.getOperate().getValue() + " " + c.getPrdChange().geteOld().getState().getValue()
                    + ">" + c.getPrdChange().geteNew().getState().getValue());
        }
        // Product 1 swings between state values 1 and 0 on each delete and recovery; product 2,
        // disabled to 0, reports 0>0 on its later delete and stays at 0 through recoverAll.
        // Operate 11 goes with every delete, disable and physical delete, and 9 with every
        // recovery.
        assertEquals(Arrays.asList("1 11 1>0", "1 9 0>1", "2 11 1>0", "1 11 1>0", "2 11 0>0", "1 9 0>1",
                "2 9 0>0", "1 11 1>0"), seen);

        // Id 9 was never added, so each of the four calls is refused as not found.
        for (TestSdk.Call call : new TestSdk.Call[] {() -> sdk.config.prdDel(9), () -> sdk.config.prdDisable(9),
                () -> sdk.config.prdPsDel(9), () -> sdk.config.prdRecover(prdAndLic(9))}) {
            TestSdk.expectCode(PRD_NOT_FOUND, call);
        }
    }

    @Test
    public void productsAreBackAfterStopAndStart() throws Exception {
        sdk.start();
        sdk.config.prdAdd(Arrays.asList(product(1, "alpha", 11), product(2, "beta", 21, 22)));
        // Product 2, deleted logically, stays deleted across the stop and start but can still be
        // recovered afterwards.
        sdk.config.prdDel(2);
        sdk.config.stop();
        sdk.start();
        assertEquals("alpha", sdk.config.prdQuery(1, false).getBaseInfo().getPrdName());
        TestSdk.expectCode(PRD_NOT_FOUND, () -> sdk.config.prdQuery(2, false));
        sdk.config.prdRecover(prdAndLic(2));
        assertEquals("beta", sdk.config.prdQuery(2, false).getBaseInfo().getPrdName());

        // a shorter table leaves stale bytes behind in the store; they are not read back
        sdk.config.prdPsDel(2);
        sdk.config.stop();
        sdk.start();
        sdk.config.prdQuery(1, false);
        TestSdk.expectCode(PRD_NOT_FOUND, () -> sdk.config.prdRecover(prdAndLic(2)));
        sdk.config.stop();

        // nothing in the PS store: the backup store is read
        TestSdk fresh = new TestSdk();
        // fresh has an empty PS store; the backup callback serves the first SDK's stored bytes
        // with the same bounds as MemoryPs.read, so with 100 saved bytes a read of 20 at offset 90
        // returns 10.
        byte[] saved = sdk.ps.data;
        fresh.other.setBackupPsReadCallback((content, len, offset) -> {
            int n = Math.max(0, Math.min(len, saved.length - offset));
            System.arraycopy(saved, offset, content, 0, n);
            return n;
        });
        fresh.start();
        assertEquals("alpha", fresh.config.prdQuery(1, false).getBaseInfo().getPrdName());
    }

    @Test
    public void failingCallbacksFailTheOperation() throws Exception {
        boolean[] failWrite = {true};
        // Writes throw until failWrite[0] is cleared, then go to the same MemoryPs the read
        // callback still uses.
        sdk.base.setPsWriteCallback((buf, len, offset) -> {
            if (failWrite[0]) {
                throw new LicenseCallbackException("disk full");
            }
            sdk.ps.write(buf, len, offset);
        });
        sdk.other.setNotifyCallback(changes -> {
            throw new LicenseCallbackException("busy");
        });
        sdk.start();
        TestSdk.expectCode(CALLBACK_FAILED, () -> sdk.config.prdAdd(Arrays.asList(product(1, "a"))));
        // A product whose write failed is not kept: it cannot be queried afterwards.
        TestSdk.expectCode(PRD_NOT_FOUND, () -> sdk.config.prdQuery(1, false));

        // With writes working again, the failing notify callback alone still fails the add.
        failWrite[0] = false;
        TestSdk.expectCode(CALLBACK_FAILED, () -> sdk.config.prdAdd(Arrays.asList(product(1, "a"))));
    }
}
