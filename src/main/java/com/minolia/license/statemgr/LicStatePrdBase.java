package com.minolia.license.statemgr;

/**
 * <p>Title: LicStatePrdBase </p>
 * <p>Description: 用户指定产品下的授权基本状态信息 </p>
 */
public final class LicStatePrdBase {
    /**
     * LicStatePrdEnumType has product states such as default, emergency, demo and stick, which
     * have no LicStateLicEnumType counterpart.
     */
    private LicStatePrdEnumType state;             ///< 状态类型
    private String enterTime;            ///< 进入状态时的系统时间
    /**
     * Counts toward whichever deadline fits the current state, so the same number means a
     * different limit in each state.
     */
    private int leftMins;                ///< 该状态剩余的分钟数,可能处于productValidDeadline,productGraceDeadline, traceDeadline之间
    /**
     * Defaults to false until setPerm is called.
     */
    private boolean isPerm;              ///< 是否是永久
    private String lsn;                  ///< 易阅读的License ID

    /**
     * @return 状态类型
     */
    public LicStatePrdEnumType getState() {
        return state;
    }

    /**
     * 设置状态类型
     *
     * @param state 状态类型
     */
    public void setState(LicStatePrdEnumType state) {
        this.state = state;
    }

    /**
     * @return 进入状态时的系统时间
     */
    public String getEnterTime() {
        return enterTime;
    }

    /**
     * 设置进入状态时的系统时间
     *
     * @param enterTime 进入状态时的系统时间
     */
    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
    }

    /**
     * @return 该状态剩余的分钟数
     */
    public int getLeftMins() {
        return leftMins;
    }

    /**
     * 设置该状态剩余分钟数
     *
     * @param leftMins 该状态剩余分钟数
     */
    public void setLeftMins(int leftMins) {
        this.leftMins = leftMins;
    }

    /**
     * @return 是否永久授权
     */
    public boolean isPerm() {
        return isPerm;
    }

    /**
     * 设置是否永久授权
     *
     * @param isPerm 是否永久授权
     */
    public void setPerm(boolean isPerm) {
        this.isPerm = isPerm;
    }

    /**
     * @return 易阅读的License ID
     */
    public String getLsn() {
        return lsn;
    }

    /**
     * 设置易阅读的License ID
     *
     * @param lsn 易阅读的License ID
     */
    public void setLsn(String lsn) {
        this.lsn = lsn;
    }
};
