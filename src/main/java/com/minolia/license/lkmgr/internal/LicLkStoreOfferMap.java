/*
 * Maps one native offer entry through JNA and converts it into a LicLkStoreOffer. Its five inline
 * text buffers become Strings through Utility. The embedded sbom and package item collections are
 * each turned into lists by their own outside().
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkStoreOffer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicLkStoreOfferMap extends Structure {

    protected List getFieldOrder() {
        // These names keep the exact capitalisation of the fields, such as GADate and
        // PoolDevSeries, because JNA matches each entry to a public field by its exact name.
        return Arrays.asList(new String[] { "offerName", "offerVer", "GADate", "EOFSDate", "PoolDevSeries", "sboms", "packageitems" });
    }

    public static class ByReference extends LicLkStoreOfferMap implements Structure.ByReference {
    };

    public static class ByValue extends LicLkStoreOfferMap implements Structure.ByValue {
    };

    public byte[] offerName = new byte[65];

    public byte[] offerVer = new byte[65];

    public byte[] GADate = new byte[20];

    public byte[] EOFSDate = new byte[20];

    public byte[] PoolDevSeries = new byte[65];

    public LicLkStoreSbomsMap.ByValue sboms;

    public LicLkStorePackageitemsMap.ByValue packageitems;

    public LicLkStoreOffer outside() {
    	LicLkStoreOffer offer = new LicLkStoreOffer();
    	offer.setOfferName(Utility.byteToString(this.offerName));
    	offer.setOfferVer(Utility.byteToString(this.offerVer));
    	offer.setGADate(Utility.byteToString(this.GADate));
    	offer.setEOFSDate(Utility.byteToString(this.EOFSDate));
    	offer.setPoolDevSeries(Utility.byteToString(this.PoolDevSeries));
    	offer.setSboms(this.sboms.outside());
    	offer.setPackageitems(this.packageitems.outside());
        return offer;
    }
}
