/*
 * Wraps the native state-manager calls reached through LicLoadLibrary.CLibrary.INSTANCE and moves
 * data between Java objects and this package's JNA structures. Each method builds or allocates a
 * structure, calls native code and passes the return code to Utility.judgeRet, which can throw
 * LicenseException. Only after that does it read results through outside(). The list queries
 * convert the returned list structure and then hand its contents back with the matching ALM_StCls*
 * call, and they also make that call when judgeRet throws.
 */
package com.minolia.license.statemgr.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.LicLoadLibrary;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.statemgr.LicStateBbom;
import com.minolia.license.statemgr.LicStateChkCfg;
import com.minolia.license.statemgr.LicStateLicVerify;
import com.minolia.license.statemgr.LicStateMgrCfg;
import com.minolia.license.statemgr.LicStatePrd;
import com.minolia.license.statemgr.LicStateRsnEnumType;
import com.sun.jna.Memory;
import com.sun.jna.Pointer;

import java.util.ArrayList;
import java.util.List;

public class LicStateMgrOperationInter {

	public void stateMgrCfgAutoRefresh(LicStateMgrCfg stateCfgInfo) throws LicenseException{
		LicStateMgrCfgMap.ByReference cfgInfoMap = null;
		int ret;
		
		// A null config sends a null pointer to native code instead of a structure.
		if(stateCfgInfo != null){
			cfgInfoMap = new LicStateMgrCfgMap.ByReference();
			cfgInfoMap.toMap(stateCfgInfo);
		}
		ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_StateMgrCfgAutoRefresh(cfgInfoMap);
		Utility.judgeRet(ret);  
	}
	
	public LicStateMgrCfg getStateMgrAutoRefreshCfg() throws LicenseException{
		LicStateMgrCfgMap.ByReference cfgInfoMap = new LicStateMgrCfgMap.ByReference(); 
		int ret;  
		
		ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_StateMgrGetAutoRefreshCfg(cfgInfoMap);
		Utility.judgeRet(ret);
		// outside() runs only after judgeRet, so a failed call never converts a partly filled
		// structure.
		return cfgInfoMap.outside();
	}

	public void setStateMgrCheckCfgs(int prdId, List<LicStateChkCfg> stateChkCfgInfo) throws LicenseException{
		int ret = 0;
		int itemNum;
		LicStateChkCfgMap.ByReference chkCfgInfoMaps[]; // java中返回多个结构，只能放到数组中，C编写的函数如果要返回多个struct，也应放到array中
		LicStateChkCfg node = null;

			 
		// A null or empty list is sent as a null pointer with count 0.
		if((stateChkCfgInfo != null) && (stateChkCfgInfo.size() != 0)){
			itemNum = stateChkCfgInfo.size();
			// toArray allocates itemNum structures in one contiguous block, which is why passing
			// element 0 with the count hands native code the whole array.
			chkCfgInfoMaps = (LicStateChkCfgMap.ByReference[])(new LicStateChkCfgMap.ByReference()).toArray(itemNum);
			
			for(int i = 0; i < itemNum; i++){
				node = stateChkCfgInfo.get(i);
				// A null element throws before the native call, leaving the earlier elements
				// mapped but unsent.
				if(node == null)
					throw Utility.licenseNullException();  		
				chkCfgInfoMaps[i].toMap(node);	
			}
			
			ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_StateMgrSetCheckCfgs(prdId, chkCfgInfoMaps[0], stateChkCfgInfo.size());
		}
		else
			ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_StateMgrSetCheckCfgs(prdId, null, 0);
		

		Utility.judgeRet(ret);
	}
	
	public List<LicStateChkCfg> getStateMgrCheckCfgs(int prdId) throws LicenseException{
		LicStateChkCfgsMap.ByReference chkCfgsInfoMap = new LicStateChkCfgsMap.ByReference();		
		int ret;
			
		ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_StateMgrGetCheckCfgs(prdId, chkCfgsInfoMap);
	    try{
	    	Utility.judgeRet(ret);
	    }catch(LicenseException ex){
	    	 // The list is released on failure too, before the exception is rethrown, so the error
	    	 // path does not skip the release.
	    	 LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsStateCheckCfgs(chkCfgsInfoMap);
	    	 throw ex;
	    }	
	    
		// Conversion must happen before the release call, because outside() reads the records that
		// arrayMap points to.
		List<LicStateChkCfg> stateChkCfg = chkCfgsInfoMap.outside();
		LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsStateCheckCfgs(chkCfgsInfoMap);
		return stateChkCfg;
	}
	
