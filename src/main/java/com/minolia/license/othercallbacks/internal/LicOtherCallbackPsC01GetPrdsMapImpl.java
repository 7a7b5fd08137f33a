/*
 * Adapts a Java product-id provider to a JNA callback. invoke asks the wrapped callback for its
 * product ids and writes the count into prd_num. When prd_ids is non-null, it also writes each id
 * there as a 4-byte int. A LicenseCallbackException becomes the return code 2030043301 instead of
 * escaping to native code.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.othercallbacks.LicOtherCallbackPsC01GetPrds;
import com.sun.jna.Pointer;

import java.util.List;

public class LicOtherCallbackPsC01GetPrdsMapImpl implements
		LicOtherCallbackPsC01GetPrdsMap {
	private LicOtherCallbackPsC01GetPrds callback = null;

	public LicOtherCallbackPsC01GetPrdsMapImpl(
			LicOtherCallbackPsC01GetPrds callback) {
		this.callback = callback;
	}

	@Override
	public int invoke(Pointer prd_ids, Pointer prd_num) {
		List<Integer> prdIds = null;
		try {
			prdIds = callback.getPrdId();
		} catch (LicenseCallbackException e) {
			return 2030043301;
		}

		if (prdIds == null || prdIds.size() == 0) {
			prd_num.setInt(0, 0);
			return 0;
		}

		prd_num.setInt(0, prdIds.size());
		// The count is already written here, so a caller passing null prd_ids still receives the
		// size.
		if (prd_ids == null)
			return 0;

		int size = prdIds.size();
		for (int i = 0; i < size; i++) {
			// Ids are packed as consecutive 4-byte ints, so the third id lands at byte offset 8.
			// prd_ids must hold at least size ints.
			prd_ids.setInt(4 * i, prdIds.get(i).intValue());
		}

		return 0;
	}
}
