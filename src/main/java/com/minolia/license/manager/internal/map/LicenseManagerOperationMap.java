package com.minolia.license.manager.internal.map;

import com.minolia.license.callback.LicCommandCallback;
import com.minolia.license.common.LicItemInfo;
import com.minolia.license.common.LicLKCompare;
import com.minolia.license.common.LicLicenseKeyTypeInfo;
import com.minolia.license.common.LicPeakInfo;
import com.minolia.license.common.LicPeakItemInfo;
import com.minolia.license.common.LicTrustInfo;
import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.CommandCallabackImplement;
import com.minolia.license.common.internal.LicDependentListMap;
import com.minolia.license.common.internal.LicLoadLibrary;
import com.minolia.license.common.internal.LicMachineId;
import com.minolia.license.common.internal.LicNativeLong;
import com.minolia.license.common.internal.LicNativeLongByReference;
import com.minolia.license.common.internal.LicenseUtility;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.item.LicManagerItemValue;
import com.minolia.license.lk.LicLKFeatureAttributes;
import com.minolia.license.lk.LicLKFeatureInfo;
import com.minolia.license.lk.LicLKFileInfo;
import com.minolia.license.lk.LicLKGenericHeader;
import com.minolia.license.lk.LicLicenseKeyInfo;
import com.minolia.license.lk.LicLicenseKeyItemInfo;
import com.minolia.license.lk.LicPermTempKeyItemInfo;
import com.minolia.license.lk.LicVerifyResult;
import com.minolia.license.operator.LicOperatorItemUsageInfo;
import com.sun.jna.Callback;
import com.sun.jna.Memory;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.NativeLongByReference;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The service of operating with the license manager.
 * 
 */
public final class LicenseManagerOperationMap {

    /* Holds the last registered command callback so it stays reachable. */
    private static Callback   cmdCallBackStatic;

    /**
     * Get the full machine ESN.
     * 
     * @return The ESN in String format
     * @throws LicenseException
     *             The exception
     */
    public String getMachineESN() throws LicenseException {
		LicMachineId neEsn = new LicMachineId();
        LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetMachineESN(neEsn);
        if (0 != retVal.longValue()) {
            // Any nonzero native return becomes a LicenseException carrying that code and its
            // message. Every method in this class follows this rule.
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
        /* Convert the ESN to a string without the trailing null bytes. */
        return Utility.nullByteToString(neEsn.machineprint);
    }

    /**
     * Verify the LicenseKey.
     * 
     * @param fileInputStream
     *            The License Key buffer address
     * @param minorResultList
     *            The minor verify result
     * @return The long message
     * @throws LicenseException
     *             The exception
     */
    public long verifyLicenseKey(final FileInputStream fileInputStream, final LicVerifyResult minorResultList)
                                                                                                              throws LicenseException {

        LicVerifyResultMap verRes = new LicVerifyResultMap();

        final int licLen;
        final byte[] pcLKBuf;
        try {
            licLen = fileInputStream.available();
            // An empty stream, with available() of zero, is rejected with code 2013266035 under
            // the same message as an oversize one.
            if (licLen <= 0 || licLen > 0xFFFFFFFFl) {
                throw new LicenseException("The length of license file is too large.",
                                           2013266035L);
            }
            // The buffer is sized from available(), which for a FileInputStream is the number of
            // bytes left in the file.
            pcLKBuf = new byte[licLen];
        } catch (IOException e) {
            // In verifyLicenseKey both a bad length and a read failure use 2013266035.
            // activateLicenseKey and getLicenseKeyContent use 2013266007 for read failures but
            // keep 2013266035 for a bad length.
            throw new LicenseException(Utility.getErrorMessage(2013266035L),
                                       2013266035L);
        }

        if (-1 == LicenseUtility.readFile(fileInputStream, pcLKBuf)) {
            throw new LicenseException(Utility.getErrorMessage(2013266035L),
                                       2013266035L);
        }

        /* Get the length of the buffer of LicenseKey. */
        LicNativeLong bufLen = new LicNativeLong(pcLKBuf.length);

        LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_VerifyLicenseKey(bufLen, pcLKBuf, verRes);

        // The minor results are copied before the return code is checked, so minorResultList is
        // filled even when the call then throws.
        LicenseUtility.fillMinorResult(minorResultList, verRes);


        if (0 != retVal.longValue()) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }

        // This is only reached after a zero return, so the value returned is always 0.
        return retVal.longValue();
    }

