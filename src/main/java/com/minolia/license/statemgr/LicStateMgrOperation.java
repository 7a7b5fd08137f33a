package com.minolia.license.statemgr;

import com.minolia.license.common.LicenseException;
import com.minolia.license.statemgr.internal.LicStateMgrOperationInter;

import java.util.List;

/**
 * <p>Title: LicStateMgrOperation </p>
 * <p>Description: 状态管理器操作类 </p>
 */
public class LicStateMgrOperation {
	
	/**
	 * Every public method forwards straight to this delegate; this class adds no checks, caching
	 * or conversion of its own.
	 */
	private LicStateMgrOperationInter stateInter; 
	public LicStateMgrOperation(){
		// Each LicStateMgrOperation builds its own delegate, so two instances do not share one.
		this.stateInter = new LicStateMgrOperationInter();
	}
	
	/**
	* 配置 状态管理器 参数设置
	*
	* @param stateCfgInfo 配置的参数值
	* @throws LicenseException
	*/
	public void stateMgrCfgAutoRefresh(LicStateMgrCfg stateCfgInfo) throws LicenseException {
		stateInter.stateMgrCfgAutoRefresh(stateCfgInfo);
	}
	
	/**
	* 配置 状态管理器 参数获取
	*
	* @return stateCfgInfo 配置的参数值
	* @throws LicenseException
	*/
	public LicStateMgrCfg getStateMgrAutoRefreshCfg() throws LicenseException {
		return stateInter.getStateMgrAutoRefreshCfg();
	}
	
	/**
	 * 配置中主产品验证结果所需进行的动作处理说明结构体。
	 *
	 * @param prdId           要设置的产品ID
	 * @param stateChkCfgInfo 要设置的授权验证结果相关配置信息
	 * @throws LicenseException
	 */
	public void setStateMgrCheckCfgs(int prdId,List<LicStateChkCfg> stateChkCfgInfo) throws LicenseException{
		// The list is handed on as given; this layer does not check it for null, empty or
		// duplicate items.
		stateInter.setStateMgrCheckCfgs(prdId, stateChkCfgInfo);
	}
	
	/**
	 * 获取配置中主产品验证结果所需进行的动作处理说明结构体。
	 *
	 * @param prdId       查询的产品ID
	 * @return returnStateChkCfgs 查询产品的所有授权验证结果相关配置信息
	 * @throws LicenseException
	 */
	public List<LicStateChkCfg> getStateMgrCheckCfgs(int prdId) throws LicenseException{
		// Returns the delegate's list unchanged.
		return stateInter.getStateMgrCheckCfgs(prdId);
	}
	
	/**
	* 获取指定产品的授权状态
	*
	* @param prdId 查询的产品ID
	* @return 返回状态信息
	* @throws LicenseException
	*/
	public LicStatePrd stateMgrQueryPrd(int prdId) throws LicenseException {
		return stateInter.stateMgrQueryPrd(prdId);
	}
	
	/**
	* 获取指定所有产品的授权状态
	*
	* @return 返回所有状态信息
	* @throws LicenseException
	*/
	public List<LicStatePrd> stateMgrQueryAllPrd() throws LicenseException {
		return stateInter.stateMgrQueryAllPrd();
	}
	
	/**
	* 获取指定产品下的授权最新验证状态
	*
	* @param prdId 查询的产品ID
	* @return 返回服务授权验证信息
	* @throws LicenseException
	*/
	public LicStateLicVerify stateMgrQueryLic(int prdId) throws LicenseException {
		return stateInter.stateMgrQueryLic(prdId);
	}
	
	/**
	 * 获取指定所有产品的Bbom数目状态信息集合
	 *
	 * @param prdId 查询的主产品ID 
	 * @return 返回Bbom状态信息集合
	 * @throws LicenseException
	 */
	public List<LicStateBbom> stateMgrQueryBboms(int prdId) throws LicenseException{
		return stateInter.stateMgrQueryBboms(prdId);
	}
	
	/**
	 * 获取指定的Bbom数目状态信息集合
	 *
	 * @param prdId 查询的主产品ID 
	 * @param bbomId 查询的Bbom ID 
	 * @param bbomName 查询的Bbom 名称
	 * @return 返回Bbom状态信息
	 * @throws LicenseException
	 */
	public LicStateBbom stateMgrQueryBbom(int prdId,int bbomId,String bbomName) throws LicenseException{
		// Both bbomId and bbomName are passed on; this layer does not choose between them.
		return stateInter.stateMgrQueryBbom(prdId, bbomId, bbomName);
	}
	
	/**
	* 将某个状态原因分解为各个标志
	*
	* @param ulRsn 指定的 LicStateRsnEnumType 值通过 | 聚合而成的值
	* @return rsnList 指定的ulRsn值分解后的LicStateRsnEnumType集合
	* @throws LicenseException
	*/
	public List<LicStateRsnEnumType> stateMgrSplitRsn(long ulRsn) throws LicenseException {
		// ulRsn is typically a LicState stateRsn built with |; the result lists each reason found
		// in it.
		return stateInter.stateMgrSplitRsn(ulRsn);
	}
};
