/*
 * Mirrors one native sbom verification record and converts it into a LicLkVerifySbom. Fixed-size
 * byte buffers become strings through Utility.byteToString, lkValue is copied, and the two flag
 * bytes become booleans.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkVerifySbom;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * lic_lk_verify_sbom_t.
 */
public class LicLkVerifySbomMap extends Structure {

  /**
   * Four 65-byte buffers and a 20-byte deadline are embedded inline and take 280 bytes before
   * lkValue; their sizes must match the native struct.
   */
  public byte[] offerName = new byte[65];
  public byte[] sbomName = new byte[65];
  public byte[] sbomChsUnit = new byte[65];
  public byte[] sbomEngUnit = new byte[65];
  public byte[] deadLine = new byte[20];
  public long lkValue;
  public byte isValidOver;
  public byte isGraceOver;
  /**
   * Never converted, yet kept in getFieldOrder so that the struct has its native size.
   */
  public int reserved;

  /**
   * lic_lk_verify_sbom_t convert to LicLkVerifySbom.
   *
   */
  public LicLkVerifySbom outside() {
    LicLkVerifySbom verifySbom = new LicLkVerifySbom();
    verifySbom.setOfferName(Utility.byteToString(offerName));
    verifySbom.setSbomName(Utility.byteToString(sbomName));
    verifySbom.setSbomChsUnit(Utility.byteToString(sbomChsUnit));
    verifySbom.setSbomEngUnit(Utility.byteToString(sbomEngUnit));
    verifySbom.setDeadLine(Utility.byteToString(deadLine));
    verifySbom.setLkValue(lkValue);
    // Zero gives false; any other byte value gives true.
    if (isValidOver == 0) {
      verifySbom.setValidOver(false);
    } else {
      verifySbom.setValidOver(true);
    }
    // The grace flag follows the same zero/nonzero rule.
    if (isGraceOver == 0) {
      verifySbom.setGraceOver(false);
    } else {
      verifySbom.setGraceOver(true);
    }
    return verifySbom;
  }

  @Override
  @SuppressWarnings("rawtypes")
  protected List getFieldOrder() {
    return Arrays.asList(new String[] {"offerName", "sbomName", "sbomChsUnit", "sbomEngUnit",
        "deadLine", "lkValue", "isValidOver", "isGraceOver", "reserved"});
  }

  public static class ByReference extends LicLkVerifySbomMap
      implements Structure.ByReference {
  }

  public static class ByValue extends LicLkVerifySbomMap
      implements Structure.ByValue {
  }
}
