/*
 * Maps a native counted array of bbom verification records and converts it to a list of
 * LicLkVerifyBbom, with one element per entry up to num.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkVerifyBbom;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * lic_lk_verifybboms_t.
 */
public class LicLkVerifyBbomsMap extends Structure {

  /**
   * Points to the first of num contiguous records; the fully qualified type is the same nested
   * ByReference class used in outside().
   */
  public com.minolia.license.lkmgr.internal.LicLkVerifyBbomMap.ByReference verifyBbom;
  public int num;
  public int cap;

  /**
   * lic_lk_verifybboms_t format convert to List.
   *
   */
  public List<LicLkVerifyBbom> outside() {
    List<LicLkVerifyBbom> listVerifyBbom = new ArrayList<LicLkVerifyBbom>(10);
    // Empty list when num is 0 or the pointer is null.
    if (num != 0 && verifyBbom != null) {
      LicLkVerifyBbomMap.ByReference[] lt =
          (LicLkVerifyBbomMap.ByReference[]) verifyBbom.toArray(num);
      for (int i = 0; i < num; i++) {
        listVerifyBbom.add(lt[i].outside());
      }
    }
    return listVerifyBbom;
  }

  @Override
  @SuppressWarnings("rawtypes")
  protected List getFieldOrder() {
    return Arrays.asList(new String[] {"verifyBbom", "num", "cap"});
  }

  public static class ByReference
      extends LicLkVerifyBbomsMap
      implements Structure.ByReference {}

  public static class ByValue
      extends LicLkVerifyBbomsMap
      implements Structure.ByValue {}
}
