/*
 * Native mirror of one item: a numeric id and a 72-byte name, with a static size helper that
 * LicItemPolicyMap uses.
 */
package com.minolia.license.manager.internal.map;

import com.minolia.license.common.internal.LicNativeLong;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicItemInfoMap extends Structure {
    public LicNativeLong itemId;
    public byte[] itemName;

    public LicItemInfoMap(){
        itemId = new LicNativeLong();
        itemName = new byte[72];
    }

    @Override
    protected List getFieldOrder(){
        return Arrays.asList("itemId",
                "itemName");
    }

    public static class ByReference extends LicItemInfoMap implements Structure.ByReference{}

    public static long getClassSize() {
        // A plain sum of the id size and the buffer size with no padding added; if
        // LicNativeLong.SIZE were 8, the result would be 80.
        return LicNativeLong.SIZE + 72;
    }
}
