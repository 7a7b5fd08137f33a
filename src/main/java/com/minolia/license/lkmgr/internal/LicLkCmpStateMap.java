/*
 * Pairs two embedded license verification states, old and new, as a native structure and converts
 * both into a LicLkCmpState. Both fields are ByValue, so each LicStateLicVerifyMap is laid inline
 * rather than referenced by pointer, with oldLicState first.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkCmpState;
import com.minolia.license.statemgr.internal.LicStateLicVerifyMap;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 组件验证的状态对象
 * 
 *
 */
public class LicLkCmpStateMap extends Structure {
    
    public static class ByReference extends LicLkCmpStateMap implements Structure.ByReference
    {
    }
    
    public static class ByValue extends LicLkCmpStateMap implements Structure.ByValue
    {
    }
    
    public LicStateLicVerifyMap.ByValue oldLicState;
    
    public LicStateLicVerifyMap.ByValue newLicState;
    
    /**
     * 转换为外部数据结构
     * 
     * @return 组件验证的状态对象
     */
    public LicLkCmpState outside()
    {
        LicLkCmpState cmpState = new LicLkCmpState();
        // Each nested state converts itself, and the result keeps the same old/new pairing.
        cmpState.setOldLicState(oldLicState.outside());
        cmpState.setNewLicState(newLicState.outside());
        return cmpState;
    }
    
    /**
     * 返回字段排列集合
     * 
     * @return 字段排列集合
     */
    @Override
    protected List getFieldOrder()
    {
        return Arrays.asList(new String[] {"oldLicState", "newLicState"});
    }
}
