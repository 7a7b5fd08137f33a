/*
 * Registers the user's optional callbacks with the native adapter. register() wraps each callback
 * the caller supplied in a JNA adapter class from this package, collects them in one
 * LicOtherCallbacksMap structure and passes that structure to ALM_AdapterOtherFuncs. A null
 * LicOtherCallbacks sends a null pointer instead. Each adapter converts native arguments into Java
 * objects, calls the user callback, and most of them turn a LicenseCallbackException into a native
 * error code.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.LicLoadLibrary;
import com.minolia.license.common.internal.MapKeep;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.othercallbacks.LicOtherCallbackAlarm;
import com.minolia.license.othercallbacks.LicOtherCallbackBackupPsRead;
import com.minolia.license.othercallbacks.LicOtherCallbackGetConfUsedList;
import com.minolia.license.othercallbacks.LicOtherCallbackGetEsnByPrdId;
import com.minolia.license.othercallbacks.LicOtherCallbackKeyfileRead;
import com.minolia.license.othercallbacks.LicOtherCallbackLog;
import com.minolia.license.othercallbacks.LicOtherCallbackNotifyChange;
import com.minolia.license.othercallbacks.LicOtherCallbackPsC01GetPrds;
import com.minolia.license.othercallbacks.LicOtherCallbackPsC01Read;
import com.minolia.license.othercallbacks.LicOtherCallbackPsC01Write;
import com.minolia.license.othercallbacks.LicOtherCallbackPsR2C05GetPrds;
import com.minolia.license.othercallbacks.LicOtherCallbackPsR2C05Read;
import com.minolia.license.othercallbacks.LicOtherCallbackPsR2C05Write;
import com.minolia.license.othercallbacks.LicOtherCallbackPsR5C00GetPrds;
import com.minolia.license.othercallbacks.LicOtherCallbackPsR5C00Read;
import com.minolia.license.othercallbacks.LicOtherCallbackPsR5C00Write;
import com.minolia.license.othercallbacks.LicOtherCallbackSecondKeyfileRead;
import com.minolia.license.othercallbacks.LicOtherCallbacks;

/**
 * 内部接口对象，实现配置调用适配器其他函数接口对象
 */