	public LicStatePrd stateMgrQueryPrd(int prdId) throws LicenseException{	
		LicStatePrdMap prdInfoMap = new LicStatePrdMap();
		int ret; 
		
		ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_StateMgrQueryPrd(prdId, prdInfoMap);
		Utility.judgeRet(ret);
		return prdInfoMap.outside();
	}
	
	public List<LicStatePrd> stateMgrQueryAllPrd() throws LicenseException{	
		LicStatePrdsMap.ByReference prdsInfoMap = new LicStatePrdsMap.ByReference();
		int ret; 
		
		ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_StateMgrQueryAllPrd(prdsInfoMap);		
		try{
	    	Utility.judgeRet(ret);
	    }catch(LicenseException ex){
	    	 // Same release-then-rethrow pattern as getStateMgrCheckCfgs.
	    	 LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsStatePrds(prdsInfoMap);
	    	 throw ex;
	    }
		
		List<LicStatePrd> statePrd = prdsInfoMap.outside();
		LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsStatePrds(prdsInfoMap);
		return statePrd;
	}
	
	public LicStateLicVerify stateMgrQueryLic(int prdId) throws LicenseException{
		LicStateLicVerifyMap licInfoMap = new LicStateLicVerifyMap();
		int ret;
		
		ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_StateMgrQueryLic(prdId, licInfoMap);
		Utility.judgeRet(ret);
		return licInfoMap.outside();
	}
	
	public List<LicStateBbom> stateMgrQueryBboms(int prdId) throws LicenseException{	
		LicStateBbomsMap.ByReference bbomsInfoMap = new LicStateBbomsMap.ByReference();
		int ret;
		
		ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_StateMgrQueryBboms(prdId, bbomsInfoMap);
	    try{
	    	Utility.judgeRet(ret);
	    }catch(LicenseException ex){
	    	 LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsStateBboms(bbomsInfoMap);
	    	 throw ex;
	    }		
		List<LicStateBbom> bbomState = bbomsInfoMap.outside();
		LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsStateBboms(bbomsInfoMap);
		return bbomState;
	}
	
	public LicStateBbom stateMgrQueryBbom(int prdId, int bbomId, String bbomName) throws LicenseException{
		int ret = 0;	
		LicStateBbomMap bbomInfoMap = new LicStateBbomMap();
		// A one-byte native buffer receives the existence flag. A zero there after a successful
		// call becomes a LicenseException with code -1 instead of a returned record.
		Pointer isExist = new Memory(1);
		
		if(bbomName != null)
			ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_StateMgrQueryBbom(prdId, bbomId, bbomName, bbomInfoMap, isExist);
		else
			ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_StateMgrQueryBbom(prdId, bbomId, null, bbomInfoMap, isExist);
		
		Utility.judgeRet(ret);
		
		if(isExist.getByte(0) == 0)
			throw new LicenseException("bbom not exists", -1L);
		return bbomInfoMap.outside();
	}
	
	public List<LicStateRsnEnumType> stateMgrSplitRsn(long rsn) throws LicenseException{
		List<LicStateRsnEnumType> stateRsnType = new ArrayList<LicStateRsnEnumType>(10);
		
		// Room for ten 4-byte codes; rsnNum receives how many were written.
		Pointer rsnEnumType = new Memory(10 * 4);
		Pointer rsnNum = new Memory(4);
		int ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_StateMgrSplitRsn(rsn, rsnEnumType, rsnNum);
		Utility.judgeRet(ret);
		
		int size = rsnNum.getInt(0);
		LicStateRsnEnumType rsnEnum = null;
		// Codes are read in 4-byte steps, so a count of 3 reads offsets 0, 4 and 8. Codes that
		// intToEnum does not recognise come back null and are skipped, so the result can be
		// shorter than the count.
		for(int i = 0; i < size; i++){
			rsnEnum = LicStateRsnEnumType.intToEnum(rsnEnumType.getInt(4 * i));
			if(rsnEnum != null)
				stateRsnType.add(rsnEnum);
		}
		
		return stateRsnType;
	}
}
