/*
 * Describes a native array of p2 sbom wrappers as a pointer to the first one plus a count, and
 * converts each element into a LicLkStoreP2Sbom, keeping native order.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkStoreP2Sbom;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LicLkStoreP2SbomsMap extends Structure {

    protected List getFieldOrder() {
        return Arrays.asList(new String[] { "licStoreP2Sbom", "num", "cap" });
    }

    public static class ByReference extends LicLkStoreP2SbomsMap implements Structure.ByReference {
    };

    public static class ByValue extends LicLkStoreP2SbomsMap implements Structure.ByValue {
    };

    public LicLkStoreP2SbomMap.ByReference licStoreP2Sbom;

    public int num;

    public int cap;
    
    public List<LicLkStoreP2Sbom> outside() {
        List<LicLkStoreP2Sbom> listP2bom = new ArrayList<LicLkStoreP2Sbom>(10);
        // An empty list comes back when num is 0 or the pointer is null; with num 4, toArray
        // yields four consecutive structures and the loop converts indices 0 to 3.
        if (0 != this.num && null != this.licStoreP2Sbom) {
            LicLkStoreP2SbomMap.ByReference p2Sboms[] = (LicLkStoreP2SbomMap.ByReference[]) this.licStoreP2Sbom.toArray(this.num);
            for (int i = 0; i < this.num; i++) {
                listP2bom.add(p2Sboms[i].outside());
            }
        }
        return listP2bom;
    }
}
