package com.minolia.license.statemgr;

//! 用户指定产品下的授权状态
/*! 如果用户将这些状态进行聚合，按照需要呈现给用户，则为工具条状态界面。每种状态必须有其对应的状态显示方案。下面即为基本状态机
 *  <TABLE>
 *      <TR> <TD>ALM_STATE_LIC_INVALID 		    </TD> <TD> 非法授权 	    </TD> </TR>
 *      <TR> <TD>ALM_STATE_LIC_GRACE_PERIOD 	</TD> <TD> 授权有效期宽限	</TD> </TR>
 *      <TR> <TD>ALM_STATE_LIC_VALID 		    </TD> <TD> 有效授权		</TD> </TR>
 *  </TABLE>
 */
public final class LicState {
    /**
     * Null until setStateType is called, so a fresh LicState carries no state at all rather than
     * ALM_STATE_LIC_INVALID.
     */
    private LicStateLicEnumType stateType;          ///< 授权状态枚举值	
    /**
     * Reason values joined with |; LicStateMgrOperation.stateMgrSplitRsn turns such a value back
     * into a list of LicStateRsnEnumType.
     */
    private long stateRsn;                          ///< 状态原因, 若授权类型为ALM_STATE_LIC_INVALID, 表示无效授权原因; 若授权类型为ALM_STATE_LIC_GRACE_PERIOD, 表示开始进入宽限期的原因
    /**
     * As a Java int, 0xffffffff is -1, so this note and the getter's -1 describe the same
     * sentinel; treat -1 as unbounded before any minute arithmetic.
     */
    private int totalMins;                          ///< 状态总时间 单位:分钟 0xffffffff表示无穷长
    /**
     * Uses the same -1 sentinel as totalMins. Read it together with the pass counters below, since
     * the note below says it goes negative once validity ends.
     */
    private int leftMins;                           ///< 状态剩余时间 单位:分钟 0xffffffff表示无穷长
    /*
    	1.授权有效期结束，剩余时间为负值，已用时间为正;宽限期结束，剩余时间为最大值，已用时间为负值。但在两种模式下，总时间-已用时间才是最新的时间;
    	2.只有当进入宽限期才能通过总时间值-宽限期最大时间值<授权有效最大值，判断该授权是否为永久授权
    */
    private int validPassMins;            ///< 有效已用时间 单位:分钟
    /**
     * The current remaining time is totalMins minus the minutes already passed. For example, a
     * total of 600 with 120 passed leaves 480; per the note above, this holds in both the valid
     * and the grace case.
     */
    private int gracePassMins;            ///< 宽限已用时间 单位:分钟
    private boolean isPerm;               ///< 是否永久授权
    /**
     * Held as formatted text, not a time type, so it must be parsed with the same pattern before
     * any comparison.
     */
    private String enterTime;            ///< 进入此状态的时刻 格式: %Y-%m-%d %H:%M:%S
    /**
     * Null until a revocation has been recorded.
     */
    private String rvkTime;              ///< 最近一次检查到被吊销的时间
    private String enterTrialTime;       ///< 进入试用模式时间
    /**
     * @return 授权状态枚举值
     */
    public LicStateLicEnumType getStateType() {
        return stateType;
    }

    /**
     * 设置授权状态枚举值
     *
     * @param stateType 授权状态枚举值
     */
    public void setStateType(LicStateLicEnumType stateType) {
        this.stateType = stateType;
    }

    /**
     * @return 状态原因, 若授权类型为ALM_STATE_LIC_INVALID, 表示无效授权原因; 若授权类型为ALM_STATE_LIC_GRACE_PERIOD,
     * 表示开始进入宽限期的原因
     */
    public long getStateRsn() {
        return stateRsn;
    }

    /**
     * 设置状态原因
     *
     * @param stateRsn 状态原因, 若授权类型为ALM_STATE_LIC_INVALID, 表示无效授权原因; 若授权类型为ALM_STATE_LIC_GRACE_PERIOD,
     *                 表示开始进入宽限期的原因
     */
    public void setStateRsn(long stateRsn) {
        this.stateRsn = stateRsn;
    }

    /**
     * @return totalMins 状态总时间 单位:分钟 -1表示无穷长
     */
    public int getTotalMins() {
        return totalMins;
    }

    /**
     * @param totalMins 状态总时间 单位:分钟 -1表示无穷长
     */
    public void setTotalMins(int totalMins) {
        this.totalMins = totalMins;
    }

    /**
     * @return 状态剩余时间 单位分钟 -1表示无穷长
     */
    public int getLeftMins() {
        return leftMins;
    }

    /**
     * @param leftMins 状态剩余时间 单位:分钟 -1表示无穷长
     */
    public void setLeftMins(int leftMins) {
        this.leftMins = leftMins;
    }

    /**
     * @return 有效已用时间 单位:分钟
     */
    public int getValidPassMins() {
        return validPassMins;
    }

    /**
     * 设置有效已用时间
     *
     * @param validPassMins 有效已用时间 单位:分钟
     */
    public void setValidPassMins(int validPassMins) {
        this.validPassMins = validPassMins;
    }

    /**
     * @return 宽限已用时间 单位:分钟
     */
    public int getGracePassMins() {
        return gracePassMins;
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
     * @return 是否永久授权
     */
    public boolean isPerm() {
        return isPerm;
    }

    /**
     * 设置宽限已用时间
     *
     * @param gracePassMins 宽限已用时间 单位:分钟
     */
    public void setGracePassMins(int gracePassMins) {
        this.gracePassMins = gracePassMins;
    }

    /**
     * @return 进入此状态的时刻 格式: %Y-%m-%d %H:%M:%S
     */
    public String getEnterTime() {
        return enterTime;
    }

    /**
     * 设置进入此状态的时刻
     *
     * @param enterTime 进入此状态的时刻 格式: %Y-%m-%d %H:%M:%S
     */
    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
    }

    /**
     * @return 最近一次检查到被吊销的时间
     */
    public String getRvkTime() {
        return rvkTime;
    }

    /**
     * 设置最近一次检查到被吊销的时间
     *
     * @param rvkTime 最近一次检查到被吊销的时间
     */
    public void setRvkTime(String rvkTime) {
        this.rvkTime = rvkTime;
    }

    /**
     * @return 进入试用模式时间
     */
    public String getEnterTrialTime() {
        return enterTrialTime;
    }

    /**
     * 设置进入试用模式时间
     *
     * @param enterTrialTime 进入试用模式时间
     */
    public void setEnterTrialTime(String enterTrialTime) {
        this.enterTrialTime = enterTrialTime;
    }
};
