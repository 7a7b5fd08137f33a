/*
 * Maps a native counted array of S2Bbom entries (a pointer to the first element, a count num and
 * cap) and turns it into a list of LicLkStoreS2Bbom through outside().
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkStoreS2Bbom;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * lic_lk_store_s2boms_t.
 */
public class LicLkStoreS2BbomsMap extends Structure {

  /**
   * First of num structures laid out back to back; toArray(num) reads them all starting from this
   * address.
   */
  public LicLkStoreS2BbomMap.ByReference licStoreS2Bbom;

  public int num;

  public int cap;

  /**
   * lic_lk_store_s2boms_t format convert to List.
   *
   */
  public List<LicLkStoreS2Bbom> outside() {
    List<LicLkStoreS2Bbom> listS2bom = new ArrayList<LicLkStoreS2Bbom>(10);
    if (num != 0 && licStoreS2Bbom != null) {
      LicLkStoreS2BbomMap.ByReference[] lt =
          (LicLkStoreS2BbomMap.ByReference[]) licStoreS2Bbom.toArray(num);
      for (int i = 0; i < num; i++) {
        listS2bom.add(lt[i].outside());
      }
    }
    return listS2bom;
  }

  @Override
  @SuppressWarnings("rawtypes")
  protected List getFieldOrder() {
    // Names must match the field names exactly and follow the native member order, because JNA
    // lays out memory by this list.
    return Arrays.asList(new String[] {"licStoreS2Bbom", "num", "cap"});
  }

  public static class ByReference
      extends LicLkStoreS2BbomsMap
      implements Structure.ByReference {}

  public static class ByValue
      extends LicLkStoreS2BbomsMap
      implements Structure.ByValue {}
}
