/*
 * JNA structure holding two embedded bbom state structs, the state before and after, which outside
 * converts in that order into a LicLkCmpBbom. Any LicenseException thrown while converting either
 * state passes straight to the caller, and no partly filled result is returned.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.lkmgr.LicLkCmpBbom;
import com.minolia.license.statemgr.internal.LicStateBbomMap;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicLkCmpBbomMap extends Structure {
    public static class ByReference extends LicLkCmpBbomMap implements Structure.ByReference {}
    public static class ByValue extends LicLkCmpBbomMap implements Structure.ByValue {}

    public LicStateBbomMap.ByValue oldState;
    public LicStateBbomMap.ByValue newState;

    public LicLkCmpBbom outside() throws LicenseException {
        LicLkCmpBbom cmpBbom = new LicLkCmpBbom();

        cmpBbom.setOldState(oldState.outside());
        cmpBbom.setNewState(newState.outside());

        return cmpBbom;
    }

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("oldState", "newState");
    }


}
