/*
 * Gets a product key string from the user callback and copies it into native memory as a
 * zero-terminated byte string.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.othercallbacks.LicOtherCallbackKeyfileRead;
import com.sun.jna.Pointer;

public class LicOtherCallbackKeyfileReadMapImpl implements LicOtherCallbackKeyfileReadMap
{
	LicOtherCallbackKeyfileRead callback = null;
	
	public LicOtherCallbackKeyfileReadMapImpl(LicOtherCallbackKeyfileRead callback)
	{
		this.callback = callback;
	}
	
	public int invoke(int prdid, Pointer key)
	{
	    String bf; 
	    
		  try
		  {
			  bf = this.callback.keyfileRead(prdid);
		  }
		  catch (LicenseCallbackException e)
		  {
			  return 2030043301;
		  }
	    
	    if (null == bf)
	    {
	        return 2030043301;
	    }
	    
	    // getBytes() uses the platform default charset, so for non-ASCII keys the byte count can
	    // exceed the string length.
	    byte[] buffer = bf.getBytes();
	    
	    // Keys longer than 7613 bytes are rejected with 2030043155 before anything is written
	    // to key.
	    if (buffer.length > 7613)
	    {
	        return 2030043155;
	    }
	    
	    int i;
	    int length = buffer.length;
	    
	    for (i = 0; i < length; i++) 
	    {
	        key.setByte(i, buffer[i]);
	    }
	    
	    // The terminator lands at index length, so a 7613-byte key fills 7614 bytes of key.
	    key.setByte(i, (byte) 0);
	    
	    return 0;
	}
}
