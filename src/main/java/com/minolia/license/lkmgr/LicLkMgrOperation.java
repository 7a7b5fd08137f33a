/*
 * Public facade that forwards each license call to one of three internal helpers: one for
 * activate, verify, revoke, compare and parse; one for queries; and one for fix-time switches. The
 * helpers are static fields that the constructor creates lazily, so all instances share them, and
 * an instance must be constructed before any method runs. Some methods reject null arguments with
 * Utility.licenseNullException before delegating; the rest pass their arguments straight through.
 */
package com.minolia.license.lkmgr;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.lkmgr.internal.LicLkMgrOperationFixTime;
import com.minolia.license.lkmgr.internal.LicLkMgrOperationLicense;
import com.minolia.license.lkmgr.internal.LicLkMgrOperationQueryLicense;

import java.util.List;

public final class LicLkMgrOperation {

	private static LicLkMgrOperationLicense licmgropr;
	private static LicLkMgrOperationQueryLicense licquery;
	private static LicLkMgrOperationFixTime fixtime;

	/**
	 * Creates each helper only if its field is still null, so later constructions reuse the
	 * existing helpers.
	 */
	public LicLkMgrOperation() {
		if (licmgropr == null) {
			licmgropr = new LicLkMgrOperationLicense();
		}
		if (licquery == null) {
			licquery = new LicLkMgrOperationQueryLicense();
		}
		if (fixtime == null) {
			fixtime = new LicLkMgrOperationFixTime();
		}
	}

	/**
	 * Passes the whole list to the license helper with no null check here; the per-product
	 * outcomes and a failure count come back in LicLkActiveRslts.
	 */
	public LicLkActiveRslts licGeneralActive(List<LicLkPrdAndLic> activeList) throws LicenseException {
		return licmgropr.licGeneralActive(activeList);
	}

	public LicLkStore licGeneralQuery(int prdID) throws LicenseException {
		return licquery.licGeneralQuery(prdID);
	}

	/**
	 * A null prdAndLic is rejected here before the helper is reached; licGeneralCmp and
	 * licGeneralParser use the same guard.
	 */
	public LicLkVerify licGeneralVerify(LicLkPrdAndLic prdAndLic) throws LicenseException {
		if (prdAndLic == null) {
			throw Utility.licenseNullException();
		}
		return licmgropr.licGeneralVerify(prdAndLic);
	}

	public LicLkRvkTicketRslt licGeneralRevoke(int prdID) throws LicenseException {
		return licmgropr.licGeneralRevoke(prdID);
	}

	public List<LicLkRvkTicket> licGeneralQueryAllRevoke(int prdID) throws LicenseException {
		return licquery.licGeneralQueryAllRevoke(prdID);
	}

	/**
	 * Only lsn is null-checked; prdID is a primitive and is passed through as given.
	 */
	public String licGeneralGetRvkTkt(int prdID, String lsn) throws LicenseException {
		if (lsn == null) {
			throw Utility.licenseNullException();
		}
		return licquery.licGeneralGetRvkTkt(prdID, lsn);
	}

	/**
	 * Both keyfile and lsn must be non-null, and if either is null the method throws before the
	 * query helper runs.
	 */
	public String licGetRvkTkt(String keyfile, String lsn) throws LicenseException {
		if (keyfile == null || lsn == null) {
			throw Utility.licenseNullException();
		}
		return licquery.licGetRvkTkt(keyfile, lsn);
	}

	public LicLkCmp licGeneralCmp(LicLkPrdAndLic prdAndLic) throws LicenseException {
		if (prdAndLic == null) {
			throw Utility.licenseNullException();
		}
		return licmgropr.licGeneralCmp(prdAndLic);
	}

	public LicLkParserRslt licGeneralParser(LicLkPrdAndLic prdAndLic, boolean isListFeat) throws LicenseException {
		if (prdAndLic == null) {
			throw Utility.licenseNullException();
		}
		return licmgropr.licGeneralParser(prdAndLic, isListFeat);
	}

	public void licSetMaxLengthSwitch(boolean bTurnOn) throws LicenseException {
		licmgropr.licSetMaxLengthSwitch(bTurnOn);
	}

	/**
	 * Only keyfile is checked; filebuf goes to licenseParser as given, and the result is the same
	 * LicLkStore type that licGeneralQuery returns.
	 */
	public LicLkStore licParser(byte[] filebuf, String keyfile) throws LicenseException {
		if (keyfile == null) {
			throw Utility.licenseNullException();
		}
		return licmgropr.licenseParser(filebuf, keyfile);
	}

	public LicLkEsnAnyInfo licEsnAnyQuery(int prdID) throws LicenseException {
		return licquery.licEsnAnyQuery(prdID);
	}

	/**
	 * The fix-time methods forward straight to the fix-time helper with no argument checks,
	 * including the group name in licSetFixTimeGroupSwitch.
	 */
	public void licSetFixTimeSwitch(int prdId, boolean bFixTime) throws LicenseException {
		fixtime.licSetFixTimeSwitch(prdId, bFixTime);
	}

	public boolean licIsEnableFixTimeItem(int prdId) throws LicenseException {
		return fixtime.licIsEnableFixTimeItem(prdId);
	}

	public void licSetFixTimeGroupSwitch(int prdId, String strGroupName, boolean bFixTime) throws LicenseException {
		fixtime.licSetFixTimeGroupSwitch(prdId, strGroupName, bFixTime);
	}

	public List<LicLkFixTimeGroupState> licIsEnableFixTimeGroupItem(int prdId) throws LicenseException {
		return fixtime.licIsEnableFixTimeGroupItem(prdId);
	}

	public List<LicLkActivedLicInfo> licGetActivedLicInfo(int prdId) throws LicenseException {
		return licquery.licGetActivedLicInfo(prdId);
	}

	public String licGenerateHash(String inputData) throws LicenseException {
		return licquery.licGenerateHash(inputData);
	}

	public LicLkFeatures licGetAllFeature(int prdId) throws LicenseException {
		return licquery.licGetAllFeature(prdId);
	}
}
