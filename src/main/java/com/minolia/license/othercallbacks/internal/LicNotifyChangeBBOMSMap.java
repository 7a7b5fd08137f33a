/*
 * Mirrors a native counted array of BBOM change records and converts it into a list. array points
 * at the first LicNotifyChangeBBOMMap, and num of them are read back to back. cap is part of the
 * layout but is not used when converting.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.othercallbacks.LicNotifyChangeBBOM;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 因verify变化导致所有bbom状态改变的内存映射结构体
 */
public class LicNotifyChangeBBOMSMap extends Structure {
    public static class ByReference extends LicNotifyChangeBBOMSMap implements Structure.ByReference {

    }

    public static class ByValue extends LicNotifyChangeBBOMSMap implements Structure.ByValue {

    }
    public LicNotifyChangeBBOMMap.ByReference array;
    public int num;
    public int cap;

    //sdk输出的类
    public List<LicNotifyChangeBBOM> outside(){
        List<LicNotifyChangeBBOM> mainOut = null;
        // Returns null, not an empty list, when num is zero or negative.
        if(num>0){
            mainOut = new ArrayList<LicNotifyChangeBBOM>(10);
            // With num 4, toArray returns four structures read from consecutive memory at array's
            // address, typed as ByReference because that is array's runtime class.
            LicNotifyChangeBBOMMap.ByReference[] refs = (LicNotifyChangeBBOMMap.ByReference[])array.toArray(num);
            for(LicNotifyChangeBBOMMap.ByReference ref : refs){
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
