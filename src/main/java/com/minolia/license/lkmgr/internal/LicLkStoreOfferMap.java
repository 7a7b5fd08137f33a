package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkStoreOffer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * JNA mapping of one native offer record. The buffer lengths and field order fix its layout, and
 * the sbom and package item lists are embedded inline.
 */
public class LicLkStoreOfferMap extends Structure {

    protected List getFieldOrder() {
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
    	LicLkStoreOffer offers = new LicLkStoreOffer();
    	offers.setOfferName(Utility.byteToString(this.offerName));
    	offers.setOfferVer(Utility.byteToString(this.offerVer));
    	offers.setGADate(Utility.byteToString(this.GADate));
    	offers.setEOFSDate(Utility.byteToString(this.EOFSDate));
    	offers.setPoolDevSeries(Utility.byteToString(this.PoolDevSeries));
    	// Both nested lists are inline values, so outside() is called on them without a null
    	// check.
    	offers.setSboms(this.sboms.outside());
    	offers.setPackageitems(this.packageitems.outside());
        return offers;
    }
}
