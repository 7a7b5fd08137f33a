/*
 * Native-callable signature that writes a product's second keyfile text into key.
 */
package com.minolia.license.othercallbacks.internal;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface LicOtherCallbackSecondKeyfileReadMap extends Callback {
	int invoke(int prd_id, Pointer key);
}
