/*
 * Native-callable signature that fills prd_ids with product ids and prd_num with their count.
 */
package com.minolia.license.othercallbacks.internal;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface LicOtherCallbackPsR5C00GetPrdsMap extends Callback {

	int invoke(Pointer prd_ids, Pointer prd_num);
}
