/*
 * Mirrors a native component-pack record for JNA and converts it to the public LicLkCmpPack. JNA
 * lays the fields out in the order getFieldOrder returns, so the three 65-byte and two 20-byte
 * arrays sit inline as fixed-size text buffers, alongside two flag bytes and two 64-bit counts.
 * outside() reads what the native side filled in and copies each field across, passing the text
 * buffers through Utility.byteToString.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkCmpPack;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 组件包信息对象
 * 
 *
 */
public class LicLkCmpPackMap extends Structure {
    
    public static class ByReference extends LicLkCmpPackMap implements Structure.ByReference
    {
    }
    
    public static class ByValue extends LicLkCmpPackMap implements Structure.ByValue
    {
    }
    
    /**
     * The array length is part of the native layout, so changing any length shifts the offset of
     * every later field.
     */
    public byte[] packName = new byte[65];
    
    public byte[] packChsUnit = new byte[65];
    
    public byte[] packEngUnit = new byte[65];
    
    /**
     * outside() reads this as a boolean: 0 is false, and any other value, such as 1 or 255, is
     * true.
     */
    public byte isCntInc;
    
    public byte isNewInc;
    
    public long cntValue;
    
    public long newValue;
    
    public byte[] cntDeadLine = new byte[20];
    
    public byte[] newDeadLine = new byte[20];
    
    /**
     * 转换为外部数据结构
     * 
     * @return 组件包信息对象
     */
    public LicLkCmpPack outside()
    {
        LicLkCmpPack cmpPack = new LicLkCmpPack();
        cmpPack.setPackName(Utility.byteToString(packName));
        cmpPack.setPackChsUnit(Utility.byteToString(packChsUnit));
        cmpPack.setPackEngUnit(Utility.byteToString(packEngUnit));
        if (isCntInc == 0)
        {
            cmpPack.setCntInc(false);
        }
        else
        {
            cmpPack.setCntInc(true);
        }
        if (isNewInc == 0)
        {
            cmpPack.setNewInc(false);
        }
        else
        {
            cmpPack.setNewInc(true);
        }
        cmpPack.setCntValue(cntValue);
        cmpPack.setNewValue(newValue);
        cmpPack.setCntDeadLine(Utility.byteToString(cntDeadLine));
        cmpPack.setNewDeadLine(Utility.byteToString(newDeadLine));
        return cmpPack;
    }
    
    /**
     * 返回字段排列集合
     * 
     * @return 字段排列集合
     */
    @Override
    protected List getFieldOrder()
    {
        return Arrays.asList(new String[] {"packName", "packChsUnit", "packEngUnit", "isCntInc", "isNewInc", "cntValue",
            "newValue", "cntDeadLine", "newDeadLine"});
    }
}
