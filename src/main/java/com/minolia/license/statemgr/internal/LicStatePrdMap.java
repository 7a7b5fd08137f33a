/*
 * Mirrors one native product-state record through JNA and turns it into a LicStatePrd. The nested
 * base record sits inline as a by-value structure, and outside() copies each field into a new Java
 * object.
 */
package com.minolia.license.statemgr.internal;

import com.minolia.license.statemgr.LicStatePrd;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicStatePrdMap extends Structure {
    public int prdId; 
    public int anyDemoRunMins; 
    public int anyDemoTotalMins; 
    public LicStatePrdBaseMap.ByValue baseInfo; 

    public static class ByReference extends LicStatePrdMap implements Structure.ByReference { }

    public static class ByValue extends LicStatePrdMap implements Structure.ByValue { }

    @Override
    protected List getFieldOrder() {
        // These names must match the public fields exactly and follow the native layout order,
        // since reordering them shifts every offset.
        return Arrays.asList("prdId", "anyDemoRunMins", "anyDemoTotalMins", "baseInfo");
    }
    
    public LicStatePrd outside() {
        LicStatePrd prdInfo = new LicStatePrd();
        
        prdInfo.setBaseInfo(baseInfo.outside());
        prdInfo.setPrdId(prdId);
        prdInfo.setAnyDemoRunMins(anyDemoRunMins);
        prdInfo.setAnyDemoTotalMins(anyDemoTotalMins);
        return prdInfo;
    }
}
