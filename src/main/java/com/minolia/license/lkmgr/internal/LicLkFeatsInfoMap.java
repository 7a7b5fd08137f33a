/*
 * Holds a native array of LicLkFeatInfoMap records and converts it into a list of LicLkFeatInfo.
 * getFieldOrder places num and cap before the feats pointer and ends with initFlag, so the native
 * layout follows that list, not the declaration order.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkFeatInfo;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * LicLkFeatInfoMap 对象集合
 * 
 *
 */
public class LicLkFeatsInfoMap extends Structure {
    
    public static class ByReference extends LicLkFeatsInfoMap implements Structure.ByReference
    {
    }
    
    public static class ByValue extends LicLkFeatsInfoMap implements Structure.ByValue
    {
    }
    
    public LicLkFeatInfoMap.ByReference feats;
    
    public int num;
    
    public int cap;
    
    /**
     * initFlag starts at a fixed preset value and travels in the last slot of the native record;
     * outside() never reads it.
     */
    public int initFlag = 1268776960;
    
    /**
     * 转换为外部数据结构
     * 
     * @return LicLkFeatInfoMap 对象集合
     */
    public List<LicLkFeatInfo> outside()
    {
        List<LicLkFeatInfo> listLicFeat = new ArrayList<LicLkFeatInfo>(10);
        if (num == 0 || feats == null)
        {
            return listLicFeat;
        }
        LicLkFeatInfoMap.ByReference[] lt = (LicLkFeatInfoMap.ByReference[])feats.toArray(num);
        for (int i = 0; i < num; i++)
        {
            listLicFeat.add(lt[i].outside());
        }
        return listLicFeat;
    }
    
    /**
     * 返回字段排列集合
     * 
     * @return 字段排列集合
     */
    @Override
    protected List getFieldOrder()
    {
        return Arrays.asList(new String[] {"num", "cap", "feats", "initFlag"});
    }
}
