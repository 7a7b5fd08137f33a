/*
 * Native-callable signature for reading a product's bytes into buf, with len pointing to an in-out
 * byte count.
 */
package com.minolia.license.othercallbacks.internal;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface LicOtherCallbackPsR2C05ReadMap extends Callback {
	int invoke(int prd_id, Pointer buf, Pointer len, int offset);
}
