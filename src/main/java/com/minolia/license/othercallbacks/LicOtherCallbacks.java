/*
 * Bundles the optional callbacks a caller supplies to the licensing code: logging, change
 * notification, alarm, persistent-storage access for the R5C01, R2C05 and R5C00 stores, ESN lookup
 * by product ID, key-file reading and a few more. Each reference starts as null and is filled in
 * through its setter; the filled holder is then passed to LicOtherCallbackManager.register, which
 * hands it to an internal manager. The holder performs no checks, so any callback left unset stays
 * null.
 */
package com.minolia.license.othercallbacks;

/**
 * 回调接口集合 Callback interface initialization
 */
public class LicOtherCallbacks {
	// 日志回调接口
	private LicOtherCallbackLog logCallback = null;

	// 变化通知回调接口
	private LicOtherCallbackNotifyChange notifyCallback = null;

	// 报警回调接口
	private LicOtherCallbackAlarm alarmCallback = null;

	// R5C01持久存储读写回调接口
	private LicOtherCallbackPsC01Read psC01ReadCallback = null;
	/**
	 * The R5C01 group works as a trio: getPrdId lists product IDs, and read and write address data
	 * by product ID, LicR5C01PersistentTypeEnum (values 0 and 2 only), size and offset, returning
	 * a length or -1.
	 */
	private LicOtherCallbackPsC01GetPrds psC01GetPrdsCallback = null;
	/**
	 * Unlike the R2C05 and R5C00 write callbacks, which return void, this write returns the number
	 * of bytes written or -1.
	 */
	private LicOtherCallbackPsC01Write psC01WriteCallback = null;

	// 按产品ID获取ESN的回调接口
	private LicOtherCallbackGetEsnByPrdId getEsnByPrdIdCallback;

	// R2C05持久存储读写回调接口
	private LicOtherCallbackPsR2C05Read psR2C05ReadCallback = null;
	/**
	 * R2C05 read and write carry no data-type argument, so data is addressed only by product ID,
	 * size and offset.
	 */
	private LicOtherCallbackPsR2C05GetPrds psR2C05GetPrdsCallback = null;
	private LicOtherCallbackPsR2C05Write psR2C05WriteCallback = null;

	// R5C00持久存储读写回调接口
	private LicOtherCallbackPsR5C00Read psR5C00ReadCallback = null;
	/**
	 * R5C00 read and write take LicR5C00PersistentTypeEnum, whose values are 0, 2, 3 and 4; its
	 * intToEnum returns null for 1 or any other int.
	 */
	private LicOtherCallbackPsR5C00Write psR5C00WriteCallback = null;
	private LicOtherCallbackPsR5C00GetPrds psR5C00GetPrdsCallback = null;

	// 密钥文件读取回调接口
	private LicOtherCallbackKeyfileRead keyfileReadCallback = null;

	/**
	 * Returns the key string for the index passed to secondKeyfileRead.
	 */
	private LicOtherCallbackSecondKeyfileRead secondKeyfileReadCallback = null;

	/**
	 * Declared without an initializer, so it is null by default just like the explicitly nulled
	 * fields.
	 */
	private LicOtherCallbackGetConfUsedList getConfUsedListCallback;

	private LicOtherCallbackBackupPsRead backupPsReadCallback;

	/**
	 * Every setter simply replaces the stored reference, null included, and every getter returns
	 * that same reference, so a later set overrides an earlier one.
	 */
	public LicOtherCallbackPsC01Write getPsC01WriteCallback() {
		return psC01WriteCallback;
	}

	public void setPsC01WriteCallback(LicOtherCallbackPsC01Write psC01WriteCallback) {
		this.psC01WriteCallback = psC01WriteCallback;
	}

	public LicOtherCallbackLog getLogCallback() {
		return logCallback;
	}

	public void setLogCallback(LicOtherCallbackLog logCallback) {
		this.logCallback = logCallback;
	}

	public LicOtherCallbackNotifyChange getNotifyCallback() {
		return notifyCallback;
	}

	public void setNotifyCallback(LicOtherCallbackNotifyChange notifyCallback) {
		this.notifyCallback = notifyCallback;
	}

	public LicOtherCallbackAlarm getAlarmCallback() {
		return alarmCallback;
	}

	public void setAlarmCallback(LicOtherCallbackAlarm alarmCallback) {
		this.alarmCallback = alarmCallback;
	}

	public LicOtherCallbackPsC01Read getPsC01ReadCallback() {
		return psC01ReadCallback;
	}

