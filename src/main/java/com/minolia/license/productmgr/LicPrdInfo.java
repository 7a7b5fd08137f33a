package com.minolia.license.productmgr;

import java.util.List;

/**
 * Class for all information of product
 */
public class LicPrdInfo
{
	/**
	 * base information of product
	 */
	private LicPrdBaseInfo base;
	
	/**
	 * extend information of product
	 */
	private LicPrdExtendInfo extend;
	
	/**
	 * bbom information of product
	 */
	private List<LicPrdBBOMInfo> bboms; 
	
	/**
	 * key of product
	 */
	private String prdKey;
	
	/**
	 * Return value, only used for add product interface
	 */
	private int ret;
	
	/**
	 * Error message, only used for add product interface when there were errors happen
	 */
	private String errMsg;

	/**
	 * getter method for base information of product 
	 * @return base information of product 
	 */
	public LicPrdBaseInfo getBase() {
		// Required by add. A null base makes the whole call throw before anything reaches the
		// native side.
		return base;
	}

	/**
	 * setter method for base information of product 
	 * @param base
	 */
	public void setBase(LicPrdBaseInfo base) {
		this.base = base;
	}

	/**
	 * getter method for extend information of product
	 * @return extend information of product
	 */
	public LicPrdExtendInfo getExtend() {
		// May be null. Add then sends every extend flag as false.
		return extend;
	}

	/**
	 * setter method for extend information of product
	 * @param extend
	 */
	public void setExtend(LicPrdExtendInfo extend) {
		this.extend = extend;
	}

	/**
	 * getter method for bbom information of product
	 * @return bbom information of product
	 */
	public List<LicPrdBBOMInfo> getBboms() {
		// A null or empty list sends no bboms, as a null address with count zero. A null element
		// or one with a null type makes add throw.
		return bboms;
	}

	/**
	 * setter method for bbom information of product
	 * @param bboms
	 */
	public void setBboms(List<LicPrdBBOMInfo> bboms) {
		this.bboms = bboms;
	}

	/**
	 * getter method for key of product
	 * @return key of product
	 */
	public String getPrdKey() {
		return prdKey;
	}

	/**
	 * setter method for key of product
	 * @param prdKey
	 */
	public void setPrdKey(String prdKey) {
		this.prdKey = prdKey;
	}

	/**
	 * getter method for Return value 
	 * @return Return value
	 */
	public int getRet() {
		// Written back by add from the native per-product result before the overall status is
		// checked, so it is set even when add then throws.
		return ret;
	}

	/**
	 * setter method for Return value
	 * @param ret
	 */
	public void setRet(int ret) {
		this.ret = ret;
	}

	/**
	 * getter method for Error message
	 * @return Error message
	 */
	public String getErrMsg() {
		// Set by add only when the overall native status is nonzero. Otherwise any earlier value
		// is left as it was.
		return errMsg;
	}

	/**
	 * setter method for Error message
	 * @param errMsg
	 */
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
}
