package com.minolia.license.service;

import com.minolia.license.alarm.LicAlarmManager;
import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.em.LicEmergencyOperation;
import com.minolia.license.lkmgr.LicLkActiveRslts;
import com.minolia.license.lkmgr.LicLkActivedLicInfo;
import com.minolia.license.lkmgr.LicLkCmp;
import com.minolia.license.lkmgr.LicLkEsnAnyInfo;
import com.minolia.license.lkmgr.LicLkFeatures;
import com.minolia.license.lkmgr.LicLkFixTimeGroupState;
import com.minolia.license.lkmgr.LicLkMgrOperation;
import com.minolia.license.lkmgr.LicLkParserRslt;
import com.minolia.license.lkmgr.LicLkPrdAndLic;
import com.minolia.license.lkmgr.LicLkRvkTicket;
import com.minolia.license.lkmgr.LicLkRvkTicketRslt;
import com.minolia.license.lkmgr.LicLkSlicInfo;
import com.minolia.license.lkmgr.LicLkStore;
import com.minolia.license.lkmgr.LicLkVerify;
import com.minolia.license.othercallbacks.LicAlarmReasonEnum;
import com.minolia.license.statemgr.LicStateBbom;
import com.minolia.license.statemgr.LicStateLicVerify;
import com.minolia.license.statemgr.LicStateMgrOperation;
import com.minolia.license.statemgr.LicStatePrd;
import com.minolia.license.statemgr.LicStateRsnEnumType;
import com.minolia.license.stick.LicStickOperation;

import java.util.List;

/**
 * @brief 许可操作服务
 * 
 */
public final class LicenseOperationService
{
    /**
     * These operation objects are static and shared by every LicenseOperationService instance.
     * They are separate from the same-typed objects held by LicenseConfigService.
     */
    private static LicLkMgrOperation licMgrOperationObj = null;
    private static LicEmergencyOperation emOperationObj = null;
    private static LicStickOperation licStickOperationObj = null;
    private static LicStateMgrOperation stateMgrOperationObj = null;
    private static LicAlarmManager alarmManagerObj = null;

    /**
     *  @brief  LicenseOperationService构造函数
     *  @return 初始化SDK接口类对象
     *  @exception 无
     */
    public LicenseOperationService()
    {
        // Each object is created only on the first construction. Later instances reuse the
        // existing objects, so every instance drives the same state.
        if (LicenseOperationService.licMgrOperationObj == null)
        {
            LicenseOperationService.licMgrOperationObj = new LicLkMgrOperation();
        }
        
        // This emergency object is a different instance from the one configured through
        // LicenseConfigService.emergencyCfg.
        if (LicenseOperationService.emOperationObj == null)
        {
            LicenseOperationService.emOperationObj = new LicEmergencyOperation();
        }
        
        // This stick object is a different instance from the one configured through
        // LicenseConfigService.stickCfg.
        if (LicenseOperationService.licStickOperationObj == null)
        {
            LicenseOperationService.licStickOperationObj = new LicStickOperation();
        }
        
        // This state object is a different instance from the one used by LicenseConfigService for
        // auto-refresh and check configuration.
        if (LicenseOperationService.stateMgrOperationObj == null) 
        {
            LicenseOperationService.stateMgrOperationObj = new LicStateMgrOperation();
        }
        
        if (LicenseOperationService.alarmManagerObj == null) 
        {
            LicenseOperationService.alarmManagerObj = new LicAlarmManager();
        }
    }
    
    /**
     *  @brief  Activation/Install license
     *  @return 授权生效结果
     *  @exception 授权错误异常
     */
    public LicLkActiveRslts licGeneralActive(List<LicLkPrdAndLic> activeList) 
            throws LicenseException
    {
        // activeList is passed on without a null check.
        return LicenseOperationService.licMgrOperationObj.licGeneralActive(activeList);
    }
    
    /**
     *  @brief  licence info information query
     *  @return 该产品配置信息
     *  @exception 授权错误异常
     */
    public LicLkStore licGeneralQuery(int prdId) 
            throws LicenseException
    {
        return LicenseOperationService.licMgrOperationObj.licGeneralQuery(prdId);
    }
    
