/*
 * Mirrors one native record of a BBOM change tied to a license and converts it into a
 * LicNotifyChangeLicBBOM. The BBOM detail sits behind a pointer and is converted only when set.
 * The before and after states are embedded LicStateMap values, and the state-change byte goes
 * through Utility.getBoolean. LicNotifyChangeLicBBOMSMap reads arrays of these records.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkStoreBbom;
import com.minolia.license.lkmgr.internal.LicLkStoreBbomMap;
import com.minolia.license.othercallbacks.LicNotifyChangeLicBBOM;
import com.minolia.license.statemgr.internal.LicStateMap;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 因verify变化导致bbom状态改变的内存映射结构体
 */
public class LicNotifyChangeLicBBOMMap extends Structure {
    public static class ByReference extends LicNotifyChangeLicBBOMMap implements Structure.ByReference {

    }

    public static class ByValue extends LicNotifyChangeLicBBOMMap implements Structure.ByValue {

    }
    public int bbomId;
    /**
     * Pointer to the stored BBOM details; a null pointer yields a null bbomInfo in the output.
     */
    public LicLkStoreBbomMap.ByReference bbomInfo;
    public LicStateMap.ByValue old;
    public LicStateMap.ByValue tnew;
    public byte isStateChange;
    /**
     * Kept for the native layout only; outside() does not copy it.
     */
    public int reserved;

    //sdk输出的类
    public LicNotifyChangeLicBBOM outside(){
        LicNotifyChangeLicBBOM mainOut = new LicNotifyChangeLicBBOM();
        LicLkStoreBbom bbomInfoOut = null;
        mainOut.setBbomId(bbomId);
        if(null != bbomInfo) {
            bbomInfoOut = bbomInfo.outside();
        }
        mainOut.setBbomInfo(bbomInfoOut);
        mainOut.seteOld(old.outside());
        mainOut.seteNew(tnew.outside());
        // Converted by Utility.getBoolean here, whereas LicNotifyChangeBBOMMap tests the byte
        // against zero inline.
        mainOut.setStateChange(Utility.getBoolean(isStateChange));
        return mainOut;
    }

    @Override
    protected List getFieldOrder() {
        // isStateChange and reserved sit after the two embedded states here, so the order must not
        // be changed to match the sibling record.
        return Arrays.asList("bbomId","bbomInfo","old","tnew","isStateChange","reserved");
    }
}
