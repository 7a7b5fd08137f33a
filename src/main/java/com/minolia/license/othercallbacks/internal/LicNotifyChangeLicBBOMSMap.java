/*
 * Mirrors a native counted array of license BBOM change records and converts it into a list. array
 * points at the first LicNotifyChangeLicBBOMMap, and num consecutive records are read through
 * toArray. cap is carried in the layout but not read by outside().
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.othercallbacks.LicNotifyChangeLicBBOM;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 因verify变化导致所有bbom状态改变的内存映射结构体
 */
public class LicNotifyChangeLicBBOMSMap extends Structure {
    public static class ByReference extends LicNotifyChangeLicBBOMSMap implements Structure.ByReference {

    }

    public static class ByValue extends LicNotifyChangeLicBBOMSMap implements Structure.ByValue {

    }
    public LicNotifyChangeLicBBOMMap.ByReference array;
    public int num;
    public int cap;

    //sdk输出的类
    public List<LicNotifyChangeLicBBOM> outside(){
        List<LicNotifyChangeLicBBOM> mainOut = null;
        // A count of zero or less returns null instead of an empty list, so callers must check for
        // null.
        if(num>0){
            mainOut = new ArrayList<LicNotifyChangeLicBBOM>(10);
            // toArray(num) maps num records laid one after another from array's address; the cast
            // relies on array's runtime class being ByReference.
            LicNotifyChangeLicBBOMMap.ByReference[] refs = (LicNotifyChangeLicBBOMMap.ByReference[])array.toArray(num);
            for(LicNotifyChangeLicBBOMMap.ByReference ref : refs){
                mainOut.add(ref.outside());
            }
        }
        return mainOut;
    }

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("array","num","cap");
    }
}
