/*
 * Bridges the native backup-read callback to a user LicOtherCallbackBackupPsRead, passing bytes
 * through a Java buffer sized by the length that native code supplies.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.othercallbacks.LicOtherCallbackBackupPsRead;
import com.sun.jna.Pointer;

public class LicOtherCallbackBackupPsReadMapImpl implements LicOtherCallbackBackupPsReadMap
{
	private LicOtherCallbackBackupPsRead callback = null;
    public LicOtherCallbackBackupPsReadMapImpl(LicOtherCallbackBackupPsRead callback)
    {
        this.callback = callback;
    }
    
    public int invoke(Pointer buf, Pointer len, int offset)
    {
        int ireadlen = 0;
        // len is in-out: on entry it gives the buffer size, and on exit it receives the count that
        // the callback returns.
        int ilen = len.getInt(0);
        byte[] bf = new byte[ilen];
        try
        {
            ireadlen = this.callback.backupPsRead(bf, ilen, offset);
        }
        catch (LicenseCallbackException e)
        {
            // On this path neither buf nor len is written.
            return 2030043301;
        }
        
        // Every ilen bytes of the Java buffer are copied, whatever count the callback reports.
        for (int i = 0; i < ilen; i++)
        {
            buf.setByte(i, bf[i]);
        }
        len.setInt(0, ireadlen);
        
        return 0;
    }
}
