/*
 * Native mirror of one managed item's values: id, 72-byte name and type, then the license-key,
 * configured, used, lifetime maximum and current control values, and finally a dependency list
 * embedded inline. The constructor gives every field a zero or fresh instance, so the record can
 * be written to native memory straight away.
 */
package com.minolia.license.manager.internal.map;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.LicDependentListMap;
import com.minolia.license.common.internal.LicNativeLong;
import com.sun.jna.NativeLong;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public final class LicManagerItemValueMap extends Structure{
    public LicNativeLong iItemID;
    public byte[] itemName;
    public NativeLong iItemType;
    public LicNativeLong itemLKVal;
    public LicNativeLong itemConfigVal;
    public LicNativeLong itemUsedVal;
    public LicNativeLong maxValueInLife;
    public LicNativeLong itemCurrentCtrlVal;
    public LicDependentListMap.ByValue dependList;

    public LicManagerItemValueMap() throws LicenseException {
        iItemID = new LicNativeLong(0L);
        itemName = new byte[72];
        // The type is JNA's NativeLong, the platform C long, unlike the LicNativeLong fields
        // around it.
        iItemType = new NativeLong(0L);
        itemLKVal = new LicNativeLong(0L);
        itemConfigVal = new LicNativeLong(0L);
        itemUsedVal = new LicNativeLong(0L);
        maxValueInLife = new LicNativeLong(0L);
        itemCurrentCtrlVal = new LicNativeLong(0L);
        // ByValue copies the whole dependency list inline as the last member, so its size adds
        // directly to this record's size.
        dependList = new LicDependentListMap.ByValue();
    }

    @Override
    protected List getFieldOrder(){
        return Arrays.asList("iItemID",
                "itemName",
                "iItemType",
                "itemLKVal",
                "itemConfigVal",
                "itemUsedVal",
                "maxValueInLife",
                "itemCurrentCtrlVal",
                "dependList");
    }
}