    /**
     *  @brief  licence file signature verification
     *  @return 许可信息
     *  @exception 授权错误异常
     */
    public LicLkVerify licGeneralVerify(LicLkPrdAndLic prdAndLic) 
            throws LicenseException
    {
        // A null prdAndLic is rejected here before the license manager sees it.
        if (prdAndLic == null)
        {
            throw Utility.licenseNullException();
        }
        
        return LicenseOperationService.licMgrOperationObj.licGeneralVerify(prdAndLic);
    }
    
    /**
     *  @brief  License annulment
     *  @return 许可吊销回执
     *  @exception 授权错误异常
     */
    public LicLkRvkTicketRslt licGeneralRevoke(int prdId) 
            throws LicenseException
    {
        return LicenseOperationService.licMgrOperationObj.licGeneralRevoke(prdId);
    }
    
    /**
     * @brief get revoke ticket
     * @return 吊销回执信息
     * @exception 授权错误异常
     */
    public String LicGeneralGetRvkTkt(int prdId, String lsn)
  		  throws LicenseException
  	{
  		  // prdId and lsn go through unchecked. A null lsn reaches the license manager as is.
  		  return LicenseOperationService.licMgrOperationObj.licGeneralGetRvkTkt(prdId, lsn);
  	}
    
   /**
    * @brief get revoke ticket
    * @return 吊销回执信息
    * @exception 授权错误异常
    */
   public String LicGetRvkTkt(String keyfile, String lsn)
  		  throws LicenseException
   {
  		  // keyfile is not null-checked here, unlike in licParser.
  		  return LicenseOperationService.licMgrOperationObj.licGetRvkTkt(keyfile, lsn);
   }
    
    /** 
     *  @brief query revoke cheat list
     *  @return revoke cheat list
     *  @exception 授权错误异常
     */
    public List<LicLkRvkTicket> licGeneralQueryAllRevoke(int prdId)
            throws LicenseException
    {
        return LicenseOperationService.licMgrOperationObj.licGeneralQueryAllRevoke(prdId);
    }
    
    /** 
     *  Compare test of existing universal proprietary license files and input File sensitive information
     *  @return Comparison results
     *  @exception 授权错误异常
     */
    public LicLkCmp licGeneralCmp(LicLkPrdAndLic prdAndLic)
            throws LicenseException
    {
        // A null prdAndLic is rejected here before comparison.
        if (prdAndLic == null)
        {
            throw Utility.licenseNullException();
        }
        
        return LicenseOperationService.licMgrOperationObj.licGeneralCmp(prdAndLic);
    }
    
    /** 
     *  sensitive information analysis of a universal proprietary license file
     *  @param isListFeat 是否返回全部功能信息
     *  @return 许可信息
     *  @exception 授权错误异常
     */
    public LicLkParserRslt licGeneralParser(LicLkPrdAndLic prdAndLic, boolean isListFeat)
            throws LicenseException
    {
        // A null prdAndLic is rejected here. isListFeat only controls whether all feature
        // information comes back.
        if (prdAndLic == null)
        {
            throw Utility.licenseNullException();
        }
        
        return LicenseOperationService.licMgrOperationObj.licGeneralParser(prdAndLic, isListFeat);
    }
    
    /** 
     *  Set up the file parsing mode (parse large numbers of features)
     *  @return 无
     *  @exception 授权错误异常
     */
    public void licSetMaxLengthSwitch(boolean bTurnOn)
      throws LicenseException
    {
        // The switch is applied to the shared operation object, so it is not limited to this
        // service instance.
        LicenseOperationService.licMgrOperationObj.licSetMaxLengthSwitch(bTurnOn);
    }
    
    /** 
     *  @brief 获取生效中的所有有效的授权信息
     *  @return 生效中的授权信息列表
     *  @exception 授权错误异常
     */
    public List<LicLkActivedLicInfo> licGetActivedLicInfo(int prdId)
            throws LicenseException 
    {
        return LicenseOperationService.licMgrOperationObj.licGetActivedLicInfo(prdId);
    }
    
