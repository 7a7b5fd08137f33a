/*
 * JNA structure for one activated license entry as laid out natively: a product id, an 18-byte lsn
 * buffer and an integer license type. outside copies these into a LicLkActivedLicInfo.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkActivedLicInfo;
import com.minolia.license.lkmgr.LicLkTypeEnum;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicLkActivedLicInfoMap extends Structure {
    public static class ByReference extends LicLkActivedLicInfoMap implements Structure.ByReference {}
    public static class ByValue extends LicLkActivedLicInfoMap implements Structure.ByValue {}

    public int iPrdId;
    public byte[] acLsn = new byte[18];
    public int eLicType;

    public LicLkActivedLicInfo outside() {
        LicLkActivedLicInfo activedLicInfo = new LicLkActivedLicInfo();

        activedLicInfo.setPrdId(this.iPrdId);
        // A type code outside 0 to 5 becomes a null license type, because intToEnum returns null
        // for such codes.
        activedLicInfo.setLicType(LicLkTypeEnum.intToEnum(eLicType));
        activedLicInfo.setLsn(Utility.byteToString(acLsn));

        return activedLicInfo;
    }

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("iPrdId", "acLsn", "eLicType");
    }
}
