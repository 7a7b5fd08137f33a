/*
 * Mirrors a native counted array of license change records and converts it into a list of
 * LicNotifyChangeLic. array points at the first LicNotifyChangeLicMap, and num of them are read as
 * one contiguous block. cap is in the layout but not used here.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.othercallbacks.LicNotifyChangeLic;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 因verify变化导致所有lic状态改变的内存映射结构体
 */
public class LicNotifyChangeLicsMap extends Structure {
    public static class ByReference extends LicNotifyChangeLicsMap implements Structure.ByReference {

    }

    public static class ByValue extends LicNotifyChangeLicsMap implements Structure.ByValue {

    }
    public LicNotifyChangeLicMap.ByReference array;
    public int num;
    public int cap;

    //sdk输出的类
    public List<LicNotifyChangeLic> outside(){
        List<LicNotifyChangeLic> mainOut = null;
        // Zero or negative num yields null rather than an empty list.
        if(num>0){
            mainOut = new ArrayList<LicNotifyChangeLic>(10);
            // With num 2, toArray returns two ByReference structures over adjacent native memory;
            // each is then converted through outside().
            LicNotifyChangeLicMap.ByReference[] refs = (LicNotifyChangeLicMap.ByReference[])array.toArray(num);
            for(LicNotifyChangeLicMap.ByReference ref : refs){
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
