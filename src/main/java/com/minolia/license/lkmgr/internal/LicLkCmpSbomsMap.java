/*
 * Wraps a native pointer to an array of LicLkCmpSbomMap records, with their count and capacity,
 * and expands them into a list of LicLkCmpSbom. getFieldOrder fixes the native layout as pointer,
 * num, cap.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkCmpSbom;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * LicLkCmpSbom 对象集合结构
 * 
 *
 */
public class LicLkCmpSbomsMap extends Structure {
    
    public static class ByReference extends LicLkCmpSbomsMap implements Structure.ByReference
    {
    }
    
    public static class ByValue extends LicLkCmpSbomsMap implements Structure.ByValue
    {
    }
    
    public LicLkCmpSbomMap.ByReference cmpSboms;
    
    public int num;
    
    public int cap;
    
    /**
     * 转换为外部数据结构
     * 
     * @return LicLkCmpSbom 对象集合
     */
    public List<LicLkCmpSbom> outside()
    {
        List<LicLkCmpSbom> listCmpSbom = new ArrayList<LicLkCmpSbom>(10);
        // A zero count or a null pointer returns an empty list without touching native memory;
        // otherwise exactly num entries are converted, in native order.
        if (num == 0 || cmpSboms == null)
        {
            return listCmpSbom;
        }
        LicLkCmpSbomMap.ByReference[] lt = (LicLkCmpSbomMap.ByReference[])cmpSboms.toArray(num);
        for (int i = 0; i < num; i++)
        {
            listCmpSbom.add(lt[i].outside());
        }
        return listCmpSbom;
    }
    
    /**
     * 返回字段排列集合
     * 
     * @return 字段排列集合
     */
    @Override
    protected List getFieldOrder()
    {
        return Arrays.asList(new String[] {"cmpSboms", "num", "cap"});
    }
}
