/*
 * JNA structure describing a native array of activated license entries: a pointer to the first
 * entry, a count num, a cap value and a preset initFlag. outside converts num entries.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkActivedLicInfo;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LicLkActivedLicInfosMap extends Structure {
    public static class ByReference extends LicLkActivedLicInfosMap implements Structure.ByReference {}
    public static class ByValue extends LicLkActivedLicInfosMap implements Structure.ByValue {}


    public LicLkActivedLicInfoMap.ByReference stArray;
    public int num, cap;
    public int initFlag = 1268776960;

    public List<LicLkActivedLicInfo> outside() {
        LicLkActivedLicInfoMap.ByReference[] lt;

        List<LicLkActivedLicInfo> listActivedLicInfo = new ArrayList<LicLkActivedLicInfo>();
        // A zero count or null pointer yields an empty list, not null; cap is not consulted, so
        // num 3 maps three contiguous structs from stArray.
        if (num != 0 && stArray != null) {
            lt = (LicLkActivedLicInfoMap.ByReference[])stArray.toArray(num);
            for (int i = 0; i < num; ++i) {
                listActivedLicInfo.add(lt[i].outside());
            }
        }
        return listActivedLicInfo;
    }

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("stArray", "num", "cap", "initFlag");
    }
}
