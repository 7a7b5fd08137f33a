/*
 * Holds, for one verification item, the license state that a mismatch should lead to, and whether
 * the item or its version range is skipped. A list of these, paired with a product id, is what
 * LicStateMgrOperation.setStateMgrCheckCfgs takes and getStateMgrCheckCfgs returns. The class only
 * stores values and checks nothing itself.
 */
package com.minolia.license.statemgr;

/**
 * <p>Title: LicStateChkCfg </p>
 * <p>Description: 授权状态验证结果相关配置信息。\n
 * 所有配置都必须调用AlmSetStateMgrCheckCfg才能实际设置上 </p>
 */
public final class LicStateChkCfg {

    /**
     * Stays null until set; it names one of the five checks in LicStateChkItemEnumType, with codes
     * 0 to 4.
     */
    private LicStateChkItemEnumType itemType;            ///< 验证项类型
    private LicStateLicEnumType misStateType;           ///< 验证结论为不匹配时对应的目标状态类型
    /**
     * Both target states use the three-value LicStateLicEnumType, so a fatal and a non-fatal
     * mismatch of one item can map to different states.
     */
    private LicStateLicEnumType misStateByGoOnType;     ///< 验证结果为非致命不匹配，即需要继续授权流程的状态类型
    /**
     * Both flags default to false, so a new config neither skips the item nor relaxes the version
     * range until a setter changes it.
     */
    private boolean isIgnoreUpAndLower;   ///< 是否忽略制定的版本的上下兼容，只需在ALM_STATE_VERIFY_ITEM_PRD_VER和ALM_STATE_VERIFY_ITEM_BBOM上有效
    private boolean isIgnore;             ///< 是否忽略此验证项

    /**
     * @return 验证项类型
     */
    public LicStateChkItemEnumType getItemType() {
        return itemType;
    }

    /**
     * 设置验证项类型
     *
     * @param itemType 验证项类型
     */
    public void setItemType(LicStateChkItemEnumType itemType) {
        this.itemType = itemType;
    }

    /**
     * @return 验证结论为不匹配时对应的目标状态类型
     */
    public LicStateLicEnumType getMisStateType() {
        return misStateType;
    }

    /**
     * 设置验证结论为不匹配时对应的目标状态类型
     *
     * @param misStateType 验证结论为不匹配时对应的目标状态类型
     */
    public void setMisStateType(LicStateLicEnumType misStateType) {
        this.misStateType = misStateType;
    }

    /**
     * @return 验证结果为非致命不匹配时，即需要继续授权流程的状态类型时
     */
    public LicStateLicEnumType getMisStateByGoOnType() {
        return misStateByGoOnType;
    }

    /**
     * 设置验证结果为非致命不匹配时，即需要继续授权流程的状态类型
     *
     * @param misStateByGoOnType 验证结果为非致命不匹配时，即需要继续授权流程的状态类型时
     */
    public void setMisStateByGoOnType(LicStateLicEnumType misStateByGoOnType) {
        this.misStateByGoOnType = misStateByGoOnType;
    }

    /**
     * @return 是否忽略制定的版本的上下兼容
     */
    public boolean isIgnoreUpAndLower() {
        return isIgnoreUpAndLower;
    }

    /**
     * 设置是否忽略制定的版本的上下兼容，只需在ALM_STATE_VERIFY_ITEM_PRD_VER和ALM_STATE_VERIFY_ITEM_BBOM上有效
     *
     * @param isIgnoreUpAndLower 是否忽略制定的版本的上下兼容
     */
    public void setIgnoreUpAndLower(boolean isIgnoreUpAndLower) {
        this.isIgnoreUpAndLower = isIgnoreUpAndLower;
    }

    /**
     * @return 是否忽略此验证项
     */
    public boolean isIgnore() {
        return isIgnore;
    }

    /**
     * 设置是否忽略此验证项
     *
     * @param isIgnore 是否忽略此验证项
     */
    public void setIgnore(boolean isIgnore) {
        this.isIgnore = isIgnore;
    }
};
