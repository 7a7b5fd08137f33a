/*
 * Receives two version strings from the native library; JNA reads each String field from the char
 * pointer the native side writes, and outside copies both into a LicBaseVer.
 */
package com.minolia.license.base.internal;

import com.minolia.license.base.LicBaseVer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicBaseVerMap extends Structure {
	public String cVer;
	public String bVer;
	
	public static class ByReference extends LicBaseVerMap implements Structure.ByReference{}  
	public static class ByValue extends LicBaseVerMap implements Structure.ByValue{}  

	@Override
	protected List getFieldOrder() {
		return Arrays.asList("cVer","bVer");
	}
	
	public LicBaseVer outside(){
		LicBaseVer verInfo = new LicBaseVer();
		verInfo.setcVer(this.cVer);
		verInfo.setbVer(this.bVer);
		
		return verInfo;
	}
}
