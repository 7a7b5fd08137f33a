/*
 * Mirrors a native ANY ESN status record and converts it to LicLkEsnAnyInfo. Two flag bytes come
 * first, then two native ints for remaining and running days, then a 20-byte deadline buffer, in
 * getFieldOrder's order. JNA inserts whatever padding the platform's alignment requires between
 * the bytes and the ints.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkEsnAnyInfo;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * ANY ESN 信息对象
 * 
 *
 */
public class LicLkEsnAnyInfoMap extends Structure {
    
    public static class ByReference extends LicLkEsnAnyInfoMap implements Structure.ByReference
    {
    }
    
    public static class ByValue extends LicLkEsnAnyInfoMap implements Structure.ByValue
    {
    }
    
    public byte bIsUsing;
    
    public byte bIsHadActived;
    
    public int remainDays;
    
    public int runningDays;
    
    public byte[] deadLine = new byte[20];
    
    /**
     * 转换为外部数据结构
     * 
     * @return ANY ESN 信息对象
     */
    public LicLkEsnAnyInfo outside()
    {
        LicLkEsnAnyInfo esnAnyInfo = new LicLkEsnAnyInfo();
        // Both flags map 0 to false and every other value to true.
        if (bIsUsing == 0)
        {
            esnAnyInfo.setUsing(false);
        }
        else
        {
            esnAnyInfo.setUsing(true);
        }
        if (bIsHadActived == 0)
        {
            esnAnyInfo.setHadActived(false);
        }
        else
        {
            esnAnyInfo.setHadActived(true);
        }
        esnAnyInfo.setRemainDays(this.remainDays);
        // The native runningDays value is passed to setRunDays; both day counts pass through
        // unchanged.
        esnAnyInfo.setRunDays(this.runningDays);
        esnAnyInfo.setDeadLine(Utility.byteToString(this.deadLine));
        return esnAnyInfo;
    }
    
    /**
     * 返回字段排列集合
     * 
     * @return 字段排列集合
     */
    @Override
    protected List getFieldOrder()
    {
        return Arrays.asList(new String[] {"bIsUsing", "bIsHadActived", "remainDays", "runningDays", "deadLine"});
    }
}