	public void setPsC01ReadCallback(LicOtherCallbackPsC01Read psC01ReadCallback) {
		this.psC01ReadCallback = psC01ReadCallback;
	}

	public LicOtherCallbackPsC01GetPrds getPsC01GetPrdsCallback() {
		return psC01GetPrdsCallback;
	}

	public void setPsC01GetPrdsCallback(LicOtherCallbackPsC01GetPrds psC01GetPrdsCallback) {
		this.psC01GetPrdsCallback = psC01GetPrdsCallback;
	}

	/**
	 * The doubled "Get" comes from adding the accessor prefix to a field name that already starts
	 * with "get".
	 */
	public LicOtherCallbackGetEsnByPrdId getGetEsnByPrdIdCallback() {
		return getEsnByPrdIdCallback;
	}

	public void setGetEsnByPrdIdCallback(LicOtherCallbackGetEsnByPrdId getEsnByPrdIdCallback) {
		this.getEsnByPrdIdCallback = getEsnByPrdIdCallback;
	}

	public LicOtherCallbackPsR2C05Read getPsR2C05ReadCallback() {
		return psR2C05ReadCallback;
	}

	public void setPsR2C05ReadCallback(LicOtherCallbackPsR2C05Read psR2C05ReadCallback) {
		this.psR2C05ReadCallback = psR2C05ReadCallback;
	}

	public LicOtherCallbackPsR2C05Write getPsR2C05WriteCallback() {
		return psR2C05WriteCallback;
	}

	public void setPsR2C05WriteCallback(LicOtherCallbackPsR2C05Write psR2C05WriteCallback) {
		this.psR2C05WriteCallback = psR2C05WriteCallback;
	}

	public LicOtherCallbackPsR2C05GetPrds getPsR2C05GetPrdsCallback() {
		return psR2C05GetPrdsCallback;
	}

	public void setPsR2C05GetPrdsCallback(LicOtherCallbackPsR2C05GetPrds psR2C05GetPrdsCallback) {
		this.psR2C05GetPrdsCallback = psR2C05GetPrdsCallback;
	}

	public LicOtherCallbackPsR5C00Read getPsR5C00ReadCallback() {
		return psR5C00ReadCallback;
	}

	public void setPsR5C00ReadCallback(LicOtherCallbackPsR5C00Read psR5C00ReadCallback) {
		this.psR5C00ReadCallback = psR5C00ReadCallback;
	}

	public LicOtherCallbackPsR5C00Write getPsR5C00WriteCallback() {
		return psR5C00WriteCallback;
	}

	public void setPsR5C00WriteCallback(LicOtherCallbackPsR5C00Write psR5C00WriteCallback) {
		this.psR5C00WriteCallback = psR5C00WriteCallback;
	}

	public LicOtherCallbackPsR5C00GetPrds getPsR5C00GetPrdsCallback() {
		return psR5C00GetPrdsCallback;
	}

	public void setPsR5C00GetPrdsCallback(LicOtherCallbackPsR5C00GetPrds psR5C00GetPrdsCallback) {
		this.psR5C00GetPrdsCallback = psR5C00GetPrdsCallback;
	}

	/**
	 * This getter has the same name as its field, and the setter drops the field's "get" prefix,
	 * so they do not follow the pattern of the other pairs.
	 */
	public LicOtherCallbackGetConfUsedList getConfUsedListCallback() {
		return getConfUsedListCallback;
	}

	public void setConfUsedListCallback(LicOtherCallbackGetConfUsedList getConfUsedListCallback) {
		this.getConfUsedListCallback = getConfUsedListCallback;
	}

	public LicOtherCallbackBackupPsRead getBackupPsReadCallback() {
		return backupPsReadCallback;
	}

	public void setBackupPsReadCallback(LicOtherCallbackBackupPsRead backupPsReadCallback) {
		this.backupPsReadCallback = backupPsReadCallback;
	}

	public LicOtherCallbackKeyfileRead getKeyfileReadCallback() {
		return keyfileReadCallback;
	}

	public void setKeyfileReadCallback(LicOtherCallbackKeyfileRead keyfileReadCallback) {
		this.keyfileReadCallback = keyfileReadCallback;
	}

	public LicOtherCallbackSecondKeyfileRead getSecondKeyfileReadCallback() {
		return secondKeyfileReadCallback;
	}

	public void setSecondKeyfileReadCallback(LicOtherCallbackSecondKeyfileRead secondKeyfileReadCallback) {
		this.secondKeyfileReadCallback = secondKeyfileReadCallback;
	}
}
