/*
 * Maps a native counted array of sbom values and converts it to a list of LicLkStoreSbomValue. It
 * reads num contiguous elements and calls each one's outside().
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkStoreSbomValue;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * lic_lk_store_sbom_values.
 */
public class LicLkStoreSbomValuesMap extends Structure {

  /**
   * Start of the element block; if it is null, the conversion returns an empty list.
   */
  public LicLkStoreSbomValueMap.ByReference licStoreSbomValue;

  public int num;

  public int cap;

  /**
   * lic_lk_store_sbom_values convert to List.
   *
   */
  public List<LicLkStoreSbomValue> outside() {
    List<LicLkStoreSbomValue> listSbomValue = new ArrayList<LicLkStoreSbomValue>(
        10);
    if (num != 0 && licStoreSbomValue != null) {
      LicLkStoreSbomValueMap.ByReference[] lt =
          (LicLkStoreSbomValueMap.ByReference[]) licStoreSbomValue.toArray(num);
      // For example, num = 2 yields a two-element list in native order.
      for (int i = 0; i < num; i++) {
        listSbomValue.add(lt[i].outside());
      }
    }
    return listSbomValue;
  }

  @Override
  @SuppressWarnings("rawtypes")
  protected List getFieldOrder() {
    return Arrays.asList(new String[] {"licStoreSbomValue", "num", "cap"});
  }

  public static class ByValue
      extends LicLkStoreSbomValuesMap
      implements Structure.ByValue {}
}
