/*
 * Mutable holder for the outcome of one product's activation: a product id, a numeric return code,
 * a validity flag and a verification state object, each set and read through plain accessors with
 * no checks.
 */
package com.minolia.license.lkmgr;

import com.minolia.license.statemgr.LicStatePrdLicVerify;

public final class LicLkActiveRslt {
	private int prdId;
	private int ret;
	private boolean isVerifyValid;
	private LicStatePrdLicVerify verify;

	public int getPrdId() {
		return prdId;
	}

	public void setPrdId(int prdId) {
		this.prdId = prdId;
	}

	public int getRet() {
		return ret;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public boolean isVerifyValid() {
		return isVerifyValid;
	}

	public void setVerifyValid(boolean isVerifyValid) {
		this.isVerifyValid = isVerifyValid;
	}

	public LicStatePrdLicVerify getVerify() {
		return verify;
	}

	public void setVerify(LicStatePrdLicVerify verify) {
		this.verify = verify;
	}

}
