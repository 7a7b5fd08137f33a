/*
 * Mirrors one native record describing how a license changed and converts it into a
 * LicNotifyChangeLic. The 18-byte lsn becomes a String and licType becomes a LicLkTypeEnum. Each
 * of the four byte flags passes through Utility.getBoolean, and the after and before states, both
 * embedded LicStateLicMap values, are converted through their own outside().
 * LicNotifyChangeLicsMap reads arrays of these records.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkTypeEnum;
import com.minolia.license.othercallbacks.LicNotifyChangeLic;
import com.minolia.license.statemgr.internal.LicStateLicMap;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 因verify变化导致lic状态改变的内存映射结构体
 */
public class LicNotifyChangeLicMap extends Structure {
    public static class ByReference extends LicNotifyChangeLicMap implements Structure.ByReference {

    }

    public static class ByValue extends LicNotifyChangeLicMap implements Structure.ByValue {

    }
    public byte[] lsn = new byte[18];        // 授权lsn名
    public int licType;     // 授权类型
    /**
     * This flag and the three below it are single bytes; each is turned into a boolean separately
     * in outside().
     */
    public byte isStateChange;     // 是否授权状态值发生改变
    public byte isGraceGoon;       // 是否授权grace正在计算
    public byte isVerifyChange;    // 是否授权登录信息改变
    public byte isRecoverUsing;    // 是否恢复使用
    /**
     * Present only so the Java layout matches the native one; outside() does not copy it.
     */
    public int reserved;        // 字节对齐完整(空)
    /**
     * Embedded by value, so it is always allocated and needs no null check.
     */
    public LicStateLicMap.ByValue tnew;    //改变之后授权状态
    public LicStateLicMap.ByValue old; //改变之前授权状态

    //sdk输出的类
    public LicNotifyChangeLic outside(){
        LicNotifyChangeLic mainOut = new LicNotifyChangeLic();
        mainOut.setLsn(Utility.byteToString(lsn));
        mainOut.setLicType(LicLkTypeEnum.intToEnum(licType));
        mainOut.setStateChange(Utility.getBoolean(isStateChange));
        mainOut.setGraceGoon(Utility.getBoolean(isGraceGoon));
        mainOut.setVerifyChange(Utility.getBoolean(isVerifyChange));
        mainOut.setRecoverUsing(Utility.getBoolean(isRecoverUsing));
        mainOut.seteNew(tnew.outside());
        mainOut.seteOld(old.outside());
        return mainOut;
    }

    @Override
    protected List getFieldOrder() {
        // Here tnew precedes old, the reverse of LicNotifyChangeBBOMMap; swapping them would read
        // each state from the other's memory.
        return Arrays.asList("lsn","licType","isStateChange","isGraceGoon","isVerifyChange","isRecoverUsing","reserved","tnew","old");
    }
}
