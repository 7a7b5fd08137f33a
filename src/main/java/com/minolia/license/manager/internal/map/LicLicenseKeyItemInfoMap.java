/*
 * Native mirror of one license-key item: id, name and description buffers, then the license-key,
 * maximum and minimum values and the type. After those come feature name and deadline buffers,
 * then trial days and current state. Every field is created with value zero; the last two use
 * JNA's NativeLong and the other numbers use LicNativeLong.
 */
package com.minolia.license.manager.internal.map;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.LicNativeLong;
import com.sun.jna.NativeLong;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public final class LicLicenseKeyItemInfoMap extends Structure {
    public LicNativeLong itemId;
    public byte[] itemName;
    public byte[] itemDesc;
    public LicNativeLong itemLKVal;
    public LicNativeLong itemMaxVal;
    public LicNativeLong itemMinmVal;
    public LicNativeLong itemType;
    public byte[] featureName;
    public byte[] swDeadline;
    public NativeLong trialDays;
    public NativeLong currentState;

    public LicLicenseKeyItemInfoMap() throws LicenseException{
        itemId = new LicNativeLong(0L);
        itemName = new byte[72];
        // The description takes 136 bytes while the other three text buffers take 72; where they
        // sit between the numeric fields sets the later offsets.
        itemDesc = new byte[136];
        itemLKVal = new LicNativeLong(0L);
        itemMaxVal = new LicNativeLong(0L);
        itemMinmVal = new LicNativeLong(0L);
        itemType = new LicNativeLong(0L);
        featureName = new byte[72];
        swDeadline = new byte[72];
        // These two fields are NativeLong, sized as the platform C long.
        trialDays = new NativeLong(0L);
        currentState = new NativeLong(0L);
    }

    @Override
    protected List getFieldOrder(){
        return Arrays.asList("itemId",
                "itemName",
                "itemDesc",
                "itemLKVal",
                "itemMaxVal",
                "itemMinmVal",
                "itemType",
                "featureName",
                "swDeadline",
                "trialDays",
                "currentState");
    }
}
