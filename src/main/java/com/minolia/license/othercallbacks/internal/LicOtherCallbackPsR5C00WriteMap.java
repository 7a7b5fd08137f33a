/*
 * Native-callable signature for handing len bytes at buf to a product's store at a given
 * persistent type and offset.
 */
package com.minolia.license.othercallbacks.internal;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface LicOtherCallbackPsR5C00WriteMap extends Callback {
	int invoke(int prd_id, int persistent_type, Pointer buf, int len,
			int offset);
}
