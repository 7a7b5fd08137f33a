/*
 * JNA Structure holding every callback slot passed to the native library. Each public field is a
 * JNA Callback, which JNA marshals as a function pointer. JNA lays the fields out consecutively in
 * the order getFieldOrder lists them, so that list fixes the native layout. Slots left null are
 * passed as null pointers. The ByReference and ByValue subclasses pick how the struct itself is
 * passed.
 */
package com.minolia.license.othercallbacks.internal;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicOtherCallbacksMap extends Structure {
	public LicOtherCallbackLogMap cbLog;
	public LicOtherCallbackNotifyChangeMap cbNotify;
	public LicOtherCallbackAlarmMap cbAlarm;
	public LicOtherCallbackPsC01ReadMap cbPsC01Read;
	public LicOtherCallbackPsC01GetPrdsMap cbPsC01GetPrds;
	public LicOtherCallbackPsC01WriteMap cbPsC01Write;
	public LicOtherCallbackGetEsnByPrdIdMap cbGetEsnByPrdId;
	public LicOtherCallbackPsR2C05ReadMap cbPsR2C05Read;
	public LicOtherCallbackPsR2C05GetPrdsMap cbPsR2C05GetPrds;
	public LicOtherCallbackPsR2C05WriteMap cbPsR2C05Write;
	public LicOtherCallbackPsR5C00ReadMap cbPsR5C00Read;
	public LicOtherCallbackPsR5C00GetPrdsMap cbPsR5C00GetPrds;
	public LicOtherCallbackPsR5C00WriteMap cbPsR5C00Write;
	public LicOtherCallbackKeyfileReadMap cbkeyfileRead;
	public LicOtherCallbackSecondKeyfileReadMap cbsecondKeyfileRead;
	public LicOtherCallbackGetConfUsedListMap cbGetConfUsedList;
	public LicOtherCallbackBackupPsReadMap cbBackupPsRead;

	/**
	 * The names must match the public fields exactly, and their order sets each slot's native
	 * position. Inserting or reordering an entry moves every later function pointer.
	 */
	protected List getFieldOrder() {
		return Arrays.asList(new String[] { "cbLog", "cbNotify", "cbAlarm",
				"cbPsC01Read", "cbPsC01GetPrds", "cbPsC01Write",
				"cbGetEsnByPrdId", "cbPsR2C05Read", "cbPsR2C05GetPrds",
				"cbPsR2C05Write", "cbPsR5C00Read", "cbPsR5C00GetPrds",
				"cbPsR5C00Write", "cbkeyfileRead", "cbsecondKeyfileRead",
				"cbGetConfUsedList", "cbBackupPsRead" });
	}

	/**
	 * Marker subclass used where the native side takes a pointer to this struct.
	 */
	public static class ByReference extends LicOtherCallbacksMap implements
			Structure.ByReference {
	}

	/**
	 * Marker subclass used where the struct is copied by value.
	 */
	public static class ByValue extends LicOtherCallbacksMap implements
			Structure.ByValue {
	}
}
