/*
 * Forwards native log messages to a user LicOtherCallbackLog, converting the int level with
 * LicLogLevelEnum.intToEnum, and returns 0 whatever the level or message.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.base.LicLogLevelEnum;
import com.minolia.license.othercallbacks.LicOtherCallbackLog;

public class LicOtherCallbackLogMapImpl implements LicOtherCallbackLogMap
{
	private LicOtherCallbackLog callback = null;
    
    public LicOtherCallbackLogMapImpl(LicOtherCallbackLog callback)
    {
        this.callback = callback;
    }
    
    @Override
    public int invoke(int level, String logStr)
    {
        this.callback.log(LicLogLevelEnum.intToEnum(level), logStr);
        
        return 0;
    }
}
