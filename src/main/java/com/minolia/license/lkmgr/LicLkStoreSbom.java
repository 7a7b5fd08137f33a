/*
 * Mutable bean holding one store item's descriptive data: its name, annual fee date and quantity,
 * business model, classification code, Chs and Eng units and descriptions, a sale item type, a
 * package index, an S2B name and an amount, plus two child lists. Each getter returns its field as
 * last set, and each setter stores its argument directly with no checks, so nulls and any numeric
 * value pass through unchanged.
 */
package com.minolia.license.lkmgr;

import java.util.List;

public final class LicLkStoreSbom {
    private String sbomName;
    private String sbomAnnualFeeValidDate;
    /**
     * Read through getBusinessMode and written through setBusinessModel; the two accessor names
     * differ but both touch this same field.
     */
    private LicLkBusinessModeEnum sbomBusinessModel;
    private String sbomClassificationCode;
    private long sbomAnnualFeeQty;
    private String sbomChsUnit;
    private String sbomEngUnit;
    private String sbomChsDesc;
    private String sbomEngDesc;

    /**
     * The setter keeps the caller's list object itself, so later changes the caller makes to that
     * list show through getSbomValues, and the reverse.
     */
    private List<LicLkStoreSbomValue> sbomValues;
    
    /**
     * Shared the same way as sbomValues: setS2Bboms stores the given list reference.
     */
    private List<LicLkStoreS2Bbom> s2Bboms;

    /**
     * Exposed as the sale item type through getSaleItemType and setSaleItemType.
     */
    private LicLkSaleItemTypeEnum sbomType;
    
    /**
     * Defaults to 0 until setPackageItemIdx is called; annualFeeQty and amount likewise start at
     * zero.
     */
    private int packageItemIdx;

    /**
     * Returned by getS2BNamee and set by setS2BName.
     */
    private String S2BName;

    private float amount;
    

    public String getName() {
        return this.sbomName;
    }
    
    public void setName(String name) {
        this.sbomName = name;
    }

    public String getAnnualFeeValidDate() {
        return this.sbomAnnualFeeValidDate;
    }
    
    public void setAnnualFeeValidDate(String annualFeeValidDate) {
        this.sbomAnnualFeeValidDate = annualFeeValidDate;
    }

    public LicLkBusinessModeEnum getBusinessMode() {
        return this.sbomBusinessModel;
    }
    
    public void setBusinessModel(LicLkBusinessModeEnum businessModel) {
        this.sbomBusinessModel = businessModel;
    }

    public String getClassificationCode() {
        return this.sbomClassificationCode;
    }
    
    public void setClassificationCode(String classificationCode) {
        this.sbomClassificationCode = classificationCode;
    }

    public long getAnnualFeeQty() {
        return this.sbomAnnualFeeQty;
    }
    
    public void setAnnualFeeQty(long annualFeeQty) {
        this.sbomAnnualFeeQty = annualFeeQty;
    }

    public String getChsUnit() {
        return this.sbomChsUnit;
    }
    
    public void setChsUnit(String chsUnit) {
        this.sbomChsUnit = chsUnit;
    }

    public String getEngUnit() {
        return this.sbomEngUnit;
    }
    
    public void setEngUnit(String engUnit) {
        this.sbomEngUnit = engUnit;
    }

    public String getChsDesc() {
        return this.sbomChsDesc;
    }
    
    public void setChsDesc(String chsDesc) {
        this.sbomChsDesc = chsDesc;
    }

    public String getEngDesc() {
        return this.sbomEngDesc;
    }
    
    public void setEngDesc(String engDesc) {
        this.sbomEngDesc = engDesc;
    }

    public List<LicLkStoreSbomValue> getSbomValues() {
        return this.sbomValues;
    }
    
    public void setSbomValues(List<LicLkStoreSbomValue> sbomValues) {
        this.sbomValues = sbomValues;
    }
    
    public List<LicLkStoreS2Bbom> getS2Bboms() {
        return this.s2Bboms;
    }
    
    public void setS2Bboms(List<LicLkStoreS2Bbom> s2Bboms) {
        this.s2Bboms = s2Bboms;
    }

    public LicLkSaleItemTypeEnum getSaleItemType() {
        return this.sbomType;
    }
    
    public void setSaleItemType(LicLkSaleItemTypeEnum saleitemType) {
        this.sbomType = saleitemType;
    }
    
    public int getPackageItemIdx() {
        return this.packageItemIdx;
    }
    
    public void setPackageItemIdx(int packageItemIdx) {
        this.packageItemIdx = packageItemIdx;
    }

    public String getS2BNamee() {
        return this.S2BName;
    }
    
    public void setS2BName(String S2BName) {
        this.S2BName = S2BName;
    }

    public float getAmount() {
        return this.amount;
    }
    
    public void setAmount(float amount) {
        this.amount = amount;
    }
}
