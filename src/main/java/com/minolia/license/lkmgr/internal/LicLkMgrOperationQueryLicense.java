/*
 * Runs read-only license queries: stored license data, revocation tickets, ESN or ANY info,
 * activated items, all features, and a hash of an input string. Each method allocates a JNA
 * structure, calls the matching ALM function, and converts the result with outside(). Some methods
 * also clear the structure with an ALM_StCls call. The init-then-call order used by
 * licGetActivedLicInfo and licGetAllFeature prepares the structure before the native side fills
 * it.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.LicLoadLibrary;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkActivedLicInfo;
import com.minolia.license.lkmgr.LicLkEsnAnyInfo;
import com.minolia.license.lkmgr.LicLkFeatures;
import com.minolia.license.lkmgr.LicLkRvkTicket;
import com.minolia.license.lkmgr.LicLkStore;
import com.sun.jna.Pointer;

import java.util.ArrayList;
import java.util.List;

public class LicLkMgrOperationQueryLicense {
	
	//general query
	/**
	 * Query license information for input parameters from file 
	 * @param prdID
	 * @return
	 * @throws LicenseException
	 */
	public LicLkStore licGeneralQuery(int prdID)throws LicenseException{
		int retValue = 0;
		LicLkStoreMap.ByReference tmpStore=new LicLkStoreMap.ByReference();
		Pointer tmpAttri = null;
		LicLkStore store;
 
		// A null attribute pointer is passed, so no attribute filter is applied.
		retValue = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicGeneralQuery(prdID, tmpStore, tmpAttri);	//no attributes
		
		try{
			Utility.judgeRet(retValue);
		} catch(LicenseException ex) {
			// The store is cleared before the error is rethrown, so the failure path also makes
			// the ALM_StClsLicStore call.
			LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsLicStore(tmpStore);	
			throw ex;
		} 
	    
		store = tmpStore.outside();
		LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsLicStore(tmpStore);	
	    return store;
	}
	
	
	/**
	 * 查询撤销票信息
	 * @param prdID
	 * @param lsn
	 * @return
	 * @throws LicenseException
	 */
	public String licGeneralGetRvkTkt(int prdID,String lsn)throws LicenseException{
		int retValue = 0;
		LicLkLsnRvkTicketMap.ByReference tmpLsnRvkTicket = new LicLkLsnRvkTicketMap.ByReference();
		
		// The same structure carries the LSN in and the ticket out, so toMap must run before the
		// native call.
		tmpLsnRvkTicket.toMap(lsn);
		retValue = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicGeneralGetRvkTkt(prdID, tmpLsnRvkTicket);
		Utility.judgeRet(retValue);
		return tmpLsnRvkTicket.outside();
	}


	/**
	 * 离线查询撤销票信息
	 * @param keyfile	公钥文件
	 * @param lsn
	 * @return
	 * @throws LicenseException
	 */
	public String licGetRvkTkt(String keyfile,String lsn)throws LicenseException{
		int retValue = 0;
		byte[] keyfilebuf = Utility.getBytes(keyfile);
		LicLkLsnRvkTicketMap.ByReference tmpLsnRvkTicket = new LicLkLsnRvkTicketMap.ByReference();
		
		tmpLsnRvkTicket.toMap(lsn);
	
		// Offline variant: key file bytes take the place of a product id to select the data.
		retValue = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicGetRvkTkt(keyfilebuf, tmpLsnRvkTicket);
		Utility.judgeRet(retValue);
		return tmpLsnRvkTicket.outside();
		
	}
	/**
	 * 查询所有撤销票信息
	 * @param prdID
	 * @return
	 * @throws LicenseException
	 */
	public List<LicLkRvkTicket> licGeneralQueryAllRevoke( int prdID) throws LicenseException { 
		List<LicLkRvkTicket> rvkTickets=new ArrayList<LicLkRvkTicket>(10);
		int retValue = 0;
		LicLkRvkTicketsMap.ByReference tmpRvkTickets = new LicLkRvkTicketsMap.ByReference();
		
		retValue = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicGeneralQueryAllRevoke(prdID, tmpRvkTickets);
		
		try{
			Utility.judgeRet(retValue);
		}catch(LicenseException ex) {
			LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsLicRvkTickets(tmpRvkTickets);	
			throw ex;
		}

		// The list created above is replaced by the one built from the native structure.
		rvkTickets=tmpRvkTickets.outside();
		LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsLicRvkTickets(tmpRvkTickets);	
		return rvkTickets;
	}
 
	/**
	 * esn或any授权信息查询
	 * @param prdID
	 * @return
	 * @throws LicenseException
	 */
	public   LicLkEsnAnyInfo licEsnAnyQuery(int prdID)  throws LicenseException{
  
	    int retValue = 0;
		LicLkEsnAnyInfoMap.ByReference  tmpEsnAnyInfo=new LicLkEsnAnyInfoMap.ByReference(); 
	     
	    retValue = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicEsnAnyQuery(prdID, tmpEsnAnyInfo);
		Utility.judgeRet(retValue);
		
	    return tmpEsnAnyInfo.outside();
	     
	 	
	}

	/**
	 * 查询已激活itm
	 * @param prdId
	 * @return
	 * @throws LicenseException
	 */
	public List<LicLkActivedLicInfo> licGetActivedLicInfo(int prdId)throws LicenseException{
		int retVal = 0;
		LicLkActivedLicInfosMap.ByReference tmpActivedLicInfos=new LicLkActivedLicInfosMap.ByReference();
		// The structure is initialised natively before it is filled.
		LicLoadLibrary.CLibrary.INSTANCE.ALM_StInitActivedLicInfos(tmpActivedLicInfos);
		retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicGetActivedLicInfos(prdId, tmpActivedLicInfos);
		// The result is read and the structure cleared before judgeRet runs, so the clear call
		// happens even when the return code then causes an exception.
		List<LicLkActivedLicInfo> activedLicInfos = tmpActivedLicInfos.outside();
		LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsActivedLicInfos(tmpActivedLicInfos);
		Utility.judgeRet(retVal);
		return activedLicInfos;
	}
	
	
	/**
	 * 产生输入字符串的HASH，对输入内容的校验
	 * @param inputData
	 * @return
	 * @throws LicenseException
	 */
	public String licGenerateHash(String inputData)throws LicenseException {
		// Both a null string and a null byte conversion end in the null exception.
		if(inputData==null)throw Utility.licenseNullException();
		int retVal = 0;
		byte [] input =Utility.getBytes(inputData);
		int dataLen = 0;
		
		LicLkHashMap.ByReference hash=new LicLkHashMap.ByReference();
		if(input!=null){
			dataLen = input.length;
			retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GenerateHash(input, dataLen, hash);
			Utility.judgeRet(retVal);
			return hash.outside();
		}else{
			throw Utility.licenseNullException();
		}

	}

	public LicLkFeatures licGetAllFeature(int prdId)throws LicenseException{
		int retVal = 0;
		LicLkFeaturesMap.ByReference features=new LicLkFeaturesMap.ByReference();
		LicLoadLibrary.CLibrary.INSTANCE.ALM_StInitFeatures(features);
		retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicGetAllFeature(prdId, features);
		Utility.judgeRet(retVal);
		LicLkFeatures liclkfeats = new LicLkFeatures();
		liclkfeats.setFeatArray(features.outside());
		// Besides the feature array, the count, capacity and init flag are copied from the native
		// structure into the Java result before it is cleared.
		liclkfeats.setFeatNum(features.num);
		liclkfeats.setArrayCap(features.cap);
		liclkfeats.setInitFlag(features.initFlag);
		LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsFeatures(features);
		return liclkfeats;
	}
}
