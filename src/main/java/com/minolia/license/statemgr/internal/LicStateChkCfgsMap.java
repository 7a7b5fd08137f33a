/*
 * Mirrors a native list header that points to consecutive LicStateChkCfgMap records and converts
 * it to a list of LicStateChkCfg objects through outside(). Native code is expected to fill
 * arrayMap and num before outside() is called.
 */
package com.minolia.license.statemgr.internal;

import com.minolia.license.statemgr.LicStateChkCfg;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LicStateChkCfgsMap extends Structure {

	public static class ByReference extends LicStateChkCfgsMap implements Structure.ByReference {
    };

    public static class ByValue extends LicStateChkCfgsMap implements Structure.ByValue {
    };
	
	public LicStateChkCfgMap.ByReference arrayMap;
	public int num;
	public int cap;	
	public int initFlag = 0x4BA00000;
	
	public List<LicStateChkCfg> outside(){
		List<LicStateChkCfg> array = null;
		LicStateChkCfgMap.ByReference maps[] = null;
		int i;
		
		// A null pointer or a zero count yields null rather than an empty list.
		if((null == arrayMap) || (0 == num))
			return array;
		
		array = new ArrayList<LicStateChkCfg>(10);
		maps = (LicStateChkCfgMap.ByReference[])arrayMap.toArray(num);
		for(i = 0; i < num; i++)
			array.add(maps[i].outside());
		return array;
	}
	
	@Override
	protected List getFieldOrder() {
		return Arrays.asList(new String[]{
				"arrayMap",
				"num",
				"cap",
				"initFlag",
		});
	}
}
