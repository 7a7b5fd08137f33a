/*
 * Mirrors a native component sub-product record for JNA and converts it to the public
 * LicLkCmpSbom. Its layout matches LicLkCmpPackMap: three 65-byte text buffers, two flag bytes,
 * two 64-bit values and two 20-byte deadline buffers, in the order getFieldOrder lists. outside()
 * copies each field over, converting the buffers through Utility.byteToString and the flag bytes
 * to booleans.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkCmpSbom;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 组件子商品信息对象
 * 
 *
 */
public class LicLkCmpSbomMap extends Structure {
    
    public static class ByReference extends LicLkCmpSbomMap implements Structure.ByReference
    {
    }
    
    public static class ByValue extends LicLkCmpSbomMap implements Structure.ByValue
    {
    }
    
    public byte[] sbomName = new byte[65];
    
    public byte[] sbomChsUnit = new byte[65];
    
    public byte[] sbomEngUnit = new byte[65];
    
    public byte isCntInc;
    
    public byte isNewInc;
    
    /**
     * JNA maps a Java long to a 64-bit native integer, so the matching native field must be 64
     * bits wide as well.
     */
    public long cntValue;
    
    public long newValue;
    
    public byte[] cntDeadLine = new byte[20];
    
    public byte[] newDeadLine = new byte[20];
    
    /**
     * 转换为外部数据结构
     * 
     * @return 组件子商品信息对象
     */
    public LicLkCmpSbom outside()
    {
        LicLkCmpSbom cmpSbom = new LicLkCmpSbom();
        cmpSbom.setSbomName(Utility.byteToString(sbomName));
        cmpSbom.setSbomChsUnit(Utility.byteToString(sbomChsUnit));
        cmpSbom.setSbomEngUnit(Utility.byteToString(sbomEngUnit));
        // Only exactly 0 yields false; any nonzero byte, including a negative one such as -1,
        // counts as set.
        if (isCntInc == 0)
        {
            cmpSbom.setCntInc(false);
        }
        else
        {
            cmpSbom.setCntInc(true);
        }
        if (isNewInc == 0)
        {
            cmpSbom.setNewInc(false);
        }
        else
        {
            cmpSbom.setNewInc(true);
        }
        cmpSbom.setCntValue(cntValue);
        cmpSbom.setNewValue(newValue);
        cmpSbom.setCntDeadLine(Utility.byteToString(cntDeadLine));
        cmpSbom.setNewDeadLine(Utility.byteToString(newDeadLine));
        return cmpSbom;
    }
    
    /**
     * 返回字段排列集合
     * 
     * @return 字段排列集合
     */
    @Override
    protected List getFieldOrder()
    {
        return Arrays.asList(new String[] {"sbomName", "sbomChsUnit", "sbomEngUnit", "isCntInc", "isNewInc", "cntValue",
            "newValue", "cntDeadLine", "newDeadLine"});
    }
}
