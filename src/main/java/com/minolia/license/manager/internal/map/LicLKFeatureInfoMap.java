/*
 * Native mirror of one feature of a license file: its attribute block plus resource and function
 * stream descriptors, all three embedded inline by value.
 */
package com.minolia.license.manager.internal.map;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicLKFeatureInfoMap extends Structure  {
    public LicLKFeatureAttributesMap.ByValue featInfo;
    public LicVarStream.ByValue resBuff;
    public LicVarStream.ByValue funcBuff;

    public LicLKFeatureInfoMap(){
        // Each by-value member gets its own instance; LicLKFileInfoMap later fills the two stream
        // descriptors with buffers.
        featInfo  = new LicLKFeatureAttributesMap.ByValue();
        resBuff = new LicVarStream.ByValue();
        funcBuff = new LicVarStream.ByValue();
    }

    @Override
    protected List getFieldOrder(){
        return Arrays.asList("featInfo",
                "resBuff",
                "funcBuff");

    }

    public static class ByReference extends LicLKFeatureInfoMap implements Structure.ByReference {}
}
