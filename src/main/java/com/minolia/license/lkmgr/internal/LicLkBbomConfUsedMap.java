/*
 * JNA structure mirroring a bbom id with its configured and used values, copied field for field in
 * both directions: outside builds a LicLkBbomConfUsed, and toMap loads one into the struct.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkBbomConfUsed;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicLkBbomConfUsedMap extends Structure {
    public static class ByReference extends LicLkBbomConfUsedMap implements Structure.ByReference {}
    public static class ByValue extends LicLkBbomConfUsedMap implements Structure.ByValue {}

    public int bbomId;
    public long itemConfVal;
    public long itemUsedVal;

    public LicLkBbomConfUsed outside () {
        LicLkBbomConfUsed itemConfUsed = new LicLkBbomConfUsed();
        itemConfUsed.setBbomId(bbomId);
        itemConfUsed.setItemConfVal(itemConfVal);
        itemConfUsed.setItemUsedVal(itemUsedVal);

        return itemConfUsed;
    }

    public void toMap(LicLkBbomConfUsed licItems) {
        // Values are read from licItems with no range checks; the two Java longs map to 64-bit
        // native fields in the order given by getFieldOrder.
        bbomId = licItems.getBbomId();
        itemConfVal = licItems.getItemConfVal();
        itemUsedVal = licItems.getItemUsedVal();
    }

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("bbomId", "itemConfVal", "itemUsedVal");
    }

}
