package com.minolia.license.productmgr;

/**
 *  Class for extend information of product
 */
public final class LicPrdExtendInfo
{
	/**
	 * value for isSafeTimeEnable is [true] 
	 *    -> check safe time is enable, that is, license will not be valid again even if recover system time 
	 * value for isSafeTimeEnable is [false] 
	 *    -> not support safe time
	 */
	private boolean  isSafeTimeEnable;
	
	/**
	 * value for isUseMinValInPartOver is [true] 
	 *    -> set minVal to lower part when select smaller value between lower part and it's original partOver attribute
	 * value for isUseMinValInPartOver is [false] 
	 *    -> use partOver original value
	 */
	private boolean  isUseMinValInPartOver;
	
	/**
	 * value for isFixTimeSupport is [true]
	 *    -> support fix time, that is ,bind the licnese with expired date as a old licnese
	 */
	private boolean  isFixTimeSupport;
	
	/**
	 * value for isEsnVerMisOnce is [true]
	 *    -> support serial number once not macth
	 */
	private boolean  isEsnVerMisOnce;
	
	/**
	 * value for isForceCmpSupport is [true]
	 *    -> change the product status if the count that product have been used is more than licnese limit
	 */
	private boolean  isForceCmpSupport;
	
	/**
	 * value for isVerifyMinor is [true]
	 *    -> check the licnese older or newer than database (like the licnese is signature or not)
	 */
	private boolean  isVerifyMinor;
	
	/**
	 * All six flags default to false, which is also what add sends when a product has no extend
	 * information. Query reads any nonzero native byte as true.
	 */
	public boolean isSafeTimeEnable() {
		return isSafeTimeEnable;
	}

	/**
	 * Sets safeTime supporting status of the product: <i>true</i> to enable or <i>false</i> to disable.
	 * 
	 * @param isSafeTimeEnable
	 *            Enable safeTime if set to <i>true</i>, disable if set to <i>false</i>.
	 */
	public void setSafeTimeEnable(boolean isSafeTimeEnable) {
		this.isSafeTimeEnable = isSafeTimeEnable;
	}

	/**
	 * True sends 1, so the native side uses the license minVal directly. False sends 0, so it
	 * scales the minVal by the formula in the setter comment. For example, old part 20, old max
	 * 100 and lost minVal 40 give 20 - (100 - 40) * 20 / 100 = 8.
	 */
	public boolean isUseMinValInPartOver() {
		return isUseMinValInPartOver;
	}

	/**
	 * Sets isUseMinInPartOver attribute: <i>true</i> to use minVal specified in license<br>
	 * or <i>false</i> not to use minVal specified in license.<br>
	 * <i>Notice: The mechanism of this attribute is fairly complicated, and declared like below.</i><br>
	 * <br>
	 * If the lost feature lay in a statistic lock, you can select between
	 * directly using the minVal of the lost feature and using a transformed
	 * minVal which comes from a ratio multiples the original count value.<br>
	 * if use minVal, we will directly use the minVal <br>
	 * if not use minVal, we will calculate the minVal as below <br>
	 * <li>new_count(part_sl_min) =   old_count(part_sl_min) -  (old_count(sl_max) - lost_minVal)  *  old_count(part_sl_min)  /  old_count(sl_max)</li>
	 *   
	 * @param isUseMinValInPartOver
	 *            Set to <i>true</i> to use minVal specified in license,
	 *            set to <i>false</i> to transform the minVal.
	 */
	public void setUseMinValInPartOver(boolean isUseMinValInPartOver) {
		this.isUseMinValInPartOver = isUseMinValInPartOver;
	}

	/**
	 * Sent as a single byte, 1 for true and 0 for false. Each flag is independent, and none is
	 * checked against the others here.
	 */
	public boolean isFixTimeSupport() {
		return isFixTimeSupport;
	}

	/**
	 * Sets fix time supporting status of the product: <i>true</i> to enable or <i>false</i> to disable.
	 * 
	 * @param isFixTimeSupport
	 *            Enable fix time if set to <i>true</i>, disable if set to <i>false</i>.
	 */
	public void setFixTimeSupport(boolean isFixTimeSupport) {
		this.isFixTimeSupport = isFixTimeSupport;
	}

	public boolean isEsnVerMisOnce() {
		return isEsnVerMisOnce;
	}

	/**
	 * Sets serial number mismatching once supporting status of the product: <i>true</i> to enable or <i>false</i> to disable.
	 * 
	 * @param isEsnVerMisOnce
	 *            Enable serial number mismatching if set to <i>true</i>, disable if set to <i>false</i>.
	 */
	public void setEsnVerMisOnce(boolean isEsnVerMisOnce) {
		this.isEsnVerMisOnce = isEsnVerMisOnce;
	}

	public boolean isForceCmpSupport() {
		return isForceCmpSupport;
	}

	/**
	 * Sets forced compare supporting status of the product: <i>true</i> to enable or <i>false</i> to disable.
	 * 
	 * @param isForceCmpSupport
	 *            Enable forced compare if set to <i>true</i>, disable if set to <i>false</i>.
	 */
	public void setForceCmpSupport(boolean isForceCmpSupport) {
		this.isForceCmpSupport = isForceCmpSupport;
	}
	
	/**
	 * Setting this flag alone leaves the other five unchanged, so an instance built field by field
	 * sends only what was explicitly set.
	 */
	public boolean isVerifyMinor() {
		return isVerifyMinor;
	}
	
	/**
	 * Sets minor verification supporting status of the product: <i>true</i> to enable or <i>false</i> to disable.
	 * 
	 * @param isVerifyMinor
	 *            Enable minor verification if set to <i>true</i>, disable if set to <i>false</i>.
	 */
	public void setVerifyMinor(boolean isVerifyMinor) {
		this.isVerifyMinor = isVerifyMinor;
	}
	
}
