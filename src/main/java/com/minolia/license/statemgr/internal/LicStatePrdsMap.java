/*
 * Reads a native array of product-state records, given as a pointer to its first element plus a
 * count, and builds a list of LicStatePrd by calling LicStatePrdMap.outside() on each element.
 */
package com.minolia.license.statemgr.internal;

import com.minolia.license.statemgr.LicStatePrd;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LicStatePrdsMap extends Structure {
    public LicStatePrdMap.ByReference prdsInfoMap;
    public int num;
    public int cap = 0;
    public int initFlag = 1268776960;
    
    public static class ByReference extends LicStatePrdsMap implements Structure.ByReference { }

    public static class ByValue extends LicStatePrdsMap implements Structure.ByValue { }

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("prdsInfoMap", "num", "cap", "initFlag");
    }
    
    public List<LicStatePrd> outside() {
        List<LicStatePrd> arrayInfo = null;
        
        // A zero count or a null pointer yields null rather than an empty list, so callers must
        // check for null.
        if ((num != 0) && (prdsInfoMap != null)) {
            arrayInfo = new ArrayList<LicStatePrd>(10);
            // toArray(num) views num adjacent records starting at the address of prdsInfoMap; for
            // example, num 3 reads elements 0 to 2.
            LicStatePrdMap.ByReference[] lt = (LicStatePrdMap.ByReference[])prdsInfoMap.toArray(num);
            for (int i = 0; i < num; i++) {
                arrayInfo.add(lt[i].outside());
            }
 
        }
        
        return arrayInfo;
    } 
}
