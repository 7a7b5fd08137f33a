/*
 * Holds the two version strings that LicBaseVerMap.outside copies from the native structure.
 */
package com.minolia.license.base;

public class LicBaseVer {
	private String cVer;
	private String bVer;
	public String getcVer() {
		return cVer;
	}
	public void setcVer(String cVer) {
		this.cVer = cVer;
	}
	public String getbVer() {
		return bVer;
	}
	public void setbVer(String bVer) {
		this.bVer = bVer;
	}
	
}
