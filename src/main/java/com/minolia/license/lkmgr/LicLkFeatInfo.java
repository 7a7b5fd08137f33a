/*
 * Combines a LicLkFeatAtrribult with two plain strings, resList and funList; because the lists are
 * kept as single strings, any splitting into entries happens outside this class.
 */
package com.minolia.license.lkmgr;

public final class LicLkFeatInfo {
	private LicLkFeatAtrribult featAtrrib;
	private String resList;
	private String funList;

	public LicLkFeatAtrribult getFeatAtrrib() {
		return featAtrrib;
	}

	public void setFeatAtrrib(LicLkFeatAtrribult featAtrrib) {
		this.featAtrrib = featAtrrib;
	}

	public String getResList() {
		return resList;
	}

	public void setResList(String resList) {
		this.resList = resList;
	}

	public String getFunList() {
		return funList;
	}

	public void setFunList(String funList) {
		this.funList = funList;
	}

}
