/*
 * Describes a native array of bbom entries as a pointer to the first entry plus a count, and turns
 * it into a list by converting each entry in turn.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkStoreBbom;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LicLkStoreBbomsMap extends Structure {
	protected List getFieldOrder() {
		return Arrays.asList(new String[] { "licStoreBbom", "num", "cap" });
	}

	public static class ByReference extends LicLkStoreBbomsMap implements
			Structure.ByReference {
	}

	public static class ByValue extends LicLkStoreBbomsMap implements
			Structure.ByValue {
	}

	public LicLkStoreBbomMap.ByReference licStoreBbom;

	public int num;

	public int cap;

	public List<LicLkStoreBbom> outside() {
		List<LicLkStoreBbom> listBbom = new ArrayList<LicLkStoreBbom>(10);
		// A zero count or a null pointer gives an empty list, never null; with num 2 the list
		// holds the converted entries 0 and 1 in native order.
		if (0 != this.num && null != this.licStoreBbom) {
			LicLkStoreBbomMap.ByReference[] bboms = (LicLkStoreBbomMap.ByReference[]) this.licStoreBbom.toArray(this.num);
			for (int i =0; i < this.num; i++) {
				listBbom.add(bboms[i].outside());
			}
		}
		return listBbom;
	}
}
