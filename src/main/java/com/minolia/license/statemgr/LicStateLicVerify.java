package com.minolia.license.statemgr;

/**
 * <p>Title: LicStateLicVerify </p>
 * <p>Description: 用户指定产品下的授权状态</p>
 * <p>如果用户将这些状态进行聚合，按照需要呈现给用户，则为工具条状态界面。<br/> 每种状态必须有其对应的状态显示方案。下面即为基本状态机</p>
 * <TABLE>
 *      <tr><td>ALM_STATE_LIC_INVALID         </td><td> 非法授权 	    </td></tr>
 *      <tr><td>ALM_STATE_LIC_GRACE_PERIOD 	   </td><td> 授权有效期宽限	</td></tr>
 *      <tr><td>ALM_STATE_LIC_VALID 		    </td><td> 有效授权		</td></tr>
 *  </TABLE>
 */
public final class LicStateLicVerify {

    /**
     * Returned by stateMgrQueryLic. Both fields stay null until set, so readers must handle a
     * missing base or verify.
     */
    private LicState base;                        ///< 授权基本状态信息
    /**
     * Same verification type that LicStateLic carries; all of its flags default to false.
     */
    private LicStatePrdLicVerify verify;                      ///< 授权验证信息

    /**
     * @return 授权基本状态信息
     */
    public LicState getBase() {
        return base;
    }

    /**
     * 设置授权基本状态信息
     *
     * @param base 授权基本状态信息
     */
    public void setBase(LicState base) {
        this.base = base;
    }

    /**
     * @return 授权验证基本信息
     */
    public LicStatePrdLicVerify getVerify() {
        return verify;
    }

    /**
     * 设置授权验证基本信息
     *
     * @param verify 授权验证基本信息
     */
    public void setVerify(LicStatePrdLicVerify verify) {
        this.verify = verify;
    }

};
