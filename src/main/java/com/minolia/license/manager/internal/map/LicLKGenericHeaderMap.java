/*
 * Native mirror of a license file's generic header, held as seven inline text buffers.
 * LicLKFileInfoMap embeds it by value through its ByValue subclass. Every field is a byte array,
 * so the record has no padding and its size is the sum of the buffer lengths.
 */
package com.minolia.license.manager.internal.map;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicLKGenericHeaderMap extends Structure {
    public byte[] fileSN;
    public byte[] fileCreator;
    public byte[] fileCreateTime;
    public byte[] fileCountry;
    public byte[] fileCustom;
    public byte[] fileOffice;
    public byte[] fileSwUpgradeDueDate;

    public LicLKGenericHeaderMap(){
        fileSN = new byte[72];
        fileCreator = new byte[72];
        fileCreateTime = new byte[72];
        fileCountry = new byte[72];
        // The custom and office fields take 136 bytes instead of 72, so the total is 5 * 72 + 2 *
        // 136 = 632 bytes.
        fileCustom = new byte[136];
        fileOffice = new byte[136];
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
                "fileSwUpgradeDueDate");
    }

    public static class ByValue extends LicLKGenericHeaderMap implements Structure.ByValue{}
}
