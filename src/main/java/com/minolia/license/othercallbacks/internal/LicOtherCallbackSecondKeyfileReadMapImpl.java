package com.minolia.license.othercallbacks.internal;

import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.othercallbacks.LicOtherCallbackSecondKeyfileRead;
import com.sun.jna.Pointer;

public class LicOtherCallbackSecondKeyfileReadMapImpl implements
		LicOtherCallbackSecondKeyfileReadMap {
	LicOtherCallbackSecondKeyfileRead callback = null;

	public LicOtherCallbackSecondKeyfileReadMapImpl(
			LicOtherCallbackSecondKeyfileRead callback) {
		this.callback = callback;
	}

	@Override
	public int invoke(int prd_id, Pointer key) {
		String secondKeyfile;
		byte[] bf;
		try {
			secondKeyfile = callback.secondKeyfileRead(prd_id);
		} catch (LicenseCallbackException e) {
			return 2030043301;
		}
		if (null == secondKeyfile)
			return 2030043301;

		bf = secondKeyfile.getBytes();
		// Strings over 7613 bytes return 2030043155 before anything is written to key.
		if (bf.length > 7613)
			return 2030043155;

		int size = bf.length;
		int i;
		// Every byte of the string is copied, e.g. "abc" fills offsets 0 to 2 and the terminator
		// goes at offset 3.
		for (i = 0; i < size; i++)
			key.setByte(i, bf[i]);

		// NUL-terminate the string for the native side
		key.setByte(i, (byte) 0);

		return 0;
	}
}
