package com.minolia.license.productmgr;

import com.minolia.license.common.LicenseException;
import com.minolia.license.lkmgr.LicLkPrdAndLic;
import com.minolia.license.productmgr.internal.LicProductManagerInternal;

import java.util.List;

/**
 * Product Manager 
 * <br/><b>NOTE:</b><br/>
 * <b><i>1. Function and its parameters which take object object as a parameter will "NOT" check the validity of the 
 * 		  object, e.g. the objects' lifetime, you shall check its validity yourself, otherwise, crash will occur!</i></b><br/>
 * <b><i>2. License conditions</i></b><br/>
 * 		<i>2.1 Code conditions:</i><br/>
 * 			<i>2.1.1 Each bbom must have its counter lock for statistics</i><br/>
 * 			<i>2.1.2 Each bbom must have its policy rules for real time and renew -- except for RB counter lock</i><br/>
 * 			<i>2.1.3 There should be NO "any" lock in counter locks</i><br/>
 * 			<i>2.1.4 Each bbom must of different license type</i><br/>
 * 		<i>2.2 Others</i><br/>
 * 			<i>2.2.1 A particular product key cannot be used more than once for products registration, whether a product using product key truly exist or not is not relevant here</i><br/>
 * 			<i>2.2.2 Duration bboms should be activated at real time, and renew/end date are never equal to start date of the bbom</i><br/>
 * 			<i>2.2.3 For remain bbom: firstly ALM will set remain at partOv max and stat it afterwards</i><br/>
 */
public final class LicProductManager 
{
	/**
	 * shared internal implementation that calls the native library
	 */
	static private LicProductManagerInternal prdMgrIntr = null; 
	
	/**
	 * Constructor 
	 */
	public LicProductManager() 
	{
		// The internal instance is static and shared by every manager, created by the first
		// constructor call.
		if (null == prdMgrIntr)
		{
			prdMgrIntr = new LicProductManagerInternal();
		}
	}
	
	/**
	 * Register one or several products.
	 * 
	 * @attention
	 * <br>            For disabled product, the MinSep will start increasing once registered, and the disabled product may 
	 * <br>            not be able to be enabled again with previous .ALF file. In this case, you need to apply for a new .ALF file.
	 * 
	 * @param prdInfoList <br> list of product information to add; after the call every element holds:
	 * <br>               ret      - return value
	 * <br>               errMsg   - if the call failed, the error text for ret
	 * @return the integer output by the native add call
	 * @throws LicenseException
	 * @see LicPrdInfo
	 */
	public int add(List<LicPrdInfo> prdInfoList) throws LicenseException
	{
		// A null element in the list throws before the native call. A null or empty list still
		// calls the native add, with count zero. The returned integer is read only after the
		// overall status passed the check.
		return prdMgrIntr.prdMgrAdd(prdInfoList);
	}
	
	/**
	 * Delete a particular product that already registered. 
	 * 
	 * @warning This function will NOT work if the product has ever started, cumulative or real time, etc.
	 * 
	 * @param prdId      <br> unique id of a specific product that registered
	 * @throws LicenseException
	 */
	public void delete(int prdId) throws LicenseException
	{
		prdMgrIntr.prdMgrDel(prdId);
	}
		
	/**
	 * Recover a particular product.
	 * <br/><b><i>NOTE: A particular product key CANNOT be used more than once for products registration, and once there are already one or several products linking to the same product key, we call this product key is in use.</i></b>
	 * <br/><b><i>	  Talking in the opposite, when a particular product key NOT in use, products recovery using the ignored product key will say nothing and return directly.</i></b>
	 * 
	 * @param activeLic  <br> the product key that used by recovered product, which is in use
	 * @throws LicenseException
	 * @see LicLkPrdAndLic          
	 */
	public void recover(LicLkPrdAndLic activeLic) throws LicenseException
	{
		// Passing null here takes the same path as recoverAll.
		prdMgrIntr.prdMgrRecover(activeLic);
	}
	
	/**
	 * recover all products that stored in db
	 * 
	 * @throws LicenseException
	 */
	public void recoverAll() throws LicenseException
	{		
		// Null selects the native recover-all path, with no product id and no license data.
		prdMgrIntr.prdMgrRecover(null);
	}
	
	/**
	 * Disable a particular product.
	 * 
	 * @param  prdId     <br> unique id of a specific product that registered
	 * @throws LicenseException
	 */
	public void disable(int prdId) throws LicenseException
	{
		prdMgrIntr.prdMgrDisable(prdId);
	}
	
	/**
	 * Query out all the information of a particular product except product key, which include:
	 * <br>          base: product id, product name and product version
	 * <br>          extend: attributes of this product
	 * 
	 * @param    prdId          <br>unique id of a specific product that registered
	 * <br>   isGetExtendInfo  specify whether to get extend information of the product 
	 * <br>				<ul> 
	 * <br>             	true - get the extend information of the product to returnStruct
	 * <br>				    false- DO Not get the extend information of the product to returnStruct
	 * <br>				</ul> 
	 * @return			LicPrdBaseExInfo
	 *             <br> get base information and extend information of the product
	 * @throws LicenseException
	 * @see    LicPrdBaseExInfo
	 */
	public LicPrdBaseExInfo query(int prdId, boolean isGetExtendInfo) throws LicenseException
	{
		// When isGetExtendInfo is false, no extend buffer is passed, and the result's extend
		// information is null.
		return prdMgrIntr.prdMgrQuery(prdId, isGetExtendInfo);
	}
	
	/**
	 * Delete a particular product that already registered. 
	 * Unlike delete(), this function will work even if the product has ever started
	 * After this interface is called, permanent storage related info will be deleted ,
	 * and other related info will deleted after next boot
	 * 
	 * @param   prdId      <br> unique id of a specific product that registered
	 * @throws LicenseException
	 */
	public void psdelete(int prdId) throws LicenseException
	{
		// Goes straight to the native call. Any failure surfaces only through the returned status.
		prdMgrIntr.prdMgrPsDel(prdId);
	}
}
