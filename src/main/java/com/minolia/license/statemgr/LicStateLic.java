package com.minolia.license.statemgr;

//! 用户指定产品下的授权状态
/*! 如果用户将这些状态进行聚合，按照需要呈现给用户，则为工具条状态界面。每种状态必须有其对应的状态显示方案。下面即为基本状态机
 *  <TABLE>
 *      <TR> <TD>ALM_STATE_LIC_INVALID 		    </TD> <TD> 非法授权 	    </TD> </TR>
 *      <TR> <TD>ALM_STATE_LIC_GRACE_PERIOD 	</TD> <TD> 授权有效期宽限	</TD> </TR>
 *      <TR> <TD>ALM_STATE_LIC_VALID 		    </TD> <TD> 有效授权		</TD> </TR>
 *  </TABLE>
 */
public final class LicStateLic {
    /**
     * Both base and verify are stored by reference and stay null until set.
     */
    private LicState base;
    private LicStatePrdLicVerify verify;
    /**
     * Defaults to false. LicStateLicVerify holds the same base and verify pair without this flag.
     */
    private boolean isUsing;
    /**
     * @return 授权基本状态信息
     */
    public LicState getBase()
    {
        return base;
    }

    /**
     * 设置授权基本状态信息
     *
     * @param base 授权基本状态信息
     */
    public void setBase(LicState base)
    {
       this.base = base;
    }

    /**
     * @return 授权验证信息
     */
    public LicStatePrdLicVerify getVerify()
    {
        return verify;
    }

    /**
     * 设置授权验证信息
     *
     * @param verify 授权验证信息
     */
    public void setVerify(LicStatePrdLicVerify verify)
    {
        this.verify = verify;
    }
    public void setUsing(boolean isUsing) {
    	this.isUsing = isUsing;
    }
    public boolean isUsing() {
    	return this.isUsing;
    }
};
