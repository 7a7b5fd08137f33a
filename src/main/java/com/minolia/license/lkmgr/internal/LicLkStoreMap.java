/*
 * Maps a whole native license store as four embedded parts plus initFlag. It converts into a
 * LicLkStore by asking each part to convert itself, in the order general, bboms, offers, addition.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkStore;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicLkStoreMap extends Structure {

    protected List getFieldOrder() {
        return Arrays.asList(new String[] { "general", "bboms", "offers", "addition", "initFlag" });
    }

    public static class ByReference extends LicLkStoreMap implements Structure.ByReference {
    };

    public static class ByValue extends LicLkStoreMap implements Structure.ByValue {
    };

    public LicLkStoreGeneralMap.ByValue general;

    public LicLkStoreBbomsMap.ByValue bboms;

    public LicLkStoreOffersMap.ByValue offers;

    public LicLkStoreAdditionMap.ByValue addition;

    /**
     * Every new instance starts with this constant in the field, so it is already set before the
     * structure is written to native memory.
     */
    public int initFlag = 1268776960;
    
    public LicLkStore outside() {
    	LicLkStore store = new LicLkStore();
        // Any Throwable from a part is printed and swallowed: the parts after the failing one stay
        // unset, and the partly filled store is still returned.
        try {
        	store.setGeneral(this.general.outside());
        	store.setBboms(this.bboms.outside());
        	store.setOffers(this.offers.outside());
        	store.setAddition(this.addition.outside());
        } catch (Throwable e) {
        	e.printStackTrace();
        }
        return store;
    }
}
