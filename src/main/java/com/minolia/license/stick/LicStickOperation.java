package com.minolia.license.stick;

import com.minolia.license.common.LicenseException;
import com.minolia.license.lkmgr.LicLkSlicInfo;
import com.minolia.license.stick.internal.LicStickOperationInternal;

/**
 * Public entry point for sticky licensing. Each call forwards to the internal class, which checks
 * the native return code.
 */
public class LicStickOperation {
    
    /**
     * 配置粘滞许可
     * 
     * 配置当前App所对应的粘滞许可的绑定信息、运行日期、访问次数等信息，配置完成后可通过
     * licStickStart()接口启动粘滞许可保护
     *
     * @param prdId  产品ID,AdaptiveLM分配（可以通过licMgr.licPrdIdQuery方法从AdaptiveLM服务器获得），每个用户每个软件对应一个，
     * 与软件许可中的ProductUnit接口中的ProductId参数相对应
     * @param stickCfgInfo 粘滞许可相关信息(待写入) 
     * @exception com.minolia.license.common.LicenseException 错误异常
     */
    public void licStickCfg(int prdId, LicStickCfg stickCfgInfo) throws LicenseException {   
        stickIntr.licStickCfg(prdId, stickCfgInfo);
        return;
    }

    /**
     * 启动粘滞许可
     * 
     * 开启粘滞许可对当前App的保护，若配置好了该App所对应的粘滞许可的信息，可以通过该接口开始
     * 对App进行锁保护，确保App中粘滞许可的应用合理，同时保护App不被拷贝运行。
     * 
     *
     * @param prdId  产品ID,AdaptiveLM分配（可以通过licMgr.licPrdIdQuery方法从AdaptiveLM服务器获得），每个用户每个软件对应一个，
     * 与软件许可中的ProductUnit接口中的ProductId参数相对应
     * 
     * @return 是否恢复启动
     * @exception com.minolia.license.common.LicenseException 错误异常
     */
    public boolean licStickStart(int prdId) throws LicenseException {  
        return stickIntr.licStickStart(prdId);
    }
    
    /**
     * 停止粘滞许可保护
     * 
     * 停止对App的粘滞许可保护
     *
     * @param prdId  产品ID,AdaptiveLM分配（可以通过licMgr.licPrdIdQuery方法从AdaptiveLM服务器获得），每个用户每个软件对应一个，
     * 与软件许可中的ProductUnit接口中的ProductId参数相对应
     * @exception com.minolia.license.common.LicenseException 错误异常
     */
    public void licStickStop(int prdId) throws LicenseException {
        stickIntr.licStickStop(prdId);
        return;
    }
    
    /**
     * 查询粘滞许可加密锁信息
     * 
     * 检查当前粘滞许可加密锁的内容是否与AdaptiveLM服务器内容一致
     *
     * @param prdId  产品ID,AdaptiveLM分配（可以通过licMgr.licPrdIdQuery方法从AdaptiveLM服务器获得），每个用户每个软件对应一个，
     * 与软件许可中的ProductUnit接口中的ProductId参数相对应
     * @return 粘滞许可加密锁和硬件绑定的信息：捆绑获得的授权编号，捆绑硬件的教研和，捆绑在本硬件上的得到slic的最长时钟
     * @exception com.minolia.license.common.LicenseException 错误异常
     */
    public LicLkSlicInfo licStickQuery(int prdId) throws LicenseException {
        return stickIntr.licStickQuery(prdId);
    }
    
    /**
     * Each instance owns its own internal object. The internal class keeps no state of its own.
     */
    private LicStickOperationInternal stickIntr = new LicStickOperationInternal();
}
