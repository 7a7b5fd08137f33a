/*
 * Mirrors one native pack verification record and converts it into a LicLkVerifyPack. Fixed-size
 * byte buffers become strings through Utility.byteToString, lkValue is copied, and the two flag
 * bytes become booleans.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkVerifyPack;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * lic_lk_verify_pack_t.
 */
public class LicLkVerifyPackMap extends Structure {

  /**
   * Four 65-byte buffers and one 20-byte buffer are embedded inline and take 280 bytes before
   * lkValue; their sizes must match the native struct.
   */
  public byte[] offerName = new byte[65];
  public byte[] packageitemName = new byte[65];
  public byte[] packageitemChsUnit = new byte[65];
  public byte[] packageitemEngUnit = new byte[65];
  public byte[] deadLine = new byte[20];
  public long lkValue;
  public byte isValidOver;
  public byte isGraceOver;
  /**
   * Never converted, yet kept in getFieldOrder so that the struct has its native size.
   */
  public int reserved;

  /**
   * lic_lk_verify_pack_t convert to LicLkVerifyPack.
   *
   */
  public LicLkVerifyPack outside() {
    LicLkVerifyPack verifyPack = new LicLkVerifyPack();
    verifyPack.setOfferName(Utility.byteToString(offerName));
    verifyPack.setPackageitemName(Utility.byteToString(packageitemName));
    verifyPack.setPackageitemChsUnit(Utility.byteToString(packageitemChsUnit));
    verifyPack.setPackageitemEngUnit(Utility.byteToString(packageitemEngUnit));
    verifyPack.setDeadLine(Utility.byteToString(deadLine));
    verifyPack.setLkValue(lkValue);
    // 0 gives false and any other value gives true, so 1 and 0xFF both count as over.
    if (isValidOver == 0) {
      verifyPack.setValidOver(false);
    } else {
      verifyPack.setValidOver(true);
    }
    // The grace flag follows the same zero/nonzero rule.
    if (isGraceOver == 0) {
      verifyPack.setGraceOver(false);
    } else {
      verifyPack.setGraceOver(true);
    }
    return verifyPack;
  }

  @Override
  @SuppressWarnings("rawtypes")
  protected List getFieldOrder() {
    return Arrays.asList(new String[] {"offerName", "packageitemName", "packageitemChsUnit",
        "packageitemEngUnit", "deadLine", "lkValue", "isValidOver", "isGraceOver", "reserved"});
  }

  public static class ByReference extends LicLkVerifyPackMap
      implements Structure.ByReference {
  }

  public static class ByValue extends LicLkVerifyPackMap
      implements Structure.ByValue {
  }
}