    /**
     * Activate the LicenseKey.
     * 
     * @param fileInputStream
     *            The License Key file input stream impl
     * @param bForceActivate
     *            The flag of force activation
     * @param minorResultList
     *            The minor verify result
     * @return The long message
     * @throws LicenseException
     *             The exception
     */
    public long activateLicenseKey(final FileInputStream fileInputStream, final boolean bForceActivate,
                                   final LicVerifyResult minorResultList) throws LicenseException {

        LicVerifyResultMap verRes = new LicVerifyResultMap();

        final int licLen;
        final byte[] pcLKBuf;
        try {
            licLen = fileInputStream.available();
            if (licLen <= 0 || licLen > 0xFFFFFFFFl) {
                throw new LicenseException("The length of license file is too large.",
                                           2013266035L);
            }
            pcLKBuf = new byte[licLen];
        } catch (IOException e) {
            throw new LicenseException(Utility.getErrorMessage(2013266007L),
                                       2013266007L);
        }

        if (-1 == LicenseUtility.readFile(fileInputStream, pcLKBuf)) {
            throw new LicenseException(Utility.getErrorMessage(2013266007L),
                                       2013266007L);
        }

        /* Get the length of the buffer of LicenseKey. */
        LicNativeLong bufLen = new LicNativeLong(pcLKBuf.length);

        final long bFlag;
        if (!bForceActivate) {
            // The native flag is 0 for normal activation and 1 to force it.
            bFlag = 0L;
        } else {
            bFlag = 1L;
        }

        LicNativeLong bForceFlag = new LicNativeLong(bFlag);
        LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_ActivateLicenseKey(bufLen, pcLKBuf, bForceFlag,
                                                                                       verRes);

        // As in verifyLicenseKey, the minor results are filled before a failing return code
        // throws.
        LicenseUtility.fillMinorResult(minorResultList, verRes);

        if (0 != retVal.longValue()) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }

