/*
 * Holds a native pointer to a run of LicLkEsnMap records, with count and capacity, and flattens
 * them into a list of ESN strings. The field order esn, num, cap sets the native layout.
 */
package com.minolia.license.lkmgr.internal;

import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * LicLkEsnMap 对象集合
 * 
 *
 */
public class LicLkEsnsMap extends Structure {
    
    public static class ByReference extends LicLkEsnsMap implements Structure.ByReference
    {
    }
    
    public static class ByValue extends LicLkEsnsMap implements Structure.ByValue
    {
    }
    
    public LicLkEsnMap.ByReference esn;
    
    public int num;
    
    public int cap;
    
    public LicLkEsnsMap()
    {
        super();
    }
    
    /**
     * 转换为外部数据结构
     * 
     * @return LicLkEsnMap 对象集合
     */
    public List<String> outside()
    {
        List<String> listLicEsn = new ArrayList<String>(10);
        // No records or a null pointer give an empty list. With num 2, toArray maps the pointed-to
        // record and the next 65-byte one, and each becomes one string.
        if (num == 0 || esn == null)
        {
            return listLicEsn;
        }
        LicLkEsnMap.ByReference[] lt = (LicLkEsnMap.ByReference[])esn.toArray(num);
        for (int i = 0; i < num; i++)
        {
            listLicEsn.add(lt[i].outside());
        }
        return listLicEsn;
    }
    
    /**
     * 返回字段排列集合
     * 
     * @return 字段排列集合
     */
    @Override
    protected List getFieldOrder()
    {
        return Arrays.asList(new String[] {"esn", "num", "cap"});
    }
}
