/*
 * Native mirror of one item event record, reached through the active-event record's item pointer.
 * The name buffer sits third, between numeric fields, so its 72 bytes shift the offset of each
 * field after it.
 */
package com.minolia.license.manager.internal.event.map;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.LicNativeLong;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicEventItemMap extends Structure {
    public LicNativeLong uiOperId;
    public LicNativeLong uiItemID;
    public byte[] acItemName;
    public LicNativeLong uiItemState;
    public LicNativeLong uiEventReason;

    public LicEventItemMap() throws LicenseException{
        uiOperId = new LicNativeLong(0L);
        uiItemID = new LicNativeLong(0L);

        acItemName = new byte[72];

        uiItemState = new LicNativeLong(0L);
        uiEventReason = new LicNativeLong(0L);
    }

    @Override
    protected List getFieldOrder(){
        // These names must spell the public fields exactly, including the mixed-case uiItemID, or
        // JNA cannot build the layout.
        return Arrays.asList(
                "uiOperId",
                "uiItemID",
                "acItemName",
                "uiItemState",
                "uiEventReason");

    }

    /**
     * Pointer form used by the active-event record; it only delegates to the base constructor.
     */
    public static class ByReference extends LicEventItemMap implements Structure.ByReference {
        public ByReference() throws LicenseException{
            super();
        }
    }
}
