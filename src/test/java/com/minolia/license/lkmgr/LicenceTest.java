/*
 * Checks the licence operations of LicenseOperationService against a made-up licence file that no
 * key validates, so each verify, compare, parse and activation ends in a refusal, and the tests
 * look at argument checks, error codes, callback use and product lookup. A fresh file is written
 * to a temporary folder before each test, and lic() opens a new stream on it for each request.
 * Stored fixed-time switches and empty query results are checked as well, along with the hash
 * helper and the licence type codes.
 */
package com.minolia.license.lkmgr;

import com.minolia.license.TestSdk;
import com.minolia.license.productmgr.ProductTest;
import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.common.LicenseException;
import com.minolia.license.service.LicenseOperationService;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Licence operations through LicenseOperationService: the stand-in refuses every licence file. */
public class LicenceTest {
    private static final int PRD = 7;
    private static final int NO_PRD = 99;
    private static final long ERR_PRD_NOT_FOUND = 0x79000010L;
    private static final long ERR_LIC_REFUSED = 0x79000020L;
    private static final long ERR_NO_LIC = 0x79000021L;
    private static final long ERR_KEY_LEN = 0x79000013L;
    private static final long ERR_READ_LIC_FILE = 0x790000A3L;
    private static final long ERR_CALLBACK = 0x790000A5L;

    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();
    private final TestSdk sdk = new TestSdk();
    private final LicenseOperationService ops = new LicenseOperationService();
    private File licFile;

    @Before
    public void writeLicenceFile() throws IOException {
        licFile = tmp.newFile("made-up.lic");
        Files.write(licFile.toPath(), "LSN=ABC123\nFEATURE=F1\nSIGN=00ff\n".getBytes());
    }

    @After
    public void stopIfStarted() {
        sdk.stopIfStarted();
    }

    private void startWithProduct() throws LicenseException {
        sdk.start();
        assertEquals(1, sdk.config.prdAdd(Collections.singletonList(ProductTest.product(PRD, "PRD-A"))));
    }

