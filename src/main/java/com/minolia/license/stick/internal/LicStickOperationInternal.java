/*
 * Carries out the sticky-license calls through the native library loaded by LicLoadLibrary. Each
 * method converts its input, calls the matching ALM_ function, and passes the return code to
 * Utility.judgeRet, which may throw LicenseException, before it reads any output. licStickQuery
 * also calls ALM_StClsSlicInfo on the natively filled structure on both the success path and the
 * failure path.
 */
package com.minolia.license.stick.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.LicLoadLibrary;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkSlicInfo;
import com.minolia.license.lkmgr.internal.LicLkSlicInfoMap;
import com.minolia.license.stick.LicStickCfg;
import com.sun.jna.Memory;
import com.sun.jna.Pointer;

public class LicStickOperationInternal {
    /**
     * 配置粘滞许可
     * 
     * 配置当前App所对应的粘滞许可的绑定信息、运行日期、访问次数等信息，配置完成后可通过
     * licStickStart()接口启动粘滞许可保护
     *
     * @param prdId  产品ID,AdaptiveLM分配（可以通过licMgr.licPrdIdQuery方法从AdaptiveLM服务器获得），每个用户每个软件对应一个，
     * 与软件许可中的ProductUnit接口中的ProductId参数相对应
     * @param licStickCfgInfo 粘滞许可相关信息
     * @exception com.minolia.license.common.LicenseException 错误异常
     */
    public void licStickCfg(int prdId, LicStickCfg licStickCfgInfo) throws LicenseException {
        int ret = 0;
        LicStickCfgMap stickMap = null;
        
        // A null configuration is not rejected here; it reaches the native call as a null
        // structure pointer.
        if (licStickCfgInfo != null) {
            stickMap = new LicStickCfgMap();
            stickMap.toMap(licStickCfgInfo);   
        }
        
        ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicStickCfg(prdId, stickMap);
        Utility.judgeRet(ret);

        return;
    }

    /**
     * 启动粘滞许可
     * 
     * 开启粘滞许可对当前App的保护，若配置好了该App所对应的粘滞许可的信息，可以通过该接口开始
     * 对App进行锁保护，确保App中粘滞许可的应用合理，同时保护App不被拷贝运行。
     * 
     *
     * @param prdId 产品ID,AdaptiveLM分配（可以通过licMgr.licPrdIdQuery方法从AdaptiveLM服务器获得），每个用户每个软件对应一个，
     * 与软件许可中的ProductUnit接口中的ProductId参数相对应
     * @return 是否恢复启动
     * @exception com.minolia.license.common.LicenseException 错误异常
     */
    public boolean licStickStart(int prdId) throws LicenseException {
        int ret = 0;
        
        // A one-byte native buffer receives the recovery flag written by ALM_LicStickStart.
        Pointer isRecover = new Memory(1);
        ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicStickStart(prdId, isRecover);
        Utility.judgeRet(ret);

        // The flag is read only after judgeRet returns, and any nonzero byte means true.
        if (isRecover.getByte(0) != 0)
            return true;
        return false;
    }

    /**
     * 停止粘滞许可保护
     * 
     * 停止对App的粘滞许可保护
     *
     * @param prdId 产品ID,AdaptiveLM分配（可以通过licMgr.licPrdIdQuery方法从AdaptiveLM服务器获得），每个用户每个软件对应一个，
     * 与软件许可中的ProductUnit接口中的ProductId参数相对应
     * @exception com.minolia.license.common.LicenseException 错误异常
     */
    public void licStickStop(int prdId) throws LicenseException {
        int ret = 0;
        ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicStickStop(prdId);
        Utility.judgeRet(ret);
    }
    
    /**
     * 获取相应prdId粘滞许可加密锁信息
     * 
     * 检查 当前粘滞许可加密锁的内容是否与服务器内容一致
     *
     * @param prdId 产品ID,AdaptiveLM分配（可以通过licMgr.licPrdIdQuery方法从AdaptiveLM服务器获得），每个用户每个软件对应一个，
     * 与软件许可中的ProductUnit接口中的ProductId参数相对应
     * @return 粘滞许可加密锁和硬件绑定的信息：捆绑获得的授权编号，捆绑硬件的教研和，捆绑在本硬件上的得到slic的最长时钟
     * @exception com.minolia.license.common.LicenseException 错误异常
     */
    public LicLkSlicInfo licStickQuery(int prdId) throws LicenseException {
        // Passed by reference so that the native call fills this structure in place.
        LicLkSlicInfoMap.ByReference stickLicMap = new LicLkSlicInfoMap.ByReference();
        int ret = 0;
        ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicStickQuery(prdId, stickLicMap);
        try{
            Utility.judgeRet(ret);
        }
        catch(com.minolia.license.common.LicenseException ex) {
            // On failure, ALM_StClsSlicInfo is still called on the structure before the same
            // exception is rethrown.
            LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsSlicInfo(stickLicMap);
            throw ex;
        }

        // outside() must copy the data into Java objects before ALM_StClsSlicInfo is called on the
        // structure, so these two lines cannot be swapped.
        LicLkSlicInfo stickLicInfo = stickLicMap.outside();
        LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsSlicInfo(stickLicMap);
        
        return stickLicInfo;
    }
}
