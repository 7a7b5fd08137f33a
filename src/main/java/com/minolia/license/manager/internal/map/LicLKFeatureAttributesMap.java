/*
 * Native mirror of a feature's attributes, held as five inline text buffers: product name, product
 * version, feature name, a large esn buffer and attributes.
 */
package com.minolia.license.manager.internal.map;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicLKFeatureAttributesMap extends Structure {
    public byte[] prdName;
    public byte[] prdVer;
    public byte[] featName;
    public byte[] esn;
    public byte[] attrib;

    public LicLKFeatureAttributesMap(){
        prdName = new byte[72];
        prdVer = new byte[72];
        featName = new byte[72];
        // At 2056 bytes this is the largest buffer; the whole record is 4 * 72 + 2056 = 2344
        // bytes, with no padding between byte arrays.
        esn = new byte[2056];
        attrib = new byte[72];
    }

    @Override
    protected List getFieldOrder(){
        return Arrays.asList("prdName",
                "prdVer",
                "featName",
                "esn",
                "attrib");

    }

    public static class ByValue extends LicLKFeatureAttributesMap implements Structure.ByValue {}

}