    /**
     * Each call opens its own FileInputStream, because a stream read by one request is at its end
     * for the next; the three-entry activation below gets three streams.
     */
    private LicLkPrdAndLic lic(int prdId) {
        LicLkPrdAndLic prdAndLic = new LicLkPrdAndLic();
        prdAndLic.setPrdId(prdId);
        try {
            prdAndLic.setFileInputSteam(new FileInputStream(licFile));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return prdAndLic;
    }

    @Test
    public void activationGivesEachEntryItsOwnResult() throws Exception {
        startWithProduct();
        // The unknown product in the middle does not stop the third entry: results come back in
        // input order, each with its own code and product id, and all three count as failures.
        LicLkActiveRslts rslts = ops.licGeneralActive(Arrays.asList(lic(PRD), lic(NO_PRD), lic(PRD)));
        assertEquals(3, rslts.getFailNum());
        List<LicLkActiveRslt> list = rslts.getActiveRsltList();
        long[] codes = {ERR_LIC_REFUSED, ERR_PRD_NOT_FOUND, ERR_LIC_REFUSED};
        int[] prdIds = {PRD, NO_PRD, PRD};
        for (int i = 0; i < 3; i++) {
            assertEquals(codes[i], list.get(i).getRet());
            assertEquals(prdIds[i], list.get(i).getPrdId());
            assertFalse(list.get(i).isVerifyValid());
        }

        LicLkPrdAndLic unreadable = new LicLkPrdAndLic();
        unreadable.setPrdId(PRD);
        // Overrides the array read so that reading the file throws; unlike a refused licence, this
        // fails the whole activation call with ERR_READ_LIC_FILE instead of giving a per-entry
        // result.
        unreadable.setFileInputSteam(new FileInputStream(licFile) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                throw new IOException("unreadable");
            }
        });
        LicenseException e = TestSdk.expectCode(ERR_READ_LIC_FILE,
                () -> ops.licGeneralActive(Collections.singletonList(unreadable)));
        assertEquals("Read License File Failed.", e.getMessage());
    }

    @Test
    public void licenceFilesAreRefused() throws Exception {
        startWithProduct();
        // Verify, compare, both parser modes and parsing with an explicit key all give
        // ERR_LIC_REFUSED for the same file.
        LicenseException e = TestSdk.expectCode(ERR_LIC_REFUSED, () -> ops.licGeneralVerify(lic(PRD)));
        assertEquals("License refused: no license key is valid here.", e.getMessage());
        TestSdk.expectCode(ERR_LIC_REFUSED, () -> ops.licGeneralCmp(lic(PRD)));
        TestSdk.expectCode(ERR_LIC_REFUSED, () -> ops.licGeneralParser(lic(PRD), true));
        TestSdk.expectCode(ERR_LIC_REFUSED, () -> ops.licGeneralParser(lic(PRD), false));
        byte[] file = Files.readAllBytes(licFile.toPath());
        TestSdk.expectCode(ERR_LIC_REFUSED, () -> ops.licParser(file, "made-up key"));

        // Null requests, null file bytes, a null key and a request without a stream are each
        // rejected as ERR_PARAM.
        TestSdk.expectCode(TestSdk.ERR_PARAM, () -> ops.licGeneralVerify(null));
        TestSdk.expectCode(TestSdk.ERR_PARAM, () -> ops.licGeneralCmp(null));
        TestSdk.expectCode(TestSdk.ERR_PARAM, () -> ops.licGeneralParser(null, true));
        TestSdk.expectCode(TestSdk.ERR_PARAM, () -> ops.licParser(file, null));
        TestSdk.expectCode(TestSdk.ERR_PARAM, () -> ops.licParser(null, "made-up key"));
        LicLkPrdAndLic noStream = new LicLkPrdAndLic();
        noStream.setPrdId(PRD);
        TestSdk.expectCode(TestSdk.ERR_PARAM, () -> ops.licGeneralVerify(noStream));
    }

    @Test
    public void keyCallbacksAreReadAndTheirFailureIsReturned() throws Exception {
        List<Integer> reads = new ArrayList<>();
        // The second-key callback records the negated id, so the expected list [7, -7] shows the
        // first key is read before the second, each once per verify.
        sdk.other.setKeyfileReadCallback(prdId -> {
            reads.add(prdId);
            return "made-up key";
        });
        sdk.other.setSecondKeyfileReadCallback(prdId -> {
            reads.add(-prdId);
            return "made-up second key";
        });
        startWithProduct();
        TestSdk.expectCode(ERR_LIC_REFUSED, () -> ops.licGeneralVerify(lic(PRD)));
        assertEquals(Arrays.asList(PRD, -PRD), reads);

        sdk.other.setSecondKeyfileReadCallback(prdId -> {
            throw new LicenseCallbackException("no second key");
        });
        // The changed callbacks object is registered again before the next call.
        sdk.config.registOtherCallback(sdk.other);
        // The second key's callback failure comes back as ERR_CALLBACK: compare throws it, while
        // activation does not throw and records it only in the entry's result.
        TestSdk.expectCode(ERR_CALLBACK, () -> ops.licGeneralCmp(lic(PRD)));
        LicLkActiveRslts rslts = ops.licGeneralActive(Collections.singletonList(lic(PRD)));
        assertEquals(ERR_CALLBACK, rslts.getActiveRsltList().get(0).getRet());

        // A key of 8000 characters is refused as ERR_KEY_LEN instead of reaching the licence check
        // that gives ERR_LIC_REFUSED.
        sdk.other.setKeyfileReadCallback(prdId -> "k".repeat(8000));
        sdk.config.registOtherCallback(sdk.other);
        LicenseException e = TestSdk.expectCode(ERR_KEY_LEN, () -> ops.licGeneralVerify(lic(PRD)));
        assertEquals("The key is too long.", e.getMessage());
    }

    @Test
    public void noLicenceIsActive() throws Exception {
        // With no active licence, licGeneralQuery throws ERR_NO_LIC while the list queries return
        // empty and the feature set reports 0 features.
        startWithProduct();
        TestSdk.expectCode(ERR_NO_LIC, () -> ops.licGeneralQuery(PRD));
        assertTrue(ops.licGetActivedLicInfo(PRD).isEmpty());
        assertTrue(ops.licGeneralQueryAllRevoke(PRD).isEmpty());
        LicLkFeatures features = ops.LicGetAllFeature(PRD);
        assertTrue(features.getFeatArray().isEmpty());
        assertEquals(0, features.getFeatNum());
        sdk.config.stopOnly4MinoLiaDebug(); // throws when the queries left memory held
    }

    @Test
    public void revocationFindsNoLicence() throws Exception {
        startWithProduct();
        // Revoking or fetching a revoke ticket by product finds no licence, whereas fetching by
        // key is refused because the key validates nothing; a null key or null LSN text is a
        // parameter error.
        TestSdk.expectCode(ERR_NO_LIC, () -> ops.licGeneralRevoke(PRD));
        TestSdk.expectCode(ERR_NO_LIC, () -> ops.LicGeneralGetRvkTkt(PRD, "ABC123"));
        TestSdk.expectCode(ERR_LIC_REFUSED, () -> ops.LicGetRvkTkt("made-up key", "ABC123"));
        TestSdk.expectCode(TestSdk.ERR_PARAM, () -> ops.LicGeneralGetRvkTkt(PRD, null));
        TestSdk.expectCode(TestSdk.ERR_PARAM, () -> ops.LicGetRvkTkt(null, "ABC123"));
    }

    @Test
    public void switchesAreStoredPerProductAndGroup() throws Exception {
        startWithProduct();
        // The maximum-length switch takes no product, and it leaves the product's fixed-time
        // switch off until licSetFixTimeSwitch turns it on.
        ops.licSetMaxLengthSwitch(true);
        assertFalse(ops.licIsEnableFixTimeItem(PRD));
        ops.licSetFixTimeSwitch(PRD, true);
        assertTrue(ops.licIsEnableFixTimeItem(PRD));

        ops.licSetFixTimeGroupSwitch(PRD, "G1", true);
        ops.licSetFixTimeGroupSwitch(PRD, "G2", true);
        // Turning G1 off keeps its entry: the list holds G1 off and G2 on, in the order the groups
        // were first set.
        ops.licSetFixTimeGroupSwitch(PRD, "G1", false);
        List<LicLkFixTimeGroupState> groups = ops.licIsEnableFixTimeGroupItem(PRD);
        assertEquals(2, groups.size());
        assertEquals("G1", groups.get(0).getGroup());
        assertFalse(groups.get(0).getOn());
        assertEquals("G2", groups.get(1).getGroup());
        assertTrue(groups.get(1).getOn());
        TestSdk.expectCode(TestSdk.ERR_PARAM, () -> ops.licSetFixTimeGroupSwitch(PRD, null, true));

        sdk.config.stopOnly4MinoLiaDebug(); // throws when stop left the settings held
    }

    @Test
    public void unknownOrDeletedProductIsNotFound() throws Exception {
        startWithProduct();
        // A product deleted this way fails every call below exactly as id 99, which was never
        // added, does.
        sdk.config.prdDel(PRD); // logically deleted: not found until it is recovered
        for (int id : new int[] {NO_PRD, PRD}) {
            // id is the enhanced-for variable, so each lambda captures the value of its own
            // iteration.
            List<TestSdk.Call> calls = Arrays.asList(
                    () -> ops.licGeneralVerify(lic(id)),
                    () -> ops.licGeneralQuery(id),
                    () -> ops.licGetActivedLicInfo(id),
                    () -> ops.LicGetAllFeature(id),
                    () -> ops.licGeneralQueryAllRevoke(id),
                    () -> ops.licGeneralRevoke(id),
                    () -> ops.licSetFixTimeSwitch(id, true),
                    () -> ops.licIsEnableFixTimeItem(id),
                    () -> ops.licSetFixTimeGroupSwitch(id, "G1", true),
                    () -> ops.licIsEnableFixTimeGroupItem(id),
                    () -> ops.licEsnAnyQuery(id),
                    () -> ops.emergencyStart(id));
            for (TestSdk.Call call : calls) {
                TestSdk.expectCode(ERR_PRD_NOT_FOUND, call);
            }
        }
    }

    @Test
    public void esnAnyQueryUsesTheApplicationsEsn() throws Exception {
        startWithProduct();
        // With only the base ESN callback set, the query succeeds and reports no use and no
        // activation.
        LicLkEsnAnyInfo info = ops.licEsnAnyQuery(PRD);
        assertFalse(info.isUsing());
        assertFalse(info.isHadActived());
        assertEquals("", info.getDeadLine());

        List<Integer> asked = new ArrayList<>();
        // A product ESN callback that returns null fails the query with ERR_CALLBACK, after being
        // asked once with PRD.
        sdk.other.setGetEsnByPrdIdCallback(prdId -> {
            asked.add(prdId);
            return null;
        });
        sdk.config.registOtherCallback(sdk.other);
        TestSdk.expectCode(ERR_CALLBACK, () -> ops.licEsnAnyQuery(PRD));
        assertEquals(Collections.singletonList(PRD), asked);
    }

    @Test
    public void hashIsADigestOfTheText() throws Exception {
        // Needs a started SDK but no product; the fixed expected value for "abc" pins the digest
        // exactly, "abd" must give a different one, and null is a parameter error.
        sdk.start();
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                ops.LicGenerateHash("abc"));
        assertNotEquals(ops.LicGenerateHash("abc"), ops.LicGenerateHash("abd"));
        TestSdk.expectCode(TestSdk.ERR_PARAM, () -> ops.LicGenerateHash(null));
    }

    @Test
    public void everyLicenceTypeCodeMapsBack() {
        // intToEnum inverts getValue for every constant, and 6, a value no constant has, maps to
        // null.
        for (LicLkTypeEnum type : LicLkTypeEnum.values()) {
            assertEquals(type, LicLkTypeEnum.intToEnum(type.getValue()));
        }
        assertNull(LicLkTypeEnum.intToEnum(6));
    }
}
