/*
 * Native mirror of an active event record, for JNA. A node-level block is embedded inline, then
 * come two pairs of a count field and a pointer, one for feature event records and one for item
 * event records. JNA lays the fields out in the order getFieldOrder returns, so that order must
 * match the native struct.
 */
package com.minolia.license.manager.internal.event.map;

import com.minolia.license.common.internal.LicNativeLong;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicEventActiveMap extends Structure{
    public LicEventLKMap.ByValue stLKEvent;
    public LicNativeLong uiFeatureEventCount;
    public LicEventFeatureMap.ByReference pstFeatureEvents;
    public LicNativeLong uiItemEventCount;
    public LicEventItemMap.ByReference pstItemEvents;

    public LicEventActiveMap() {
        // The two pointer fields are not set here and start null, so JNA writes them as NULL
        // pointers until a caller assigns records.
        stLKEvent = new LicEventLKMap.ByValue();
        uiFeatureEventCount = new LicNativeLong();
        uiItemEventCount = new LicNativeLong();
    }

    @Override
    protected List getFieldOrder(){
        return Arrays.asList("stLKEvent",
                "uiFeatureEventCount",
                "pstFeatureEvents",
                "uiItemEventCount",
                "pstItemEvents");
    }
}
