/*
 * Maps one native package item through JNA and converts it into a LicLkStorePackageitem. The
 * inline text buffers become Strings through Utility, businessModel is mapped to
 * LicLkBusinessModeEnum, and annualFeeQty is copied. The embedded value and p2 sbom collections
 * are turned into lists by their own outside().
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkBusinessModeEnum;
import com.minolia.license.lkmgr.LicLkStorePackageitem;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicLkStorePackageitemMap extends Structure {

	protected List getFieldOrder() {
		// Offsets follow this list; chsDes and engDes take 257 bytes each inline, so any change to
		// their length moves packageitemValues and p2Sboms.
		return Arrays.asList(new String[] { "name", "annualFeeValidDate","businessModel", "classificationCode", "annualFeeQty", "chsUnit", "engUnit", "chsDes", "engDes", "packageitemValues", "p2Sboms" });
	}

	public static class ByReference extends LicLkStorePackageitemMap implements
			Structure.ByReference {
	}

	public static class ByValue extends LicLkStorePackageitemMap implements
			Structure.ByValue {
	}

	public byte[] name = new byte[65];

	public byte[] annualFeeValidDate = new byte[20];

	public int businessModel;//enum

	public byte[] classificationCode = new byte[65];

	/**
	 * JNA maps a Java long to a 64-bit value, so the native field must be 64 bits wide for the
	 * later offsets to line up.
	 */
	public long annualFeeQty;

	public byte[] chsUnit = new byte[65];

	public byte[] engUnit = new byte[65];

	public byte[] chsDes = new byte[257];

	public byte[] engDes = new byte[257];

	public LicLkStorePackageitemValuesMap.ByValue packageitemValues;

	public LicLkStoreP2SbomsMap.ByValue p2Sboms;

	public LicLkStorePackageitem outside() {
		LicLkStorePackageitem packageitem = new LicLkStorePackageitem();
		packageitem.setName(Utility.byteToString(this.name));
		packageitem.setAnnualFeeValidDate(Utility.byteToString(this.annualFeeValidDate));
		packageitem.setBusinessModel(LicLkBusinessModeEnum.intToEnum(this.businessModel));
		packageitem.setClassificationCode(Utility.byteToString(this.classificationCode));
		packageitem.setAnnualFeeQty(this.annualFeeQty);
		packageitem.setChsUnit(Utility.byteToString(this.chsUnit));
		packageitem.setEngUnit(Utility.byteToString(this.engUnit));
		packageitem.setChsDesc(Utility.byteToString(this.chsDes));
		packageitem.setEngDesc(Utility.byteToString(this.engDes));
		packageitem.setPackageitemValues(this.packageitemValues.outside());
		packageitem.setP2Sboms(this.p2Sboms.outside());

		return packageitem;
	}
}
