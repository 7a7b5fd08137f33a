/*
 * Bridges product-manager calls to the native library through JNA. Each method turns its Java
 * arguments into native structures or plain ints, calls one ALM_PrdMgr function, and hands the
 * return code to Utility.judgeRet, which may throw LicenseException. prdMgrAdd and prdMgrQuery
 * also copy results back out of the native structures.
 */
package com.minolia.license.productmgr.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.LicLoadLibrary;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkPrdAndLic;
import com.minolia.license.lkmgr.internal.LicLkActiveMap;
import com.minolia.license.productmgr.LicPrdBaseExInfo;
import com.minolia.license.productmgr.LicPrdInfo;
import com.sun.jna.Memory;
import com.sun.jna.Pointer;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public class LicProductManagerInternal
{
	public int prdMgrAdd(List<LicPrdInfo> prdInfoList) throws LicenseException
	{
		int ret = 0;
		
		// Four-byte native int that the add call writes its output into; it is read back as this
		// method's result.
		Pointer ptr = new Memory(4);
		
		if ((prdInfoList != null) && (prdInfoList.size() != 0))
    	{
			
    		//the struct that toArray is called on is only used to get memory space
			int size = prdInfoList.size();
    		// toArray lays out size records in one contiguous native block starting at the
    		// throwaway struct, so passing lt[0] with the count hands over the whole array.
    		LicPrdInfoMap.ByReference[] lt = (LicPrdInfoMap.ByReference[]) new LicPrdInfoMap.ByReference().toArray(size);
    		LicPrdInfo node = null;
    		for (int idx = 0; idx < size; idx++)
    		{
    			node = prdInfoList.get(idx);
    			// A null element throws before the native call is made.
    			if (node == null)
    			{
    				throw Utility.licenseNullException();
    			}
    			lt[idx].toMap(node);
    		}
    		ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_PrdMgrAdd(lt[0], lt.length, ptr);
    		int eltRet = 0;
    		for (int idx = 0; idx < size; idx++)
    		{
    			eltRet = lt[idx].ret;
    			prdInfoList.get(idx).setRet(eltRet);
    			// When the batch call fails, each element gets the error text for its own ret, not
    			// for the batch code.
    			if((ret != 0))
    			{
    				prdInfoList.get(idx).setErrMsg(LicLoadLibrary.CLibrary.INSTANCE.ALM_ErrStr(eltRet));
    			}
    		}
    	}
		else
		{
			// A null or empty list still reaches the native layer, with a null array and count 0,
			// and its code is judged the same way.
			ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_PrdMgrAdd(null, 0, ptr);
		}
		// Throws before ptr is read, so a failing add never returns its output int.
		Utility.judgeRet(ret);
		
		return ptr.getInt(0);
	}
	
	public void prdMgrDel(int prdId) throws LicenseException
	{
    	int ret = 0;

    	ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_PrdMgrDel(prdId);
    	Utility.judgeRet(ret);
	}
	
	public void prdMgrRecover(LicLkPrdAndLic activeLic) throws LicenseException
	{
		int ret = 0;
		// Two nulls are passed here; recoverAll relies on this path to recover every stored
		// product.
		if (activeLic == null)
		{
			ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_PrdMgrRecover(null, null);			
		}
		else
		{
			int prdId = activeLic.getPrdId();
			FileInputStream fileInputStream = activeLic.getFileInputSteam();
			Pointer ptr = null;
			ptr = new Memory(4);
			ptr.setInt(0, prdId);
			if (fileInputStream != null)
			{
				LicLkActiveMap.ByReference lt = new LicLkActiveMap.ByReference();
				int licLen = 0;
				
				try
				{
					// A stream with zero bytes left is mapped from the product id alone, not from
					// the stream contents.
					licLen = fileInputStream.available();
				}
				catch (IOException e)
				{
					throw new LicenseException(e.getMessage(), 2030043299L);
				}
				if (licLen == 0)
				{
					lt.toMap(activeLic.getPrdId());
				}
				else
				{
					lt.toMap(activeLic);
				}
				ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_PrdMgrRecover(ptr, lt);
			}
			else
			{
				// Without a stream, only the pointer holding the product id is passed.
				ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_PrdMgrRecover(ptr, null);
			}
		}
		Utility.judgeRet(ret);
	}
	
	public void prdMgrDisable(int prdId) throws LicenseException
	{
		int ret = 0;
		
		ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_PrdMgrDisable(prdId);
		
		Utility.judgeRet(ret);
	}
	
	public LicPrdBaseExInfo prdMgrQuery(int prdId, boolean isGetExtendInfo) throws LicenseException
	{
		int ret = 0;
		
		LicPrdBaseInfoMap.ByReference baseMap = new LicPrdBaseInfoMap.ByReference();
		LicPrdExtendInfoMap.ByReference extendMap = null;
		// When extend info is not requested, null is passed and the returned object's extend info
		// stays null.
		if (isGetExtendInfo)
		{
			extendMap = new LicPrdExtendInfoMap.ByReference();
		}
		
		ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_PrdMgrQuery(prdId, baseMap, extendMap);

		// Judged before outside() so a failed query throws instead of returning records built from
		// unfilled buffers.
		Utility.judgeRet(ret);
		
		LicPrdBaseExInfo baseEx = new LicPrdBaseExInfo(); 
		
		baseEx.setBaseInfo(baseMap.outside());
		
		if (extendMap != null)
		{
			baseEx.setExtendInfo(extendMap.outside());
		}
		else
		{
			baseEx.setExtendInfo(null);
		}
		
		return baseEx;
	}
	
	public void prdMgrPsDel(int prdId) throws LicenseException
	{
    	int ret = 0;

    	ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_PrdMgrPsDel(prdId);
    	Utility.judgeRet(ret);
	}
}
