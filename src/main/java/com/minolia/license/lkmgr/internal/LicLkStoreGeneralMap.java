/*
 * Maps the general part of a native license store through JNA and converts it into a
 * LicLkStoreGeneral. The inline byte buffers become Strings through Utility, and licType is mapped
 * to LicLkTypeEnum. The embedded esns record converts itself. The revocation flag and the embedded
 * ticket are combined into one LicLkRvkTicketRslt.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkRvkTicketRslt;
import com.minolia.license.lkmgr.LicLkStoreGeneral;
import com.minolia.license.lkmgr.LicLkTypeEnum;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicLkStoreGeneralMap extends Structure {

    protected List getFieldOrder() {
        // Offsets follow this list, so the embedded esns and rvkcTiket structures each take their
        // full size inline at these positions.
        return Arrays.asList(new String[] { "lsn", "licType", "esns", "filePrdName", "filePrdVer", "allowCount", "graceDays", "softId", "anyDemoDays", "isRvked", "rvkcTiket" });
    }

    public static class ByReference extends LicLkStoreGeneralMap implements Structure.ByReference {
    };

    public static class ByValue extends LicLkStoreGeneralMap implements Structure.ByValue {
    };

    public byte[] lsn = new byte[18];

    public int licType;

    public LicLkEsnsMap.ByValue esns;

    public byte[] filePrdName = new byte[55];

    public byte[] filePrdVer = new byte[31];

    public int allowCount;

    public int graceDays;

    public byte[] softId = new byte[65];

    public int anyDemoDays;

    public byte isRvked;

    public LicLkRvkTicketMap.ByValue rvkcTiket;

    public LicLkStoreGeneral outside() {
    	LicLkStoreGeneral general = new LicLkStoreGeneral();
    	general.setLsn(Utility.byteToString(this.lsn));
    	general.setLicType(LicLkTypeEnum.intToEnum(this.licType));
    	general.setEsns(this.esns.outside());
    	general.setFilePrdName(Utility.byteToString(this.filePrdName));
    	general.setFilePrdVer(Utility.byteToString(this.filePrdVer));
    	general.setAllowCount(this.allowCount);
    	general.setGraceDays(this.graceDays);
    	general.setSoftId(Utility.byteToString(this.softId));
    	general.setAnyDemoDays(this.anyDemoDays);
    	
    	// The flag and the ticket are read independently, so the ticket is converted and attached
    	// even when the flag is false.
    	LicLkRvkTicketRslt rvkInfo = new LicLkRvkTicketRslt();
    	rvkInfo.setHaveRvked(Utility.getBoolean(this.isRvked));
    	rvkInfo.setRvkInfo(this.rvkcTiket.outside());
    	general.setRvkcInfo(rvkInfo);
        return general;
    }
}
