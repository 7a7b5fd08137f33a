/*
 * Native mirror of a license-key comparison: an item count, a minor error code and an array of
 * item comparison results held by reference.
 */
package com.minolia.license.manager.internal.map;

import com.minolia.license.common.internal.LicNativeLong;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicLKCompareMap extends Structure {
    public LicNativeLong itemCount;
    public LicNativeLong minorError;
    /**
     * The Java length of this array, not itemCount, decides how many pointer slots the layout has.
     */
    public LicItemCompareResultMap.ByReference[] itemResult;

    public LicLKCompareMap(){
        itemCount = new LicNativeLong();
        minorError = new LicNativeLong();
    }

    @Override
    protected List getFieldOrder(){
        return Arrays.asList("itemCount",
                "minorError",
                "itemResult");

    }
}
