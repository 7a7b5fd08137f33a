/*
 * Walks one application through the licence library. It registers persistence callbacks backed by
 * the in-memory store array, a fixed ESN and a console log, then starts the library and adds
 * product 1001 with one resource BBOM. It prints that product as read back and its state,
 * activates the licence file named by the first argument if one is given, and stops. Every call
 * after start uses id 1001, so the query, the state and the activation all refer to the product
 * added here.
 */
import com.minolia.license.basecallback.LicBaseCallbackPsRead;
import com.minolia.license.basecallback.LicBaseCallbackPsWrite;
import com.minolia.license.basecallback.LicBaseCallbacks;
import com.minolia.license.common.LicenseException;
import com.minolia.license.lkmgr.LicLkActiveRslt;
import com.minolia.license.lkmgr.LicLkBbomTypeEnum;
import com.minolia.license.lkmgr.LicLkPrdAndLic;
import com.minolia.license.othercallbacks.LicOtherCallbacks;
import com.minolia.license.productmgr.LicPrdBBOMInfo;
import com.minolia.license.productmgr.LicPrdBaseExInfo;
import com.minolia.license.productmgr.LicPrdBaseInfo;
import com.minolia.license.productmgr.LicPrdExtendInfo;
import com.minolia.license.productmgr.LicPrdInfo;
import com.minolia.license.service.LicenseConfigService;
import com.minolia.license.service.LicenseOperationService;
import com.minolia.license.statemgr.LicStatePrd;

import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Collections;

/**
 * A short example of an application's part: callbacks, start, a product, its state, an attempt to
 * activate the licence file given on the command line, and stop. Run it with example/run.sh.
 */
public class LicenseExample {
    /** The application's persistent storage, kept in memory here. */
    static byte[] store = new byte[0];

    public static void main(String[] args) throws Exception {
        LicenseConfigService config = new LicenseConfigService();
        LicenseOperationService operation = new LicenseOperationService();

        LicBaseCallbacks base = new LicBaseCallbacks();
        base.setPsReadCallback(new LicBaseCallbackPsRead() {
            // A null buf is a size query and returns the whole store length; otherwise len bytes
            // starting at offset are copied out and len is returned.
            public int read(byte[] buf, int len, int offset) {
                if (buf == null) {
                    return store.length;
                }
                // offset + len must not pass the end of store: with a 10-byte store, offset 8 and
                // len 4 make System.arraycopy throw IndexOutOfBoundsException.
                System.arraycopy(store, offset, buf, 0, len);
                return len;
            }
        });
        base.setPsWriteCallback(new LicBaseCallbackPsWrite() {
            public void write(byte[] buf, int len, int offset) {
                // Grows store to cover the write before copying: a 10-byte store written at offset
                // 8 with len 4 becomes 12 bytes and keeps bytes 0..7, and a write that starts past
                // the end leaves zero bytes in the gap.
                store = Arrays.copyOf(store, Math.max(store.length, offset + len));
                System.arraycopy(buf, 0, store, offset, len);
            }
        });
        // Every ESN request gets the same fixed string.
        base.setGetEsnCallback(() -> "EXAMPLE-ESN-0001");
        LicOtherCallbacks other = new LicOtherCallbacks();
        // Prints each log message with its level, indented under the example's own output.
        other.setLogCallback((level, text) -> System.out.println("  [log " + level + "] " + text));

        config.registBaseCallback(base);
        config.registOtherCallback(other);
        // Both callback sets are registered before start, and stop at the end comes after every
        // other call.
        config.start();

        LicPrdBaseInfo prdBase = new LicPrdBaseInfo();
        prdBase.setPrdId(1001);
        prdBase.setPrdName("ExampleProduct");
        prdBase.setPrdVer("V1.0");
        LicPrdBBOMInfo bbom = new LicPrdBBOMInfo();
        bbom.setBbomId(1);
        bbom.setName("USERS");
        bbom.setType(LicLkBbomTypeEnum.ALM_LIC_BBOM_RESOURCE);
        // The default of 5 lies inside the 0..100 range set by the next two lines.
        bbom.setDfltVal(5);
        bbom.setMinVal(0);
        bbom.setMaxVal(100);
        LicPrdInfo prd = new LicPrdInfo();
        prd.setBase(prdBase);
        prd.setExtend(new LicPrdExtendInfo());
        prd.setBboms(Collections.singletonList(bbom));
        System.out.println("products added: " + config.prdAdd(Collections.singletonList(prd)));

        LicPrdBaseExInfo queried = config.prdQuery(1001, false);
        System.out.println("product: id " + queried.getBaseInfo().getPrdId() + ", name "
                + queried.getBaseInfo().getPrdName() + ", version " + queried.getBaseInfo().getPrdVer());
        LicStatePrd state = operation.stateQueryPrd(1001);
        System.out.println("product state: " + state.getBaseInfo().getState());

        if (args.length > 0) {
            // try-with-resources closes the licence stream after activation, even when a
            // LicenseException is thrown; a FileNotFoundException for a missing file is not caught
            // here and propagates out of main.
            try (FileInputStream licence = new FileInputStream(args[0])) {
                LicLkPrdAndLic prdAndLic = new LicLkPrdAndLic();
                prdAndLic.setPrdId(1001);
                prdAndLic.setFileInputSteam(licence);
                // One line is printed for each entry in the active result list, with its code in
                // hexadecimal and its verification flag.
                for (LicLkActiveRslt r : operation.licGeneralActive(Collections.singletonList(prdAndLic))
                        .getActiveRsltList()) {
                    System.out.println("licence " + args[0] + " for product " + r.getPrdId() + ": refused, code 0x"
                            + Integer.toHexString(r.getRet()) + ", verified " + r.isVerifyValid());
                }
            } catch (LicenseException e) {
                System.out.println("licence " + args[0] + " refused: " + e.getMessage());
            }
        }

        config.stop();
        System.out.println("stopped");
    }
}