public class LicOtherCallbackManagerInternal
{
    /**
     * 注册自定义的回调函数。
     * 注：注册操作仅是向内部传递了函数指针，并没有实质地使用回调函数。
     * 当调用适配器内部事件触发使用到回调函数时，将会调用户注册的自定义函数。
     * 
     * @param callbacks 回调接口结构体
	 * @throws LicenseException 注册返回异常号时抛出
     */
    public void register(LicOtherCallbacks callbacks) throws LicenseException
    {
    	// Stays null when callbacks is null, so the native function then receives a null pointer
    	// rather than an empty structure.
    	LicOtherCallbacksMap.ByReference callbacksMap = null;
        if (callbacks != null)
        {
        	// ByReference makes JNA pass this structure to native code as a pointer.
        	callbacksMap = new LicOtherCallbacksMap.ByReference();
        	
	    	// All seventeen user callbacks are read first, and any of them may be null.
	    	LicOtherCallbackLog logCallback          = callbacks.getLogCallback();
			LicOtherCallbackNotifyChange notifyCallback      = callbacks.getNotifyCallback();
			LicOtherCallbackAlarm alarmCallback             = callbacks.getAlarmCallback();
			LicOtherCallbackPsC01Read psC01ReadCallback          = callbacks.getPsC01ReadCallback();
			LicOtherCallbackPsC01GetPrds psC01GetPrdsCallback         = callbacks.getPsC01GetPrdsCallback();
			LicOtherCallbackPsC01Write psC01WriteCallback         = callbacks.getPsC01WriteCallback();
			LicOtherCallbackGetEsnByPrdId getEsnByPrdIdCallback      = callbacks.getGetEsnByPrdIdCallback();
			LicOtherCallbackPsR2C05Read psR2C05ReadCallback        = callbacks.getPsR2C05ReadCallback();
			LicOtherCallbackPsR2C05Write psR2C05WriteCallback       = callbacks.getPsR2C05WriteCallback();
			LicOtherCallbackPsR2C05GetPrds psR2C05GetPrdsCallback       = callbacks.getPsR2C05GetPrdsCallback();
			LicOtherCallbackPsR5C00Read psR5C00ReadCallback      = callbacks.getPsR5C00ReadCallback();
			LicOtherCallbackPsR5C00Write psR5C00WriteCallback    = callbacks.getPsR5C00WriteCallback();
			LicOtherCallbackPsR5C00GetPrds psR5C00GetPrdsCallback     = callbacks.getPsR5C00GetPrdsCallback();
			LicOtherCallbackBackupPsRead backupPsReadCallback    = callbacks.getBackupPsReadCallback();
			LicOtherCallbackKeyfileRead keyfileReadCallback      = callbacks.getKeyfileReadCallback();
			LicOtherCallbackSecondKeyfileRead secondKeyfileReadCallback = callbacks.getSecondKeyfileReadCallback();
			LicOtherCallbackGetConfUsedList getConfUsedListCallback = callbacks.getConfUsedListCallback();
	    	
	    	// Each of the seventeen fields gets an adapter only when its user callback is present
	    	// and is otherwise set to null. With only a log callback supplied, cbLog holds a
	    	// LicOtherCallbackLogMapImpl and the other sixteen fields are null. The order of these
	    	// assignments does not matter, because each one targets a named field.
	    	callbacksMap.cbLog             = logCallback          != null ? new LicOtherCallbackLogMapImpl(logCallback)                  : null;
	    	callbacksMap.cbNotify          = notifyCallback       != null ? new LicOtherCallbackNotifyChangeMapImpl(notifyCallback)      : null;
	    	callbacksMap.cbAlarm           = alarmCallback        != null ? new LicOtherCallbackAlarmMapImpl(alarmCallback)              : null;
	    	callbacksMap.cbPsC01GetPrds        = psC01GetPrdsCallback != null ? new LicOtherCallbackPsC01GetPrdsMapImpl(psC01GetPrdsCallback): null;
	    	callbacksMap.cbPsC01Read       = psC01ReadCallback    != null ? new LicOtherCallbackPsC01ReadMapImpl(psC01ReadCallback)      : null;
	    	callbacksMap.cbPsC01Write      = psC01WriteCallback   != null ? new LicOtherCallbackPsC01WriteMapImpl(psC01WriteCallback)    : null;
	    	callbacksMap.cbGetEsnByPrdId   = getEsnByPrdIdCallback != null ? new LicOtherCallbackGetEsnByPrdIdMapImpl(getEsnByPrdIdCallback): null;
	    	callbacksMap.cbPsR2C05Read     = psR2C05ReadCallback  != null ? new LicOtherCallbackPsR2C05ReadMapImpl(psR2C05ReadCallback)  : null;
	    	callbacksMap.cbPsR2C05Write    = psR2C05WriteCallback != null ? new LicOtherCallbackPsR2C05WriteMapImpl(psR2C05WriteCallback): null;
	    	callbacksMap.cbPsR2C05GetPrds      = psR2C05GetPrdsCallback  != null ? new LicOtherCallbackPsR2C05GetPrdsMapImpl(psR2C05GetPrdsCallback)  : null;
	    	callbacksMap.cbPsR5C00Read     = psR5C00ReadCallback  != null ? new LicOtherCallbackPsR5C00ReadMapImpl(psR5C00ReadCallback)  : null;
	    	callbacksMap.cbPsR5C00Write    = psR5C00WriteCallback != null ? new LicOtherCallbackPsR5C00WriteMapImpl(psR5C00WriteCallback): null;
	    	callbacksMap.cbPsR5C00GetPrds      = psR5C00GetPrdsCallback != null ? new LicOtherCallbackPsR5C00GetPrdsMapImpl(psR5C00GetPrdsCallback): null;
	    	callbacksMap.cbBackupPsRead    = backupPsReadCallback != null ? new LicOtherCallbackBackupPsReadMapImpl(backupPsReadCallback): null;
	    	callbacksMap.cbkeyfileRead     = keyfileReadCallback  != null ? new LicOtherCallbackKeyfileReadMapImpl(keyfileReadCallback): null;
	    	callbacksMap.cbsecondKeyfileRead   = secondKeyfileReadCallback != null ? new LicOtherCallbackSecondKeyfileReadMapImpl(secondKeyfileReadCallback): null;
	    	callbacksMap.cbGetConfUsedList = getConfUsedListCallback != null ? new LicOtherCallbackGetConfUsedListMapImpl(getConfUsedListCallback): null;
	    	
		    // JNA releases a callback's native stub once the Java callback object becomes
		    // unreachable, and callbacksMap is the only reference created here to the adapters; it
		    // is passed to MapKeep.add before the native call.
		    MapKeep.add(callbacksMap);
        }
        
    	// Runs even when callbacks is null. JNA writes the structure's Java fields into native
    	// memory when it is passed here, so every field must be set before this call.
    	int ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_AdapterOtherFuncs(callbacksMap);
    	// The native return code is checked by Utility.judgeRet only after the structure has been
    	// handed over.
    	Utility.judgeRet(ret);
    }

}
