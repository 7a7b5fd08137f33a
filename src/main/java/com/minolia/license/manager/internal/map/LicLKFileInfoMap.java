/*
 * Native mirror of license file information: a header embedded inline, an item count, and fifty
 * feature records held by pointer. The constructor builds the fifty records in one contiguous
 * block. It then gives each record two native buffers and sets their sizes, so native code has
 * room to write into them.
 */
package com.minolia.license.manager.internal.map;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.LicNativeLong;
import com.sun.jna.Memory;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public final class LicLKFileInfoMap extends Structure {
    public LicLKGenericHeaderMap.ByValue genericHeader;
    public LicNativeLong itemCount;
    public LicLKFeatureInfoMap.ByReference[] lkFeatInfo;

    public LicLKFileInfoMap()throws LicenseException{
        genericHeader = new LicLKGenericHeaderMap.ByValue();
        // Matches the fixed array length of 50 used below.
        itemCount = new LicNativeLong(50L);
        LicLKFeatureInfoMap.ByReference temp = new LicLKFeatureInfoMap.ByReference();

        // Structure.toArray reuses temp as the first element and lays all 50 records out in one
        // native block.
        lkFeatInfo = (LicLKFeatureInfoMap.ByReference[]) temp.toArray(50);

        //申请内存
        for(int i = 0; i < 50; i++){
            // Each buffer's size field equals its allocation of 61441 bytes; over 50 records with
            // two buffers each, that is 6,144,100 bytes.
            lkFeatInfo[i].funcBuff.pcStream = new Memory(61441L);
            lkFeatInfo[i].funcBuff.uiBufSize = new LicNativeLong(61441L);

            lkFeatInfo[i].resBuff.pcStream = new Memory(61441L);
            lkFeatInfo[i].resBuff.uiBufSize = new LicNativeLong(61441L);
        }
    }

    @Override
    protected List getFieldOrder(){
        return Arrays.asList("genericHeader",
                "itemCount",
                "lkFeatInfo");
    }
}
