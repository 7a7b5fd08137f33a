/*
 * Native mirror of a list of items: a count followed by an array of item references.
 */
package com.minolia.license.manager.internal.map;

import com.minolia.license.common.internal.LicNativeLong;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicItemInfoListMap extends Structure {
    public LicNativeLong itemCnt;
    /**
     * This is an array of ByReference elements, so JNA lays it out as pointers; its Java length,
     * not itemCnt, sets the struct size.
     */
    public LicItemInfoMap.ByReference[] itemInfoMapArr;

    public LicItemInfoListMap(){
        itemCnt = new LicNativeLong();
    }

    @Override
    protected List getFieldOrder(){
        return Arrays.asList("itemCnt",
                "itemInfoMapArr");

    }
}
