/*
 * Mirrors the native ESN structure as a 2049-byte inline array that toMap fills with a
 * NUL-terminated copy of the ESN string.
 */
package com.minolia.license.basecallback.internal;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * ESN state data structure class in native code.
 */
public class LicEnvEsnMap extends Structure {
    public byte[] esn;

    public LicEnvEsnMap() {
        esn = new byte[2048 + 1];
    }

    public void toMap(final String envEsn) {
        byte[] eachByte = envEsn.getBytes();
        // The string is encoded with the platform default charset and cut to at most 2048 bytes so
        // the terminator always fits. A 3-byte ESN ends with esn[3] = 0; a 3000-byte one is cut
        // and ends with esn[2048] = 0.
        int length = Math.min(eachByte.length, 2048);

        System.arraycopy(eachByte, 0, esn, 0, length);
        esn[length] = (byte)0x00;
    }

    @SuppressWarnings("rawtypes")
    @Override
    protected List getFieldOrder() {
        return Arrays.asList("esn");
    }

    public static class ByReference extends LicEnvEsnMap implements Structure.ByReference {
    }

    public static class ByValue extends LicEnvEsnMap implements Structure.ByValue {
    }
}