    /** 
     *  @brief licence file parser
     *  @return 许可信息
     *  @exception 授权错误异常
     */
    public LicLkStore licParser(byte[] filebuf, String keyfile)
            throws LicenseException
    {
        // Only keyfile is checked. A null filebuf is passed on to the license manager.
        if (keyfile == null)
        {
            throw Utility.licenseNullException();
        }
        
        return LicenseOperationService.licMgrOperationObj.licParser(filebuf,keyfile);
    }
    
    /** 
     *  @brief 获取产品的全部功能信息
     *  @return 功能信息
     *  @exception 授权错误异常
     */
    public LicLkFeatures LicGetAllFeature(int prdId)
            throws LicenseException
	{
	      return LicenseOperationService.licMgrOperationObj.licGetAllFeature(prdId);
	}
    
    /** 
     *  @brief 设置抗回拨功能精细化配置产品
     *  @return 无
     *  @exception 授权错误异常
     */
    public void licSetFixTimeSwitch(int prdId, boolean bFixTime)
            throws LicenseException
    {
        // The switch is set per product on the shared operation object.
        LicenseOperationService.licMgrOperationObj.licSetFixTimeSwitch(prdId, bFixTime);
    }
    
    /** 
     *  @brief 查询有效的抗回拨功能精细化配置产品
     *  @return 产品FixTimeItem使能
     *  @exception 授权错误异常
     */
    public boolean licIsEnableFixTimeItem(int prdId)
            throws LicenseException
    {
        return LicenseOperationService.licMgrOperationObj.licIsEnableFixTimeItem(prdId);
    }
    
    /** 
     * @brief 设置抗回拨产品功能集组精细化配置
     * @param prdId       产品标识
     * @param strGroupName 功能集组名称
     * @param bFixTime    是否配置功能集组抗回拨
     * @exception 授权错误异常
     * @return  无
     */
    public void licSetFixTimeGroupSwitch(int prdId, String strGroupName, boolean bFixTime)
            throws LicenseException
    {
        // strGroupName is passed on without a null check.
        LicenseOperationService.licMgrOperationObj.licSetFixTimeGroupSwitch(prdId, strGroupName, bFixTime);
    }
    
    /** 
     *  查询有效的抗回拨功能集组
     *  @return 已配置功能集组基础信息(包括功能集组名称和使能)
     *  @exception 授权错误异常
     */
    public List<LicLkFixTimeGroupState> licIsEnableFixTimeGroupItem(int prdId)
            throws LicenseException
    {
        return LicenseOperationService.licMgrOperationObj.licIsEnableFixTimeGroupItem(prdId);
    }
    
    /** 
     *  esnany唯一性查询
     *  @return esnany信息
     *  @exception 授权错误异常
     */
    public LicLkEsnAnyInfo licEsnAnyQuery(int prdId)
            throws LicenseException
    {
        return LicenseOperationService.licMgrOperationObj.licEsnAnyQuery(prdId);
    }
    
    /** 
     *  根据一个字串生成hash的值
     *  @return  hash值
     *  @exception 授权错误异常
     */
    public String LicGenerateHash(String inputData)
            throws LicenseException
    {
        // inputData is passed on without a null check.
        return LicenseOperationService.licMgrOperationObj.licGenerateHash(inputData);
    }
    
    /** 
     *  @brief  启动应急
     *  @return  应急启动结果
     *  @exception 授权错误异常
     */
    public boolean emergencyStart(int prdId)
            throws LicenseException
    {
        return LicenseOperationService.emOperationObj.licEmergencyStart(prdId);
    }
    
    /** 
     *  @brief  停止应急
     *  @return 无
     *  @exception 授权错误异常
     */
    public void emergencyStop(int prdId)
            throws LicenseException
    {
        LicenseOperationService.emOperationObj.licEmergencyStop(prdId);
    }
    
    /** 
     *  @brief  应急查询
     *  @return 应急信息
     *  @exception 授权错误异常
     */
    public LicLkSlicInfo emergencyQuery(int prdId)
            throws LicenseException
    {
        return LicenseOperationService.emOperationObj.licEmergencyQuery(prdId);
    }
    
    /** 
     *  @brief  启动单机迁移
     *  @param  prdId产品标识
     *  @return 启动结果
     *  @exception 授权错误异常
     */
    public boolean stickStart(int prdId)
            throws LicenseException
    {
        return LicenseOperationService.licStickOperationObj.licStickStart(prdId);
    }
    
