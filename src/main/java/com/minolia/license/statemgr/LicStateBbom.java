package com.minolia.license.statemgr;

import com.minolia.license.lkmgr.LicLkBbomTypeEnum;

/**
 * <p>Title: LicStateBbom </p>
 * <p>Description: bbom设计信息以及bbom状态信息 </p>
 */
public final class LicStateBbom {

    private int bbomId;                   ///< bbom 编号
    private LicLkBbomTypeEnum bbomType;           ///< BBOM 类型
    private long minVal;                  ///< 最小值
    private long maxVal;                  ///< 最大值
    /**
     * Nothing in this class keeps val between minVal and maxVal; any caller that relies on that
     * range must enforce it.
     */
    private long val;                     ///< 决策值
    /**
     * permVal and tempVal are stored independently of val; this class never sums them or checks
     * them against it.
     */
    private long permVal;                 ///< 永久许可可用bom项数
    private long tempVal;                 ///< 临时许可可用bom项数
    /**
     * Stored by reference, so later changes to the LicStatePrdBase passed in also show through
     * this bbom.
     */
    private LicStatePrdBase stBase;             ///< 此bbom关联主产品的授权状态基本信息
    /**
     * stateMgrQueryBbom takes both a bbom id and this name, so both should be filled in
     * consistently.
     */
    private String bbomName;

    /**
     * @return bbom 编号
     */
    public int getBbomId() {
        return bbomId;
    }

    /**
     * 设置bbom 编号
     *
     * @param bbomId bbom 编号
     */
    public void setBbomId(int bbomId) {
        this.bbomId = bbomId;
    }

    /**
     * Set: bbom名称
     * @param bbomName bbom名称
     */
    public void setBbomName(String bbomName){
        this.bbomName = bbomName;
    }
    
    /**
     * Get: bbom名称
     * @return bbom名称
     */
    public String getBbomName(){
        return bbomName;
    }

    /**
     * 设置bbom类型
     *
     * @param bbomType BBOM类型
     */
    public void setBbomType(LicLkBbomTypeEnum bbomType) {
        this.bbomType = bbomType;
    }

    /**
     * @return BBOM类型
     */
    public LicLkBbomTypeEnum getBbomType() {
        return bbomType;
    }

    /**
     * @return bbom的最小值
     */
    public long getMinVal() {
        return minVal;
    }

    /**
     * 设置bbom最小值
     *
     * @param minVal 最小值
     */
    public void setMinVal(long minVal) {
        this.minVal = minVal;
    }

    /**
     * @return bbom的最大值
     */
    public long getMaxVal() {
        return maxVal;
    }

    /**
     * 设置bbom最大值
     *
     * @param maxVal 最大值
     */
    public void setMaxVal(long maxVal) {
        this.maxVal = maxVal;
    }

    /**
     * @return 决策值
     */
    public long getVal() {
        return val;
    }

    /**
     * 设置决策值
     *
     * @param val 决策值
     */
    public void setVal(long val) {
        this.val = val;
    }

    /**
     * @return 永久许可可用bom项数
     */
    public long getPermVal() {
        return permVal;
    }

    /**
     * 设置永久许可可用bom项数
     *
     * @param permVal 永久许可可用bom项数
     */
    public void setPermVal(long permVal) {
        this.permVal = permVal;
    }

    /**
     * @return 临时许可可用bom项数
     */
    public long getTempVal() {
        return tempVal;
    }

    /**
     * 设置临时许可可用bom项数
     *
     * @param tempVal 临时许可可用bom项数
     */
    public void setTempVal(long tempVal) {
        this.tempVal = tempVal;
    }

    /**
     * @return 对应产品的基本状态信息
     */
    public LicStatePrdBase getStBase() {
        return stBase;
    }

    /**
     * 设置对应产品的基本状态信息
     *
     * @param stBase 对应产品的基本状态信息
     */
    public void setStBase(LicStatePrdBase stBase) {
        this.stBase = stBase;
    }
};
