/*
 * Static helpers sit between the public license APIs and the native license library reached
 * through LicLoadLibrary.CLibrary.INSTANCE. The validation methods check caller configuration and
 * item lists and stop at the first bad value, throwing a LicenseException whose code is also
 * passed to Utility.getErrorMessage. The query methods pick the ALM, ALS or client entry point by
 * a flag, fill JNA structures and convert them into Java value objects. Most native calls report
 * success as zero, and the throwing methods turn any other result into a LicenseException.
 * Variable-length results are read in two passes: a call for the count, then a call with a
 * contiguous structure block of that size. Callback registration builds id-to-callback tables,
 * registers them in one native call and stores the callbacks in arrays the caller supplies, and
 * the class keeps no state of its own.
 */
package com.minolia.license.common.internal;

import com.minolia.license.als.LicNodeStaticControlConfig;
import com.minolia.license.als.LicNodeStaticFunctionInfo;
import com.minolia.license.als.LicNodeStaticResourceInfo;
import com.minolia.license.callback.LicenseCallbacks;
import com.minolia.license.callback.LicenseClientCallbacks;
import com.minolia.license.callback.LicenseManagerCallbacks;
import com.minolia.license.callback.LicenseSimpleSuiteCallbacks;
import com.minolia.license.client.internal.LicClientStateNotifyCallbackImplement;
import com.minolia.license.common.LicItemCompareResult;
import com.minolia.license.common.LicItemInfo;
import com.minolia.license.common.LicLKCompare;
import com.minolia.license.common.LicLKItemInfo;
import com.minolia.license.common.LicLicenseFeature;
import com.minolia.license.common.LicPeakInfo;
import com.minolia.license.common.LicPeakItemInfo;
import com.minolia.license.common.LicPermTempItemValue;
import com.minolia.license.common.LicTrustInfo;
import com.minolia.license.common.LicenseCallbackException;
import com.minolia.license.common.LicenseException;
import com.minolia.license.event.LicEventActive;
import com.minolia.license.event.LicEventFeature;
import com.minolia.license.event.LicEventItem;
import com.minolia.license.event.LicEventLK;
import com.minolia.license.item.LicItemFeatureInfo;
import com.minolia.license.item.LicItemResult;
import com.minolia.license.lk.LicLicenseKeyInfo;
import com.minolia.license.lk.LicPermTempKeyItemInfo;
import com.minolia.license.lk.LicVerifyResult;
import com.minolia.license.manager.LicManagerStaticConfig;
import com.minolia.license.manager.LicStaticFunctionInfo;
import com.minolia.license.manager.LicStaticResourceInfo;
import com.minolia.license.manager.internal.LicStatisticCallbackImplement;
import com.minolia.license.manager.internal.event.map.LicEventActiveMap;
import com.minolia.license.manager.internal.event.map.LicEventFeatureMap;
import com.minolia.license.manager.internal.event.map.LicEventItemMap;
import com.minolia.license.manager.internal.map.LicItemCompareResultMap;
import com.minolia.license.manager.internal.map.LicItemInfoMap;
import com.minolia.license.manager.internal.map.LicItemPolicyMap;
import com.minolia.license.manager.internal.map.LicLKCompareMap;
import com.minolia.license.manager.internal.map.LicLicenseKeyInfoMap;
import com.minolia.license.manager.internal.map.LicPeakInfoMap;
import com.minolia.license.manager.internal.map.LicPeakItemInfoMap;
import com.minolia.license.manager.internal.map.LicPeakItemsDataMap;
import com.minolia.license.manager.internal.map.LicPermTempItemValueMap;
import com.minolia.license.manager.internal.map.LicPermTempKeyItemMap;
import com.minolia.license.manager.internal.map.LicTrustInfoMap;
import com.minolia.license.manager.internal.map.LicTrustItemsDataMap;
import com.minolia.license.manager.internal.map.LicVerifyResultMap;
import com.minolia.license.operator.LicOperatorItemInfo;
import com.minolia.license.wrapper.LicAdapter;
import com.sun.jna.Callback;
import com.sun.jna.Memory;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.NativeLongByReference;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class provides helper methods shared by the public APIs.
 * 
 */
public class LicenseUtility
{
    
    /**
     * Checks each manager-side resource entry in list order and stops at the first failure, so a
     * caller only ever sees one error code. The isALM flag passed to Utility.getErrorMessage is
     * fixed to true here. An empty list passes without any check.
     */
    public static void validateResourceStaticControlInfo(List<LicStaticResourceInfo> resourceInfoList)
        throws LicenseException
    {
        boolean isALM = true;
        for (int i = 0; i < resourceInfoList.size(); i++)
        {
            LicStaticResourceInfo tempRes = resourceInfoList.get(i);
            // A null entry and a null name share code 0x78000011, so the code alone does not tell
            // them apart.
            if (null == tempRes)
            {
                throw new LicenseException(Utility.getErrorMessage(0x78000011, isALM), 0x78000011);
            }
            if (null == tempRes.getResItemName())
            {
                throw new LicenseException(Utility.getErrorMessage(0x78000011, isALM), 0x78000011);
            }
            // Names must be 1 to 68 characters long: both "" and a 69-character name raise
            // 0x7800002b.
            if (0 == tempRes.getResItemName().length() || tempRes.getResItemName().length() > 68)
            {
                throw new LicenseException(Utility.getErrorMessage(0x7800002b, isALM), 0x7800002b);
            }
            // A missing description is allowed; only a present description longer than 132
            // characters is rejected.
            if ((tempRes.getResItemDesc() != null) && (tempRes.getResItemDesc().length() > 132))
            {
                throw new LicenseException(Utility.getErrorMessage(0x7800002e, isALM), 0x7800002e);
            }
            // Every numeric field only has to be non-negative, and zero passes. For example minVal
            // = 0 with maxVal = 5 is accepted, while stepSize = -1 raises 0x78000010. The order of
            // min, default and max against each other is not compared here.
            if (tempRes.getClientNumber() < 0 || tempRes.getDefaultVal() < 0 || tempRes.getMaxVal() < 0
                || tempRes.getMinVal() < 0 || tempRes.getResourceId() < 0 || tempRes.getResUnitType() < 0
                || tempRes.getStepSize() < 0)
            {
                throw new LicenseException(Utility.getErrorMessage(0x78000010, isALM), 0x78000010);
            }
            // Dependent ids are checked last, after the entry's own fields, with the same isALM
            // flag.
            validateDependentItems(tempRes.getDependentItemsList(), isALM);
        }
    }
    
    /**
     * Follows the same sequence as the resource check, for function entries. It checks for a null
     * entry or name, then a name length of 1 to 68 (0x78000034 otherwise), then an optional
     * description of up to 132 characters (0x78000038 otherwise), then non-negative numbers and
     * dependents.
     */
    public static void validateFuncStaticControlInfo(List<LicStaticFunctionInfo> funcInfoList)
        throws LicenseException
    {
        boolean isALM = true;
        for (int i = 0; i < funcInfoList.size(); i++)
        {
            LicStaticFunctionInfo tempFunc = funcInfoList.get(i);
            if (null == tempFunc)
            {
                throw new LicenseException(Utility.getErrorMessage(0x78000011, isALM), 0x78000011);
            }
            if (null == tempFunc.getFuncName())
            {
                throw new LicenseException(Utility.getErrorMessage(0x78000011, isALM), 0x78000011);
            }
            if (0 == tempFunc.getFuncName().length() || tempFunc.getFuncName().length() > 68)
            {
                throw new LicenseException(Utility.getErrorMessage(0x78000034, isALM), 0x78000034);
            }
            if ((tempFunc.getFuncDesc() != null) && (tempFunc.getFuncDesc().length() > 132))
            {
                throw new LicenseException(Utility.getErrorMessage(0x78000038, isALM), 0x78000038);
            }
            // Only three numbers are range-checked for functions, and a funType of 0 passes.
            if (tempFunc.getDefaultVal() < 0 || tempFunc.getFunctionId() < 0 || tempFunc.getFunType() < 0)
            {
                throw new LicenseException(Utility.getErrorMessage(0x78000010, isALM), 0x78000010);
            }
            validateDependentItems(tempFunc.getDependentItemsList(), isALM);
        }
    }
    
    /**
     * Node-side counterpart of the resource check, with isALM false when error messages are built.
     * It applies the same name and description limits as the manager check.
     */
    public static void validateStaticResourceInfo(List<LicNodeStaticResourceInfo> resourceList)
        throws LicenseException
    {
        boolean isALM = false;
        for (int i = 0; i < resourceList.size(); i++)
        {
            LicNodeStaticResourceInfo resourceInfo = resourceList.get(i);
            if (null == resourceInfo)
            {
                throw new LicenseException(Utility.getErrorMessage(0x78000011, isALM), 0x78000011);
            }
            if (null == resourceInfo.getResItemName())
            {
                throw new LicenseException(Utility.getErrorMessage(0x78000011, isALM), 0x78000011);
            }
            if (0 == resourceInfo.getResItemName().length() || resourceInfo.getResItemName().length() > 68)
            {
                throw new LicenseException(Utility.getErrorMessage(0x7800002b, isALM), 0x7800002b);
            }
            if ((resourceInfo.getResItemDesc() != null) && (resourceInfo.getResItemDesc().length() > 132))
            {
                throw new LicenseException(Utility.getErrorMessage(0x7800002e, isALM), 0x7800002e);
            }
            // Only four numeric fields are tested here. Unlike the manager check, clientNumber,
            // minVal and stepSize are not inspected.
            if (resourceInfo.getDefaultVal() < 0 || resourceInfo.getMaxVal() < 0
                || resourceInfo.getResourceId() < 0 || resourceInfo.getResUnitType() < 0)
            {
                throw new LicenseException(Utility.getErrorMessage(0x78000010, isALM), 0x78000010);
            }
            validateDependentItems(resourceInfo.getDependentItemsList(), isALM);
        }
    }
    
