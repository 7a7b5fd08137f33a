/*
 * Mirrors one native license-change record as a JNA structure and converts it into the public
 * LicNotifyChange object through outside(). The pointer members prd and curLicChange may be null
 * and then give null in the result. The members bboms, lics and licBboms are embedded by value and
 * are converted every time. LicNotifyChangesMap reads arrays of these records and calls outside()
 * on each one.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.othercallbacks.LicNotifyChange;
import com.minolia.license.othercallbacks.LicNotifyChangeLic;
import com.minolia.license.othercallbacks.LicNotifyChangePrd;
import com.minolia.license.statemgr.LicStateOperateEnum;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
  * 内部类 通知许可变化对象mapping
  */
public class LicNotifyChangeMap extends Structure
{
    /**
     * 发生许可变化的产品标识
     */
    public int prdId;
    
    /**
     * 许可状态变化的类型
     */
    public int operate;
    
    /**
     * 产品状态变化的信息
     */
    public LicNotifyChangePrdMap.ByReference prd;
    
    /**
     * 某一部组件状态变化的信息列表
     */
    public LicNotifyChangeBBOMSMap.ByValue bboms;
    
    /**
     * 当前许可项变化的信息
     */
    public LicNotifyChangeLicMap.ByReference curLicChange;
    
    /**
     * 许可项状态变化的信息列表
     */
    public LicNotifyChangeLicsMap.ByValue lics;
    
    /**
     * 许可项组件状态变化的信息列表
     */
    public LicNotifyChangeLicBBOMSMap.ByValue licBboms;
    
    public LicNotifyChange outside()
    {
    	LicNotifyChange mainOut = new LicNotifyChange();
    	
    	mainOut.setPrdId(this.prdId);
    	// The raw int from native code is mapped through LicStateOperateEnum.intToEnum, while
    	// prdId is copied unchanged.
    	mainOut.setOperate(LicStateOperateEnum.intToEnum(this.operate));
    	
    	LicNotifyChangePrd prdChangeOut =null;
    	if (this.prd != null)
    	{
    		prdChangeOut = this.prd.outside();
    	}
    	mainOut.setPrdChange(prdChangeOut);
    	
    	// bboms is embedded by value, so it is never null and needs no check, unlike prd above.
    	mainOut.setBboms(this.bboms.outside());
    	
    	LicNotifyChangeLic curLicChangeOut = null;
    	if (this.curLicChange != null)
    	{
    		curLicChangeOut = this.curLicChange.outside();
    	}
    	mainOut.setCurLicChange(curLicChangeOut);
    	
    	mainOut.setLics(this.lics.outside());
    	
    	mainOut.setLicBboms(this.licBboms.outside());
    	
        return mainOut;
    }
    
    public static class ByReference extends LicNotifyChangeMap implements Structure.ByReference { }
    
    public static class ByValue extends LicNotifyChangeMap implements Structure.ByValue { }
    
    /**
     * JNA lays out native memory in this order, so the list must match the native struct; adding,
     * removing or reordering a field without updating it shifts every later offset.
     */
    @Override
    protected List getFieldOrder()
    {
        return Arrays.asList("prdId","operate","prd","bboms","curLicChange","lics","licBboms");
    }


}
