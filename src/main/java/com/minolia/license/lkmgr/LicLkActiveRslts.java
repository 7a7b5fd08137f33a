/*
 * Collects per-product activation outcomes in a list, with a separate failure count; the count is
 * stored on its own and is not derived from the list here.
 */
package com.minolia.license.lkmgr;

import java.util.List;

public final class LicLkActiveRslts {

	private int failNum;
	private List<LicLkActiveRslt> activeRsltList;

	public int getFailNum() {
		return failNum;
	}

	public void setFailNum(int failNum) {
		this.failNum = failNum;
	}

	public List<LicLkActiveRslt> getActiveRsltList() {
		return activeRsltList;
	}

	public void setActiveRsltList(List<LicLkActiveRslt> activeRsltList) {
		this.activeRsltList = activeRsltList;
	}

}
