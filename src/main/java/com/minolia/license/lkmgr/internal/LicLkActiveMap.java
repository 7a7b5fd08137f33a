/*
 * JNA structure that carries one product's activation request to native code and reads back the
 * result. The stream-taking toMap copies the license bytes into native memory with a trailing zero
 * byte; the int overload only sets the product id and leaves licStr null. Both overloads allocate
 * a fresh embedded rslt, and outside converts it.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkActiveRslt;
import com.minolia.license.lkmgr.LicLkPrdAndLic;
import com.sun.jna.Memory;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class LicLkActiveMap extends Structure {
    public static class ByReference extends LicLkActiveMap implements Structure.ByReference {}
    public static class ByValue extends LicLkActiveMap implements Structure.ByValue {}

    public int prdId;
    public Pointer licStr;
    public int licLen;
    public LicLkActiveRsltMap.ByValue rslt;

    public void toMap(LicLkPrdAndLic prdAndLic) throws LicenseException {
        if(prdAndLic == null) {
            throw Utility.licenseNullException();
        }
        prdId = prdAndLic.getPrdId();
        licLen = 0;
        licStr = null;
        byte[] pcLKBuf = null;
        if(prdAndLic.getFileInputSteam() != null) {// without a license stream licStr stays null
            try {
                int len = prdAndLic.getFileInputSteam().available();
                // available() supplies the length; a zero or negative length throws code
                // 2030043300, and an IOException throws code 2030043299.
                if (len > 0xFFFFFFFFL || len <= 0) {
                    throw new LicenseException("The length of " + "license file is invalid.", 2030043300L);
                }
                // One extra byte holds the terminator: a 100-byte file gives a 101-byte buffer
                // while licLen stays 100.
                pcLKBuf = new byte[len+1];
                licLen = len;
            } catch (IOException ex) {
                throw new LicenseException(ex.getMessage(), 2030043299L);
            }


            if (-1 == Utility.readFile(prdAndLic.getFileInputSteam(), pcLKBuf)) {
                throw new LicenseException("Read License File Failed.", 2030043299L);
            }
            // Set only after a successful read, so native code gets zero-terminated text.
            pcLKBuf[licLen] = 0;
            licStr = new Memory(pcLKBuf.length);
            if (null != licStr && licLen > 0) {
                licStr.write(0,pcLKBuf,0,pcLKBuf.length);
            }


        }
        rslt = new LicLkActiveRsltMap.ByValue();
    }

    public void toMap(int productId) {
        prdId = productId;
        licLen = 0;
        licStr = null;
        rslt = new LicLkActiveRsltMap.ByValue();
    }

    public LicLkActiveRslt outside() {
        LicLkActiveRslt activeRslt = rslt.outside();
        // The result struct has no product field, so the id is copied from this request.
        activeRslt.setPrdId(prdId);
        return activeRslt;
    }

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("prdId", "licStr", "licLen", "rslt");
    }
}
