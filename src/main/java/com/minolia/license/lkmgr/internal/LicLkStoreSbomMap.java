/*
 * Mirrors one native sbom record and converts it into a LicLkStoreSbom. Text members arrive as
 * pointers to UTF-8 strings and codes as ints mapped to enums. Two nested counted arrays are
 * embedded inline and turned into lists by their own outside() methods. Numeric members are copied
 * unchanged.
 */
package com.minolia.license.lkmgr.internal;

import com.minolia.license.lkmgr.LicLkBusinessModeEnum;
import com.minolia.license.lkmgr.LicLkSaleItemTypeEnum;
import com.minolia.license.lkmgr.LicLkStoreSbom;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * lic_lk_store_sbom_t.
 */
public class LicLkStoreSbomMap extends Structure {

  /**
   * Each Pointer field here is read as a NUL-terminated UTF-8 string; a null pointer becomes a
   * null property rather than an empty string.
   */
  public Pointer name;

  public Pointer annualFeeValidDate;

  public int businessModel;

  public Pointer classificationCode;

  public long annualFeeQty;

  public Pointer chsUnit;

  public Pointer engUnit;

  public Pointer chsDes;

  public Pointer engDes;

  /**
   * Embedded by value, so the list header (pointer, num, cap) sits inside this struct's memory.
   */
  public LicLkStoreSbomValuesMap.ByValue sbomValues;

  public LicLkStoreS2BbomsMap.ByValue s2Bboms;

  public int saleitemType;

  public int packageItemIdx;

  /**
   * Keeps its capital initial because getFieldOrder refers to it by exactly this spelling.
   */
  public Pointer S2BName;

  public float amount;

  /**
   * lic_lk_store_sbom_t format convert to LicLkStoreSbom.
   * 
   */
  public LicLkStoreSbom outside() {
    LicLkStoreSbom sbom = new LicLkStoreSbom();
    sbom.setName((name != null) ? name.getString(0, "UTF-8") : null);
    sbom.setAnnualFeeValidDate((annualFeeValidDate != null) ? annualFeeValidDate
        .getString(0, "UTF-8") : null);
    sbom.setBusinessModel(LicLkBusinessModeEnum.intToEnum(businessModel));
    sbom.setClassificationCode((classificationCode != null) ? classificationCode.getString(0,
        "UTF-8") : null);
    sbom.setAnnualFeeQty(annualFeeQty);
    sbom.setChsUnit((chsUnit != null) ? chsUnit.getString(0, "UTF-8") : null);
    sbom.setEngUnit((engUnit != null) ? engUnit.getString(0, "UTF-8") : null);
    sbom.setChsDesc((chsDes != null) ? chsDes.getString(0, "UTF-8") : null);
    sbom.setEngDesc((engDes != null) ? engDes.getString(0, "UTF-8") : null);
    // Nested lists are built eagerly here, so every nested element is read from native memory
    // during this call.
    sbom.setSbomValues(sbomValues.outside());
    sbom.setS2Bboms(s2Bboms.outside());
    sbom.setSaleItemType(LicLkSaleItemTypeEnum.intToEnum(saleitemType));
    sbom.setPackageItemIdx(packageItemIdx);
    sbom.setS2BName((S2BName != null) ? S2BName.getString(0, "UTF-8") : null);
    sbom.setAmount(amount);
    return sbom;
  }

  @Override
  @SuppressWarnings("rawtypes")
  protected List getFieldOrder() {
    return Arrays.asList(new String[] {"name", "annualFeeValidDate", "businessModel",
        "classificationCode", "annualFeeQty", "chsUnit", "engUnit", "chsDes", "engDes",
        "sbomValues", "s2Bboms", "saleitemType", "packageItemIdx", "S2BName", "amount"});
  }

  public static class ByReference extends LicLkStoreSbomMap implements Structure.ByReference {}

  public static class ByValue extends LicLkStoreSbomMap implements Structure.ByValue {}
}
