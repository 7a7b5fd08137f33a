/*
 * Adapts a Java product-id provider to a JNA callback. invoke writes the id count into prd_num
 * and, if prd_ids is non-null, each id as a 4-byte int. A LicenseCallbackException becomes the
 * return code 2030043301.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.othercallbacks.LicOtherCallbackPsR5C00GetPrds;
import com.sun.jna.Pointer;

import java.util.List;

public class LicOtherCallbackPsR5C00GetPrdsMapImpl implements
		LicOtherCallbackPsR5C00GetPrdsMap {

	private LicOtherCallbackPsR5C00GetPrds callback = null;

	public LicOtherCallbackPsR5C00GetPrdsMapImpl(
			LicOtherCallbackPsR5C00GetPrds callback) {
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
			// A null or empty list both report a count of 0 and leave prd_ids untouched.
			prd_num.setInt(0, 0);
			return 0;
		}

		prd_num.setInt(0, prdIds.size());
		// The count is written first, so null prd_ids still yields the size.
		if (prd_ids == null)
			return 0;

		int size = prdIds.size();
		for (int i = 0; i < size; i++) {
			// Ids sit at offsets 0, 4, 8 and so on; prd_ids needs room for size ints.
			prd_ids.setInt(4 * i, prdIds.get(i).intValue());
		}

		return 0;
	}
}
