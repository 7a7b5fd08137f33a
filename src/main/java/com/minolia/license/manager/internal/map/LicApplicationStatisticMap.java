/*
 * Native mirror of a statistic for one operation and item: the two ids followed by the minimum,
 * maximum and average values. All five are native-long fields, laid out in getFieldOrder's order.
 */
package com.minolia.license.manager.internal.map;

import com.minolia.license.common.internal.LicNativeLong;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicApplicationStatisticMap extends Structure {
    public LicNativeLong oprId;
    public LicNativeLong itemId;
    public LicNativeLong minVal;
    public LicNativeLong maxVal;
    public LicNativeLong avgVal;

    public LicApplicationStatisticMap(){
    }

    @Override
    protected List getFieldOrder(){
        return Arrays.asList("oprId",
                "itemId",
                "minVal",
                "maxVal",
                "avgVal");
    }

    /**
     * Pointer form, for passing this record to native code by address.
     */
    public static class ByReference extends LicApplicationStatisticMap implements Structure.ByReference {}
}
