package com.minolia.license.em;

import com.minolia.license.common.LicenseException;
import com.minolia.license.em.internal.LicEmergencyOperationInternal;
import com.minolia.license.lkmgr.LicLkSlicInfo;

/**
 * Public entry point for emergency licensing. The state lives in the native library, so every
 * instance sees what another configured or started.
 */
public class LicEmergencyOperation {

    /**
     * 配置应急许可: 绑定信息、每次运行天数、可启动次数
     *
     * @param prdId 产品ID
     * @param emCfgInfo 应急许可配置
     * @exception com.minolia.license.common.LicenseException 错误异常
     */
    public void licEmergencyCfg(int prdId, LicEmCfg emCfgInfo) throws LicenseException {
        emIntr.licEmergencyCfg(prdId, emCfgInfo);
    }

    /**
     * 启动应急许可
     *
     * @param prdId 产品ID
     * @return 是否恢复启动
     * @exception com.minolia.license.common.LicenseException 错误异常
     */
    public boolean licEmergencyStart(int prdId) throws LicenseException {
        return emIntr.licEmergencyStart(prdId);
    }

    /**
     * 停止应急许可
     *
     * @param prdId 产品ID
     * @exception com.minolia.license.common.LicenseException 错误异常
     */
    public void licEmergencyStop(int prdId) throws LicenseException {
        emIntr.licEmergencyStop(prdId);
    }

    /**
     * 查询应急许可信息
     *
     * @param prdId 产品ID
     * @return 运行状态、启动次数、剩余和总分钟数、进入时间、绑定信息
     * @exception com.minolia.license.common.LicenseException 错误异常
     */
    public LicLkSlicInfo licEmergencyQuery(int prdId) throws LicenseException {
        return emIntr.licEmergencyQuery(prdId);
    }

    private LicEmergencyOperationInternal emIntr = new LicEmergencyOperationInternal();
}
