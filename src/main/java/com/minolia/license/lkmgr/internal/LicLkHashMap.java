/*
 * Wraps one native 73-byte text buffer and returns its content as a string through
 * Utility.nullByteToString. The buffer is the structure's only field, so the record is exactly 73
 * bytes.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.internal.Utility;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 授权注册页中间授权数据结构
 * 
 *
 */
public class LicLkHashMap extends Structure {
    
    public static class ByValue extends LicLkHashMap implements Structure.ByValue
    {
    }
    
    public static class ByReference extends LicLkHashMap implements Structure.ByReference
    {
    }
    
    /**
     * Resizing this array changes the native record size that the library expects.
     */
    public byte[] szStream = new byte[73];
    
    public LicLkHashMap()
    {
        super();
    }
    
    /**
     * 转换为外部数据结构
     * 
     * @return 授权注册页中间授权数据字符串
     */
    public String outside()
    {
        return Utility.nullByteToString(szStream);
    }
    
    /**
     * 返回字段排列集合
     * 
     * @return 字段排列集合
     */
    @Override
    protected List getFieldOrder()
    {
        return Arrays.asList(new String[] {"szStream"});
    }
}
