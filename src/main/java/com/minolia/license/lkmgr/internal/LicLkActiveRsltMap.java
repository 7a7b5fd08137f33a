/*
 * JNA structure for the native activation result, laid out as ret, a one-byte validity flag and an
 * embedded verify struct; outside turns it into a LicLkActiveRslt.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkActiveRslt;
import com.minolia.license.statemgr.internal.LicStatePrdLicVerifyMap;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicLkActiveRsltMap extends Structure {
    public static class ByReference extends LicLkActiveRsltMap implements Structure.ByReference {}
    public static class ByValue extends LicLkActiveRsltMap implements Structure.ByValue {}

    public int ret;
    public byte isVerifyVali;
    public LicStatePrdLicVerifyMap.ByValue verify;

    public LicLkActiveRslt outside() {
        LicLkActiveRslt rslt = new LicLkActiveRslt();

        rslt.setRet(ret);
        // Any non-zero byte counts as valid, so 1 and -1 both give true; only 0 gives false.
        if (isVerifyVali == 0)
            rslt.setVerifyValid(false);
        else
            rslt.setVerifyValid(true);

        rslt.setVerify(verify.outside());
        return rslt;
    }

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("ret", "isVerifyVali", "verify");
    }
}