    /**
     * Node-side function check. Its rules are identical to validateFuncStaticControlInfo, except
     * that isALM is false when error messages are built.
     */
    public static void validateStaticFuncInfo(List<LicNodeStaticFunctionInfo> funcList)
        throws LicenseException
    {
        boolean isALM = false;
        for (int i = 0; i < funcList.size(); i++)
        {
            LicNodeStaticFunctionInfo funcInfo = funcList.get(i);
            if (null == funcInfo)
            {
                throw new LicenseException(Utility.getErrorMessage(0x78000011, isALM), 0x78000011);
            }
            if (null == funcInfo.getFuncName())
            {
                throw new LicenseException(Utility.getErrorMessage(0x78000011, isALM), 0x78000011);
            }
            if (0 == funcInfo.getFuncName().length() || funcInfo.getFuncName().length() > 68)
            {
                throw new LicenseException(Utility.getErrorMessage(0x78000034, isALM), 0x78000034);
            }
            if ((funcInfo.getFuncDesc() != null) && funcInfo.getFuncDesc().length() > 132)
            {
                throw new LicenseException(Utility.getErrorMessage(0x78000038, isALM), 0x78000038);
            }
            if (funcInfo.getDefaultVal() < 0 || funcInfo.getFunctionId() < 0 || funcInfo.getFunType() < 0)
            {
                throw new LicenseException(Utility.getErrorMessage(0x78000010, isALM), 0x78000010);
            }
            validateDependentItems(funcInfo.getDependentItemsList(), isALM);
        }
    }
    
    /**
     * A null list means there are no dependencies, and it passes. Each element is unboxed for the
     * sign test, so the null check has to come first; without it a null Long would throw
     * NullPointerException instead of 0x78000011.
     */
    public static void validateDependentItems(List<Long> dependentList, boolean isALM)
        throws LicenseException
    {
        if (null != dependentList)
        {
            for (Long dependent : dependentList)
            {
                if (null == dependent)
                {
                    throw new LicenseException(Utility.getErrorMessage(0x78000011, isALM), 0x78000011);
                }
                if (dependent < 0)
                {
                    throw new LicenseException(Utility.getErrorMessage(0x78000010, isALM), 0x78000010);
                }
            }
        }
    }
    
    public static boolean validateIpv4Address(String ipAddress)
    {
        final String regex =
            "((25[0-5]|2[0-4]\\d|1\\d{2}|0?[1-9]\\d|0?0?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d{2}|0?[1-9]\\d|0?0?\\d)";
        Pattern pattern = Pattern.compile(regex);
        Matcher match = pattern.matcher(ipAddress);
        return match.matches();
    }
    
    /**
     * Accepts only the full eight-group form, each group one to four hex digits in either case.
     * Compressed forms such as "::1" and addresses with an embedded IPv4 tail do not match this
     * pattern.
     */
    public static boolean validateIpv6Address(String ipAddress)
    {
        final String regex = "^([0-9A-Fa-f]{1,4}:){7}[0-9A-Fa-f]{1,4}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher match = pattern.matcher(ipAddress);
        return match.matches();
    }
    
    /**
     * Validate if input data is correct.
     * @param managerStaticConfig contains the input data.
     * @throws LicenseException internal exception.
     */
    public static void validateInit(LicManagerStaticConfig managerStaticConfig)
        throws LicenseException
    {
        String ipAddress = managerStaticConfig.getManagerIp();

        // Product and version must each be 1 to 72 characters; for example, a 73-character version
        // raises 0x78000099. This overload uses the one-argument form of getErrorMessage.
        if ((0 == managerStaticConfig.getProduct().length())
            || (managerStaticConfig.getProduct().length() > 72))
        {
            throw new LicenseException(Utility.getErrorMessage(0x78000098),
                0x78000098);
        }
        if ((0 == managerStaticConfig.getVersion().length())
            || (managerStaticConfig.getVersion().length() > 72))
        {
            throw new LicenseException(Utility.getErrorMessage(0x78000099),
                0x78000099);
        }
        // The address passes if either pattern matches, so an IPv4 string never has to satisfy the
        // IPv6 form.
        if ((!validateIpv4Address(ipAddress) && !validateIpv6Address(ipAddress)))
        {   
            throw new LicenseException(Utility.getErrorMessage(0x78000010), 0x78000010);
        }
        // All nine sizes and counts only need to be non-negative; zero, such as a clientCount of
        // 0, is accepted.
        if ((managerStaticConfig.getClientCount() < 0)
            || (managerStaticConfig.getFunCount() < 0)
            || (managerStaticConfig.getLKMemSize() < 0)
            || (managerStaticConfig.getManagerMode() < 0)
            || (managerStaticConfig.getManagerPort() < 0)
            || (managerStaticConfig.getReportTimeout() < 0)
            || (managerStaticConfig.getResCount() < 0)
            || (managerStaticConfig.getSafeMemSize() < 0)
            || (managerStaticConfig.getMaxOperatorNum() < 0))
        {
            throw new LicenseException(Utility.getErrorMessage(0x78000010),
                0x78000010);
        }
    }
    
    /**
     * Validate if input data is correct.
     * @param simpleStaticConfig contains the input data.
     * @throws LicenseException internal exception.
     */
    public static void validateInit(LicNodeStaticControlConfig simpleStaticConfig)
        throws LicenseException
    {
        // The node overload passes isALM false to the message lookup and checks no address or
        // port.
        boolean isALM = false;

        if ((0 == simpleStaticConfig.getProduct().length())
            || (simpleStaticConfig.getProduct().length() > 72))
        {
            throw new LicenseException(Utility.getErrorMessage(0x78000098, isALM),
                0x78000098);
        }
        if ((0 == simpleStaticConfig.getVersion().length())
            || (simpleStaticConfig.getVersion().length() > 72))
        {
            throw new LicenseException(Utility.getErrorMessage(0x78000099, isALM),
                0x78000099);
        }
        // Only four counters are checked for the node configuration.
        if ((simpleStaticConfig.getFunCount() < 0)
            || (simpleStaticConfig.getLKMemSize() < 0)
            || (simpleStaticConfig.getResCount() < 0)
            || (simpleStaticConfig.getSafeMemSize() < 0))
        {
            throw new LicenseException(Utility.getErrorMessage(0x78000010, isALM),
                0x78000010);
        }
    }
    
    /**
     * Only an upper bound applies: an empty name passes, and a 73-character name raises
     * 0x78000044. The method calls length() directly, so callers test for null first, as the loops
     * below do.
     */
    public static void validateItemName(String itemName, boolean isALM)
        throws LicenseException
    {
        if (itemName.length() > 72)
        {
            throw new LicenseException(Utility.getErrorMessage(0x78000044, isALM),
                0x78000044);
        }
    }
    
    /**
     * Requires a non-empty list, then checks each operator item: it must be non-null, have a
     * non-negative id, and have a name no longer than 72 characters when one is present. Names are
     * checked with isALM true.
     */
    public static void validateOperatorItemInfo(List<LicOperatorItemInfo> itemInfoList)
        throws LicenseException
    {
        if (itemInfoList.isEmpty())
        {
            throw new LicenseException(Utility.getErrorMessage(0x78000010),
                0x78000010);
        }
        for (LicOperatorItemInfo operatorItem : itemInfoList)
        {
            if (null == operatorItem)
            {
                throw new LicenseException(Utility.getErrorMessage(0x78000011),
                    0x78000011);
            }
            if (operatorItem.getOperItemId() < 0)
            {
                throw new LicenseException(Utility.getErrorMessage(0x78000010),
                    0x78000010);
            }
            if (null != operatorItem.getItemName())
            {
                validateItemName(operatorItem.getItemName(), true);
            }
        }
    }
    
    /**
     * Adds two checks to the single-argument overload: the operator id must be non-negative, and
     * so must each allocatedPercent. allocatedPercent is only checked for its sign.
     */
    public static void validateOperatorItemInfo(long operatorId, List<LicOperatorItemInfo> itemInfoList)
        throws LicenseException
    {
        if (operatorId < 0 || itemInfoList.isEmpty())
        {
            throw new LicenseException(Utility.getErrorMessage(0x78000010),
                0x78000010);
        }
        for (LicOperatorItemInfo operatorItem : itemInfoList)
        {
            if (null == operatorItem)
            {
                throw new LicenseException(Utility.getErrorMessage(0x78000011),
                    0x78000011);
            }
            if (operatorItem.getOperItemId() < 0)
            {
                throw new LicenseException(Utility.getErrorMessage(0x78000010),
                    0x78000010);
            }
            if (operatorItem.getAllocatedPercent() < 0)
            {
                throw new LicenseException(Utility.getErrorMessage(0x78000010),
                    0x78000010);
            }
            if (null != operatorItem.getItemName())
            {
                validateItemName(operatorItem.getItemName(), true);
            }
        }
    }
    
    /**
     * A null list raises 0x78000011 and an empty list raises 0x78000010, so the two cases can be
     * told apart. Items are then checked in order with the caller's isALM flag.
     */
    public static void validateItemInfo(List<LicItemInfo> itemPolicy, boolean isALM)
        throws LicenseException
    {
        if (null == itemPolicy)
        {
            throw new LicenseException(Utility.getErrorMessage(0x78000011, isALM),
                0x78000011);
        }
        if (itemPolicy.isEmpty())
        {
            throw new LicenseException(Utility.getErrorMessage(0x78000010, isALM),
                0x78000010);
        }
        for (LicItemInfo itemInfo : itemPolicy)
        {
            if (null == itemInfo)
            {
                throw new LicenseException(Utility.getErrorMessage(0x78000011, isALM),
                    0x78000011);
            }
            if (itemInfo.getItemId() < 0)
            {
                throw new LicenseException(Utility.getErrorMessage(0x78000010, isALM),
                    0x78000010);
            }
            if (null != itemInfo.getItemName())
            {
                validateItemName(itemInfo.getItemName(), isALM);
            }
        }
    }
     
