/*
 * Root of a parsed LKM license file, grouping four sections: general info, the BBOM list, the
 * offer list and additional info. Each section is a separate object that the setters store by
 * reference and the getters return as is, so any section never set reads as null and changes made
 * through a returned list show up here.
 */
package com.minolia.license.lkmgr;

import java.util.List;

/**  
 * LKM授权文件
 *  
**/
public final class LicLkStore {

	/**
	* General信息
	**/
	private LicLkStoreGeneral general;
	
	/**
	* BBOM信息
	**/
	private List<LicLkStoreBbom> bboms;
	
	/**
	* Offer信息
	**/
	private List<LicLkStoreOffer> offers;
	
	/**
	* 附加信息
	**/
	private LicLkStoreAddition addition;

	/**
	* General信息
	**/
	public LicLkStoreGeneral getGeneral() {
		return general;
	}

	public void setGeneral(LicLkStoreGeneral general) {
		this.general = general;
	}

	/**
	* BBOM信息
	**/
	public List<LicLkStoreBbom> getBboms() {
		return bboms;
	}

	public void setBboms(List<LicLkStoreBbom> bboms) {
		this.bboms = bboms;
	}

	/**
	* Offer信息
	**/
	public List<LicLkStoreOffer> getOffers() {
		return offers;
	}

	public void setOffers(List<LicLkStoreOffer> offers) {
		this.offers = offers;
	}
	
	/**
	* 附加信息
	**/
	public LicLkStoreAddition getAddition() {
		return addition;
	}

	public void setAddition(LicLkStoreAddition addition) {
		this.addition = addition;
	}

}
