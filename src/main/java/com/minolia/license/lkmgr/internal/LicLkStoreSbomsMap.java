/*
 * Maps a native counted array of sbom records and converts it to a list of LicLkStoreSbom. Each
 * element is converted in turn, including its nested lists.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkStoreSbom;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * lic_lk_store_sboms_t.
 */
public class LicLkStoreSbomsMap extends Structure {
  public LicLkStoreSbomMap.ByReference sbom;

  public int num;

  public int cap;

  /**
   * lic_lk_store_sboms_t format convert to List.
   *
   */
  public List<LicLkStoreSbom> outside() {
    List<LicLkStoreSbom> listSbom = new ArrayList<LicLkStoreSbom>(10);
    // The list is empty rather than null when num is 0 or sbom is null; cap plays no part in the
    // conversion.
    if (num != 0 && sbom != null) {
      LicLkStoreSbomMap.ByReference[] lt = (LicLkStoreSbomMap.ByReference[]) sbom.toArray(num);
      for (int i = 0; i < num; i++) {
        listSbom.add(lt[i].outside());
      }
    }
    return listSbom;
  }

  @Override
  @SuppressWarnings("rawtypes")
  protected List getFieldOrder() {
    return Arrays.asList(new String[] {"sbom", "num", "cap"});
  }

  public static class ByValue
      extends LicLkStoreSbomsMap
      implements Structure.ByValue {}
}
