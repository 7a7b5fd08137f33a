/*
 * Query result carrying two status flags (isUsing, isHadActived), a remaining-day count, a run-day
 * count and a deadline string, all set and read through plain accessors. Unlike most value classes
 * in this package, it is not declared final, so it may be subclassed.
 */
package com.minolia.license.lkmgr;

public class LicLkEsnAnyInfo {
	private boolean isUsing;
	private boolean isHadActived;
	private int remainDays;
	private int runDays;
	private String deadLine;

	public boolean isUsing() {
		return isUsing;
	}

	public void setUsing(boolean isUsing) {
		this.isUsing = isUsing;
	}

	public boolean isHadActived() {
		return isHadActived;
	}

	public void setHadActived(boolean isHadActived) {
		this.isHadActived = isHadActived;
	}

	public int getRemainDays() {
		return remainDays;
	}

	public void setRemainDays(int remainDays) {
		this.remainDays = remainDays;
	}

	public int getRunDays() {
		return runDays;
	}

	public void setRunDays(int runDays) {
		this.runDays = runDays;
	}

	public String getDeadLine() {
		return deadLine;
	}

	public void setDeadLine(String deadLine) {
		this.deadLine = deadLine;
	}
}
