/*
 * Combines an inline attribute record with two inline stream values and converts them into a
 * LicLkFeatInfo. Only a ByReference variant exists, and LicLkFeatsInfoMap uses it as its element
 * pointer type.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkFeatInfo;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 功能商品信息对象：
 * 
 *
 */
public class LicLkFeatInfoMap extends Structure {
    
    public static class ByReference extends LicLkFeatInfoMap implements Structure.ByReference
    {
    }
    
    public LicLkFeatAtrribultMap.ByValue featAtrrib;
    
    public LicLkStreamVarMap.ByValue resList;
    
    public LicLkStreamVarMap.ByValue funList;
    
    /**
     * 转换为外部数据结构
     * 
     * @return 功能商品信息对象：
     */
    public LicLkFeatInfo outside()
    {
        LicLkFeatInfo featInfo = new LicLkFeatInfo();
        featInfo.setFeatAtrrib(featAtrrib.outside());
        // resList and funList each produce their outside() result, which Utility.byteToString
        // turns into the list text stored on the result.
        featInfo.setResList(Utility.byteToString(resList.outside()));
        featInfo.setFunList(Utility.byteToString(funList.outside()));
        return featInfo;
    }
    
    /**
     * 返回字段排列集合
     * 
     * @return 字段排列集合
     */
    @Override
    protected List getFieldOrder()
    {
        return Arrays.asList(new String[] {"featAtrrib", "resList", "funList"});
    }
}
