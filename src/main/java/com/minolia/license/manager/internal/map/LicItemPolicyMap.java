/*
 * Native mirror of an item policy: a state, an item count and an array of item references, plus a
 * size helper derived from that count.
 */
package com.minolia.license.manager.internal.map;

import com.minolia.license.common.internal.LicNativeLong;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public final class LicItemPolicyMap extends Structure {
    public LicNativeLong itemState;
    public LicNativeLong itemInfoCount;
    public LicItemInfoMap.ByReference[] itemInfoMapArr;

    public LicItemPolicyMap() {
        itemState = new LicNativeLong();
        itemInfoCount = new LicNativeLong();
    }

    // size of the two counters plus one item block per item
    public long getClassSize(){
        // This reads itemInfoCount, so set the count first; with a count of 3 and SIZE 8 the
        // result is 16 + 3 * 80 = 256, and a count of 0 gives just 16.
        return 2 * LicNativeLong.SIZE +
                this.itemInfoCount.longValue() * LicItemInfoMap.getClassSize();
    }

    @Override
    protected List getFieldOrder(){
        return Arrays.asList("itemState",
                "itemInfoCount",
                "itemInfoMapArr");

    }
}
