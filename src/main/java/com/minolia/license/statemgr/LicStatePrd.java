package com.minolia.license.statemgr;

//! 用户指定产品下的授权状态
/*! 如果用户将这些状态进行聚合，按照需要呈现给用户，则为工具条状态界面。每种状态必须有其对应的状态显示方案。下面即为基本状态机
 *  <TABLE>
 *      <TR> <TD>ALM_STATE_LIC_INVALID 		    </TD> <TD> 非法授权 	    </TD> </TR>
 *      <TR> <TD>ALM_STATE_LIC_GRACE_PERIOD 	</TD> <TD> 授权有效期宽限	</TD> </TR>
 *      <TR> <TD>ALM_STATE_LIC_VALID 		    </TD> <TD> 有效授权		</TD> </TR>
 *  </TABLE>
 */
public final class LicStatePrd {

    /**
     * Matches the prdId passed to stateMgrQueryPrd.
     */
    private int prdId;                     ///< 产品编号
    /**
     * Test -1 before the <=0 rule, since -1 means unlimited while other values up to 0 mean
     * unused. For example, -1 is unlimited, 0 and -2 are unused, and 30 means thirty minutes.
     */
    private int anyDemoRunMins;            ///< 任何Demo版已运行的分钟数，<=0表示无用，-1表示无限
    /**
     * Follows the same rule as anyDemoRunMins: check -1 first, then treat any other value up to 0
     * as unused.
     */
    private int anyDemoTotalMins;          ///< 任何Demo版最大可运行的分钟数，<=0表示无用，-1表示无限
    /**
     * Same LicStatePrdBase type that LicStateBbom.stBase points to; null until set.
     */
    private LicStatePrdBase baseInfo;                 ///< 基本状态信息


    /**
     * @param prdId 产品编号
     */
    public void setPrdId(int prdId) {
        this.prdId = prdId;
    }

    /**
     * @return 产品编号
     */
    public int getPrdId() {
        return prdId;
    }

    /**
     * @param anyDemoRunMins 所有的Demo已运行的分钟数, <=0表示无用，-1表示无限
     */
    public void setAnyDemoRunMins(int anyDemoRunMins) {
        this.anyDemoRunMins = anyDemoRunMins;
    }

    /**
     * @return 所有的Demo已运行的分钟数
     */
    public int getAnyDemoRunMins() {
        return anyDemoRunMins;
    }

    /**
     * @param anyDemoTotalMins 所有的Demo最大可运行的分钟数, <=0表示无用，-1表示无限
     */
    public void setAnyDemoTotalMins(int anyDemoTotalMins) {
        this.anyDemoTotalMins = anyDemoTotalMins;
    }

    /**
     * @return 所有的Demo最大可运行的分钟数
     */
    public int getAnyDemoTotalMins() {
        return anyDemoTotalMins;
    }

    /**
     * @return 主产品的的基本状态信息
     */
    public LicStatePrdBase getBaseInfo()
    {
        return baseInfo;
    }

    /**
     * 设置主产品的的基本状态信息
     *
     * @param baseInfo 主产品的的基本状态信息
     */
    public void setBaseInfo(LicStatePrdBase baseInfo)
    {
        this.baseInfo = baseInfo;
    }
};
