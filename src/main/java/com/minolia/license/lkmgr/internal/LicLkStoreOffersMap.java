/*
 * Holds a native array of offers as a pointer to the first one plus a count, and converts it into
 * a list of LicLkStoreOffer in native order.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkStoreOffer;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LicLkStoreOffersMap extends Structure {

    protected List getFieldOrder() {
        return Arrays.asList(new String[] { "offer", "num", "cap" });
    }

    public static class ByValue extends LicLkStoreOffersMap implements Structure.ByValue {
    };

    public static class ByReference extends LicLkStoreOffersMap implements Structure.ByReference {
    };

    public LicLkStoreOfferMap.ByReference offer;

    public int num;

    public int cap;
    
    public List<LicLkStoreOffer> outside() {
    	List<LicLkStoreOffer> listoffer = new ArrayList<LicLkStoreOffer>(10);
        // With num 0 or a null pointer the result is an empty list; otherwise toArray reads num
        // consecutive offer structures, starting at the pointed-to one.
        if (0 != this.num && null != offer) {
            LicLkStoreOfferMap.ByReference offers[] = (LicLkStoreOfferMap.ByReference[]) this.offer.toArray(this.num);
            for (int i = 0; i < this.num; i++) {
                listoffer.add(offers[i].outside());
            }
        }
        return listoffer;
    }
}
