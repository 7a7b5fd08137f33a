package com.minolia.license.lkmgr;

import java.util.List;

/**
 * Wraps a feature list together with separate count, capacity and init-flag integers. Nothing here
 * keeps num or cap in step with the list size, so whoever fills the object must set them
 * consistently.
 */
public final class LicLkFeatures {

	private List<LicLkFeature> stArray;
	private int num;
	private int cap;
	private int initFlag;

	public void setFeatArray(List<LicLkFeature> stArray) {
		this.stArray = stArray;
	}

	public List<LicLkFeature> getFeatArray() {
		return this.stArray;
	}

	public void setFeatNum(int num) {
		this.num = num;
	}

	public int getFeatNum() {
		return this.num;
	}

	public void setArrayCap(int cap) {
		this.cap = cap;
	}

	public int getArrayCap() {
		return this.cap;
	}

	public void setInitFlag(int initFlag) {
		this.initFlag = initFlag;
	}

	public int getInitFlag() {
		return this.initFlag;
	}

}
