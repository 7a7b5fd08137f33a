/*
 * Result of fetching a revocation ticket: the ticket plus a flag saying whether a revocation has
 * happened, which is false until setHaveRvked(true) is called.
 */
package com.minolia.license.lkmgr;

/**
 * 获取撤销许可票据的结果
 * 
 */
public final class LicLkRvkTicketRslt {
	
	// 彻销请求票据
	private LicLkRvkTicket rvkInfo;

	// 是否有过彻销的行为 
	private boolean isHaveRvked;

	public LicLkRvkTicket getRvkInfo() {
		return rvkInfo;
	}

	public void setRvkInfo(LicLkRvkTicket rvkInfo) {
		this.rvkInfo = rvkInfo;
	}

	public boolean isHaveRvked() {
		return isHaveRvked;
	}

	public void setHaveRvked(boolean isHaveRvked) {
		this.isHaveRvked = isHaveRvked;
	}
}
