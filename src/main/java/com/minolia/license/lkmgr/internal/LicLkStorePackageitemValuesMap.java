/*
 * Describes a native array of package item values as a pointer to the first element plus a count,
 * and converts it into a list in native order.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkStorePackageitemValue;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LicLkStorePackageitemValuesMap extends Structure {

    protected List getFieldOrder() {
        return Arrays.asList(new String[] { "packageitemValue", "num", "cap" });
    }

    public static class ByValue extends LicLkStorePackageitemValuesMap implements Structure.ByValue {
    };

    public static class ByReference extends LicLkStorePackageitemValuesMap implements Structure.ByReference {
    };

    public LicLkStorePackageitemValueMap.ByReference packageitemValue;

    public int num;

    public int cap;
    
    public List<LicLkStorePackageitemValue> outside() {
    	List<LicLkStorePackageitemValue> listPackageitemValue = new ArrayList<LicLkStorePackageitemValue>(10);
        // num 0 or a null pointer returns an empty list; otherwise toArray reads num consecutive
        // value structures from the pointed-to one, and each is converted with its own outside().
        if (0 != this.num && null != packageitemValue) {
        	LicLkStorePackageitemValueMap.ByReference packageitemValues[] = (LicLkStorePackageitemValueMap.ByReference[]) this.packageitemValue.toArray(this.num);
            for (int i = 0; i < this.num; i++) {
            	listPackageitemValue.add(packageitemValues[i].outside());
            }
        }
        return listPackageitemValue;
    }
}
