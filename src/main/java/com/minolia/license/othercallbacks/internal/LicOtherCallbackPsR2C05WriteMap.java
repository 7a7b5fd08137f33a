/*
 * Native-callable signature for passing len bytes at buf to a product's store at an offset.
 */
package com.minolia.license.othercallbacks.internal;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface LicOtherCallbackPsR2C05WriteMap extends Callback {
	int invoke(int prd_id, Pointer buf, int len, int offset);
}
