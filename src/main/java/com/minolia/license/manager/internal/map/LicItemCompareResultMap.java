/*
 * Native mirror of one item's comparison result: id, 72-byte name, type and unit type, then the
 * current and new license-key values and the configured and used values. LicLKCompareMap holds
 * these records through an array of the ByReference form.
 */
package com.minolia.license.manager.internal.map;

import com.minolia.license.common.internal.LicNativeLong;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicItemCompareResultMap extends Structure {
    public LicNativeLong itemID;
    public byte[] itemName;
    public LicNativeLong itemType;
    public LicNativeLong resUnitType;
    public LicNativeLong currentLKValue;
    public LicNativeLong newLKValue;
    public LicNativeLong itemConfigValue;
    public LicNativeLong itemUsedValue;

    public LicItemCompareResultMap(){
        // The name buffer is the only field created here, and its 72 bytes fix the offsets of the
        // six fields after it.
        itemName = new byte[72];
    }

    @Override
    protected List getFieldOrder(){
        return Arrays.asList("itemID",
                "itemName",
                "itemType",
                "resUnitType",
                "currentLKValue",
                "newLKValue",
                "itemConfigValue",
                "itemUsedValue");

    }

    public static class ByReference extends LicItemCompareResultMap implements Structure.ByReference {}
}
