/*
 * Mirrors a native feature record holding a type code, an id, a name, a deadline and grace days,
 * and converts it to LicLkFeature. The layout follows getFieldOrder: two ints, a 65-byte buffer
 * and a 20-byte buffer, then an int placed after whatever alignment padding JNA adds.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkBbomTypeEnum;
import com.minolia.license.lkmgr.LicLkFeature;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 功能商品的维护状态时间DeadLine
 * 
 *
 */
public class LicLkFeatureMap extends Structure {
    
    public static class ByReference extends LicLkFeatureMap implements Structure.ByReference
    {
    }
    
    public static class ByValue extends LicLkFeatureMap implements Structure.ByValue
    {
    }
    
    public int type;
    
    public int featureId;
    
    public byte[] featureName = new byte[65];
    
    public byte[] deadLine = new byte[20];
    
    public int gracedays;
    
    /**
     * 转换为外部数据结构
     * 
     * @return 功能商品的维护状态时间DeadLine
     */
    public LicLkFeature outside()
    {
        LicLkFeature feature = new LicLkFeature();
        // The raw int type goes to LicLkBbomTypeEnum.intToEnum, so any unknown code is handled by
        // that method, not here.
        feature.setBbomType(LicLkBbomTypeEnum.intToEnum(this.type));
        feature.setFeatureId(this.featureId);
        feature.setFeatureName(Utility.byteToString(this.featureName));
        feature.setDeadLine(Utility.byteToString(this.deadLine));
        // The native field is spelled gracedays; setGraceDays receives its value unchanged.
        feature.setGraceDays(this.gracedays);
        return feature;
    }
    
    /**
     * 返回字段排列集合
     * 
     * @return 字段排列集合
     */
    @Override
    protected List getFieldOrder()
    {
        return Arrays.asList(new String[] {"type", "featureId", "featureName", "deadLine", "gracedays"});
    }
}
