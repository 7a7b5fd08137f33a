package com.minolia.license.em.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.LicLoadLibrary;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.em.LicEmCfg;
import com.minolia.license.lkmgr.LicLkSlicInfo;
import com.minolia.license.lkmgr.internal.LicLkSlicInfoMap;
import com.sun.jna.Memory;
import com.sun.jna.Pointer;

public class LicEmergencyOperationInternal {

    /**
     * 配置应急许可
     *
     * 配置当前App所对应的应急许可的绑定信息、每次启动的运行天数、可启动次数等信息，配置完成后可通过
     * licEmergencyStart()接口启动应急许可
     *
     * @param prdId 产品ID
     * @param emCfgInfo 应急许可相关信息
     * @exception com.minolia.license.common.LicenseException 错误异常
     */
    public void licEmergencyCfg(int prdId, LicEmCfg emCfgInfo) throws LicenseException {
        LicEmCfgMap emMap = null;

        // A null configuration sends a null pointer, which the native side refuses.
        if (emCfgInfo != null) {
            emMap = new LicEmCfgMap();
            emMap.toMap(emCfgInfo);
        }

        int ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicEmergencyCfg(prdId, emMap);
        Utility.judgeRet(ret);
    }

    /**
     * 启动应急许可
     *
     * 开启当前App的应急许可，若配置好了该App所对应的应急许可的信息，可以通过该接口启动应急许可。
     *
     * @param prdId 产品ID
     * @return 是否恢复启动
     * @exception com.minolia.license.common.LicenseException 错误异常
     */
    public boolean licEmergencyStart(int prdId) throws LicenseException {
        Pointer isRecover = new Memory(1);
        int ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicEmergencyStart(prdId, isRecover);
        Utility.judgeRet(ret);

        return isRecover.getByte(0) != 0;
    }

    /**
     * 停止应急许可
     *
     * 停止当前App的应急许可
     *
     * @param prdId 产品ID
     * @exception com.minolia.license.common.LicenseException 错误异常
     */
    public void licEmergencyStop(int prdId) throws LicenseException {
        int ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicEmergencyStop(prdId);
        Utility.judgeRet(ret);
    }

    /**
     * 获取相应prdId应急许可信息
     *
     * 查询当前应急许可的运行状态和绑定信息
     *
     * @param prdId 产品ID
     * @return 应急许可信息：运行状态、启动次数、剩余和总分钟数、进入时间、绑定信息
     * @exception com.minolia.license.common.LicenseException 错误异常
     */
    public LicLkSlicInfo licEmergencyQuery(int prdId) throws LicenseException {
        LicLkSlicInfoMap.ByReference emLicMap = new LicLkSlicInfoMap.ByReference();
        int ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicEmergencyQuery(prdId, emLicMap);
        try {
            Utility.judgeRet(ret);
        } catch (LicenseException ex) {
            LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsSlicInfo(emLicMap);
            throw ex;
        }

        LicLkSlicInfo emLicInfo = emLicMap.outside();
        LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsSlicInfo(emLicMap);
        return emLicInfo;
    }
}
