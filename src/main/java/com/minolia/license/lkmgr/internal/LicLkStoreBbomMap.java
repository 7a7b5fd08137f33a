/*
 * Maps one native bbom entry through JNA and converts it into a LicLkStoreBbom. The three names
 * are read from separately stored UTF-8 text, the type code is mapped to LicLkBbomTypeEnum, and
 * the embedded time record is converted by its own outside().
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkBbomTypeEnum;
import com.minolia.license.lkmgr.LicLkStoreBbom;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicLkStoreBbomMap extends Structure {
	public static class ByReference extends LicLkStoreBbomMap implements
			Structure.ByReference {
	}

	public static class ByValue extends LicLkStoreBbomMap implements
			Structure.ByValue {
	}

	protected List getFieldOrder() {
		return Arrays.asList(new String[] { "bbomName", "groupName",
				"featureName", "type", "value", "sameNameId", "featureId",
				"timeInfo", "reserved" });
	}

	public Pointer bbomName;

	public Pointer groupName;
	
	public Pointer featureName;

	public int type;

	public long value;

	public int sameNameId;

	public int featureId;

	/**
	 * ByValue embeds the time structure inline at this point in the layout, instead of holding a
	 * pointer to it.
	 */
	public LicLkTimeInfoMap.ByValue timeInfo;

	public int reserved;

	public LicLkStoreBbom outside() {
		LicLkStoreBbom bbom = new LicLkStoreBbom();
		// Each name pointer is checked on its own: a null pointer gives a null name, and a
		// non-null one is read up to its first zero byte as UTF-8.
		bbom.setBbomName((null != this.bbomName) ? this.bbomName.getString(0, "UTF-8"): null);
		bbom.setGroupName((null != this.groupName) ? this.groupName.getString(0, "UTF-8"): null);
		bbom.setFeatureName((null != this.featureName) ? this.featureName.getString(0, "UTF-8") : null);
		bbom.setType(LicLkBbomTypeEnum.intToEnum(this.type));
		bbom.setValue(this.value);
		bbom.setSameNameId(this.sameNameId);
		bbom.setFeatureId(this.featureId);
		bbom.setTimeInfo(this.timeInfo.outside());
		return bbom;
	}
}
