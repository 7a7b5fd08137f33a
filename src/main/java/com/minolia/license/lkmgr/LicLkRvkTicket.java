/*
 * Carries a revocation ticket and the time recorded with it, both kept as plain strings that are
 * stored and returned with no parsing or checks.
 */
package com.minolia.license.lkmgr;

/**
 * 撤销许可票据信息
 * 
 */
public final class LicLkRvkTicket {

	// 彻销许可票据
	private String rvkTicket;
	
	// 彻销许可文件当天时间
	private String rvkTime;

	public String getRvkTicket() {
		return rvkTicket;
	}

	public void setRvkTicket(String rvkTicket) {
		this.rvkTicket = rvkTicket;
	}

	public String getRvkTime() {
		return rvkTime;
	}

	public void setRvkTime(String rvkTime) {
		this.rvkTime = rvkTime;
	}
}
