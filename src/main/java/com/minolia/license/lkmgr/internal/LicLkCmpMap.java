/*
 * JNA structure for a full license comparison result, embedding the state, bbom, sbom and pack
 * parts by value, followed by a preset initFlag. outside converts the four parts in that order
 * into one LicLkCmp; a LicenseException from any part stops the conversion and reaches the caller,
 * leaving no result.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.lkmgr.LicLkCmp;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicLkCmpMap extends Structure {
    public static class ByReference extends LicLkCmpMap implements Structure.ByReference {}
    public static class ByValue extends LicLkCmpMap implements Structure.ByValue {}

    public LicLkCmpStateMap.ByValue licState;
    public LicLkCmpBbomsMap.ByValue bboms;
    public LicLkCmpSbomsMap.ByValue sboms;
    public LicLkCmpPacksMap.ByValue packs;
    public int initFlag = 1268776960;

    public LicLkCmp outside() throws LicenseException {
        LicLkCmp cmp = new LicLkCmp();

        cmp.setLicState(licState.outside());
        cmp.setBboms(bboms.outside());
        cmp.setSboms(sboms.outside());
        cmp.setPacks(packs.outside());
        return cmp;
    }

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("licState", "bboms", "sboms", "packs", "initFlag");
    }
}
