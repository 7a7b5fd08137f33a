/*
 * Native-callable signature for reading a product's bytes of a given persistent type into buf,
 * where len points to an in-out byte count.
 */
package com.minolia.license.othercallbacks.internal;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface LicOtherCallbackPsC01ReadMap extends Callback {
	int invoke(int prd_id, int persistent_type, Pointer buf, Pointer len,
			int offset);
}
