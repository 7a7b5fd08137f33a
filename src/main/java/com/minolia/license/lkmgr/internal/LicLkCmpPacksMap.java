/*
 * Holds a native pointer to a run of LicLkCmpPackMap records plus their count, and turns them into
 * a list of LicLkCmpPack. The field order cmpPacks, num, cap puts the pointer first in the native
 * layout.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkCmpPack;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * LicLkCmpPackMap 对象集合
 * 
 *
 */
public class LicLkCmpPacksMap extends Structure {
    
    public static class ByReference extends LicLkCmpPacksMap implements Structure.ByReference
    {
    }
    
    public static class ByValue extends LicLkCmpPacksMap implements Structure.ByValue
    {
    }
    
    public LicLkCmpPackMap.ByReference cmpPacks;
    
    public int num;
    
    public int cap;
    
    /**
     * 转换为外部数据结构
     * 
     * @return LicLkCmpPack 对象集合
     */
    public List<LicLkCmpPack> outside()
    {
        List<LicLkCmpPack> listCmpPack = new ArrayList<LicLkCmpPack>(10);
        if (num == 0 || cmpPacks == null)
        {
            return listCmpPack;
        }
        // toArray(num) maps num consecutive records starting at the pointed-to one, so with num 3
        // it yields that record and the two after it; cap is not consulted.
        LicLkCmpPackMap.ByReference[] lt = (LicLkCmpPackMap.ByReference[])cmpPacks.toArray(num);
        for (int i = 0; i < num; i++)
        {
            listCmpPack.add(lt[i].outside());
        }
        return listCmpPack;
    }
    
    /**
     * 返回字段排列集合
     * 
     * @return 字段排列集合
     */
    @Override
    protected List getFieldOrder()
    {
        return Arrays.asList(new String[] {"cmpPacks", "num", "cap"});
    }
}
