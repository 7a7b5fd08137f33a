/*
 * Wraps a pointer to one native sbom structure and converts it into a LicLkStoreP2Sbom by
 * converting the sbom first and then copying its results across.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkStoreP2Sbom;
import com.minolia.license.lkmgr.LicLkStoreSbom;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class LicLkStoreP2SbomMap extends Structure {

    protected List getFieldOrder() {
        return Arrays.asList(new String[] { "sbom" });
    }

    public static class ByReference extends LicLkStoreP2SbomMap implements Structure.ByReference {
    };

    public static class ByValue extends LicLkStoreP2SbomMap implements Structure.ByValue {
    };

    public LicLkStoreSbomMap.ByReference sbom;

    public LicLkStoreP2Sbom outside() {
    	LicLkStoreP2Sbom p2Sbom = new LicLkStoreP2Sbom();
    	// The pointed-to structure goes through LicLkStoreSbomMap.outside(), and its sbom values
    	// are then passed on under the p2 name, so both kinds share one conversion path.
    	LicLkStoreSbom tmpSbom = this.sbom.outside();
    	p2Sbom.setName(tmpSbom.getName());
    	p2Sbom.setChsUnit(tmpSbom.getChsUnit());
    	p2Sbom.setEngUnit(tmpSbom.getEngUnit());
    	p2Sbom.setChsDesc(tmpSbom.getChsDesc());
    	p2Sbom.setEngDesc(tmpSbom.getEngDesc());
    	p2Sbom.setSaleItemType(tmpSbom.getSaleItemType());
    	
    	p2Sbom.setP2SbomValues(tmpSbom.getSbomValues());
    	p2Sbom.setS2Bboms(tmpSbom.getS2Bboms());
        return p2Sbom;
    }
}
