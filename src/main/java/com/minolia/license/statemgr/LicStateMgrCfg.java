package com.minolia.license.statemgr;

/**
 * <p>Title: LicStateMgrCfg </p>
 * <p>Description: 授权状态管理器配置参数 </p>
 */
public final class LicStateMgrCfg {

    /**
     * All three fields default to false or 0. They take effect only when passed to
     * LicStateMgrOperation.stateMgrCfgAutoRefresh.
     */
    private boolean isFixRefreshHour;     ///< 是否每次都只在autoRefreshAtHour时刻刷新
    /**
     * An hour of the day, but no range check is made here, so keeping it within 0 to 23 is up to
     * the caller.
     */
    private int autoRefreshAtHour;    ///< 默认时刻
    /**
     * Stored exactly as given, with no lower bound enforced here.
     */
    private int autoRefreshInterval;  ///< 自动刷新间隔时间

    /**
     * @return 是否每次都只在autoRefreshAtHour时刻刷新
     */
    public boolean isFixRefreshHour() {
        return isFixRefreshHour;
    }

    /**
     * 设置是否每次都只在autoRefreshAtHour时刻刷新
     *
     * @param isFixRefreshHour 是否每次都只在autoRefreshAtHour时刻刷新
     */
    public void setFixRefreshHour(boolean isFixRefreshHour) {
        this.isFixRefreshHour = isFixRefreshHour;
    }

    /**
     * 设置刷新状态的指定小时
     *
     * @param autoRefreshAtHour 指定小时
     */
    public void setAutoRefreshAtHour(int autoRefreshAtHour) {
        this.autoRefreshAtHour = autoRefreshAtHour;
    }

    /**
     * @return 刷新状态的指定小时
     */
    public int getAutoRefreshAtHour() {
        return autoRefreshAtHour;
    }

    /**
     * 设置自动刷新间隔时间
     *
     * @param autoRefreshInterval 自动刷新间隔时间
     */
    public void setAutoRefreshInterval(int autoRefreshInterval) {
        this.autoRefreshInterval = autoRefreshInterval;
    }

    /**
     * @return 自动刷新间隔时间
     */
    public int getAutoRefreshInterval() {
        return autoRefreshInterval;
    }
};
