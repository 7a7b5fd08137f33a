/*
 * Native mirror of one item result: error code, 72-byte name, value, type, 72-byte deadline, trial
 * days and id. Three fields use JNA's NativeLong directly and the others use LicNativeLong. Every
 * field is given an instance with value zero, so a fresh record starts all zero.
 */
package com.minolia.license.manager.internal.map;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.LicNativeLong;
import com.sun.jna.NativeLong;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicItemResultMap extends Structure {
    public NativeLong itemErrorCode;
    public byte[] itemName;
    public LicNativeLong itemValue;
    public NativeLong itemType;
    public byte[] swDeadline;
    public NativeLong trialDays;
    public LicNativeLong itemID;

    public LicItemResultMap() throws LicenseException{
        // The numeric type of each field matters for layout: NativeLong takes the platform C long
        // size, so swapping it for LicNativeLong may move later offsets.
        itemErrorCode = new NativeLong(0L);
        itemName = new byte[72];
        itemValue = new LicNativeLong(0L);
        itemType = new NativeLong(0L);
        swDeadline = new byte[72];
        trialDays = new NativeLong(0L);
        itemID = new LicNativeLong(0L);
    }

    @Override
    protected List getFieldOrder(){
        return Arrays.asList("itemErrorCode",
                "itemName",
                "itemValue",
                "itemType",
                "swDeadline",
                "trialDays",
                "itemID");

    }

    /**
     * Pointer form; its constructor only calls the base one and passes on the declared
     * LicenseException.
     */
    public static class ByReference extends LicItemResultMap implements Structure.ByReference {
        public ByReference() throws LicenseException{
            super();
        }
    }
}
