/*
 * Native mirror of license key information, held entirely in ten inline byte buffers. It has the
 * generic header's fields plus product, product version and esn, with the due date placed last.
 * The field order in getFieldOrder fixes where each buffer sits, as it does for the generic
 * header.
 */
package com.minolia.license.manager.internal.map;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public final class LicLicenseKeyInfoMap extends Structure {
    public byte[] fileSN;
    public byte[] fileCreator;
    public byte[] fileCreateTime;
    public byte[] fileCountry;
    public byte[] fileCustom;
    public byte[] fileOffice;
    public byte[] fileProduct;
    public byte[] filePrdVersion;
    public byte[] fileEsn;
    public byte[] fileSwUpgradeDueDate;

    public LicLicenseKeyInfoMap(){
        fileSN = new byte[72];
        fileCreator = new byte[72];
        fileCreateTime = new byte[72];
        fileCountry = new byte[72];
        fileCustom = new byte[136];
        fileOffice = new byte[136];
        fileProduct = new byte[72];
        filePrdVersion = new byte[72];
        // The ten buffers sum to 7 * 72 + 2 * 136 + 2056 = 2832 bytes, with no padding.
        fileEsn = new byte[2056];
        fileSwUpgradeDueDate = new byte[72];
    }

    @Override
    protected List getFieldOrder(){
        return Arrays.asList("fileSN",
                "fileCreator",
                "fileCreateTime",
                "fileCountry",
                "fileCustom",
                "fileOffice",
                "fileProduct",
                "filePrdVersion",
                "fileEsn",
                "fileSwUpgradeDueDate");
    }

}
