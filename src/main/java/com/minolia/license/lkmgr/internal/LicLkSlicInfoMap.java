/*
 * Maps a native structure through JNA and converts it into a LicLkSlicInfo. outside() copies the
 * counters and minute totals as they are, turns the run flag and the inline text buffer into Java
 * values through Utility, and expands the array behind slicBboms into a list of converted entries.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkSlicBbom;
import com.minolia.license.lkmgr.LicLkSlicInfo;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LicLkSlicInfoMap extends Structure {

    /**
     * JNA lays out the fields in this order, so each name must match a public field and the
     * sequence must match the native declaration; any change shifts every later offset.
     */
    protected List getFieldOrder() {
        return Arrays.asList(new String[] { "bIsRun", "startTotal", "freeStartCount", "alreadyStartCount", "remainMins", "totalMins", "validPassMins", "acEnterTime", "slicBboms", "bbomNum", "initFlag" });
    }

    public byte bIsRun;

    public int startTotal;

    public int freeStartCount;

    public int alreadyStartCount;

    public int remainMins;

    public int totalMins;

    public int validPassMins;

    public byte[] acEnterTime = new byte[20];

    public LicLkSlicBbomMap.ByReference slicBboms;

    public int bbomNum;

    public int initFlag = 1268776960;

    public LicLkSlicInfo outside() {
        LicLkSlicInfo slicInfo = new LicLkSlicInfo();
        slicInfo.setRun(Utility.getBoolean(this.bIsRun));
        slicInfo.setStartTotal(this.startTotal);
        slicInfo.setFreeStartCount(this.freeStartCount);
        slicInfo.setAlreadyStartCount(this.alreadyStartCount);

        slicInfo.setRemainMins(this.remainMins);
        slicInfo.setTotalMins(this.totalMins);
        slicInfo.setValidPassMins(this.validPassMins);

        slicInfo.setEnterTime(Utility.byteToString(this.acEnterTime));
        // Both a non-zero count and a non-null pointer are needed; otherwise the bbom list is
        // never set on the result.
        if (0 != bbomNum && null != slicBboms) {
            List<LicLkSlicBbom> tmpSlicBbomlist = new ArrayList<LicLkSlicBbom>(10);
            // toArray reads bbomNum consecutive structures starting at the pointed-to one, as
            // instances of its own class, which is why the cast holds; with bbomNum 3 the loop
            // converts elements 0 to 2.
            LicLkSlicBbomMap.ByReference[] slicBbomMaps = (LicLkSlicBbomMap.ByReference[])this.slicBboms.toArray(bbomNum);
            for (int i = 0; i < bbomNum; i++) {
                tmpSlicBbomlist.add(slicBbomMaps[i].outside());
            }
            slicInfo.setLstBboms(tmpSlicBbomlist);
        }

        return slicInfo;
    }

    public static class ByReference extends LicLkSlicInfoMap implements Structure.ByReference {
    };

    public static class ByValue extends LicLkSlicInfoMap implements Structure.ByValue {
    };

}