     /**
      * Appends one converted entry per native structure to itemInfoList and leaves existing
      * entries in place. featureNum is used both as the stored count and as the number of feature
      * records copied, so each structure's featureInfo must hold at least that many elements. For
      * example, featureNum 2 copies featureInfo[0] and featureInfo[1] and ignores the rest.
      */
     public static void updateItemInfo(LicPermTempKeyItemMap[] itemInfoMapArr, List<LicPermTempKeyItemInfo> itemInfoList)
     {
         for (int i = 0; i < itemInfoMapArr.length; i++)
         {
             LicPermTempKeyItemInfo itemInfo = new LicPermTempKeyItemInfo();
             itemInfo.setAcItemName(Utility.byteToString(itemInfoMapArr[i].itemName));
             itemInfo.setAcItemDesc(Utility.byteToString(itemInfoMapArr[i].itemDesc));
             itemInfo.setCurrentState(itemInfoMapArr[i].currentState.longValue());
             itemInfo.setUiFeatureNum(itemInfoMapArr[i].featureNum.longValue());
             itemInfo.setItemCurrentCtrlVal(itemInfoMapArr[i].itemCurrentCtrlVal.longValue());
             itemInfo.setUiItemId(itemInfoMapArr[i].uitemId.longValue());
             itemInfo.setUiItemLKVal(itemInfoMapArr[i].itemLKVal.longValue());
             itemInfo.setItemMaxVal(itemInfoMapArr[i].itemMaxVal.longValue());
             itemInfo.setItemMinmVal(itemInfoMapArr[i].itemMinmVal.longValue());
             itemInfo.setItemType(itemInfoMapArr[i].itemType.longValue());
             
             // intValue narrows the native count. A count of 0 yields an empty feature array
             // rather than null.
             int featureCnt = itemInfoMapArr[i].featureNum.intValue();
             LicItemFeatureInfo[] stFeatureInfo = new LicItemFeatureInfo[featureCnt];
             for (int j = 0; j < featureCnt; j++)
             {
                 stFeatureInfo[j] = new LicItemFeatureInfo();
                 stFeatureInfo[j].setFeatureName(Utility.byteToString(itemInfoMapArr[i].featureInfo[j].featureName));
                 stFeatureInfo[j].setSwDeadline(Utility.byteToString(itemInfoMapArr[i].featureInfo[j].swDeadline));
                 stFeatureInfo[j].setFeatureId(itemInfoMapArr[i].featureInfo[j].featureID.longValue());
                 stFeatureInfo[j].setFeatureItemVal(itemInfoMapArr[i].featureInfo[j].uiFeatureItemVal.longValue());
                 stFeatureInfo[j].setFeatureType(itemInfoMapArr[i].featureInfo[j].uiFeatureType.longValue());
                 stFeatureInfo[j].setTrialDays(itemInfoMapArr[i].featureInfo[j].uiTrialDays.longValue());
             }
             itemInfo.setFeatureInfo(stFeatureInfo);
             itemInfoList.add(itemInfo);
         }
     }

     /**
      * Copies the key header fields into licKeyInfo. Country, creator, custom and office go
      * through Utility.byteArrayTrim, while the remaining fields go through
      * Utility.nullByteToString.
      */
     public static void updateKeyInfo(LicLicenseKeyInfo licKeyInfo, LicLicenseKeyInfoMap keyInfo){
         licKeyInfo.setFileCountry(Utility.byteArrayTrim(keyInfo.fileCountry));
         licKeyInfo.setFileCreateTime(Utility.nullByteToString(keyInfo.fileCreateTime));
         licKeyInfo.setFileCreator(Utility.byteArrayTrim(keyInfo.fileCreator));
         licKeyInfo.setFileCustom(Utility.byteArrayTrim(keyInfo.fileCustom));
         licKeyInfo.setFileEsn(Utility.nullByteToString(keyInfo.fileEsn));
         licKeyInfo.setFileOffice(Utility.byteArrayTrim(keyInfo.fileOffice));
         licKeyInfo.setFilePrdVersion(Utility.nullByteToString(keyInfo.filePrdVersion));
         licKeyInfo.setFileProduct(Utility.nullByteToString(keyInfo.fileProduct));
         licKeyInfo.setFileSN(Utility.nullByteToString(keyInfo.fileSN));
         licKeyInfo.setFileSwUpgradeDueDate(Utility.nullByteToString(keyInfo.fileSwUpgradeDueDate));
     }
     
    /**
     * Reads events with two native calls. The first, through getItemAndFeatureCount, supplies the
     * feature and item event counts; the second passes arrays sized to those counts and reads the
     * event records back. Any nonzero result from either call becomes a LicenseException carrying
     * that code.
     */
    public static LicEventActive getActiveEvents(boolean isALM)
        throws LicenseException
    {
        LicEventActiveMap tmpActionMap = getItemAndFeatureCount(isALM);
        // Both counts come from the first native call and set the array sizes for the second.
        int featCnt = tmpActionMap.uiFeatureEventCount.intValue();
        int itemCnt = tmpActionMap.uiItemEventCount.intValue();
        // A fresh structure carries the array pointers and the counts set below into the second
        // call.
        LicEventActiveMap eventActionMapSec = new LicEventActiveMap();
        LicEventFeatureMap.ByReference eventFeatureMap = new LicEventFeatureMap.ByReference();
        eventActionMapSec.pstFeatureEvents = eventFeatureMap;
        // toArray allocates featCnt contiguous structures, and pstFeatureEvents points at the
        // first of them. The native side writes into this block, and tmpEventFeatureMap reads it
        // back. With no events there is nothing to read back, and toArray(0) would throw.
        LicEventFeatureMap.ByReference[] tmpEventFeatureMap = (featCnt > 0)
            ? (LicEventFeatureMap.ByReference[])eventFeatureMap.toArray(featCnt)
            : new LicEventFeatureMap.ByReference[0];

        // Item events use the same layout as feature events: a contiguous block of itemCnt
        // structures, or an empty Java array when the count is zero.
        LicEventItemMap.ByReference eventItemMap = new LicEventItemMap.ByReference();
        eventActionMapSec.pstItemEvents = eventItemMap;
        LicEventItemMap.ByReference[] tmpEventItemMap = (itemCnt > 0)
            ? (LicEventItemMap.ByReference[])eventItemMap.toArray(itemCnt)
            : new LicEventItemMap.ByReference[0];

        // These counts match the allocated block sizes, so the structure describes exactly featCnt
        // and itemCnt slots.
        eventActionMapSec.uiFeatureEventCount.setValue(featCnt);
        eventActionMapSec.uiItemEventCount.setValue(itemCnt);

        LicNativeLong ret;
        if (isALM)
        {
            ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetActiveEvents(eventActionMapSec);
        }
        else
        {
            ret = LicLoadLibrary.CLibrary.INSTANCE.ALS_GetActiveEvents(eventActionMapSec);
        }

        if (ret.intValue() != 0)
        {
            throw new LicenseException(Utility.getErrorMessage(ret.longValue(), isALM), ret.longValue());
        }
        
        LicEventActive eventActive = new LicEventActive();
        eventActive.setFeatureEventCount(eventActionMapSec.uiFeatureEventCount.intValue());
        eventActive.setItemEventCount(eventActionMapSec.uiItemEventCount.intValue());
        // Feature records are appended to the list that eventActive returns from getFeatureEvents
        // and then set back on it, while item records go into a new list.
        List<LicEventFeature> eventFeatureList = eventActive.getFeatureEvents();
        for (int i = 0; i < eventActionMapSec.uiFeatureEventCount.intValue(); i++)
        {
            LicEventFeature eventFeature = new LicEventFeature();
            eventFeature.setFeatureName(Utility.byteToString(tmpEventFeatureMap[i].acFeatureName));
            eventFeature.setEventReason(tmpEventFeatureMap[i].uiEventReason.longValue());
            eventFeature.setFeatureId(tmpEventFeatureMap[i].uiFeatureId.longValue());
            eventFeature
                .setFeatureStateLeftDays(tmpEventFeatureMap[i].uiFeatureStateLeftDays.longValue());
            eventFeature.setNewFeatureState(tmpEventFeatureMap[i].uiNewFeatureState.longValue());
            eventFeature.setOldFeatureState(tmpEventFeatureMap[i].uiOldFeatureState.longValue());
            eventFeatureList.add(eventFeature);
        }
        eventActive.setFeatureEvents(eventFeatureList);
        
        List<LicEventItem> eventItemList = new ArrayList<LicEventItem>();
        for (int i = 0; i < eventActionMapSec.uiItemEventCount.intValue(); i++)
        {
            LicEventItem eventItem = new LicEventItem();
            eventItem.setItemName(Utility.byteToString(tmpEventItemMap[i].acItemName));
            eventItem.setEventReason(tmpEventItemMap[i].uiEventReason.longValue());
            eventItem.setItemID(tmpEventItemMap[i].uiItemID.longValue());
            eventItem.setItemState(tmpEventItemMap[i].uiItemState.longValue());
            eventItem.setOperId(tmpEventItemMap[i].uiOperId.longValue());
            eventItemList.add(eventItem);
        }
        eventActive.setItemEvents(eventItemList);
        
        // The LK event fields come from tmpActionMap, the first native call's result, not from
        // eventActionMapSec.
        LicEventLK eventLK = new LicEventLK();
        eventLK.setEventReason(tmpActionMap.stLKEvent.uiEventReason.longValue());
        eventLK.setNodeNewLKState(tmpActionMap.stLKEvent.uiNodeNewLKState.longValue());
        eventLK.setNodeOldLKState(tmpActionMap.stLKEvent.uiNodeOldLKState.longValue());
        eventLK.setNodeStateLeftDays(tmpActionMap.stLKEvent.uiNodeStateLeftDays.longValue());
        eventLK.setStateStartTime(new String(Utility.byteArrayTrim(tmpActionMap.stLKEvent.acStateStartTime)));
        eventActive.setLKEvent(eventLK);
        return eventActive;
    }

    /**
     * First pass of getActiveEvents: an empty structure is passed so that the native side fills in
     * the event counts.
     */
    private static LicEventActiveMap getItemAndFeatureCount(boolean isALM)
        throws LicenseException
    {
        LicEventActiveMap eventActionMap = new LicEventActiveMap();

        LicNativeLong ret;
        if (isALM)
        {
            ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetActiveEvents(eventActionMap);
        }
        else
        {
            ret = LicLoadLibrary.CLibrary.INSTANCE.ALS_GetActiveEvents(eventActionMap);
        }

        if (ret.intValue() != 0)
        {
            throw new LicenseException(Utility.getErrorMessage(ret.longValue(), isALM), ret.longValue());
        }
  
        return eventActionMap;
    }
    
