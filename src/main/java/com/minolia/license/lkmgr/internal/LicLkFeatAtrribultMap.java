/*
 * Mirrors a native feature-attribute record made only of fixed-size text buffers and converts it
 * to LicLkFeatAtrribult. The five arrays sit inline in getFieldOrder's order at 55, 31, 65, 2051
 * and 129 bytes, so the record is 2331 bytes, with no padding needed between byte arrays.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkFeatAtrribult;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 功能商品的属性信息。
 * 
 *
 */
public class LicLkFeatAtrribultMap extends Structure {
    
    public static class ByReference extends LicLkFeatAtrribultMap implements Structure.ByReference
    {
    }
    
    public static class ByValue extends LicLkFeatAtrribultMap implements Structure.ByValue
    {
    }
    
    public byte[] filePrdName = new byte[55];
    
    public byte[] filePrdVer = new byte[31];
    
    public byte[] featName = new byte[65];
    
    /**
     * At 2051 bytes this buffer is far larger than the 65-byte one in LicLkEsnMap; outside()
     * passes the whole array to Utility.byteToString in one call.
     */
    public byte[] esn = new byte[2051];
    
    public byte[] atrrib = new byte[129];
    
    /**
     * 转换为外部数据结构
     * 
     * @return 功能商品的属性信息
     */
    public LicLkFeatAtrribult outside()
    {
        LicLkFeatAtrribult featAtrribult = new LicLkFeatAtrribult();
        featAtrribult.setFilePrdName(Utility.byteToString(filePrdName));
        featAtrribult.setFilePrdVer(Utility.byteToString(filePrdVer));
        featAtrribult.setFeatName(Utility.byteToString(featName));
        featAtrribult.setEsn(Utility.byteToString(esn));
        featAtrribult.setAtrrib(Utility.byteToString(atrrib));
        return featAtrribult;
    }
    
    /**
     * 返回字段排列集合
     * 
     * @return 字段排列集合
     */
    @Override
    protected List getFieldOrder()
    {
        return Arrays.asList(new String[] {"filePrdName", "filePrdVer", "featName", "esn", "atrrib"});
    }
}
