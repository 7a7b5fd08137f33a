/*
 * Native mirror of an item's feature information: a feature id, two 72-byte text buffers for name
 * and deadline, then trial days, feature type and a feature item value.
 */
package com.minolia.license.manager.internal.map;

import com.minolia.license.common.internal.LicNativeLong;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicItemFeatureInfoMap extends Structure {
    public LicNativeLong featureID;
    public byte[] featureName;
    public byte[] swDeadline;
    public LicNativeLong uiTrialDays;
    public LicNativeLong uiFeatureType;
    public LicNativeLong uiFeatureItemVal;

    public LicItemFeatureInfoMap(){
        // Both buffers are inline and adjacent, so together they place uiTrialDays 144 bytes, plus
        // any alignment padding, past the end of featureID.
        featureName = new byte[72];
        swDeadline = new byte[72];
    }

    @Override
    protected List getFieldOrder(){
        return Arrays.asList("featureID",
                "featureName",
                "swDeadline",
                "uiTrialDays",
                "uiFeatureType",
                "uiFeatureItemVal");

    }
}
