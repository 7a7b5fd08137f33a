/*
 * Wraps one native 65-byte ESN buffer so it can be read as one element of a contiguous array and
 * returned as a string through Utility.nullByteToString.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.internal.Utility;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * esn内部传递的结构
 * 
 *
 */
public class LicLkEsnMap extends Structure {
    
    public static class ByReference extends LicLkEsnMap implements Structure.ByReference
    {
    }
    
    public static class ByValue extends LicLkEsnMap implements Structure.ByValue
    {
    }
    
    /**
     * These 65 bytes are the record's entire native size, so LicLkEsnsMap steps through arrays of
     * these records in 65-byte strides.
     */
    public byte[] esn = new byte[65];
    
    public LicLkEsnMap()
    {
        super();
    }
    
    /**
     * 转换为外部数据结构
     * 
     * @return esn字符串
     */
    public String outside()
    {
        return Utility.nullByteToString(esn);
    }
    
    /**
     * 返回字段排列集合
     * 
     * @return 字段排列集合
     */
    @Override
    protected List getFieldOrder()
    {
        return Arrays.asList(new String[] {"esn"});
    }
}
