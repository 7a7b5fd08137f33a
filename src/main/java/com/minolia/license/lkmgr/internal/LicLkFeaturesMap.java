/*
 * Holds a native pointer to LicLkFeatureMap records, their count and capacity, and a trailing
 * initFlag, and converts the records into a list of LicLkFeature. The pointer comes first in the
 * native layout, unlike LicLkFeatsInfoMap, where it follows the counts.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkFeature;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * LicLkFeatureMap 对象集合
 * 
 *
 */
public class LicLkFeaturesMap extends Structure {
    
    public static class ByReference extends LicLkFeaturesMap implements Structure.ByReference
    {
    }
    
    public static class ByValue extends LicLkFeaturesMap implements Structure.ByValue
    {
    }
    
    public LicLkFeatureMap.ByReference stArray;
    
    public int num;
    
    public int cap;
    
    /**
     * Same preset value as LicLkFeatsInfoMap.initFlag; it is sent as the last native field and is
     * not used by outside().
     */
    public int initFlag = 1268776960;
    
    /**
     * 转换为外部数据结构
     * 
     * @return LicLkFeatureMap 对象集合
     */
    public List<LicLkFeature> outside()
    {
        List<LicLkFeature> listFeatureArray = new ArrayList<LicLkFeature>();
        if (num == 0 || stArray == null)
        {
            return listFeatureArray;
        }
        // toArray builds ByReference instances because stArray is one, which is what lets this
        // cast succeed.
        LicLkFeatureMap.ByReference[] lt = (LicLkFeatureMap.ByReference[])stArray.toArray(num);
        for (int i = 0; i < num; i++)
        {
            listFeatureArray.add(lt[i].outside());
        }
        return listFeatureArray;
    }
    
    /**
     * 返回字段排列集合
     * 
     * @return 字段排列集合
     */
    @Override
    protected List getFieldOrder()
    {
        return Arrays.asList(new String[] {"stArray", "num", "cap", "initFlag"});
    }
}
