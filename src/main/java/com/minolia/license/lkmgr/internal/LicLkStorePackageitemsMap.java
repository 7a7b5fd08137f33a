/*
 * Maps a native counted array of package items (a pointer to the first element, a count num and
 * cap) and converts it into a Java list. outside() reads num contiguous LicLkStorePackageitemMap
 * elements and converts each with its own outside().
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkStorePackageitem;
import com.sun.jna.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * lic_lk_store_packageitems_t.
 */
public class LicLkStorePackageitemsMap extends Structure {

  /**
   * Points at the first element; the others follow it back to back in native memory, which is what
   * toArray(num) relies on.
   */
  public LicLkStorePackageitemMap.ByReference packageitem;

  public int num;

  public int cap;

  /**
   * lic_lk_store_packageitems_t format convert to List.
   *
   */
  public List<LicLkStorePackageitem> outside() {
    List<LicLkStorePackageitem> listPackageitem = new ArrayList<LicLkStorePackageitem>(10);
    // Either num of zero or a null pointer yields an empty list, never null.
    if (num != 0 && packageitem != null) {
      LicLkStorePackageitemMap.ByReference[] lt =
          (LicLkStorePackageitemMap.ByReference[]) packageitem.toArray(num);
      for (int i = 0; i < num; i++) {
        listPackageitem.add(lt[i].outside());
      }
    }
    return listPackageitem;
  }

  @Override
  @SuppressWarnings("rawtypes")
  protected List getFieldOrder() {
    return Arrays.asList(new String[] {"packageitem", "num", "cap"});
  }

  public static class ByValue
      extends LicLkStorePackageitemsMap
      implements Structure.ByValue {}
}