    /**
     * Allocates a 136-byte native buffer, lets the ALM or ALS call write the ticket into it, and
     * reads it back as a NUL-terminated string through JNA's getString(0). A nonzero result throws
     * before the buffer is read.
     */
    public static String generateRevokeTicket(boolean isALM)
        throws LicenseException
    {
        Pointer revokeTicket = new Memory(136L);
        LicNativeLong retVal;
        if (isALM)
        {
            retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GenerateRevokeTicket(revokeTicket);
        }
        else
        {
            retVal = LicLoadLibrary.CLibrary.INSTANCE.ALS_GenerateRevokeTicket(revokeTicket);
        }

        if (0 != retVal.intValue())
        {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue(), isALM), retVal.longValue());
        }

        return revokeTicket.getString(0);
    }

    /**
     * Handles the buffer the same way as generateRevokeTicket, but calls the get-ticket entry
     * point instead of the generate one.
     */
    public static String getRevokeTicket(boolean isALM)
        throws LicenseException
    {
        Pointer revokeTicket = new Memory(136L);
        LicNativeLong retVal;
        if (isALM)
        {
            retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetRevokeTicket(revokeTicket);
        }
        else
        {
            retVal = LicLoadLibrary.CLibrary.INSTANCE.ALS_GetRevokeTicket(revokeTicket);
        }

        if (0 != retVal.intValue())
        {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue(), isALM), retVal.longValue());
        }

        return revokeTicket.getString(0);
    }
    
    /**
     * Reads in two passes. The first call passes a null buffer and only fills itemCnt, and a count
     * of zero returns an empty list without a second call. Otherwise a buffer of 136 bytes per
     * ticket is allocated and the call is repeated; for example, 3 tickets need 408 bytes, with
     * ticket i at offset i * 136.
     */
    public static List<String> getRevokeTicketList(boolean isALM)
        throws LicenseException
    {
        List<String> revokeList = new ArrayList<String>();
        NativeLongByReference itemCnt = new NativeLongByReference();
        LicNativeLong retVal;
        long revokeCnt;
        Pointer revokeTicket;
        if (isALM)
        {
            retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetRevokeTicketList(itemCnt, null);
            if (0 != retVal.intValue())
            {
                throw new LicenseException(Utility.getErrorMessage(retVal.longValue(), isALM), retVal.longValue());
            }
            revokeCnt = itemCnt.getValue().longValue();
            if (revokeCnt == 0)
            {
                return revokeList;
            }
            // revokeCnt from the first pass sizes the buffer, and the second call receives the
            // same itemCnt reference.
            revokeTicket = new Memory(136L * revokeCnt);
            retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetRevokeTicketList(itemCnt, revokeTicket);
        }
        else
        {
            retVal = LicLoadLibrary.CLibrary.INSTANCE.ALS_GetRevokeTicketList(itemCnt, null);
            if (0 != retVal.intValue())
            {
                throw new LicenseException(Utility.getErrorMessage(retVal.longValue(), isALM), retVal.longValue());
            }
            revokeCnt = itemCnt.getValue().longValue();
            if (revokeCnt == 0)
            {
                return revokeList;
            }
            revokeTicket = new Memory(136L * revokeCnt);
            retVal = LicLoadLibrary.CLibrary.INSTANCE.ALS_GetRevokeTicketList(itemCnt, revokeTicket);
        }

        // Each fixed-width slot becomes a String and is trimmed. String.trim strips leading and
        // trailing characters up to U+0020, which includes NUL characters.
        if (0 == retVal.intValue())
        {
            for (int i = 0; i < revokeCnt; i++)
            {
                byte[] revoke = revokeTicket.getByteArray(i * 136, 136);
                revokeList.add(new String(revoke).trim());
            }
            return revokeList;
        }

        // Reached only when the second call fails, because a failure of the first call throws
        // earlier in each branch.
        throw new LicenseException(Utility.getErrorMessage(retVal.longValue(), isALM), retVal.longValue());
    }

    /**
     * The count comes back through an out parameter and is returned only after a zero result.
     */
    public static long getEmergencyRemainCount(boolean isALM)
        throws LicenseException
    {
        NativeLongByReference remainCount = new NativeLongByReference();
        LicNativeLong retVal;
        if (isALM)
        {
            retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetEmergencyRemainCount(remainCount);
        }
        else
        {
            retVal = LicLoadLibrary.CLibrary.INSTANCE.ALS_GetEmergencyRemainCount(remainCount);
        }

        if (0 != retVal.intValue())
        {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue(), isALM), retVal.longValue());
        }

        return remainCount.getValue().longValue();
    }

    /**
     * Always queries LMINIT_CheckIsEnabled, whatever isALM is; the flag is only passed on to
     * getErrorMessage for the thrown code.
     */
    public static void checkSystemEnabled(boolean isALM)
        throws LicenseException
    {
        LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.LMINIT_CheckIsEnabled();
        if (0 != retVal.longValue())
        {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue(), isALM), retVal.longValue());
        }
    }

    /**
     * Non-throwing form of checkSystemEnabled: any nonzero result maps to false.
     */
    public static boolean isSystemEnabled(boolean isALM)
    {
        boolean isEnabled = true;
        LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.LMINIT_CheckIsEnabled();
        if (0 != retVal.longValue())
        {
            isEnabled = false;
        }
        return isEnabled;
    }

    /**
     * The two sides use opposite success values. For ALM, LMINIT_CheckIsInitialized returns 0 when
     * initialized; for ALS, LICCOMM_IsSimpleItfInitialized returns 1. Any other value, including 0
     * on the ALS side, yields false.
     */
    public static boolean isSystemInitialized(boolean isALM)
    {
        LicNativeLong retVal;
        boolean isInitialized = false;
        if (isALM)
        {
            retVal = LicLoadLibrary.CLibrary.INSTANCE.LMINIT_CheckIsInitialized();
            if (0 == retVal.longValue())
            {
                isInitialized = true;
            }
        }
        else
        {
            retVal = LicLoadLibrary.CLibrary.INSTANCE.LICCOMM_IsSimpleItfInitialized();
            if (1 == retVal.longValue())
            {
                isInitialized = true;
            }
        }
        return isInitialized;
    }

    /**
     * A result of 0 from the client check means enabled, and any other value gives false.
     */
    public static boolean isClientEnabled()
    {
        boolean isEnabled = true;
        LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.LCINIT_CheckIsEnabled();
        if (0 != retVal.longValue())
        {
            isEnabled = false;
        }
        return isEnabled;
    }
    /**
     * Starts at true and drops to false on any nonzero result, the same 0-means-yes convention as
     * isClientEnabled.
     */
    public static boolean isClientInitialized()
    {
        boolean isInitialized = true;
        LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.LCINIT_CheckIsInitialized();
        if (0 != retVal.longValue())
        {
            isInitialized = false;
        }
        return isInitialized;
    }

    /**
     * Throwing form of isSystemInitialized. On the ALM side the native result itself is thrown. On
     * the ALS side any value other than 1 raises the fixed code 0x78000090 instead of the returned
     * value.
     */
    public static void checkSystemInitialized(boolean isALM)
        throws LicenseException
    {
        if (isALM)
        {
            LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.LMINIT_CheckIsInitialized();
            if (0 != retVal.longValue())
            {
                throw new LicenseException(Utility.getErrorMessage(retVal.longValue(), isALM), retVal.longValue());
            }
        }
        else
        {
            LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.LICCOMM_IsSimpleItfInitialized();
            if (1 != retVal.longValue())
            {
                throw new LicenseException(Utility.getErrorMessage(0x78000090, isALM),
                    0x78000090);
            }
        }
    }

    /**
     * A negative callback result becomes a LicenseCallbackException with no message or code; zero
     * and positive values pass.
     */
    public static void validateCallbackValue(long retVal) throws LicenseCallbackException
    {
        if (retVal < 0)
        {
            throw new LicenseCallbackException();
        }
    }
    
    /**
     * The remaining days come back through an out parameter and are returned as a long after a
     * zero result.
     */
    public static long getRemainDays(boolean isALM)
        throws LicenseException
    {
        NativeLongByReference remainingDays = new NativeLongByReference();
        LicNativeLong retVal;
        if (isALM)
        {
            retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetRemainDays(remainingDays);
        }
        else
        {
            retVal = LicLoadLibrary.CLibrary.INSTANCE.ALS_GetRemainDays(remainingDays);
        }

        if (0 != retVal.intValue())
        {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue(), isALM), retVal.longValue());
        }

        return remainingDays.getValue().longValue();
    }
 
    
    /**
     * Null input and a null byte conversion both raise 0x78000011. The native call writes into a
     * 72-byte buffer, of which only the first 40 bytes are read back and decoded with the platform
     * default charset.
     */
    public static String generateHash(String inputData, boolean isALM) throws LicenseException {
    	if (null == inputData) {
    		throw new LicenseException(Utility.getErrorMessage(0x78000011, isALM), 0x78000011);
    	}
    	
    	byte[] input = Utility.getBytes(inputData);
    	if (null != input) {
    		// The length passed is the byte length after conversion, not the string length, so a
    		// multi-byte character counts once per byte.
    		LicNativeLong dataLen = new LicNativeLong(input.length);
    		Pointer outHash = new Memory(72L);
    		LicNativeLong retVal;
            if (isALM)
            {
                retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GenerateHash(input, dataLen, outHash);
            }
            else
            {
            	retVal = LicLoadLibrary.CLibrary.INSTANCE.ALS_GenerateHash(input, dataLen, outHash);
            }

            if (0 != retVal.longValue())
            {
                throw new LicenseException(Utility.getErrorMessage(retVal.longValue(), isALM), retVal.longValue());
            }
            
            // Exactly 40 bytes are copied. The rest of the 72-byte buffer is ignored, and no NUL
            // terminator is looked for.
            byte[] hashBytes = new byte[40];
            outHash.read(0, hashBytes, 0, hashBytes.length);
            return new String(hashBytes);	
    	}
    	    	
    	throw new LicenseException(Utility.getErrorMessage(0x78000011, isALM), 0x78000011);
    }
    
    /**
     * With a null array, this call is used only to read the item count for featureName into
     * itemCnt.
     */
    public static long getAllItemCountFromFeature(String featureName, boolean isALM) throws LicenseException {
    	byte[] featureNameByte = Utility.stringToByte(featureName);
    	NativeLongByReference itemCnt = new NativeLongByReference();
    	LicNativeLong retVal;
    	if (isALM) {
    		retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetAllItemFromFeature(featureNameByte, itemCnt, null);
    	} else {
    		retVal = LicLoadLibrary.CLibrary.INSTANCE.ALS_GetAllItemFromFeature(featureNameByte, itemCnt, null);
    	}
    	if (retVal.intValue() != 0) {
    		throw new LicenseException(Utility.getErrorMessage(retVal.longValue(), isALM), retVal.longValue());
    	}
    	
    	return itemCnt.getValue().longValue();
    }
    
    /**
     * Reads in two passes. The count from getAllItemCountFromFeature sizes a contiguous block of
     * LicLKItemInfoMap structures, and the second call fills them. A count of zero returns an
     * empty list without the second call.
     */
    public static List<LicLKItemInfo> getAllItemFromFeature(String featureName, boolean isALM) throws LicenseException {
    	byte[] featureNameByte = Utility.stringToByte(featureName);
    	
    	long itemCnt = getAllItemCountFromFeature(featureName, isALM);
    	List<LicLKItemInfo> lKItemInfoList = new ArrayList<LicLKItemInfo>();
    	if (itemCnt == 0)
        {
            return lKItemInfoList;
        }

    	// itemNum starts out holding the allocated count for the second call.
    	NativeLongByReference itemNum = new NativeLongByReference(new LicNativeLong(itemCnt)); 
    	LicLKItemInfoMap lKItemInfoMap = new LicLKItemInfoMap();
    	// toArray allocates itemCnt structures in one native block. The (int) cast limits the
    	// count to the int range.
    	LicLKItemInfoMap[] lKItemInfoMapArr = (LicLKItemInfoMap[])lKItemInfoMap.toArray((int)itemCnt);
    	LicNativeLong retVal;
    	
    	if (isALM) {
    		retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetAllItemFromFeature(featureNameByte, itemNum, lKItemInfoMapArr);
    	} else {
    		retVal = LicLoadLibrary.CLibrary.INSTANCE.ALS_GetAllItemFromFeature(featureNameByte, itemNum, lKItemInfoMapArr);
    	}
    	if (retVal.intValue() != 0) {
    		throw new LicenseException(Utility.getErrorMessage(retVal.longValue(), isALM), retVal.longValue());
    	}
    	
    	// The loop bound is the count from the first pass, not any value the call writes back into
    	// itemNum.
    	for (int i = 0; i < itemCnt; i++) {
    	    LicLKItemInfo lKItemInfo = new LicLKItemInfo();
    	    lKItemInfo.setItemName(Utility.byteToString(lKItemInfoMapArr[i].acItemName));
    	    lKItemInfo.setItemId(lKItemInfoMapArr[i].uiItemId.longValue());
    	    lKItemInfo.setLKVal(lKItemInfoMapArr[i].uiLKVal.longValue());
    	    lKItemInfo.setItemType(lKItemInfoMapArr[i].uiItemType.longValue());
    	    lKItemInfoList.add(lKItemInfo);
    	}	
    	
    	return lKItemInfoList;
    }

    /**
     * Uses the same count-only pattern as getAllItemCountFromFeature, here for all features.
     */
    public static long getAllFeatureCount(boolean isALM) throws LicenseException {
    	NativeLongByReference featureCnt = new NativeLongByReference();
    	LicNativeLong retVal;
    	if (isALM) {
    		retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetAllFeature(featureCnt, null);
    	} else {
    		retVal = LicLoadLibrary.CLibrary.INSTANCE.ALS_GetAllFeature(featureCnt, null);
    	}
    	
    	if (retVal.intValue() != 0) {
    		throw new LicenseException(Utility.getErrorMessage(retVal.longValue(), isALM), retVal.longValue());
    	}
    	
    	return featureCnt.getValue().longValue();
    }
    
    /**
     * Reads all features in two passes. The count is narrowed to int before it sizes the structure
     * block.
     */
    public static List<LicLicenseFeature> getAllFeature(boolean isALM) throws LicenseException {
    	int featCnt = (int)getAllFeatureCount(isALM);
    	List<LicLicenseFeature> licFeatureList = new ArrayList<LicLicenseFeature>();
    	if (featCnt == 0) {
    		return licFeatureList;
    	}
    	
    	NativeLongByReference featureCnt = new NativeLongByReference(new LicNativeLong(featCnt));
    	LicLicenseFeatureMap licFeatureMap = new LicLicenseFeatureMap();
    	// A contiguous block of featCnt structures, which the native call fills in place and the
    	// loop below reads back.
    	LicLicenseFeatureMap[]licFeatureMapArr = (LicLicenseFeatureMap[])licFeatureMap.toArray(featCnt);
    	LicNativeLong retVal;
    	if (isALM) {
    		retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetAllFeature(featureCnt, licFeatureMapArr);
    	} else {
    		retVal = LicLoadLibrary.CLibrary.INSTANCE.ALS_GetAllFeature(featureCnt, licFeatureMapArr);
    	}
    	
    	if (retVal.intValue() != 0) {
    		throw new LicenseException(Utility.getErrorMessage(retVal.longValue(), isALM), retVal.longValue());
    	}
    	
    	for (int i = 0; i < featCnt; i++) {
    		LicLicenseFeature licFeature = new LicLicenseFeature();
    		licFeature.setFeatureName(Utility.byteToString(licFeatureMapArr[i].acFeatureName));
    		licFeature.setSwDeadline(Utility.byteToString(licFeatureMapArr[i].acSwDeadline));
    		licFeature.setFeatureId(licFeatureMapArr[i].uiFeatureID.longValue());
    		licFeature.setFeatureType(licFeatureMapArr[i].uiFeatureType.longValue());
    		licFeature.setTrialDays(licFeatureMapArr[i].uiTrialDays.longValue());
    		licFeatureList.add(licFeature);
    	}
    	
    	return licFeatureList;
    }
    
    /**
     * The NE status value comes back through an out parameter and is returned after a zero result.
     */
    public static long getNELicenseStatus(boolean isALM) throws LicenseException {
    	NativeLongByReference neStatus = new NativeLongByReference();
    	LicNativeLong retVal;
    	if (isALM) {
    		retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetNELicenseStatus(neStatus);
    	} else {
    		retVal = LicLoadLibrary.CLibrary.INSTANCE.ALS_GetNELicenseStatus(neStatus);
    	}
    	if (0 != retVal.longValue()) {
    		throw new LicenseException(Utility.getErrorMessage(retVal.longValue(), isALM), retVal.longValue());
    	}
    	
    	return neStatus.getValue().longValue();
    }
    
    /**
     * ALM-only call using the one-argument getErrorMessage. Because any nonzero result throws, a
     * normal return always yields 0.
     */
    public static long notifyLinkStatus(long deviceID, long linkStatus) throws LicenseException {
    	LicNativeLong retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_NotifyLinkStatus(new LicNativeLong(deviceID), new LicNativeLong(linkStatus));
    	
    	if (0 != retVal.longValue()) {
    		throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
    	}
    	return retVal.longValue();
    }
    
    /**
     * Resets the scalar fields to null or 0 and empties the item list in place, keeping the same
     * list object.
     */
    public static void clearMinorResult (LicVerifyResult minorResultList) {
    	minorResultList.setLKLSN(null);
        minorResultList.setPrdName(null);
        minorResultList.setPrdVer(null);
        minorResultList.setLKEsn(null);
        minorResultList.setLkErrorCode(0);
        minorResultList.getItemResultList().clear();    	
    }
    
    /**
     * Clearing first means a repeated fill replaces earlier results instead of appending to them.
     * itemCount from the native structure bounds the copy, so itemResult must hold at least that
     * many elements. For example, itemCount 2 adds two LicItemResult objects in index order.
     */
    public static void fillMinorResult (LicVerifyResult minorResultList, LicVerifyResultMap minorResultListMap) {
    	clearMinorResult(minorResultList);
    	minorResultList.setLkErrorCode(minorResultListMap.lkErrorCode.longValue());
    	minorResultList.setLKLSN(Utility.nullByteToString(minorResultListMap.lkLSN));
    	minorResultList.setPrdName(Utility.nullByteToString(minorResultListMap.prdName));
    	minorResultList.setPrdVer(Utility.nullByteToString(minorResultListMap.prdVer));
    	minorResultList.setLKEsn(Utility.nullByteToString(minorResultListMap.lkEsn));
    	
    	
    	for (int i = 0; i < minorResultListMap.itemCount.longValue(); i++) {
    		LicItemResult tempItemRes = new LicItemResult();
    		tempItemRes.setItemErrorCode(minorResultListMap.itemResult[i].itemErrorCode.longValue());
    		tempItemRes.setItemID(minorResultListMap.itemResult[i].itemID.longValue());
    		tempItemRes.setItemName(Utility.nullByteToString(minorResultListMap.itemResult[i].itemName));
    		tempItemRes.setItemType(minorResultListMap.itemResult[i].itemType.longValue());
    		tempItemRes.setItemValue(minorResultListMap.itemResult[i].itemValue.longValue());
    		tempItemRes.setSwDeadline(Utility.nullByteToString(minorResultListMap.itemResult[i].swDeadline));
    		tempItemRes.setTrialDays(minorResultListMap.itemResult[i].trialDays.longValue());
    		minorResultList.getItemResultList().add(tempItemRes);
    	}
    }
    
    /**
     * Reads up to available() bytes into buf from index 0, then puts the channel position back
     * where it was. buf must be at least available() bytes long, or read throws
     * IndexOutOfBoundsException. Returns read()'s result, or -1 if an IOException occurs.
     */
    public static int readFile (FileInputStream fileInputStream, byte[] buf) {
        // 读取文件中的数据 
        FileChannel chanel = fileInputStream.getChannel();
        try {
            long position= chanel.position();
            int fileReadLen = fileInputStream.read(buf, 0, fileInputStream.available());
            // Restoring the position lets a later reader start at the same place. compareLicense
            // sizes buf to available(), so the whole remaining file fits.
            chanel.position(position);
            return fileReadLen;
        } catch (IOException e) {
            return -1;
        }
    }
    
    /**
     * Nine native longs plus 144 bytes: with an 8-byte native long that is 72 + 144 = 216 bytes,
     * and with a 4-byte one 36 + 144 = 180.
     */
    public static long getManagerConfigSize() {
        long size =
            LicNativeLong.SIZE + LicNativeLong.SIZE + LicNativeLong.SIZE + LicNativeLong.SIZE + LicNativeLong.SIZE
                + LicNativeLong.SIZE + LicNativeLong.SIZE + LicNativeLong.SIZE + LicNativeLong.SIZE;

        size += 36 * 4;
        return size;
    }

    /**
     * Five native longs plus 144 bytes: 40 + 144 = 184 with an 8-byte native long, and 20 + 144 =
     * 164 with a 4-byte one.
     */
    public static long getSimpleConfigSize() {
        long size = 0;
        size += LicNativeLong.SIZE + LicNativeLong.SIZE + LicNativeLong.SIZE + LicNativeLong.SIZE + LicNativeLong.SIZE;

        size += 36 * 4;
        return size;
    }
    
    /**
     * Reads one native long at offset, with the width taken from LicNativeLong.SIZE. It reads 8
     * bytes through getLong, or otherwise 4 bytes through getInt widened by Utility.intToLong.
     */
    public static long readLongData (Pointer pointer, long offset) {
        long data;
        if (8 == LicNativeLong.SIZE) {
            data = pointer.getLong(offset);
        } else {
            data = Utility.intToLong(pointer.getInt(offset));
        }
        return data;
    }
    
    /**
     * Fills trustInfo from the native trust state and, when itemInfoList is non-null, appends the
     * trust items to it. The item block is sized to the maximum resource count plus the maximum
     * function count. If that sum is zero or no list is given, a null items structure is passed
     * and no items are read.
     */
    public static void getTrustInfo(LicTrustInfo trustInfo, List<LicItemInfo> itemInfoList, boolean isAlm) throws LicenseException { 
        int itemCount = LicLoadLibrary.CLibrary.INSTANCE.LMINIT_GetMaxResCount().intValue()
                + LicLoadLibrary.CLibrary.INSTANCE.LMINIT_GetMaxFuncCount().intValue();
        LicItemInfoMap.ByReference itemInfoMap = new LicItemInfoMap.ByReference();
        LicTrustItemsDataMap  trustItemsMap = null;
        if (null != itemInfoList && itemCount != 0) {
            trustItemsMap = new LicTrustItemsDataMap();
            // The count written here is the capacity; after the call, the loop uses whatever count
            // the native side left in the same field.
            trustItemsMap.itemCount.setLong(itemCount);
            trustItemsMap.itemInfoMap = (LicItemInfoMap.ByReference[])itemInfoMap.toArray(itemCount);
        }        
        // The trust info structure is always passed; only the items structure can be null.
        LicTrustInfoMap  trustInfoMap = new LicTrustInfoMap();
        LicNativeLong retVal;
        if (isAlm) {
            retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetTrustInfo(trustInfoMap, trustItemsMap);
        } else {
            retVal = LicLoadLibrary.CLibrary.INSTANCE.ALS_GetTrustInfo(trustInfoMap, trustItemsMap);
        }
        if (0 != retVal.longValue()) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue(), isAlm), retVal.longValue());
        }
        
        // Any nonzero trustRunning value counts as running.
        if (0 != trustInfoMap.trustRunning.intValue()) {
            trustInfo.setTrustRunning(true);
        } else {
            trustInfo.setTrustRunning(false);
        }
        trustInfo.setItemId(trustInfoMap.itemId.longValue());
        trustInfo.setItemName(Utility.byteToString(trustInfoMap.itemName));
        
        if (null != trustItemsMap) {
            itemCount = trustItemsMap.itemCount.intValue();
            for(int i = 0; i < itemCount; i++) {
                LicItemInfo itemInfo = new LicItemInfo();
                itemInfo.setItemId(trustItemsMap.itemInfoMap[i].itemId.longValue());
                itemInfo.setItemName(Utility.byteToString(trustItemsMap.itemInfoMap[i].itemName));
                itemInfoList.add(itemInfo);
            }            
        }
    }
    
    /**
     * Has the same shape as getTrustInfo, for peak usage. The item capacity is the maximum
     * resource count only, and items are requested only when a list is given and that count is
     * nonzero.
     */
    public static void getPeakInfo(LicPeakInfo peakInfo, List<LicPeakItemInfo> peakItemInfoList, boolean isAlm) 
            throws LicenseException {
        
        LicPeakItemInfoMap.ByReference tempItemInfoMap = new LicPeakItemInfoMap.ByReference();
        LicPeakInfoMap pstPeakInfo = new LicPeakInfoMap();
        
        int itemCnt = LicLoadLibrary.CLibrary.INSTANCE.LMINIT_GetMaxResCount().intValue();
        LicPeakItemsDataMap pstPeakItems = null;
        if (null != peakItemInfoList && itemCnt != 0) {
            pstPeakItems= new LicPeakItemsDataMap();
            pstPeakItems.peakItemCount.setLong(itemCnt);
            pstPeakItems.peakItemInfo = (LicPeakItemInfoMap.ByReference[])tempItemInfoMap.toArray(itemCnt);
        }
        
        LicNativeLong retVal;
        if(isAlm) {
            retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetPeakInfo(pstPeakInfo, pstPeakItems);
        } else {
            retVal = LicLoadLibrary.CLibrary.INSTANCE.ALS_GetPeakInfo(pstPeakInfo, pstPeakItems);
        }

        if (0 != retVal.longValue()) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue(), isAlm), retVal.longValue());
        } else {
            peakInfo.setItemId(pstPeakInfo.itemId.longValue());
            peakInfo.setItemName(Utility.byteToString(pstPeakInfo.itemName));
            peakInfo.setPeakCtrlValue(pstPeakInfo.peakCtrlValue.longValue());
            peakInfo.setPeakCurrentUsedHours(pstPeakInfo.peakCurrentUsedHours.longValue());
            peakInfo.setPeakLkValue(pstPeakInfo.peakLkValue.longValue());
            // Only the exact value 1 marks peak as running; any other nonzero value gives false,
            // unlike the nonzero test used for trustRunning.
            if (pstPeakInfo.peakRunning.longValue() == 1) {
                peakInfo.setPeakRunning(true);
            } else {
                peakInfo.setPeakRunning(false);
            }
            peakInfo.setPeakTotalUsedCount(pstPeakInfo.peakTotalUsedCount.longValue());
            peakInfo.setPeakCurrentUsedHours(pstPeakInfo.peakCurrentUsedHours.longValue());
            if (null != pstPeakItems) {
                // Items are read up to the count the native call left in peakItemCount.
                itemCnt = pstPeakItems.peakItemCount.intValue();
                for (int i = 0; i < itemCnt; i++) {
                    LicPeakItemInfo tempPeakInfo = new LicPeakItemInfo();
                    tempPeakInfo.setItemId(pstPeakItems.peakItemInfo[i].itemId.longValue());
                    tempPeakInfo.setItemName(Utility.byteToString(pstPeakItems.peakItemInfo[i].itemName));
                    if (pstPeakItems.peakItemInfo[i].peakRunning.longValue() == 1 ) {
                        tempPeakInfo.setPeakRunning(true);
                    } else {
                        tempPeakInfo.setPeakRunning(false);
                    }
                    peakItemInfoList.add(tempPeakInfo);
                }
            }           
        }           
    }
    
    /**
     * Reads the whole license file into memory and passes it with its length to the native compare
     * call. The result structure has room for the current function count plus the current resource
     * count, and minorError and each item comparison are copied out. I/O problems raise
     * 0x78000057.
     */
    public static LicLKCompare compareLicense(FileInputStream fileInputStream, boolean isAlm) throws LicenseException {    
        byte[] lkBuf;
        try {
            int licLen = fileInputStream.available();
            // An empty file, for which available() returns 0, raises 0x78000073 with a fixed
            // message.
            if (licLen <= 0 || licLen > 0xFFFFFFFFL) {
                throw new LicenseException("The length of license file is too large.",
                    0x78000073);
            }
            lkBuf = new byte[licLen];
            
        } catch (IOException e) {
            throw new LicenseException(Utility.getErrorMessage(0x78000057, isAlm),
                0x78000057);
        }
        // readFile leaves the stream position unchanged, so the caller's stream can still be read
        // afterwards.
        if (-1 == readFile(fileInputStream, lkBuf)) {
            throw new LicenseException(Utility.getErrorMessage(0x78000057, isAlm),
                0x78000057);
        }
           
        LicLKCompareMap lkCompareMap = new LicLKCompareMap();
        // The current counts, not the maximums used by getTrustInfo, size the comparison array.
        int itemCnt = LicLoadLibrary.CLibrary.INSTANCE.LMINIT_GetFunCount().intValue()
            + LicLoadLibrary.CLibrary.INSTANCE.LMINIT_GetResCount().intValue();
        lkCompareMap.itemCount = new LicNativeLong(itemCnt);
        // toArray lays out itemCnt result structures contiguously for the native call to fill.
        LicItemCompareResultMap.ByReference tempItemCompareRes = new LicItemCompareResultMap.ByReference();
        lkCompareMap.itemResult =
            (LicItemCompareResultMap.ByReference[])tempItemCompareRes.toArray(itemCnt);
        LicNativeLong bufLen = new LicNativeLong(lkBuf.length);
        LicNativeLong retVal;
        if (isAlm) {
            retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_CompareLicenseKey(bufLen, lkBuf, lkCompareMap);
        } else {
            retVal = LicLoadLibrary.CLibrary.INSTANCE.ALS_CompareLicenseKey(bufLen, lkBuf, lkCompareMap);
        }
        if (0 != retVal.longValue()) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue(), isAlm), retVal.longValue());
        }
        LicLKCompare lkCompare = new LicLKCompare();
        lkCompare.setMinorError(lkCompareMap.minorError.longValue());
        // The loop follows itemCount as the call left it in lkCompareMap.
        for (int i = 0; i < lkCompareMap.itemCount.longValue(); i++) {
            LicItemCompareResult itemCompareRes = new LicItemCompareResult();
            itemCompareRes.setItemConfigValue(lkCompareMap.itemResult[i].itemConfigValue.longValue());
            itemCompareRes.setItemID(lkCompareMap.itemResult[i].itemID.longValue());
            itemCompareRes.setItemType(lkCompareMap.itemResult[i].itemType.longValue());
            itemCompareRes.setItemUsedValue(lkCompareMap.itemResult[i].itemUsedValue.longValue());
            itemCompareRes.setNewLKValue(lkCompareMap.itemResult[i].newLKValue.longValue());
            itemCompareRes.setCurrentLKValue(lkCompareMap.itemResult[i].currentLKValue.longValue());
            itemCompareRes.setResUnitType(lkCompareMap.itemResult[i].resUnitType.longValue());
            itemCompareRes.setItemName(Utility.byteToString(lkCompareMap.itemResult[i].itemName));
            lkCompare.getItemResult().add(itemCompareRes);
        }
        return lkCompare;
    }
    
    /**
     * Validates the items, then packs them into one policy structure: the state as 1 or 0, the
     * item count, and a contiguous block of id and name entries. attribute is passed through
     * unchanged, and the structure's byte size from getClassSize is sent alongside it.
     */
    public static void setPeakTrustAttribute(boolean state, List<LicItemInfo> itemPolicy, long attribute, boolean isALM) throws LicenseException {
        validateItemInfo(itemPolicy, isALM);
        
        LicNativeLong attribType = new LicNativeLong(attribute);
        int itemCount = itemPolicy.size();
        
        LicItemPolicyMap itemPolicyMap = new LicItemPolicyMap();

        if(state) {
            itemPolicyMap.itemState.setLong(1);
        } else {
            itemPolicyMap.itemState.setLong(0);
        }
        itemPolicyMap.itemInfoCount.setLong(itemCount);
        LicItemInfoMap.ByReference tempItemInfoMap = new LicItemInfoMap.ByReference();
        itemPolicyMap.itemInfoMapArr= (LicItemInfoMap.ByReference[])tempItemInfoMap.toArray(itemCount);
        for(int i = 0; i < itemCount; i++) {
            LicItemInfo tempItemInfo = itemPolicy.get(i);
            if(tempItemInfo == null) {
                throw new LicenseException(Utility.getErrorMessage(0x78000011, true), 0x78000011);
            }
            itemPolicyMap.itemInfoMapArr[i].itemId.setLong(tempItemInfo.getItemId());
            if(null != tempItemInfo.getItemName()) {
                // Each name is copied into a fresh 72-byte array by Utility.fillByte. A null name
                // leaves that entry's name field as it was allocated.
                byte[] itemName = new byte[72];
                Utility.fillByte(itemName, tempItemInfo.getItemName());
                itemPolicyMap.itemInfoMapArr[i].itemName = itemName;
            }
        }
        
        LicNativeLong retVal;
        if (isALM) {
            retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_SetStaticAttribute(attribType, 
                    itemPolicyMap, new LicNativeLong(itemPolicyMap.getClassSize()));
        } else {
            retVal = LicLoadLibrary.CLibrary.INSTANCE.ALS_SetStaticAttribute(attribType, 
                    itemPolicyMap, new LicNativeLong(itemPolicyMap.getClassSize()));
        }
        if (0 != retVal.longValue()) {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue(), isALM), retVal.longValue());
        }
    }
    
    /**
     * A negative id raises 0x78000010 before any native call; otherwise the permanent and
     * temporary values are copied out of the native structure.
     */
    public static LicPermTempItemValue getPermTempItemValue(long itemId, boolean isALM) throws LicenseException{
    		    	    	    	    	
    	if (itemId < 0) {
    		throw new LicenseException(Utility.getErrorMessage(0x78000010, isALM),
                            0x78000010);

    	}
    	LicPermTempItemValueMap itemValues = new LicPermTempItemValueMap();
    	LicNativeLong tmpItemId = new LicNativeLong(itemId);
    	LicNativeLong retVal;
    	if (isALM) {
                retVal = LicLoadLibrary.CLibrary.INSTANCE.ALM_GetPermTempItemValue(tmpItemId, itemValues);
    	} else {
                retVal = LicLoadLibrary.CLibrary.INSTANCE.ALS_GetPermTempItemValue(tmpItemId, itemValues);
    	}   
    	
    	if (0 != retVal.longValue()) {
    		throw new LicenseException(Utility.getErrorMessage(retVal.longValue(), isALM),
                            retVal.longValue());
            }
    	
    	LicPermTempItemValue permTempItemValue = new LicPermTempItemValue();
    	permTempItemValue.setPermanentValue(itemValues.permanentValue.longValue());
    	permTempItemValue.setTemporaryValue(itemValues.temporaryValue.longValue());
    	return permTempItemValue;	
    }
    
    /**
     * Register the OS callbacks to the native interface and back them up.
     * @param backupOSCallbckFun receives the registered callbacks.
     * @param adapt the object to calback class.
     * @param isLM whether current object is manager.
     * @param isLC whether current object is client.
     * @throws LicenseException internal exception.
     */
    public static void registerOsCallback(Callback[] backupOSCallbckFun, LicAdapter adapt, boolean isLM, boolean isLC)
        throws LicenseException
    {
        // Twelve ids, 101 to 112, are common to every role. The count grows to 15 for a manager
        // and to 18 for a client.
        int osCallbackCnt = 12;

        // ConcurrentHashMap rejects null values, so every adapter getter used below must return a
        // non-null callback, or put throws NullPointerException.
        ConcurrentHashMap<LicNativeLong, Callback> tmpMap = new ConcurrentHashMap<LicNativeLong, Callback>(osCallbackCnt);

        // 注册系统回调
        tmpMap.put(new LicNativeLong(101), adapt.getGfnMallocfunc());
        tmpMap.put(new LicNativeLong(102), adapt.getGfnFreefunc());
        // Ids 103 and 104 reuse the same allocate and free callbacks as ids 101 and 102.
        tmpMap.put(new LicNativeLong(103), adapt.getGfnMallocfunc());
        tmpMap.put(new LicNativeLong(104), adapt.getGfnFreefunc());
        tmpMap.put(new LicNativeLong(105), adapt.getGfnsmCreatefunc());
        tmpMap.put(new LicNativeLong(106), adapt.getGfnSmDeletefunc());
        tmpMap.put(new LicNativeLong(107), adapt.getGfnsmPfunc());
        tmpMap.put(new LicNativeLong(108), adapt.getGfnsmVfunc());
        tmpMap.put(new LicNativeLong(109), adapt.getGfnGetSysTimefunc());
        tmpMap.put(new LicNativeLong(110), adapt.getGfnGetStartTimer());
        tmpMap.put(new LicNativeLong(111), adapt.getGfnGetStopTimer());
        tmpMap.put(new LicNativeLong(112), adapt.getGfnReportfunc());

        
        // isLM wins if both flags are set. A role that is neither registers only the common
        // twelve.
        if (isLM) {
            tmpMap.put(new LicNativeLong(113), adapt.getGfnManagerSendMsg());
            tmpMap.put(new LicNativeLong(114), adapt.getGfnManagerRegRecvMsg()); 
            tmpMap.put(new LicNativeLong(115), adapt.getGfnManagerAllocMsg());  
            osCallbackCnt = 15;
        } else if(isLC){
            tmpMap.put(new LicNativeLong(113), adapt.getGfnClientSendMsg());
            tmpMap.put(new LicNativeLong(114), adapt.getGfnClientRegRecvMsg()); 
            tmpMap.put(new LicNativeLong(115), adapt.getGfnClientAllocMsg());
            tmpMap.put(new LicNativeLong(116), adapt.getGfnEventReadfunc());
            tmpMap.put(new LicNativeLong(117), adapt.getGfnEventWritefunc());
            tmpMap.put(new LicNativeLong(118), adapt.getGfnGetTaskId());
            osCallbackCnt = 18;
        }
        
        LicCallbacksMap tmpCallBack = new LicCallbacksMap();
        // toArray lays out osCallbackCnt structures in one native block, so passing tmpCallBack,
        // the first element, passes the whole block.
        LicCallbacksMap[] tmpArrCallBack = (LicCallbacksMap[])tmpCallBack.toArray(osCallbackCnt);
        LicNativeLong iterateKey;
        // Ids are consecutive from 101, so slot l holds id 101 + l; for a manager, slot 14 holds
        // id 115. The lookup with a newly built key relies on LicNativeLong keys comparing by
        // value.
        for (int l = 0, osCallbackIndex = 101; l < osCallbackCnt; l++, osCallbackIndex++)
        {
            iterateKey = new LicNativeLong(0);
            iterateKey.setValue(osCallbackIndex);
            tmpArrCallBack[l].funcId = iterateKey;
            tmpArrCallBack[l].function = tmpMap.get(iterateKey);           
        }
        
        LicNativeLong iResult;
        boolean isALM = true;
        // The registration entry point follows the role: ALM for a manager, ALC for a client, ALS
        // otherwise. isALM is false only on the ALS path, where it selects the message set for a
        // failure.
        if (isLM) {
            // 注册回调
            iResult = LicLoadLibrary.CLibrary.INSTANCE.ALM_RegisterCallback(new LicNativeLong(osCallbackCnt),
                tmpCallBack);                
        } else if(isLC){
            // 注册回调
            iResult = LicLoadLibrary.CLibrary.INSTANCE.ALC_RegisterCallback(new LicNativeLong(osCallbackCnt),
                tmpCallBack);
        } else {
            // 注册回调
            iResult = LicLoadLibrary.CLibrary.INSTANCE.ALS_RegisterCallback(new LicNativeLong(osCallbackCnt),
                tmpCallBack);
            isALM = false;
        }
        if (0 != iResult.intValue())
        {
            throw new LicenseException(Utility.getErrorMessage(iResult.longValue(), isALM), iResult.longValue());
        }
        
        // backupOSCallbckFun must hold at least osCallbackCnt elements, which is 18 for a client.
        // Keeping these references reachable matters, because JNA frees a callback's native stub
        // once its Java object is garbage-collected.
        for (int l = 0; l < osCallbackCnt; l++)
        {
            backupOSCallbckFun[l] = tmpArrCallBack[l].function;        
        }
    }
    
    /**
     * Wraps each non-null application callback in its implementation class, keyed by a native
     * function id, registers them all in one call, and records them in backupCallback. Clients use
     * ids 501 to 503; the other roles use 51 to 62, where 58 has no case and is skipped. At least
     * one callback must be present, or 0x78000011 is thrown before any registration.
     */
    public static void registerAppCallbacks(LicAdapter adapt, Object appCallbacks,
        Callback[] backupCallback, boolean isLM, boolean isLC)
        throws LicenseException
    {
        // 注册自定义函数
        boolean isDebug = false;
        int callbackCount = 0;
        int beginIndex = 0;
        int endIndex = 0;
        if (isLC) {
            beginIndex = 501;
            endIndex = 503;
        } else {
            beginIndex = 51;
            endIndex = 62;
        }
        
        // Keys are the native function ids, and each id is put at most once because each case
        // handles exactly one id.
        Map<Integer, Callback> callbackMap = new ConcurrentHashMap<Integer, Callback>();
        for (int i = beginIndex; i <= endIndex; i++) {
            switch(i) {
                case 51:
                {
                    // For the shared ids, appCallbacks is cast to LicenseCallbacks, so for
                    // non-client roles it must implement that type or the cast throws
                    // ClassCastException.
                    if (null != ((LicenseCallbacks)appCallbacks).getGetMachineEsnCallback())
                    {
                        callbackCount = callbackCount + 1;
                        LicEsnCallbackImplement esnImplement = 
                            new LicEsnCallbackImplement(((LicenseCallbacks)appCallbacks).getGetMachineEsnCallback());
                        callbackMap.put(i, esnImplement);
                    }    
                    break;
                }
                case 52:
                {
                    if (null != ((LicenseCallbacks)appCallbacks).getEventNotifyCallback())
                    {
                        callbackCount = callbackCount + 1;
                        EventCallbackImplement eventNotify = 
                            new EventCallbackImplement(((LicenseCallbacks)appCallbacks).getEventNotifyCallback());
                        callbackMap.put(i, eventNotify);
                    }
                    break;
                }
                case 53:
                {
                    if (null != ((LicenseCallbacks)appCallbacks).getDebugHandlerCallback())
                    {
                        callbackCount = callbackCount + 1;
                        LicDebugCallbackImplement debugCall = 
                            new LicDebugCallbackImplement(((LicenseCallbacks)appCallbacks).getDebugHandlerCallback());
                        callbackMap.put(i, debugCall);
                        // Records that a debug callback exists, so the adapter's log hook is set
                        // after registration.
                        isDebug = true;
                    }
                    break;
                }
                case 54:
                {
                    if (null != ((LicenseCallbacks)appCallbacks).getIOReadCallback())
                    {
                        callbackCount = callbackCount + 1; 
                        LicIOReadCallBackImplement ioRead = 
                            new LicIOReadCallBackImplement(((LicenseCallbacks)appCallbacks).getIOReadCallback());
                        callbackMap.put(i, ioRead);
                    }
                    break;
                }
                case 55:
                {
                    if (null != ((LicenseCallbacks)appCallbacks).getIOWriteCallback())
                    {
                        callbackCount = callbackCount + 1; 
                        LicIOWriteCallbackImplement ioWrite = 
                            new LicIOWriteCallbackImplement(((LicenseCallbacks)appCallbacks).getIOWriteCallback());
                        callbackMap.put(i, ioWrite);
                    }
                    break;
                }
                case 56:
                {
                    // isLM is tested before the cast. Because && short-circuits, only a manager
                    // object reaches the cast to LicenseManagerCallbacks.
                    if (isLM && null != ((LicenseManagerCallbacks)appCallbacks).getStaticHandlerCallback())
                    {
                        callbackCount = callbackCount + 1;
                        LicStatisticCallbackImplement statCall = 
                            new LicStatisticCallbackImplement(((LicenseManagerCallbacks)appCallbacks).getStaticHandlerCallback());
                        callbackMap.put(i, statCall);
                    }
                    break;
                }
                case 57:
                {
                    // Mirror of id 56 for the suite side: the object is cast to
                    // LicenseSimpleSuiteCallbacks only when isLM is false.
                    if (!isLM && null != ((LicenseSimpleSuiteCallbacks)appCallbacks).getItemChangeListCallback())
                    {
                        callbackCount = callbackCount + 1;
                        LicItemChangeListCallbackImplement itemChngList =
                            new LicItemChangeListCallbackImplement(((LicenseSimpleSuiteCallbacks)appCallbacks).getItemChangeListCallback());
                        callbackMap.put(i, itemChngList);
                    }
                    break;
                }
                case 59:
                {
                    if (null != ((LicenseCallbacks)appCallbacks).getEventPolicyCallback())
                    {
                        callbackCount = callbackCount + 1;
                        LicEventPolicyCallbackImplement eventPolicy =
                            new LicEventPolicyCallbackImplement(((LicenseCallbacks)appCallbacks).getEventPolicyCallback());
                        callbackMap.put(i, eventPolicy);
                    }
                    break;
                }
                case 60:
                {
                    if (null != ((LicenseCallbacks)appCallbacks).getAlarmNotifyCallback())
                    {
                        callbackCount = callbackCount + 1;
                        LicAlarmNotifyCallbackImplement alarmNotify =
                            new LicAlarmNotifyCallbackImplement(((LicenseCallbacks)appCallbacks).getAlarmNotifyCallback());
                        callbackMap.put(i, alarmNotify);
                    }
                    break;
                }
                case 61:
                {
                    if (null != ((LicenseCallbacks)appCallbacks).getNodeStateNotifyCallback())
                    {
                        callbackCount = callbackCount + 1;
                        LicNodeStateNotifyCallbackImplement stateNotify =
                            new LicNodeStateNotifyCallbackImplement(((LicenseCallbacks)appCallbacks).getNodeStateNotifyCallback());
                        callbackMap.put(i, stateNotify);
                    }
                    break;
                }
                case 62:
                {
                    if (null != ((LicenseCallbacks)appCallbacks).getPermTempItemChangeListCallback())
                    {
                        callbackCount = callbackCount + 1;
                        LicPermTempItemChangeListCallbackImplement prmTmpItemChangeList =
                            new LicPermTempItemChangeListCallbackImplement(((LicenseCallbacks)appCallbacks).getPermTempItemChangeListCallback());
                        callbackMap.put(i, prmTmpItemChangeList);
                    }
                    break;
                }
                case 501:
                {
                    // The client ids cast appCallbacks to LicenseClientCallbacks instead of
                    // LicenseCallbacks.
                    if (null != ((LicenseClientCallbacks)appCallbacks).getStateNotifyCallback())
                    {
                        callbackCount = callbackCount + 1;
                        LicClientStateNotifyCallbackImplement stateNtfyImplement =
                            new LicClientStateNotifyCallbackImplement(((LicenseClientCallbacks)appCallbacks).getStateNotifyCallback());
                        callbackMap.put(i, stateNtfyImplement);
                    }
                    break;
                }
                case 502:
                {
                    if (null != ((LicenseClientCallbacks)appCallbacks).getItemChangeListCallback())
                    {
                        callbackCount = callbackCount + 1;
                        LicItemChangeListCallbackImplement itemChngListImplement =
                                new LicItemChangeListCallbackImplement(((LicenseClientCallbacks)appCallbacks).getItemChangeListCallback());
                        callbackMap.put(i, itemChngListImplement);
                    }
                    break;
                }
                case 503:
                {
                    if (null != ((LicenseClientCallbacks)appCallbacks).getDebugCallback())
                    {
                        callbackCount = callbackCount + 1; 
                        LicDebugCallbackImplement debugCallback = 
                                new LicDebugCallbackImplement(((LicenseClientCallbacks)appCallbacks).getDebugCallback());
                        callbackMap.put(i, debugCallback);
                        isDebug = true;
                    }
                    break;
                }
            }            
        }
        
        // no callback
        if (callbackCount == 0)
        {
            throw new LicenseException(Utility.getErrorMessage(0x78000011), 0x78000011);
        }
        
        // Registration happens before the backup, so if it throws, backupCallback is left
        // unchanged.
        registerAppCallback(isLM, isLC, callbackCount, callbackMap);
        storeUserObjects(backupCallback, callbackMap);
        
        // Both debug ids, 53 and 503, are stored in slot 2 by storeUserObjects, so
        // backupCallback[2] holds the debug implementation here.
        if (isDebug)
        {
            adapt.setGetLogImplementation(0, (LicDebugCallbackImplement)backupCallback[2]);
        }
    }

    /**
     * callbackCount equals the map size, because every increment in registerAppCallbacks is paired
     * with one put. ConcurrentHashMap iteration order is unspecified, but each structure receives
     * its own funcId together with its function, so each id stays paired with the right callback.
     */
    private static void registerAppCallback(boolean isLM, boolean isLC, int callbackCount, Map<Integer, Callback> callbackMap)
        throws LicenseException
    {
        LicCallbacksMap tmpCallBack = new LicCallbacksMap();
        LicCallbacksMap[] tmpArrCallBack = (LicCallbacksMap[])tmpCallBack.toArray(callbackCount);
        Iterator<Map.Entry<Integer, Callback>> entrySet = callbackMap.entrySet().iterator();
        int index = 0;
        while(entrySet.hasNext()) {
            Map.Entry<Integer, Callback> next = entrySet.next();
            tmpArrCallBack[index].funcId = new LicNativeLong(next.getKey().intValue());
            tmpArrCallBack[index].function = next.getValue();
            index++;
        }
        
        LicNativeLong iResult;
        boolean isALM = true;
        // Uses the same role-to-entry-point choice and isALM flag as registerOsCallback.
        if( isLM) {
            // 注册回调
            iResult = LicLoadLibrary.CLibrary.INSTANCE.ALM_RegisterCallback(new LicNativeLong(callbackCount),
                tmpCallBack);
        } else if(isLC) {
            // 注册回调
            iResult = LicLoadLibrary.CLibrary.INSTANCE.ALC_RegisterCallback(new LicNativeLong(callbackCount),
                tmpCallBack);
        } else {
            // 注册回调
            iResult = LicLoadLibrary.CLibrary.INSTANCE.ALS_RegisterCallback(new LicNativeLong(callbackCount),
                tmpCallBack);
            isALM = false;
        }
        if (0 != iResult.longValue())
        {
            throw new LicenseException(Utility.getErrorMessage(iResult.longValue(), isALM), iResult.longValue());
        }
    }
    
    /**
     * Maps each callback id to a fixed backup slot: ids 51 to 55 go to slots 0 to 4, 56 and 57
     * both to slot 5, 59 to 62 to slots 6 to 9, and 501 to 503 to slots 0 to 2. Ids 56 and 57
     * never both appear, because 56 needs isLM and 57 needs it false. The array therefore needs at
     * least 10 elements for non-client roles and 3 for clients, and slots without a callback keep
     * their old values.
     */
    private static void storeUserObjects(Callback[] backupCallbckFun, Map<Integer, Callback> callbackMap)
    {
        Iterator<Map.Entry<Integer, Callback>> entrySet = callbackMap.entrySet().iterator();
        while(entrySet.hasNext()) {
            Map.Entry<Integer, Callback> next = entrySet.next();
            switch(next.getKey().intValue()){
                case 51:
                {
                    backupCallbckFun[0] =
                        next.getValue();
                    break;
                }
                case 52:
                {
                    backupCallbckFun[1] =
                        next.getValue();
                    break;
                }
                case 53:
                {
                    backupCallbckFun[2] =
                        next.getValue();
                    break;
                }
                case 54:
                {
                    backupCallbckFun[3] =
                        next.getValue();
                    break;
                }
                case 55:
                {
                    backupCallbckFun[4] =
                        next.getValue();
                    break;
                }
                case 56:
                {
                    backupCallbckFun[5] =
                        next.getValue();
                    break;
                }
                case 57:
                {
                    backupCallbckFun[5] =
                        next.getValue();
                    break;
                }
                case 59:
                {
                    backupCallbckFun[6] =
                        next.getValue();
                    break;
                }
                case 60:
                {
                    backupCallbckFun[7] =
                        next.getValue();
                    break;
                }
                case 61:
                {
                    backupCallbckFun[8] =
                        next.getValue();
                    break;
                }
                case 62:
                {
                    backupCallbckFun[9] =
                        next.getValue();
                    break;
                }
                case 501:
                {
                    backupCallbckFun[0] =
                        next.getValue();
                    break;
                }
                case 502:
                {
                    backupCallbckFun[1] =
                        next.getValue();
                    break;
                }
                case 503:
                {
                    backupCallbckFun[2] =
                        next.getValue();
                    break;
                }
            }
        }
    }
}
