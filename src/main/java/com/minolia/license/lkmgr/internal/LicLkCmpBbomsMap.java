/*
 * JNA structure for a native list of bbom comparisons: a pointer to contiguous entries plus num
 * and cap. outside reads num entries from the pointer and converts each one.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.lkmgr.LicLkCmpBbom;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LicLkCmpBbomsMap extends Structure {
    public static class ByReference extends LicLkCmpBbomsMap implements Structure.ByReference {}
    public static class ByValue extends LicLkCmpBbomsMap implements Structure.ByValue {}

    public LicLkCmpBbomMap.ByReference cmpBboms;
    public int num, cap;

    public List<LicLkCmpBbom> outside() throws LicenseException {
        LicLkCmpBbomMap.ByReference[] lt;

        List<LicLkCmpBbom> listCmpBbom = new ArrayList<LicLkCmpBbom>(10);
        // With num 0 or a null pointer the result is an empty list; cap is never read here, and
        // the initial list capacity of 10 is only a sizing hint.
        if (num != 0 && cmpBboms != null) {
            lt = (LicLkCmpBbomMap.ByReference[])cmpBboms.toArray(num);
            for (int i = 0; i < num; ++i)
                listCmpBbom.add(lt[i].outside());
        }
        return listCmpBbom;
    }

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("cmpBboms", "num", "cap");
    }


}
