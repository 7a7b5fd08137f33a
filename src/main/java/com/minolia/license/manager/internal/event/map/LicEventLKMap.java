/*
 * Native mirror of a node-level event: new and old state, days left, reason, and a 72-byte
 * start-time buffer placed last. The active-event record declares its ByValue subclass, so the
 * whole block is copied inline there rather than reached by pointer.
 */
package com.minolia.license.manager.internal.event.map;

import com.minolia.license.common.internal.LicNativeLong;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicEventLKMap extends Structure {

    public LicNativeLong uiNodeNewLKState;
    public LicNativeLong uiNodeOldLKState;
    public LicNativeLong uiNodeStateLeftDays;
    public LicNativeLong uiEventReason;
    public byte[] acStateStartTime;

    public LicEventLKMap() {
        uiNodeNewLKState = new LicNativeLong();
        uiNodeOldLKState = new LicNativeLong();
        uiNodeStateLeftDays = new LicNativeLong();
        uiEventReason = new LicNativeLong();

        // As the last field, this buffer's length changes the struct size without moving any
        // earlier offset.
        acStateStartTime = new byte[72];
    }

    @Override
    protected List getFieldOrder(){
        return Arrays.asList("uiNodeNewLKState",
                "uiNodeOldLKState",
                "uiNodeStateLeftDays",
                "uiEventReason",
                "acStateStartTime");
    }


    /**
     * Empty body: the marker interface alone makes JNA inline the structure where it is a field.
     */
    public static class ByValue extends LicEventLKMap implements Structure.ByValue {}
}
