/*
 * Wraps one embedded bbom structure and converts it into a LicLkStoreS2Bbom. It first converts the
 * bbom with its own outside() and then copies six of its properties across.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkStoreBbom;
import com.minolia.license.lkmgr.LicLkStoreS2Bbom;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * lic_lk_store_s2bbom_t.
 */
public class LicLkStoreS2BbomMap extends Structure {

  /**
   * Held inline (ByValue), so this struct's memory holds the whole bbom structure rather than a
   * pointer to it.
   */
  public LicLkStoreBbomMap.ByValue bbom;

  /**
   * lic_lk_store_s2bbom_t format convert to LicLkStoreS2Bbom.
   *
   */
  public LicLkStoreS2Bbom outside() {
    LicLkStoreS2Bbom s2Bbom = new LicLkStoreS2Bbom();
    LicLkStoreBbom tmpBbom = bbom.outside();
    // The bbom's name becomes the S2Bbom name; the other five properties are copied under the same
    // names.
    s2Bbom.setS2BbomName(tmpBbom.getBbomName());
    s2Bbom.setGroupName(tmpBbom.getGroupName());
    s2Bbom.setType(tmpBbom.getType());
    s2Bbom.setValue(tmpBbom.getValue());
    s2Bbom.setSameNameId(tmpBbom.getSameNameId());
    s2Bbom.setTimeInfo(tmpBbom.getTimeInfo());
    return s2Bbom;
  }

  @Override
  @SuppressWarnings("rawtypes")
  protected List getFieldOrder() {
    return Arrays.asList(new String[] {"bbom"});
  }

  public static class ByReference
      extends LicLkStoreS2BbomMap
      implements Structure.ByReference {}

  public static class ByValue
      extends LicLkStoreS2BbomMap
      implements Structure.ByValue {}
}