    /** 
     *  @brief  停止单机迁移
     *  @param  prdId产品标识
     *  @return 无
     *  @exception 授权错误异常
     */
    public void stickStop(int prdId)
      throws LicenseException
    {
        LicenseOperationService.licStickOperationObj.licStickStop(prdId);
    }
    
    /** 
     *  @brief  查询单机迁移状态
     *  @return 单机迁移产品状态信息
     *  @exception 授权错误异常
     */
    public LicLkSlicInfo stickQuery(int prdId)
            throws LicenseException
    {
        return LicenseOperationService.licStickOperationObj.licStickQuery(prdId);
    }
    
    /** 
     *  @brief  状态查询:查询一个产品状态
     *  @return 状态信息
     *  @exception 授权错误异常
     */
    public LicStatePrd stateQueryPrd(int prdId)
      throws LicenseException
    {
        return LicenseOperationService.stateMgrOperationObj.stateMgrQueryPrd(prdId);
    }
    
      /** 
     *  @brief  状态查询:查询所有产品状态
     *  @return 状态信息
     *  @exception 授权错误异常
     */
    public List<LicStatePrd> stateQueryAllPrd()
      throws LicenseException
    {
        return LicenseOperationService.stateMgrOperationObj.stateMgrQueryAllPrd();
    }
    
      /** 
     *  @brief  状态查询:查询License状态
     *  @return License信息
     *  @exception 授权错误异常
     */
    public LicStateLicVerify stateQueryLic(int prdId)
      throws LicenseException
    {
        return LicenseOperationService.stateMgrOperationObj.stateMgrQueryLic(prdId);
    }
    
      /** 
     *  @brief  状态查询:查询bom状态
     *  @return Bom状态信息
     *  @exception 授权错误异常
     */
    public List<LicStateBbom> stateQueryBboms(int prdId)
      throws LicenseException
    {
        return LicenseOperationService.stateMgrOperationObj.stateMgrQueryBboms(prdId);
    }
    
      /** 
     *  @brief  状态查询:查询一个bom状态
     *  @return Bom状态信息
     *  @exception 授权错误异常
     */
    public LicStateBbom stateQueryBbom(int prdId,int bbomId,String bbomName)
      throws LicenseException
    {
        // The bom is identified by both bbomId and bbomName. bbomName is passed on unchecked.
        return LicenseOperationService.stateMgrOperationObj.stateMgrQueryBbom(prdId,bbomId,bbomName);
    }

      /** 
     *  @brief  状态查询:解析状态查询原因
     *  @return 拆分后原因数组
     *  @exception 授权错误异常
     */
    public List<LicStateRsnEnumType> stateSplitRsn(long Rsn)
      throws LicenseException
    {
        // Rsn is split by the state manager. Alarm reasons use the separate alarmSplitRsn below.
        return LicenseOperationService.stateMgrOperationObj.stateMgrSplitRsn(Rsn);
    }
    
     /** 
     *  @brief  解析库同步告警原因类型
     *  @return 拆分后原因数组
     *  @exception 授权错误异常
     */
    public List<LicAlarmReasonEnum> alarmSplitRsn(long Rsn)
      throws LicenseException
    {
        // The alarm manager decides how Rsn maps to reason values. This is a separate mapping from
        // stateSplitRsn.
        return LicenseOperationService.alarmManagerObj.splitAlarmReason(Rsn);
    }
    
     /** 
     *  @brief  告警恢复
     *  @return 无
     *  @exception 授权错误异常
     */
    public void alarmRecovery(int prdId)
      throws LicenseException
    {
        LicenseOperationService.alarmManagerObj.recovery(prdId);
    }
    
     /** 
     *  @brief  特征宽限期告警开关
     *  @return 无
     *  @exception 授权错误异常
     */
    public void alarmFeatureGracePeriodAlarmSwitch(boolean bTurnOn)
      throws LicenseException
    {
        // The switch is applied to the shared alarm manager, so it covers every instance, not just
        // this one.
        LicenseOperationService.alarmManagerObj.featureGracePeriodAlarmSwitch(bTurnOn);
    }
    
}
