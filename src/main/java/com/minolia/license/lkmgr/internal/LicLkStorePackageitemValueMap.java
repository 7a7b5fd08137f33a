/*
 * Maps one native package item value through JNA and converts it into a
 * LicLkStorePackageitemValue. It copies the 64-bit value and decodes the inline deadline buffer
 * through Utility.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkStorePackageitemValue;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicLkStorePackageitemValueMap extends Structure {

    protected List getFieldOrder() {
        return Arrays.asList(new String[] { "value", "deadline", "reserved" });
    }

    public static class ByValue extends LicLkStorePackageitemValueMap implements Structure.ByValue {
    };

    public static class ByReference extends LicLkStorePackageitemValueMap implements Structure.ByReference {
    };

    /**
     * Declared as long, so JNA reserves 8 bytes for it, ahead of the 20-byte deadline buffer.
     */
    public long value;

    public byte[] deadline = new byte[20];

    public int reserved;

    public LicLkStorePackageitemValue outside() {
    	LicLkStorePackageitemValue packageitemValue = new LicLkStorePackageitemValue();
    	packageitemValue.setValue(this.value);
    	packageitemValue.setDeadline(Utility.byteToString(this.deadline));
        return packageitemValue;
    }
}