        // As in verifyLicenseKey, only a zero return gets here, so this always returns 0.
        return retVal.longValue();
    }

    /**
     * Start the emergency status.
     * 
     * @throws LicenseException
     *             The exception
     */
    public void startEmergency() throws LicenseException {

        LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_StartEmergency();

        if (0 != retVal.longValue()) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
    }

    /**
     * Stop the emergency status.
     * 
     * @throws LicenseException
     *             Thrown if it fail to stop emergency
     */
    public void stopEmergency() throws LicenseException {

        LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_StopEmergency();

        if (0 != retVal.longValue()) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
    }

    /**
     * Recovery the alarm status.
     * 
     * @throws LicenseException
     *             Thrown if it fails to recovery the alarm
     */
    public void recoveryAlarm() throws LicenseException {

        LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_RecoveryAlarm();

        if (0 != retVal.longValue()) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
    }

    /**
     * Get the Key Information.
     * 
     * @param licKeyInfo
     *            The Key information
     * @param licKeyItemInfoList
     *            The Key Item information
     * @throws LicenseException
     *             Thrown if it fail to get the license key info
     */
    public void getLicenseKeyInfo(final LicLicenseKeyInfo licKeyInfo, final List<LicLicenseKeyItemInfo> licKeyItemInfoList)
                                                                                                                            throws LicenseException {
        LicLicenseKeyItemInfoMap keyItemInfo = new LicLicenseKeyItemInfoMap();
        LicLicenseKeyInfoMap keyInfo = new LicLicenseKeyInfoMap();
        NativeLongByReference licenseCnt = new NativeLongByReference(new LicNativeLong(0));

        // This is a two-pass query. The first call passes a null array, so the native side reports
        // only the header and the item count. The second call fills an array of that size.
        LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetLicenseKeyInfo(keyInfo, licenseCnt, null);
        if (0 != retVal.longValue()) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }

        // With no list, only the header is copied and the item query is skipped.
        if (licKeyItemInfoList == null) {
            LicenseUtility.updateKeyInfo(licKeyInfo, keyInfo);
            return;
        }

        int itemCnt = licenseCnt.getValue().intValue();
        // With no items the second call and the array allocation are skipped.
        if (itemCnt == 0) {
            return;
        }
        // toArray places the structures in one contiguous native block, which the native call
        // fills as an array.
        LicLicenseKeyItemInfoMap[] keyItemInfoArr = (LicLicenseKeyItemInfoMap[])keyItemInfo.toArray(itemCnt);

        retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetLicenseKeyInfo(keyInfo, licenseCnt, keyItemInfoArr);
        if (0 != retVal.longValue()) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }

        LicenseUtility.updateKeyInfo(licKeyInfo, keyInfo);

        // Items are appended to the caller's list and existing entries are kept. The loop bound is
        // the count from the first call, which is also the array length.
        for (int i = 0; i < itemCnt; i++) {
            LicLicenseKeyItemInfo tempKeyItemInfo = new LicLicenseKeyItemInfo();
            tempKeyItemInfo.setCurrentState(keyItemInfoArr[i].currentState.longValue());
            tempKeyItemInfo.setFeatureName(Utility.nullByteToString(keyItemInfoArr[i].featureName));
            tempKeyItemInfo.setItemDesc(Utility.nullByteToString(keyItemInfoArr[i].itemDesc));
            tempKeyItemInfo.setItemId(keyItemInfoArr[i].itemId.longValue());
            tempKeyItemInfo.setItemLKVal(keyItemInfoArr[i].itemLKVal.longValue());
            tempKeyItemInfo.setItemMaxVal(keyItemInfoArr[i].itemMaxVal.longValue());
            tempKeyItemInfo.setItemMinmVal(keyItemInfoArr[i].itemMinmVal.longValue());
            tempKeyItemInfo.setItemName(Utility.nullByteToString(keyItemInfoArr[i].itemName));
            tempKeyItemInfo.setItemType(keyItemInfoArr[i].itemType.longValue());
            tempKeyItemInfo.setSwDeadline(Utility.nullByteToString(keyItemInfoArr[i].swDeadline));
            tempKeyItemInfo.setTrialDays(keyItemInfoArr[i].trialDays.longValue());

            licKeyItemInfoList.add(tempKeyItemInfo);
        }
    }

    /**
     * Get the Key Information.
     * 
     * @param licKeyInfo
     *            The Key information
     * @param itemInfoList
     *            The Key Item information
     * @throws LicenseException
     *             Thrown if it fails to get the perm temp license key info
     */
    public void getPermTempLKInfo(final LicLicenseKeyInfo licKeyInfo, final List<LicPermTempKeyItemInfo> itemInfoList)
                                                                                                                         throws LicenseException {
        LicPermTempKeyItemMap itemInfoMap = new LicPermTempKeyItemMap();
        LicLicenseKeyInfoMap keyInfo = new LicLicenseKeyInfoMap();
        NativeLongByReference licenseCnt = new NativeLongByReference(new LicNativeLong(0));

        LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetPermTempLKInfo(keyInfo, licenseCnt, null);
        if (0 != retVal.longValue()) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }

        if (itemInfoList == null) {
            LicenseUtility.updateKeyInfo(licKeyInfo, keyInfo);
            return;
        }

        // Unlike getLicenseKeyInfo, this method clears the list. The caller's list then holds only
        // this call's items, and it stays empty when the count is zero.
        itemInfoList.clear();

        int itemCnt = licenseCnt.getValue().intValue();
        if (itemCnt == 0) {
            return;
        }
        LicPermTempKeyItemMap[] itemInfoMapArr = (LicPermTempKeyItemMap[])itemInfoMap.toArray(itemCnt);

        retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetPermTempLKInfo(keyInfo, licenseCnt, itemInfoMapArr);
        if (0 != retVal.longValue()) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }

        LicenseUtility.updateKeyInfo(licKeyInfo, keyInfo);
        LicenseUtility.updateItemInfo(itemInfoMapArr, itemInfoList);
    }

    /**
     * Get the license item information.
     * 
     * @param itemVal
     *            The item list which need get the data
     * @throws LicenseException
     *             The exception
     */
    public void getLicenseItemValue(final List<LicManagerItemValue> itemVal) throws LicenseException {
        LicManagerItemValueMap itemMap = new LicManagerItemValueMap();
        int itemCnt = itemVal.size();
        // The original size picks the mode. An empty list asks for every item and results are
        // appended at the end. A non-empty list passes each entry's ID and, when set, its name,
        // and results replace entries at the same index.
        int tempItemCnt = itemCnt;
        LicManagerItemValueMap[] itemMapArr;
        int totItemCnt = LicLoadLibrary.CLibrary.INSTANCE.LMINIT_GetFunCount().intValue()
                + LicLoadLibrary.CLibrary.INSTANCE.LMINIT_GetResCount().intValue();
        if (0 == itemCnt) {
            final LicNativeLongByReference itemNativeCnt = new LicNativeLongByReference(new LicNativeLong(0));
            // In the query-all mode this first call only reports how many items exist, and no
            // array is passed.
            final LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetLicenseItemValue(itemNativeCnt, null);
            if (0 != retVal.longValue()) {
                throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
            }

            itemCnt = itemNativeCnt.getValue().intValue();

            itemMapArr = (LicManagerItemValueMap[])itemMap.toArray(itemCnt);

            for (int i = 0; i < itemCnt; i++) {
                itemMapArr[i].dependList = new LicDependentListMap.ByValue();
                itemMapArr[i].dependList.dependentIDNum = new LicNativeLong(totItemCnt);
                // Each item gets room for totItemCnt dependent IDs, the function count plus the
                // resource count. With 10 functions, 5 resources and an 8-byte native long this is
                // 15 × 8 = 120 bytes per item. dependentIDNum starts as that capacity and is read
                // back after the call as the number actually filled.
                itemMapArr[i].dependList.dependentIdList = new Memory(totItemCnt * LicNativeLong.SIZE);
            }
        } else {
            itemMapArr = (LicManagerItemValueMap[])itemMap.toArray(itemCnt);

            for (int i = 0; i < itemCnt; i++) {
                /* Get the data from the source data. */
                LicManagerItemValue tempItemVal = itemVal.get(i);
                itemMapArr[i].iItemID.setValue(tempItemVal.getItemId());
                if (null != tempItemVal.getItemName()) {
                    itemMapArr[i].itemName = Utility.stringToByte(tempItemVal.getItemName());
                }

                itemMapArr[i].dependList = new LicDependentListMap.ByValue();
                itemMapArr[i].dependList.dependentIDNum = new LicNativeLong(totItemCnt);
                itemMapArr[i].dependList.dependentIdList = new Memory(totItemCnt * LicNativeLong.SIZE);

            }
        }

        final LicNativeLongByReference itemNativeCnt = new LicNativeLongByReference(new LicNativeLong(itemCnt));
        final LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetLicenseItemValue(itemNativeCnt, itemMapArr);
        if (0 != retVal.longValue()) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }

        for (int i = 0; i < itemCnt; i++) {
            /* Get the data from the source data. */
            LicManagerItemValue mgrItemVal = new LicManagerItemValue();

            mgrItemVal.setItemConfigVal(itemMapArr[i].itemConfigVal.longValue());
            mgrItemVal.setItemCurrentCtrlVal(itemMapArr[i].itemCurrentCtrlVal.longValue());
            mgrItemVal.setItemId(itemMapArr[i].iItemID.longValue());
            mgrItemVal.setItemLKVal(itemMapArr[i].itemLKVal.longValue());
            mgrItemVal.setItemName(Utility.nullByteToString(itemMapArr[i].itemName));
            mgrItemVal.setItemType(itemMapArr[i].iItemType.longValue());
            mgrItemVal.setItemUsedVal(itemMapArr[i].itemUsedVal.longValue());
            mgrItemVal.setMaxValueInLife(itemMapArr[i].maxValueInLife.longValue());

            // The count written back by the native call decides how many IDs are read. Zero leaves
            // the item's dependent list empty.
            int dependListCnt = itemMapArr[i].dependList.dependentIDNum.intValue();

            long[] longArr = new long[dependListCnt];
            int[] intArr = new int[dependListCnt];

            if (dependListCnt != 0) {
                // LicNativeLong.SIZE is the native long width, 8 or 4 bytes. The list must be read
                // with the element type of that width, or IDs would be split or merged.
                if (8 == LicNativeLong.SIZE) {
                    itemMapArr[i].dependList.dependentIdList.read(0L, longArr, 0, dependListCnt);
                } else {
                    itemMapArr[i].dependList.dependentIdList.read(0L, intArr, 0, dependListCnt);
                }

                for (int j = 0; j < dependListCnt; j++) {
                    if (8 == LicNativeLong.SIZE) {
                        mgrItemVal.getDependentItems().add(longArr[j]);
                    } else {
                        mgrItemVal.getDependentItems().add(Utility.intToLong(intArr[j]));
                    }
                }
            }

            if (0 == tempItemCnt) {
                itemVal.add(mgrItemVal);
            } else {
                // set(i) relies on itemVal still holding the itemCnt entries counted at the start.
                itemVal.set(i, mgrItemVal);
            }
        }
    }

    /**
     * From the life key file(IfcLKFileContent) to get a part of valuable key information.
     * 
     * @param fileInputStream
     *            The input stream of the license key file.
     * @return lkFileInfo Key information
     * @throws LicenseException
     *             The exception
     */
    public LicLKFileInfo getLicenseKeyContent(final FileInputStream fileInputStream) throws LicenseException {
        final int licLen;
        final byte[] pcLKBuf;
        try {
            licLen = fileInputStream.available();
            if (licLen <= 0 || licLen > 0xFFFFFFFFl) {
                throw new LicenseException("The length of license file is too large.",
                                           2013266035L);
            }
            pcLKBuf = new byte[licLen];
        } catch (IOException e) {
            throw new LicenseException(Utility.getErrorMessage(2013266007L),
                                       2013266007L);
        }

        if (-1 == LicenseUtility.readFile(fileInputStream, pcLKBuf)) {
            throw new LicenseException(Utility.getErrorMessage(2013266007L),
                                       2013266007L);
        }

        /* Get the length of the buffer of LicenseKey. */
        final LicNativeLong bufLen = new LicNativeLong(pcLKBuf.length);

        final LicLKFileInfoMap lkFileInfoMap = new LicLKFileInfoMap();
        final LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetLicenseKeyContent(bufLen, pcLKBuf,
                                                                                               lkFileInfoMap);
        if (0 != retVal.longValue()) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }

        LicLKFileInfo lkFileInfo = new LicLKFileInfo();
        fillLKFileInfo(lkFileInfoMap, lkFileInfo);

        return lkFileInfo;
    }

    /**
     * From the life key file(IfcLKFileContent) to get a part of valuable key information.
     * 
     * @param lkFileInfoMap
     *            The lkFileInfoMap which come from used JNA.
     * @param lkFileInfo
     *            the LKFileInfo which needed by up user.
     */
    private void fillLKFileInfo(final LicLKFileInfoMap lkFileInfoMap, final LicLKFileInfo lkFileInfo) {
        LicLKGenericHeader genericHeader = new LicLKGenericHeader();
        genericHeader.setFileCountry(Utility.byteArrayTrim(lkFileInfoMap.genericHeader.fileCountry));
        // new String uses the platform default charset. trim() strips every leading and trailing
        // char at or below U+0020, which includes the NUL padding of fixed-size native fields.
        genericHeader.setFileCreateTime(new String(lkFileInfoMap.genericHeader.fileCreateTime).trim());
        genericHeader.setFileCreator(Utility.byteArrayTrim(lkFileInfoMap.genericHeader.fileCreator));
        genericHeader.setFileCustom(Utility.byteArrayTrim(lkFileInfoMap.genericHeader.fileCustom));
        genericHeader.setFileOffice(Utility.byteArrayTrim(lkFileInfoMap.genericHeader.fileOffice));
        genericHeader.setFileSN(new String(lkFileInfoMap.genericHeader.fileSN).trim());
        genericHeader.setFileSwUpgradeDueDate(Utility.byteArrayTrim(lkFileInfoMap.genericHeader.fileSwUpgradeDueDate));

        lkFileInfo.setGenericHeader(genericHeader);

        List<LicLKFeatureInfo> lkFeatInfoList = new ArrayList<LicLKFeatureInfo>();
        // The native itemCount bounds how many entries of lkFeatInfo are converted.
        for (int i = 0; i < lkFileInfoMap.itemCount.intValue(); i++) {
            LicLKFeatureInfo lkFeatInfo = new LicLKFeatureInfo();

            LicLKFeatureAttributesMap featAttrMap = lkFileInfoMap.lkFeatInfo[i].featInfo;
            LicLKFeatureAttributes featAttr = new LicLKFeatureAttributes();
            featAttr.setAttrib(new String(featAttrMap.attrib).trim());
            featAttr.setEsn(new String(featAttrMap.esn).trim());
            featAttr.setFeatName(new String(featAttrMap.featName).trim());
            featAttr.setPrdName(new String(featAttrMap.prdName).trim());
            featAttr.setPrdVer(new String(featAttrMap.prdVer).trim());

            LicVarStream resBuff = lkFileInfoMap.lkFeatInfo[i].resBuff;
            byte[] buf = null;
            if (resBuff.pcStream != null && resBuff.uiBufSize.intValue() > 0) {
                // The counted size includes one trailing byte that is not copied. A uiBufSize of 6
                // yields 5 bytes, and a size of 1 yields an empty array. A null stream or a size
                // of zero leaves the resource as null.
                buf = new byte[resBuff.uiBufSize.intValue() - 1];
                resBuff.pcStream.read(0L, buf, 0, buf.length);
            }

            LicVarStream funcBuff = lkFileInfoMap.lkFeatInfo[i].funcBuff;
            byte[] buffunc = null;
            if (funcBuff.pcStream != null && funcBuff.uiBufSize.intValue() > 0) {
                // The same rule as the resource buffer applies: one trailing byte is dropped, and
                // a null stream or zero size leaves the function as null.
                buffunc = new byte[funcBuff.uiBufSize.intValue() - 1];
                funcBuff.pcStream.read(0L, buffunc, 0, buffunc.length);
            }

            lkFeatInfo.setResource(buf);
            lkFeatInfo.setFunction(buffunc);

            lkFeatInfo.setFeatInfo(featAttr);
            lkFeatInfoList.add(lkFeatInfo);
        }

        lkFileInfo.setLkFeatInfo(lkFeatInfoList);
    }

    /**
     * Get item information of the operator.
     * 
     * @param operatorId
     *            Operator ID
     * @return List<LicOperatorItemUsageInfo>
     * @throws LicenseException
     *             The exception
     */
    public List<LicOperatorItemUsageInfo> getOperatorItemUsageInfo(final long operatorId) throws LicenseException {
        int itemCnt = LicLoadLibrary.CLibrary.INSTANCE.LMINIT_GetFunCount().intValue()
                + LicLoadLibrary.CLibrary.INSTANCE.LMINIT_GetResCount().intValue();
        // With zero functions and resources there is nothing to query, so it fails with 2013266180
        // before any buffer is sized.
        if (itemCnt == 0) {
            throw new LicenseException(Utility.getErrorMessage(2013266180L),
                                       2013266180L);
        }

        LicOperatorItemUsageInfoMap usageInfo = new LicOperatorItemUsageInfoMap();
        LicOperatorItemUsageInfoMap[] usageInfoArr = (LicOperatorItemUsageInfoMap[])usageInfo.toArray(itemCnt);

        // itemCnt is the capacity passed in. All itemCnt entries are converted below,
        // whatever count the native call writes back.
        NativeLongByReference itemRefCnt = new NativeLongByReference(new LicNativeLong(itemCnt));

        LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetOperatorItemUsageInfo(new LicNativeLong(
                                                                                                                operatorId),
                                                                                              itemRefCnt, usageInfoArr);
        if (0 != retVal.longValue()) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }

        List<LicOperatorItemUsageInfo> itemUsageInfo = new ArrayList<LicOperatorItemUsageInfo>();
        for (int i = 0; i < itemCnt; i++) {
            LicOperatorItemUsageInfo tempUsageInfo = new LicOperatorItemUsageInfo();

            tempUsageInfo.setAllocatedPercent(usageInfoArr[i].allocatedPercent.longValue());
            tempUsageInfo.setAllocatedVal(usageInfoArr[i].allocatedVal.longValue());
            tempUsageInfo.setAvailableVal(usageInfoArr[i].availableVal.longValue());
            // Any nonzero native flag means shared.
            if (0 == usageInfoArr[i].sharedFlag.longValue()) {
                tempUsageInfo.setBShared(false);
            } else {
                tempUsageInfo.setBShared(true);
            }

            tempUsageInfo.setItemId(usageInfoArr[i].itemID.longValue());
            tempUsageInfo.setItemName(Utility.byteToString(usageInfoArr[i].itemName));
            tempUsageInfo.setItemState(usageInfoArr[i].itemState.longValue());
            tempUsageInfo.setItemType(usageInfoArr[i].itemType.longValue());
            tempUsageInfo.setUsedVal(usageInfoArr[i].usedVal.longValue());

            itemUsageInfo.add(tempUsageInfo);
        }

        return itemUsageInfo;
    }

    /**
     * Get operator id list.
     * 
     * @return List<Long>
     * @throws LicenseException
     *             The exception
     */
    public List<Long> getOperatorIdList() throws LicenseException {
        final NativeLongByReference operatorCnt = new NativeLongByReference();
        LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetOperatorIdList(operatorCnt, null);
        if (0 != retVal.longValue()) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }

        int oprCnt = operatorCnt.getValue().intValue();
        // With no operators it returns an empty list, without allocating native memory or making
        // the second call.
        if (0 == oprCnt) {
            return new ArrayList<Long>();
        }

        // The buffer holds one native long per operator. For example, 3 operators with a 4-byte
        // native long need 12 bytes.
        Pointer oprList = new Memory(oprCnt * LicNativeLong.SIZE);
        // operatorCnt still holds the first call's count and is passed again together with the
        // buffer.
        retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetOperatorIdList(operatorCnt, oprList);
        if (0 != retVal.longValue()) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }

        long[] longArr = new long[oprCnt];
        int[] intArr = new int[oprCnt];
        if (8 == LicNativeLong.SIZE) {
            oprList.read(0L, longArr, 0, oprCnt);
        } else {
            oprList.read(0L, intArr, 0, oprCnt);
        }

        List<Long> operatorIdList = new ArrayList<Long>();
        for (int i = 0; i < oprCnt; i++) {
            if (8 == LicNativeLong.SIZE) {
                operatorIdList.add(longArr[i]);
            } else {
                /* Treat the 32-bit native value as unsigned. */
                long val;
                if (intArr[i] < 0) {
                    // This reads the 32-bit pattern as unsigned. For -1 (all bits set) it gives
                    // 0x7FFFFFFF + 0x80000000 = 4294967295, while non-negative values pass through
                    // unchanged.
                    val = (intArr[i] & 0X7FFFFFFFl) + 0X80000000l;
                } else {
                    val = intArr[i];
                }
                operatorIdList.add(val);
            }
        }
        return operatorIdList;
    }

    /**
     * Set Notify Flag.
     * 
     * @param licEvtType
     *            The license event type
     * @param ntfyFlag
     *            notify flag
     * @throws LicenseException
     *             Thrown if it fails to set the notify flag
     */
    public void setNotifyFlag(final long licEvtType, final boolean ntfyFlag) throws LicenseException {
        LicNativeLong licEventType = new LicNativeLong(licEvtType);

        LicNativeLong notifyFlag;
        if (ntfyFlag) {
            notifyFlag = new LicNativeLong(1);
        } else {
            notifyFlag = new LicNativeLong(0);
        }

        LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_SetNotifyFlag(licEventType, notifyFlag);

        if (0 != retVal.longValue()) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
    }

    /**
     * Process a command.
     * 
     * @param cmdType
     *            Command Type
     * @param timeOut
     *            Time Out
     * @param cmdCallback
     *            command call back
     * @throws LicenseException
     *             Thrown if it fails to process the command
     */
    public void processCommand(final long cmdType, final long timeOut, final LicCommandCallback cmdCallback)
                                                                                                            throws LicenseException {
        LicNativeLong commandType = new LicNativeLong(cmdType);
        // The timeout is passed by reference, and any value the native side writes back is not
        // read.
        LicNativeLongByReference timeOutPara = new LicNativeLongByReference(new LicNativeLong(timeOut));
        CommandCallabackImplement cmdCallbackImpl = new CommandCallabackImplement(cmdCallback);
        LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_ProcessCommand(commandType, timeOutPara,
                                                                                    cmdCallbackImpl);

        if (0 != retVal.longValue()) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        } else {
            // The native side can call the callback after this method returns, and JNA frees a
            // callback's native stub once the Java object is collected, so the wrapper is kept in
            // a static field. It is stored only when the native call succeeds. Each success
            // replaces the previous one, so only the latest wrapper stays reachable, across all
            // instances.
            cmdCallBackStatic = cmdCallbackImpl;
        }
    }

    /**
     * Get Primary Operator ID.
     * 
     * @return The operator ID in long
     * @throws LicenseException
     *             If get error, throw exception
     */
    public long getPrimaryOperatorId() throws LicenseException {

    	LicNativeLongByReference operatorId = new LicNativeLongByReference();
    	LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetPrimaryOperatorId(operatorId);

        if (0 != retVal.longValue()) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
        return operatorId.getLongValue();
    }

    /**
     * Start peak.
     * 
     * @exception LicenseException
     *            Thrown if this API fails to start peak.
     */
    public void startPeak() throws LicenseException {

        final LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_StartPeak();
        if (retVal.longValue() != 0) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
    }

    /**
     * Stop peak.
     * 
     * @exception LicenseException
     *            Thrown if this API fails to Stop peak.
     */
    public void stopPeak() throws LicenseException {

    	final LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_StopPeak();
        if (retVal.longValue() != 0) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
    }

    /**
     * Get trust information.
     * 
     * @param trustInfo
     *            TrustInfo
     * @param itemInfoList
     *            Trust Item Info List
     * @exception LicenseException
     *            Thrown if it fails to operate
     */
    public void getTrustInfo(final LicTrustInfo trustInfo, final List<LicItemInfo> itemInfoList)
                                                                                                    throws LicenseException {
        LicenseUtility.getTrustInfo(trustInfo, itemInfoList, true);
    }

    /**
     * Gets the License key type info.
     * 
     * @return LicLicenseKeyTypeInfo
     * @exception LicenseException
     *            Thrown if it fails to operate
     */
    public LicLicenseKeyTypeInfo getLicenseKeyTypeInfo() throws LicenseException {

        LicLicenseKeyTypeInfoMap licenseKeyTypeInfo = new LicLicenseKeyTypeInfoMap();
        LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetLicenseKeyTypeInfo(licenseKeyTypeInfo);
        if (retVal.longValue() != 0) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }

        LicLicenseKeyTypeInfo lkInfoType = new LicLicenseKeyTypeInfo();
        lkInfoType.setLkDeadline(licenseKeyTypeInfo.lkDeadline.longValue());
        lkInfoType.setLkPolicy(licenseKeyTypeInfo.lkPolicy.longValue());
        lkInfoType.setLkType(licenseKeyTypeInfo.lkType.longValue());
        return lkInfoType;
    }

    /**
     * API for compare the license key between the license file and the current license.
     * 
     * @param fileInputStream
     *            The input stream of license file
     * @return LKCompare see also LKCompare
     * @throws LicenseException
     *             If this API fails to operate, it will throw out.
     */
    public LicLKCompare compareLicense(final FileInputStream fileInputStream) throws LicenseException {
        return LicenseUtility.compareLicense(fileInputStream, true);
    }

    /**
     * Gets the peak information.
     * 
     * @param peakInfo
     *            Peak Info
     * @param peakItemInfo
     *            PeakItemInfoList
     * @throws LicenseException
     *             Thrown if it fails to operate
     */
    public void getPeakInfo(final LicPeakInfo peakInfo, final List<LicPeakItemInfo> peakItemInfo)
                                                                                                 throws LicenseException {
        LicenseUtility.getPeakInfo(peakInfo, peakItemInfo, true);
    }

    /**
     * Get Enter Trial time.
     * 
     * @return String enter trial time
     * @throws LicenseException
     *             Thrown if it fails to operate
     */
    public String getEnterTrialTime() throws LicenseException {
        // The buffer is 72 bytes. getString(0) reads up to the first zero byte, so the native side
        // must end the text inside it.
        Pointer enterTrialTime = new Memory(32 * 2 + 8);
        LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetEnterTrialTime(enterTrialTime);
        if (0 != retVal.longValue()) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
        return enterTrialTime.getString(0);
    }
}
