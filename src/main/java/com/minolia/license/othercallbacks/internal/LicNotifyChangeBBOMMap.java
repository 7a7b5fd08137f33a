/*
 * Mirrors one native record describing how a BBOM changed and converts it into a
 * LicNotifyChangeBBOM. The id is copied and the 64-byte name becomes a String. Two byte flags
 * become booleans, and the before and after states, both embedded LicStateBbomMap values, are
 * converted through their own outside(). LicNotifyChangeBBOMSMap reads arrays of these records.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.othercallbacks.LicNotifyChangeBBOM;
import com.minolia.license.statemgr.internal.LicStateBbomMap;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 因verify变化导致bbom状态改变的内存映射结构体
 */
public class LicNotifyChangeBBOMMap extends Structure {
    public static class ByReference extends LicNotifyChangeBBOMMap implements Structure.ByReference {

    }

    public static class ByValue extends LicNotifyChangeBBOMMap implements Structure.ByValue {

    }
    public int bbomId;                 // BBOM的ID号
    public byte[] name = new byte[64];                   // 对应BBOM名称
    /**
     * The byte is signed, but only zero counts as false, so 1 or -1 both give true.
     */
    public byte isStateChange;             // !=0 表示状态改变，反之，未改变
    public byte isValueChange;             // !=0 表示当前值改变，反之，未改变
    public LicStateBbomMap.ByValue old;      // BBOM改变前状态
    public LicStateBbomMap.ByValue tnew;     // BBOM改变后状态

    //sdk输出的类
    public LicNotifyChangeBBOM outside(){
        LicNotifyChangeBBOM mainOut = new LicNotifyChangeBBOM();
        mainOut.setBbomId(bbomId);
        mainOut.setName(Utility.byteToString(name));
        // Any non-zero flag maps to true; for example, isStateChange 2 gives setStateChange(true).
        if(0 != isStateChange) {
            mainOut.setStateChange(true);
        }else{
            mainOut.setStateChange(false);
        }
        if(0 != isValueChange) {
            mainOut.setValueChange(true);
        }else{
            mainOut.setValueChange(false);
        }
        // old and tnew are embedded by value, so both are present and are converted without null
        // checks.
        mainOut.seteNew(tnew.outside());
        mainOut.seteOld(old.outside());
        return mainOut;
    }

    @Override
    protected List getFieldOrder() {
        // In this layout old comes before tnew, unlike LicNotifyChangeLicMap, where tnew comes
        // first.
        return Arrays.asList("bbomId","name","isStateChange","isValueChange","old","tnew");
    }
}
