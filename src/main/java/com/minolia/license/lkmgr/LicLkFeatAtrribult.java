/*
 * Holds five strings describing one feature: the product name and version taken from a file, the
 * feature name, the esn value and an attribute string. Each field starts as null and is stored
 * exactly as its setter receives it.
 */
package com.minolia.license.lkmgr;

public final class LicLkFeatAtrribult {

	private String filePrdName;
	private String filePrdVer;
	private String featName;
	private String esn;
	private String atrrib;

	public String getFilePrdName() {
		return filePrdName;
	}

	public void setFilePrdName(String filePrdName) {
		this.filePrdName = filePrdName;
	}

	public String getFilePrdVer() {
		return filePrdVer;
	}

	public void setFilePrdVer(String filePrdVer) {
		this.filePrdVer = filePrdVer;
	}

	public String getFeatName() {
		return featName;
	}

	public void setFeatName(String featName) {
		this.featName = featName;
	}

	public String getEsn() {
		return esn;
	}

	public void setEsn(String esn) {
		this.esn = esn;
	}

	public String getAtrrib() {
		return atrrib;
	}

	public void setAtrrib(String atrrib) {
		this.atrrib = atrrib;
	}

}
