/*
 * Mirrors one native bbom verification record and converts it into a LicLkVerifyBbom. Fixed-size
 * byte buffers become strings and type becomes an enum. The minors int becomes a list of
 * LicLkMinorEnum, and the two flag bytes become booleans.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.LicLkBbomTypeEnum;
import com.minolia.license.lkmgr.LicLkMinorEnum;
import com.minolia.license.lkmgr.LicLkVerifyBbom;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * lic_lk_verify_bbom_t.
 */
public class LicLkVerifyBbomMap extends Structure {

  public int bbomId;

  public int type;

  /**
   * Inline 64-byte buffer; together, bbomName and deadLine take 84 bytes of the struct.
   */
  public byte[] bbomName = new byte[64];

  public byte[] deadLine = new byte[20];

  public int minors;

  public long lkValue;

  public byte isValidOver;

  public byte isGraceOver;

  /**
   * Not converted, but listed in getFieldOrder so that the struct size matches the native one.
   */
  public int reserved;

  /**
   * lic_lk_verify_bbom_t format convert to LicLkVerifyBbom.
   *
   */
  public LicLkVerifyBbom outside() {
    LicLkVerifyBbom verifyBbom = new LicLkVerifyBbom();
    verifyBbom.setBbomId(bbomId);
    verifyBbom.setBbomName(Utility.byteToString(bbomName));
    verifyBbom.setType(LicLkBbomTypeEnum.intToEnum(type));
    verifyBbom.setDeadline(Utility.byteToString(deadLine));
    verifyBbom.setLkValue(lkValue);
    // Zero means false; any other byte value means true.
    if (isValidOver == 0) {
      verifyBbom.setValidOver(false);
    } else {
      verifyBbom.setValidOver(true);
    }
    if (isGraceOver == 0) {
      verifyBbom.setGraceOver(false);
    } else {
      verifyBbom.setGraceOver(true);
    }
    // LicLkMinorEnum.intToEnumList expands the single int into a list.
    verifyBbom.setMinors(LicLkMinorEnum.intToEnumList(minors));
    return verifyBbom;
  }

  @Override
  @SuppressWarnings("rawtypes")
  protected List getFieldOrder() {
    return Arrays.asList(new String[] {"bbomId", "type", "bbomName", "deadLine", "minors",
        "lkValue", "isValidOver", "isGraceOver", "reserved"});
  }

  public static class ByReference extends LicLkVerifyBbomMap
      implements Structure.ByReference {
  }

  public static class ByValue extends LicLkVerifyBbomMap
      implements Structure.ByValue {
  }
}
