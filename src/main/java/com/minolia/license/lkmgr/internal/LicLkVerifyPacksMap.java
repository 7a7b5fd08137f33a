/*
 * Maps a native counted array of pack verification records and converts it to a list of
 * LicLkVerifyPack, with one element per entry up to num.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkVerifyPack;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * lic_lk_verifypacks_t.
 */
public class LicLkVerifyPacksMap extends Structure {

  /**
   * Points to the first of num contiguous records; the fully qualified type is the same nested
   * ByReference class used in outside().
   */
  public com.minolia.license.lkmgr.internal.LicLkVerifyPackMap.ByReference verifyPack;
  public int num;
  public int cap;

  /**
   * lic_lk_verifypacks_t format convert to List.
   *
   */
  public List<LicLkVerifyPack> outside() {
    List<LicLkVerifyPack> listVerifyPack = new ArrayList<LicLkVerifyPack>(10);
    // Empty list when num is 0 or the pointer is null.
    if (num != 0 && verifyPack != null) {
      LicLkVerifyPackMap.ByReference[] lt =
          (LicLkVerifyPackMap.ByReference[]) verifyPack.toArray(num);
      for (int i = 0; i < num; i++) {
        listVerifyPack.add(lt[i].outside());
      }
    }
    return listVerifyPack;
  }

  @Override
  @SuppressWarnings("rawtypes")
  protected List getFieldOrder() {
    return Arrays.asList(new String[] {"verifyPack", "num", "cap"});
  }

  public static class ByReference
      extends LicLkVerifyPacksMap
      implements Structure.ByReference {}

  public static class ByValue
      extends LicLkVerifyPacksMap
      implements Structure.ByValue {}
}
