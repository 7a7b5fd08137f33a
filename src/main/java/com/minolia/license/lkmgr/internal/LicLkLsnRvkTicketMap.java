/*
 * Carries a native pair of buffers: an 18-byte lsn filled from Java and a 129-byte licRvkTicket
 * read back. toMap fills lsn before the structure goes to native code, and outside() then returns
 * the ticket text through Utility.nullByteToString.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.Utility;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 授权注册页中间授权数据结构
 * 
 *
 */
public class LicLkLsnRvkTicketMap extends Structure {
    
    public static class ByReference extends LicLkLsnRvkTicketMap implements Structure.ByReference
    {
    }
    
    public static class ByValue extends LicLkLsnRvkTicketMap implements Structure.ByValue
    {
    }
    
    public byte[] lsn = new byte[18];
    
    public byte[] licRvkTicket = new byte[129];
    
    public LicLkLsnRvkTicketMap()
    {
        super();
    }
    
    /**
     * 转换内部数据结构
     * 
     * @param lsn 授权序列号，超出部分被截断
     * @throws LicenseException lsn 为 null 时抛出
     */
    public void toMap(String lsn)
        throws LicenseException
    {
        if (lsn != null)
        {
            int iCnt, iPos;
            // The bytes come from Utility.getBytes, and at most 18 are copied. A 20-byte serial
            // loses its last 2 bytes, while a 5-byte one fills slots 0 to 4 and leaves the
            // remaining slots as they were.
            byte[] szByte = Utility.getBytes(lsn);
            iCnt = szByte.length;
            if (iCnt > this.lsn.length)
            {
                iCnt = this.lsn.length;
            }
            for (iPos = 0; iPos < iCnt; iPos++)
            {
                this.lsn[iPos] = szByte[iPos];
            }
            return;
        }
        throw Utility.licenseNullException();
    }
    
    /**
     * 转换为外部数据结构
     * 
     * @return 授权注册页中间授权数据字符串
     */
    public String outside()
    {
        return Utility.nullByteToString(this.licRvkTicket);
    }
    
    /**
     * 返回字段排列集合
     * 
     * @return 字段排列集合
     */
    @Override
    protected List getFieldOrder()
    {
        return Arrays.asList(new String[] {"lsn", "licRvkTicket"});
    }
}
