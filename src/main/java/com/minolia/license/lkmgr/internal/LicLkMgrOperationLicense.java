/*
 * Wraps the native license calls for activating, verifying, comparing, parsing and revocation
 * lookup, and turns their results into Java objects. Each method fills or allocates a JNA
 * structure, calls the matching ALM function on LicLoadLibrary.CLibrary.INSTANCE, and passes the
 * return code to Utility.judgeRet, which throws LicenseException on failure. Results are read with
 * outside() before the ALM_StCls call for that structure is made. Where a method has one, that
 * call is made on both the success and failure paths. Three methods read the whole license stream
 * into a zero-terminated byte buffer before the call.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.LicLoadLibrary;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkActiveRslt;
import com.minolia.license.lkmgr.LicLkActiveRslts;
import com.minolia.license.lkmgr.LicLkCmp;
import com.minolia.license.lkmgr.LicLkFeatInfo;
import com.minolia.license.lkmgr.LicLkParserRslt;
import com.minolia.license.lkmgr.LicLkPrdAndLic;
import com.minolia.license.lkmgr.LicLkRvkTicketRslt;
import com.minolia.license.lkmgr.LicLkStore;
import com.minolia.license.lkmgr.LicLkVerify;
import com.sun.jna.Memory;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LicLkMgrOperationLicense {

	/**
	 * 激活license
	 * @param  activeList,将LkActiveMap<LKPrdAndLic>中的序列号映射到ret<LkActiveMap>的序列号上
	 * @return
	 * @throws LicenseException
	 */
	public LicLkActiveRslts licGeneralActive(List<LicLkPrdAndLic> activeList ) throws LicenseException {
		// rslts stays null when the list is null or empty, so a successful call with no input
		// returns null, not an empty result.
		LicLkActiveRslts rslts=null;
		int retValue = 0;
		LicLkActiveMap.ByReference []	lt=null;						
		int nativeLicNum=0;
		// Four bytes of native memory that receive the failure count, which is read back as an int
		// at offset 0.
		Pointer pNativeFailNum = new Memory(4);
		int size = 0;
		LicLkPrdAndLic node=null;
		LicLkActiveMap.ByReference tmp=null;
		if(null!=activeList && activeList.size()!=0){
			size=activeList.size();
			tmp=new LicLkActiveMap.ByReference();
			// JNA toArray places size structures in one contiguous block with tmp as the first, so
			// passing lt[0] hands the native side the whole array; for example, a list of 3 gives
			// three adjacent structures and a count of 3.
			lt=(LicLkActiveMap.ByReference [])tmp.toArray(size);
			for(int i=0;i<size;i++){
				node=activeList.get(i);
				// A null entry aborts before any native call, so no partial activation is
				// attempted.
				if(node==null)throw Utility.licenseNullException();
				lt[i].toMap(node);
			}
			nativeLicNum=activeList.size();
			retValue= LicLoadLibrary.CLibrary.INSTANCE.ALM_LicGeneralActive(lt[0], nativeLicNum, pNativeFailNum);
		}else{
			// With no input, a null array and a count of 0 are still passed, so the native call
			// runs even for an empty list.
			retValue= LicLoadLibrary.CLibrary.INSTANCE.ALM_LicGeneralActive(null, nativeLicNum, pNativeFailNum);
		}
		Utility.judgeRet(retValue);	
		if(lt!=null){
			rslts=new LicLkActiveRslts();
			List<LicLkActiveRslt> activeRsltList=new ArrayList<LicLkActiveRslt>(10);
			size=activeList.size();
			for(int i=0;i<size;i++){
				// Each result is read from the same structure that carried the input, so result i
				// matches input i in the list.
				activeRsltList.add(lt[i].outside());
			}
			rslts.setActiveRsltList(activeRsltList);
			rslts.setFailNum(pNativeFailNum.getInt(0));
		}
		return rslts;
	}
	
	
	/**
	 * 校验授权
	 * @param prdAndLic,将输入流中的授权信息读入filebuf中进行校验
	 * @return
	 * @throws LicenseException
	 */
	public LicLkVerify licGeneralVerify(LicLkPrdAndLic prdAndLic ) throws LicenseException {
		if(null==prdAndLic){
			throw Utility.licenseNullException();
		}
		int retValue = 0;
		int prdID = prdAndLic.getPrdId();
		byte [] pcLKBuf = null;
		int bufLen = 0;
		LicLkVerifyMap.ByReference tmpVerify = new LicLkVerifyMap.ByReference();
		LicLkVerify verify;
		
		// Without a stream, a null buffer and length 0 go to the native call.
		if(prdAndLic.getFileInputSteam()!=null) {
			int licLen = 0;
			try {
				// The buffer size comes from available(), so the stream is expected to report its
				// full remaining length; zero or less is rejected with code 2030043300.
				licLen = prdAndLic.getFileInputSteam().available();
				if(licLen > 4294967295l || licLen <= 0) {
					throw new LicenseException("The length of license file is invalid.", 2030043300l);
				}
				// One extra byte holds a terminating zero, while bufLen excludes it; for example,
				// available() of 100 gives a 101-byte array, bufLen 100, and index 100 set to 0.
				pcLKBuf = new byte[licLen+1];
				bufLen = licLen;
			} catch (IOException e) {
				throw new LicenseException(e.getMessage(), 2030043299l);
			}
			// An IOException and a -1 from readFile both map to error code 2030043299.
			if (-1 == Utility.readFile(prdAndLic.getFileInputSteam(), pcLKBuf)) {
				throw new LicenseException("Read License File Failed.", 2030043299l);
			}
			pcLKBuf[bufLen] = 0;
		}
		
		retValue=LicLoadLibrary.CLibrary.INSTANCE.ALM_LicGeneralVerify(prdID, pcLKBuf, bufLen, tmpVerify);
		try{
			Utility.judgeRet(retValue);
		}catch (LicenseException ex) {
			// The verify structure is cleared before the error is rethrown, so the failure path
			// still makes the ALM_StClsLicVerify call.
			LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsLicVerify(tmpVerify);
			throw ex;
		}
			
		verify = tmpVerify.outside();
		LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsLicVerify(tmpVerify);		
		return verify;
	}

	/**
	 * 判断是否已添加该撤销票，返回撤销票信息
	 * @param prdID
	 * @return
	 * @throws LicenseException
	 */
	public LicLkRvkTicketRslt licGeneralRevoke(int prdID) throws LicenseException {
		LicLkRvkTicketRslt rvkRslt = new LicLkRvkTicketRslt();
	    int retValue = 0;
		LicLkRvkTicketMap.ByReference tmpRvkTicket=new LicLkRvkTicketMap.ByReference();
	    // A single byte set by the native call; any non-zero value is reported as already revoked.
	    Pointer isHaveRvked = new Memory(1) ; 
	   
	    
	    retValue = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicGeneralRevoke(prdID, tmpRvkTicket, isHaveRvked);
		Utility.judgeRet(retValue);
	    
	    rvkRslt.setRvkInfo(tmpRvkTicket.outside());
	    if(isHaveRvked.getByte(0)==0x00){
	    	rvkRslt.setHaveRvked(false);
	    }
	    else {
	    	rvkRslt.setHaveRvked(true);
	    }
	    
	    return rvkRslt;
	}
	
	/**
	 * 生成校验信息
	 * @param prdAndLic
	 * @return
	 * @throws LicenseException
	 */
	public LicLkCmp licGeneralCmp(LicLkPrdAndLic prdAndLic) throws LicenseException {
		// Follows the same read, terminate, call, read-back and clear sequence as
		// licGeneralVerify, using the comparison structure and ALM_StClsLicCmp.
		if(prdAndLic==null) throw Utility.licenseNullException();
		int retValue = 0;
		int prdID = prdAndLic.getPrdId();
		byte [] licenseFile = null;
		int fileSize = 0;
		LicLkCmpMap.ByReference tmpCmp = new LicLkCmpMap.ByReference();
		LicLkCmp cmp;
		
		if(prdAndLic.getFileInputSteam()!=null) {
			int licLength = 0;
			try {
				licLength= prdAndLic.getFileInputSteam().available();
				if(licLength>4294967295l||licLength<=0){
					throw new LicenseException("The length of license file is invalid.",2030043300l);
				}
				licenseFile = new byte[licLength+1];
				fileSize = licLength;
			} catch (IOException e) {
				throw new LicenseException(e.getMessage(),2030043299l);
			}
			if (-1 == Utility.readFile(prdAndLic.getFileInputSteam(), licenseFile)) {
				throw new LicenseException("Read License File Failed.",2030043299l);
			}
			licenseFile[fileSize] = 0;
		}
		retValue =LicLoadLibrary.CLibrary.INSTANCE.ALM_LicGeneralCmp(prdID, licenseFile, fileSize, tmpCmp);
		try{
			Utility.judgeRet(retValue);
		}catch (LicenseException ex) {
			LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsLicCmp(tmpCmp);
			throw  ex;
		}
			
		cmp = tmpCmp.outside();	
		LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsLicCmp(tmpCmp);
		return cmp;
	}
	
	
	
    /**
     * Turn on/off the switch of the check for maximum value. 
     * @param bTurnOn
     * @throws LicenseException
     */
    public void licSetMaxLengthSwitch(boolean bTurnOn) throws LicenseException {
    	// The switch goes to the native side as a byte, 1 for on and 0 for off.
    	byte param = 0;
    	if(bTurnOn) param=1;
    	else param = 0;
    	int ret= LicLoadLibrary.CLibrary.INSTANCE.ALM_LicSetMaxLengthSwitch(param);
    	Utility.judgeRet(ret);
    }

	/**
	 * 解析授权，输出授权信息
	 * @param prdAndLic	将输入流中的授权信息读入filebuf中进行解析
	 * @param isListFeat
	 * @return
	 * @throws LicenseException
	 */
	public LicLkParserRslt licGeneralParser(LicLkPrdAndLic prdAndLic, boolean isListFeat ) throws LicenseException {
		if(null==prdAndLic){
			throw Utility.licenseNullException();
		}
		int retValue = 0;
		int prdID = prdAndLic.getPrdId();
		byte []licBuffer = null;
		int bufSize = 0;
		LicLkStoreMap.ByReference tmpStore = new LicLkStoreMap.ByReference();
		LicLkStore store;
		List<LicLkFeatInfo> licFeatInfos = null;
		LicLkFeatsInfoMap.ByReference tmpFeatsInfo = null;
		LicLkParserRslt parserRslt;
		
		// The feature structure is allocated only when features are requested; otherwise null is
		// passed and the result's feature list is set to null.
		if(true == isListFeat) {
			tmpFeatsInfo = new LicLkFeatsInfoMap.ByReference();
		}
		if(prdAndLic.getFileInputSteam() != null) {
			int fileLength = 0;
			try {
				fileLength=prdAndLic.getFileInputSteam().available();
				if(fileLength>4294967295l||fileLength<=0){
					throw new LicenseException("The length of license file is invalid.",2030043300l);
				}
				licBuffer = new byte[fileLength+1];
				bufSize=fileLength;
			} catch (IOException e) {
				throw new LicenseException(e.getMessage(),2030043299l);
			}
			if (-1 == Utility.readFile(prdAndLic.getFileInputSteam(), licBuffer)) {
				throw new LicenseException("Read License File Failed.",2030043299l);
			}
			licBuffer[bufSize] = 0;
		}
		retValue = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicGeneralParser(prdID, licBuffer, bufSize, 
				tmpStore, tmpFeatsInfo);
		try{
			Utility.judgeRet(retValue);
		}catch (LicenseException ex) {
			// Both native structures are cleared before rethrowing, and the feature structure only
			// when it was allocated.
			LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsLicStore(tmpStore);
			if(tmpFeatsInfo!=null){
				LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsLicFeatsInfo(tmpFeatsInfo);
			}
			throw ex;
		}

		parserRslt= new LicLkParserRslt();
		store = tmpStore.outside();
		LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsLicStore(tmpStore);
		if(tmpFeatsInfo!=null){
			licFeatInfos=tmpFeatsInfo.outside();
			LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsLicFeatsInfo(tmpFeatsInfo); 
			parserRslt.setLstLkFeatInfo(licFeatInfos);
		}else{
			parserRslt.setLstLkFeatInfo(null);
		}
		parserRslt.setStore(store);
		return parserRslt;
	}
	
	
	/**
	 * 离线解析，根据keyfile解析输入的授权信息
	 * @param filebuf	授权信息
	 * @param keyfile	公钥文件
	 * @return
	 * @throws LicenseException
	 */
	public LicLkStore licenseParser(byte[] filebuf, String keyfile) throws LicenseException {
		if(keyfile==null){
			throw Utility.licenseNullException();
		}
		int retVal = 0;
		// The key file string becomes bytes through Utility.getBytes; a null result, like a null
		// filebuf, ends in the null exception.
		byte[] keyfilebuf  = Utility.getBytes(keyfile);
		int keyfilelen = 0;
		LicLkStoreMap.ByReference tmpStore = new LicLkStoreMap.ByReference();
		LicLkStore store;
		if(filebuf!=null&& keyfilebuf!=null){
			keyfilelen=keyfilebuf.length;
			// filebuf is passed with its own length and no terminator is added, unlike the
			// stream-based methods.
			retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicParser(filebuf, filebuf.length, keyfilebuf, keyfilelen, tmpStore);
			Utility.judgeRet(retVal);
			
			store = tmpStore.outside();
			LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsLicStore(tmpStore);
			return store;
		}else
			throw Utility.licenseNullException();
	}
}
