/*
 * Mirrors a native time-info record that holds an embedded validity record and a grace-day count,
 * and converts both into a LicLkTimeInfo.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkTimeInfo;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * lic_lk_time_info_t.
 */
public class LicLkTimeInfoMap extends Structure {

  /**
   * Embedded inline, so its deadline buffer and day count come before graceDays in memory.
   */
  public LicLkTimeValidInfoMap.ByValue valid;
  public int graceDays;

  /**
   * lic_lk_time_info_t format convert to LicLkTimeInfo.
   *
   */
  public LicLkTimeInfo outside() {
    LicLkTimeInfo timeInfo = new LicLkTimeInfo();
    // The nested record is converted first, through its own outside().
    timeInfo.setValidInfo(valid.outside());
    timeInfo.setGraceDays(graceDays);
    return timeInfo;
  }

  @Override
  @SuppressWarnings("rawtypes")
  protected List getFieldOrder() {
    return Arrays.asList(new String[] {"valid", "graceDays"});
  }

  public static class ByReference
      extends LicLkTimeInfoMap
      implements Structure.ByReference {}

  public static class ByValue
      extends LicLkTimeInfoMap
      implements Structure.ByValue {}
}
