/*
 * Mirrors one native sbom value record, made of a number, a fixed 20-byte deadline buffer and a
 * flag byte, and converts it into a LicLkStoreSbomValue.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkStoreSbomValue;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * lic_lk_store_sbom_value_t.
 */
public class LicLkStoreSbomValueMap extends Structure {

  public long value;

  /**
   * Inline array: its length of 20 fixes the struct layout and must match the native member size.
   */
  public byte[] deadline = new byte[20];

  public byte isnoControl;

  /**
   * lic_lk_store_sbom_value_t format convert to LicLkStoreSbomValue.
   *
   */
  public LicLkStoreSbomValue outside() {
    LicLkStoreSbomValue sbomValue = new LicLkStoreSbomValue();
    sbomValue.setValue(value);
    sbomValue.setDeadline(Utility.byteToString(deadline));
    // Any nonzero byte counts as true, for example 1 or 0xFF; only 0 gives false.
    if (isnoControl == 0) {
      sbomValue.setNoControl(false);
    } else {
      sbomValue.setNoControl(true);
    }
    return sbomValue;
  }

  @Override
  @SuppressWarnings("rawtypes")
  protected List getFieldOrder() {
    return Arrays.asList(new String[] {"value", "deadline", "isnoControl"});
  }

  public static class ByReference
      extends LicLkStoreSbomValueMap
      implements Structure.ByReference {}

  public static class ByValue
      extends LicLkStoreSbomValueMap
      implements Structure.ByValue {}
}
