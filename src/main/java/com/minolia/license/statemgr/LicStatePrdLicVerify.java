package com.minolia.license.statemgr;

//! 授权验证结果
/*! 这些验证值可以知道用户为什么会呈现非正常使用状态 */

public final class LicStatePrdLicVerify {

    /**
     * The ESN, name, version and revoked flags line up with items in LicStateChkItemEnumType; the
     * deadline is kept as two flags, isValidOver and isGraceOver. All flags default to false.
     */
    private boolean isEsnMis;         ///< 是否ESN不匹配
    private boolean isPrdNameMis;     ///< 授权对应的产品名称是否匹配(自定义时不检查名称)
    private boolean isPrdVerMis;      ///< 授权对应的产品版本是否匹配
    private boolean isRvked;          ///< 授权是否被吊销
    /**
     * ALM_STATE_RSN_LIC_VALID_OVER and ALM_STATE_RSN_LIC_GRACE_OVER describe the same two
     * conditions when carried in a stateRsn value.
     */
    private boolean isValidOver;      ///< 当前服务器的时钟时间是否超过授权中的有效截止时间
    private boolean isGraceOver;      ///< 当前服务器的时钟时间是否超过授权宽限期时间

    /**
     * @return 是否ESN不匹配
     */
    public boolean isEsnMis() {
        return isEsnMis;
    }

    /**
     * 设置是否ESN不匹配
     *
     * @param esnMis 是否ESN不匹配
     */
    public void setEsnMis(boolean esnMis) {
        isEsnMis = esnMis;
    }

    /**
     * @return 授权对应的产品名称是否匹配(自定义时不检查名称)
     */
    public boolean isPrdNameMis() {
        return isPrdNameMis;
    }

    /**
     * 设置授权对应的产品名称是否匹配(自定义时不检查名称)
     *
     * @param prdNameMis 授权对应的产品名称是否匹配
     */
    public void setPrdNameMis(boolean prdNameMis) {
        isPrdNameMis = prdNameMis;
    }

    /**
     * @return 授权对应的产品版本是否匹配
     */
    public boolean isPrdVerMis() {
        return isPrdVerMis;
    }

    /**
     * 设置授权对应的产品版本是否匹配
     *
     * @param prdVerMis 授权对应的产品版本是否匹配
     */
    public void setPrdVerMis(boolean prdVerMis) {
        isPrdVerMis = prdVerMis;
    }

    /**
     * @return 授权是否被吊销
     */
    public boolean isRvked() {
        return isRvked;
    }

    /**
     * 设置授权是否被吊销
     *
     * @param rvked 授权是否被吊销
     */
    public void setRvked(boolean rvked) {
        isRvked = rvked;
    }

    /**
     * @return 当前服务器的时钟时间是否超过授权中的有效截止时间
     */
    public boolean isValidOver() {
        return isValidOver;
    }

    /**
     * 设置当前服务器的时钟时间是否超过授权中的有效截止时间
     *
     * @param validOver 当前服务器的时钟时间是否超过授权中的有效截止时间
     */
    public void setValidOver(boolean validOver) {
        isValidOver = validOver;
    }

    /**
     * @return 当前服务器的时钟时间是否超过授权宽限期时间
     */
    public boolean isGraceOver() {
        return isGraceOver;
    }

    /**
     * 设置当前服务器的时钟时间是否超过授权宽限期时间
     *
     * @param graceOver 当前服务器的时钟时间是否超过授权宽限期时间
     */
    public void setGraceOver(boolean graceOver) {
        isGraceOver = graceOver;
    }
}
