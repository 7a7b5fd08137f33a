/*
 * Native mirror of license key type information: three native-long fields for type, deadline and
 * policy. Each is given an instance in the constructor, so every slot holds a value object before
 * use.
 */
package com.minolia.license.manager.internal.map;

import com.minolia.license.common.internal.LicNativeLong;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public final class LicLicenseKeyTypeInfoMap extends Structure {
    public LicNativeLong lkType;
    public LicNativeLong lkDeadline;
    public LicNativeLong lkPolicy;

    public LicLicenseKeyTypeInfoMap() {
        lkType = new LicNativeLong();
        lkDeadline = new LicNativeLong();
        lkPolicy = new LicNativeLong();
    }

    @Override
    protected List getFieldOrder(){
        return Arrays.asList("lkType",
                "lkDeadline",
                "lkPolicy");
    }
}
