/*
 * Mirrors a native list header that holds a pointer to a run of LicStateBbomMap records plus a
 * count, and turns it into a Java list through outside().
 */
package com.minolia.license.statemgr.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.statemgr.LicStateBbom;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LicStateBbomsMap extends Structure{

	public static class ByReference extends LicStateBbomsMap implements Structure.ByReference {
    };

    public static class ByValue extends LicStateBbomsMap implements Structure.ByValue {
    };
	
	public LicStateBbomMap.ByReference arrayMap;
	public int num;
	public int cap;
	public int initFlag = 0x4BA00000;
	
	public List<LicStateBbom> outside() throws LicenseException{
		List<LicStateBbom> array = null;
		LicStateBbomMap.ByReference maps[] = null;
		
		// Returns null, not an empty list, when the count is zero or the pointer is null, so
		// callers must check for null.
		if((0 == num) || (null == arrayMap))
			return array;
		
		array = new ArrayList<LicStateBbom>(10);
		// toArray(num) views num records laid end to end starting at arrayMap's memory; for
		// example, num 3 reads three consecutive structures.
		maps = (LicStateBbomMap.ByReference[])arrayMap.toArray(num);
		for(int i = 0; i < num; i++){
			array.add(maps[i].outside());
		}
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
