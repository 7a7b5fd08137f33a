/*
 * Mirrors the native verification result: a license state, three embedded lists of bbom, sbom and
 * pack results, and an init flag. outside() converts each part through its own outside() and
 * gathers them into a LicLkVerify.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.lkmgr.LicLkVerify;
import com.minolia.license.statemgr.internal.LicStateLicVerifyMap;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * lic_lk_verify_t.
 */
public class LicLkVerifyMap extends Structure {

  public LicStateLicVerifyMap.ByValue licState;

  public LicLkVerifyBbomsMap.ByValue bboms;

  public LicLkVerifySbomsMap.ByValue sboms;

  public LicLkVerifyPacksMap.ByValue packs;

  /**
   * Every Java-created instance starts with this value, which is laid out as the last native
   * member; outside() never reads it.
   */
  public int initFlag = 1268776960;

  /**
   * lic_lk_verify_t format convert to LicLkVerify.
   *
   */
  public LicLkVerify outside() throws LicenseException {
    LicLkVerify verify = new LicLkVerify();
    verify.setLicState(licState.outside());
    verify.setBboms(bboms.outside());
    verify.setSboms(sboms.outside());
    verify.setPacks(packs.outside());
    return verify;
  }

  @Override
  @SuppressWarnings("rawtypes")
  protected List getFieldOrder() {
    return Arrays.asList(new String[] {"licState", "bboms", "sboms", "packs", "initFlag"});
  }

  public static class ByReference extends LicLkVerifyMap implements Structure.ByReference {
  }

  public static class ByValue extends LicLkVerifyMap implements Structure.ByValue {
  }
}
