/*
 * Converts a LicStickCfg into the native layout passed to ALM_LicStickCfg: a pointer to an array
 * of binding records laid out back to back, its element count, and the allowed days and count.
 */
package com.minolia.license.stick.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkSlicBbom;
import com.minolia.license.lkmgr.internal.LicLkSlicBbomMap;
import com.minolia.license.stick.LicStickCfg;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicStickCfgMap extends Structure {
    public LicLkSlicBbomMap.ByReference stickLicBbomInfoMapList;  
    public int num;
    public int allowDays;
    public int allowCount;    

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("stickLicBbomInfoMapList", "num", "allowDays", "allowCount");
    }    

    public void toMap(LicStickCfg licStickCfgInfo) throws LicenseException {
	if (licStickCfgInfo == null) {
	    throw Utility.licenseNullException();
	}
	
	// A null or empty list maps to a null pointer and num 0. allowCount and allowDays are copied
	// in either case.
	if ((licStickCfgInfo.getSLicBbomInfoList() != null) && (licStickCfgInfo.getSLicBbomInfoList().size() != 0)) {
	    int size = licStickCfgInfo.getSLicBbomInfoList().size();
	    // toArray allocates size records back to back in one memory block, so native code can walk
	    // them from the first element; for example, three bindings give three adjacent records and
	    // num 3.
	    LicLkSlicBbomMap.ByReference lt[] = (LicLkSlicBbomMap.ByReference[])new LicLkSlicBbomMap.ByReference().toArray(size);
	    LicLkSlicBbom node = null;
	    for (int i = 0; i < size; i++) {
		node = licStickCfgInfo.getSLicBbomInfoList().get(i);
		// A null entry aborts with an exception before the pointer and num are set from this list.
		if (node == null) {
		    throw Utility.licenseNullException();
		}
		lt[i].toMap(licStickCfgInfo.getSLicBbomInfoList().get(i));
	    }
	    
	    
	    stickLicBbomInfoMapList = lt[0];/* pointer of array begin addr */
	    num = size;
	}
        else {
            stickLicBbomInfoMapList = null;
            num = 0;
        }

        allowCount = licStickCfgInfo.getAllowCount();
        allowDays = licStickCfgInfo.getAllowDays();
    }

    public static class ByReference extends LicStickCfgMap implements Structure.ByReference { }
}
