/*
 * Converts an emergency configuration into the native struct. The binding list becomes one
 * contiguous block of LicLkSlicBbomMap structs, whose start goes in emLicBbomInfoMapList and whose
 * count goes in num.
 */
package com.minolia.license.em.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.em.LicEmCfg;
import com.minolia.license.lkmgr.LicLkSlicBbom;
import com.minolia.license.lkmgr.internal.LicLkSlicBbomMap;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * Native form of LicEmCfg, laid out as the stick configuration. num tells the native side how many
 * binding structs follow the pointer.
 */
public class LicEmCfgMap extends Structure {
    public LicLkSlicBbomMap.ByReference emLicBbomInfoMapList;
    public int num;
    public int allowDays;
    public int allowCount;

    @Override
    protected List getFieldOrder() {
        // This order must match the native struct's layout, since JNA places the fields in it.
        return Arrays.asList("emLicBbomInfoMapList", "num", "allowDays", "allowCount");
    }

    public void toMap(LicEmCfg emCfgInfo) throws LicenseException {
        List<LicLkSlicBbom> bboms = emCfgInfo.getEmLicBbomInfoList();
        if ((bboms != null) && (bboms.size() != 0)) {
            LicLkSlicBbomMap.ByReference[] lt =
                (LicLkSlicBbomMap.ByReference[]) new LicLkSlicBbomMap.ByReference().toArray(bboms.size());
            for (int i = 0; i < bboms.size(); i++) {
                if (bboms.get(i) == null) {
                    throw Utility.licenseNullException();
                }
                lt[i].toMap(bboms.get(i));
            }
            emLicBbomInfoMapList = lt[0]; /* pointer of array begin addr */
            num = bboms.size();
        } else {
            emLicBbomInfoMapList = null;
            num = 0;
        }

        allowCount = emCfgInfo.getAllowCount();
        allowDays = emCfgInfo.getAllowDays();
    }
}
