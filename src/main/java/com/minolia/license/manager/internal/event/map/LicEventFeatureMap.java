/*
 * Native mirror of one feature event record: a 72-byte name buffer followed by five native-long
 * numbers, all zero when built. Its ByReference subclass is the type of the active-event record's
 * feature pointer, so that pointer leads to this layout.
 */
package com.minolia.license.manager.internal.event.map;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.LicNativeLong;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicEventFeatureMap extends Structure {
    public byte[] acFeatureName;
    public LicNativeLong uiFeatureId;
    public LicNativeLong uiNewFeatureState;
    public LicNativeLong uiOldFeatureState;
    public LicNativeLong uiFeatureStateLeftDays;
    public LicNativeLong uiEventReason;

    public LicEventFeatureMap() throws LicenseException{

        // The buffer is embedded inline, so its length of 72 fixes the struct size and the offset
        // of every later field; it must match the native definition.
        acFeatureName = new byte[72];
        uiFeatureId = new LicNativeLong(0L);
        uiNewFeatureState = new LicNativeLong(0L);
        uiOldFeatureState = new LicNativeLong(0L);
        uiFeatureStateLeftDays = new LicNativeLong(0L);
        uiEventReason = new LicNativeLong(0L);
    }

    @Override
    protected List getFieldOrder(){
        return Arrays.asList("acFeatureName",
                "uiFeatureId",
                "uiNewFeatureState",
                "uiOldFeatureState",
                "uiFeatureStateLeftDays",
                "uiEventReason");
    }

    /**
     * Marks the type as passed by pointer where it is a field or argument; the constructor only
     * delegates and passes on the declared LicenseException.
     */
    public static class ByReference extends LicEventFeatureMap implements Structure.ByReference {

        public ByReference() throws LicenseException{
            super();
        }
    }
}
