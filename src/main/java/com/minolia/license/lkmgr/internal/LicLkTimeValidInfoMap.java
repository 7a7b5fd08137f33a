/*
 * Mirrors a native validity record, made of a fixed 20-byte deadline buffer and a relative day
 * count, and converts it into a LicLkTimeValidInfo.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkTimeValidInfo;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * lic_lk_time_valid_info_t.
 */
public class LicLkTimeValidInfoMap extends Structure {
  /**
   * Fixed-size inline buffer; changing its length from 20 would shift relDays and break the match
   * with the native layout.
   */
  public byte[] deadLine = new byte[20];

  public int relDays;

  /**
   * lic_lk_time_valid_info_t convert to LicLkTimeValidInfo.
   *
   */
  public LicLkTimeValidInfo outside() {
    LicLkTimeValidInfo timeValidInfo = new LicLkTimeValidInfo();
    // The raw buffer goes through Utility.byteToString to become text.
    timeValidInfo.setDeadLine(Utility.byteToString(deadLine));
    timeValidInfo.setRelDays(relDays);
    return timeValidInfo;
  }

  @Override
  @SuppressWarnings("rawtypes")
  protected List getFieldOrder() {
    return Arrays.asList(new String[] {"deadLine", "relDays"});
  }

  public static class ByReference
      extends LicLkTimeValidInfoMap
      implements Structure.ByReference {}

  public static class ByValue
      extends LicLkTimeValidInfoMap
      implements Structure.ByValue {}
}
