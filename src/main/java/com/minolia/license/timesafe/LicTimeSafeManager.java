/*
 * Public entry point for setting and reading the safe-time base; both methods delegate to one
 * TimeSafeManagerInternal.
 */
package com.minolia.license.timesafe;

import com.minolia.license.common.LicenseException;
import com.minolia.license.timesafe.internal.TimeSafeManagerInternal;

public class LicTimeSafeManager {
    public LicTimeSafeManager() {
        // The delegate is static, so the first constructor call creates it and every instance
        // shares it from then on.
        if (timeSafeMgrIntr == null) {
           timeSafeMgrIntr = new TimeSafeManagerInternal();
        }
    }
    
    /**
     * 设置时间基准
     * 
     * 
     * @param pcTime 时间基准，本参数应填写当前标准时间
     * @param refreshTime 同步时间的间隔
     * @exception com.minolia.license.common.LicenseException 错误异常
     */
    public void setBaseTime(String pcTime, int refreshTime) throws LicenseException {
        // pcTime and refreshTime are passed through unchanged, and no checking happens at this
        // level.
        timeSafeMgrIntr.setBaseTime(pcTime, refreshTime);
    }
    
    /**
     * 获取时间基准信息
     * 
     * @return SafeTimeInfo，包括本地进程运行时间、时间基准、已同步的最后一次工作时间
     * @exception com.minolia.license.common.LicenseException 错误异常
     */
    public LicTimeSafeInfo getSafeTimeInfo() throws LicenseException {
        return timeSafeMgrIntr.getSafeTimeInfo();
    }
    
    private static TimeSafeManagerInternal timeSafeMgrIntr = null;
}
