package com.minolia.license.manager.internal.map;

import com.minolia.license.callback.LicenseManagerCallbacks;
import com.minolia.license.common.LicItemInfo;
import com.minolia.license.common.LicPrdBasicData;
import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.LicDebugCallbackImplement;
import com.minolia.license.common.internal.LicDependentListMap;
import com.minolia.license.common.internal.LicGetConfigCallbackImplement;
import com.minolia.license.common.internal.LicGetEvaluationCallbackImplement;
import com.minolia.license.common.internal.LicLoadLibrary.CLibrary;
import com.minolia.license.common.internal.LicNativeLong;
import com.minolia.license.common.internal.LicenseUtility;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.communication.LicManagerCommunication;
import com.minolia.license.communication.LicMessageReceiverInterface;
import com.minolia.license.communication.LicMessageSenderInterface;
import com.minolia.license.communication.ManagerMsgReceiver;
import com.minolia.license.communication.ManagerMsgSender;
import com.minolia.license.manager.LicManagerStaticConfig;
import com.minolia.license.manager.LicStaticFunctionInfo;
import com.minolia.license.manager.LicStaticResourceInfo;
import com.minolia.license.operator.LicOperatorItemInfo;
import com.minolia.license.operator.LicOperatorItemMinorErr;
import com.minolia.license.wrapper.LicAdapter;
import com.minolia.license.wrapper.LicCommManager;
import com.sun.jna.Callback;
import com.sun.jna.Memory;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.NativeLongByReference;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * LicenseManagerConfig is the entry point API for all license configuration  
 *
 */
public final class LicenseManagerConfigMap 
{
    private static Callback[] backupCallbckFun;
    private static Callback[] backupOSCallbckFun;
    private static Callback[] backupGetConfig;
    private static Callback[] backupGetEvaluate;
    private static int itemCnt = 0;
    private static long userLogLevel;
    private static LicAdapter adapt;
    private final LicManagerCommunication licenseComm;
    private final LicCommManager mgrComm;
    private LicMessageSenderInterface managerSndIf;
    private LicMessageReceiverInterface managerRcvIf;
    private String mgrIp;
    private int mgrPort;
    private InetAddress hostAddr;
    /** 
      * construction which creates the instance
      */
    public LicenseManagerConfigMap	()
    {
        // adapt is static, so every new instance replaces the adapter used by all instances and by
        // the static methods.
        adapt = new LicAdapter(1);
        licenseComm = LicManagerCommunication.getInstance();
        mgrComm = LicCommManager.getInstance();
    }

    /** 
     * method which initialize static data
     */
    static public void initStaticInfo()
    {
        // adapt must already exist, so this needs a constructed instance first. Otherwise
        // initAdapterTimer throws NullPointerException.
        backupCallbckFun = new Callback[10];
        backupOSCallbckFun = new Callback[15];
        adapt.initAdapterTimer();
        // Default threshold for log(): messages below level 2 are dropped.
        userLogLevel = 2;
    }
    
    /** 
     * method which sets the logging level.
     * @see #init(LicManagerStaticConfig)
     * @param logLevel logging level to be set
     * @throws LicenseException if the native call fails
     */
    public void setLogLevel(long logLevel) throws LicenseException
    {
        LicNativeLong retVal = CLibrary.INSTANCE.ALM_SetLogLevel(new LicNativeLong(logLevel));
        if (retVal.longValue() != 0x0)
        {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
        // The Java-side threshold changes only after the native call accepts the level, so both
        // sides stay in step.
        userLogLevel = logLevel;
    }

    /** 
     * method which initializes the licensing module for the Product
     * @see #registerCallback(LicenseManagerCallbacks)
     * @param managerStaticConfig is the static configuration parameters that are to be configured
     * @throws LicenseException if the native call fails
     */
    public void init(LicManagerStaticConfig managerStaticConfig) throws LicenseException
    {
        //Registering translation functions for OS
        LicenseUtility.registerOsCallback(backupOSCallbckFun,adapt,true,false);
        LicManagerStaticConfigMap mgrStatConf = new LicManagerStaticConfigMap(managerStaticConfig);
        LicNativeLong retVal = CLibrary.INSTANCE.ALM_Init(mgrStatConf);
        // The manager IP and port are cached even when ALM_Init fails, and enable() and
        // getConfigParameters() use them later.
        mgrIp = managerStaticConfig.getManagerIp();
        mgrPort = (int)managerStaticConfig.getManagerPort();
        if(0 != retVal.longValue())
        {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
        // registerStaticControlInfo needs these arrays, so it must follow a successful init. The
        // counts are cast to int.
        backupGetConfig = new LicGetConfigCallbackImplement[(int)managerStaticConfig.getFunCount()+(int)managerStaticConfig.getResCount()];
        backupGetEvaluate = new LicGetEvaluationCallbackImplement[(int)managerStaticConfig.getFunCount()+(int)managerStaticConfig.getResCount()];
        itemCnt = 0;
    }
    
    /**
     * method which register the implementation of call back interfaces
     * @see #init(LicManagerStaticConfig)
     * @param callbackInterfaces is the object of interface implement
     * @throws LicenseException if the registration fails
     */
    public void registerCallback(LicenseManagerCallbacks callbackInterfaces) throws LicenseException
    {
        LicenseUtility.registerAppCallbacks(adapt,callbackInterfaces,backupCallbckFun,true,false);
    }

    /** 
     * method which sets the product key
     * @param prodSecData the product secret data
     * @return the native return value (zero on success)
     * @throws LicenseException if the native call fails
     */
    public long setProductKey(String prodSecData) throws LicenseException
    {
        // The key is converted to bytes before the native call.
        byte[] finalList = Utility.stringToByte(prodSecData);

        LicNativeLong retVal = CLibrary.INSTANCE.ALM_SetProductKey(finalList);
        if(0 != retVal.longValue())
        {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
        // A nonzero result throws above, so this method only ever returns 0.
        return retVal.longValue();
    }

    /** 
     * method to register the resource and function and their information
     * @see #init(LicManagerStaticConfig)
     * @param resourceInfoList the list of resources registered
     * @param funcInfoList the registered list of functions
     * @throws LicenseException if more items are given than configured (0x780000a6) or the native call fails
     */
    public void registerStaticControlInfo(List<LicStaticResourceInfo> resourceInfoList, List<LicStaticFunctionInfo> funcInfoList) throws LicenseException
    {
        int funcListSize, resListSize;
        LicStaticFunctionInfoMap[] astfuncInfo;
        LicStaticResourceInfoMap[] astResInfo;
        boolean isConfigNull;
        boolean isEvaluateNull;
        
        LicStaticFunctionInfoMap stfn = new LicStaticFunctionInfoMap();
        LicStaticResourceInfoMap stRes = new LicStaticResourceInfoMap();
        if(null == funcInfoList || funcInfoList.isEmpty())
        {
            funcListSize = 0;
            astfuncInfo = null;
        }
        else
        {
            funcListSize = funcInfoList.size();
            // toArray builds a contiguous block of structures for the native array. An empty or
            // null list sends a null array and a count of 0.
            astfuncInfo = (LicStaticFunctionInfoMap[])stfn.toArray(funcListSize);  
        }
        if(null == resourceInfoList || resourceInfoList.isEmpty())
        {
            resListSize = 0;
            astResInfo = null;  
        }
        else
        {
            resListSize = resourceInfoList.size();
            astResInfo = (LicStaticResourceInfoMap[])stRes.toArray(resListSize);  
        }
        // The callback slots are shared by functions and resources and sized by init as funCount +
        // resCount. For example, with 3 + 2 = 5 slots and 4 already used, registering 1 function
        // and 1 resource needs 6 and is rejected. 2013266086 is 0x780000a6.
        if((funcListSize + resListSize + itemCnt) > backupGetConfig.length)
        {
            throw new LicenseException(Utility.getErrorMessage(2013266086L), 2013266086L);            
        }
        for(int k = 0 ; (null != funcInfoList && null != astfuncInfo && k < funcListSize); k++)
        {
            astfuncInfo[k].functionId = new LicNativeLong(funcInfoList.get(k).getFunctionId());
            astfuncInfo[k].funType = new LicNativeLong(funcInfoList.get(k).getFunType());
            // The function name is required: a null name throws NullPointerException on trim. The
            // description is optional and stays unset when null.
            astfuncInfo[k].funcName = Utility.getBytes(funcInfoList.get(k).getFuncName().trim());
            if (funcInfoList.get(k).getFuncDesc() != null)
            {
               astfuncInfo[k].funcDesc = Utility.getBytes(funcInfoList.get(k).getFuncDesc().trim());
            }
            astfuncInfo[k].defaultVal =  new LicNativeLong(funcInfoList.get(k).getDefaultVal());
            if(null != funcInfoList.get(k).getDependentItemsList() && !funcInfoList.get(k).getDependentItemsList().isEmpty())
            {
                int dependSize = funcInfoList.get(k).getDependentItemsList().size();
                astfuncInfo[k].dependList = new LicDependentListMap.ByValue();
                astfuncInfo[k].dependList.dependentIDNum = new LicNativeLong(dependSize);
                // The ID buffer holds one native long per dependent item, for example 3 IDs with
                // 8-byte native longs need 24 bytes. Every list element must be a Long, or the
                // cast below throws ClassCastException.
                astfuncInfo[k].dependList.dependentIdList = new Memory(dependSize * LicNativeLong.SIZE);
                
                if (LicNativeLong.SIZE == 4)
                {
                    // With 4-byte native longs each ID is cut to its low 32 bits by intValue.
                    int[] buf = new int[dependSize];
                    for (int l = 0; l < dependSize; l++)
                    {
                        buf[l] = ((Long) funcInfoList.get(k).getDependentItemsList().get(l)).intValue();
                    }
                    astfuncInfo[k].dependList.dependentIdList.write(0, buf, 0, dependSize);
                }
                else 
                {
                    long[] buf = new long[dependSize];
                    for (int l = 0; l < dependSize; l++)
                    {
                        buf[l] = (Long) funcInfoList.get(k).getDependentItemsList().get(l);
                    }
                    astfuncInfo[k].dependList.dependentIdList.write(0, buf, 0, dependSize);
                }
            }
            else
            {
                astfuncInfo[k].dependList = new LicDependentListMap.ByValue();
                astfuncInfo[k].dependList.dependentIDNum = new LicNativeLong(0);
                // With no dependents the count is 0 but a one-element buffer is still allocated,
                // so the native side never receives a null ID pointer.
                astfuncInfo[k].dependList.dependentIdList = new Memory(1 * LicNativeLong.SIZE);
            }
            isConfigNull = false;
            isEvaluateNull = false;
            if(null == funcInfoList.get(k).getGetConfig())
            {
                astfuncInfo[k].getConfig = null;
                isConfigNull = true;
            }
            if(null == funcInfoList.get(k).getGetEvaluate())
            {
                astfuncInfo[k].getEvalVal = null;
                isEvaluateNull = true;
            }
            if(!isConfigNull)
            {
                // The callback wrappers are kept in static arrays so the Java objects stay
                // reachable while the native side holds their function pointers. JNA callbacks
                // that get garbage collected leave the native library calling freed code.
                backupGetConfig[itemCnt] = new LicGetConfigCallbackImplement(funcInfoList.get(k).getGetConfig());
                astfuncInfo[k].getConfig = (CLibrary.ALM_CALLBACK_GET_CONFIG)backupGetConfig[itemCnt];
            }
            if(!isEvaluateNull)
            {
                backupGetEvaluate[itemCnt] = new LicGetEvaluationCallbackImplement(funcInfoList.get(k).getGetEvaluate());
                astfuncInfo[k].getEvalVal = (CLibrary.ALM_CALLBACK_GET_EVALUATION)backupGetEvaluate[itemCnt];
            }
            // A slot index is used for every item even when it has no callbacks, so itemCnt counts
            // items, not callbacks.
            itemCnt++;       
        }
        for(int k = 0 ; (null != resourceInfoList && null != astResInfo && k < resListSize) ; k++)
        {
            astResInfo[k].resourceId = new LicNativeLong(resourceInfoList.get(k).getResourceId());
            astResInfo[k].resUnitType = new LicNativeLong(resourceInfoList.get(k).getResUnitType());
            astResInfo[k].clientNumber = new LicNativeLong(resourceInfoList.get(k).getClientNumber());
            astResInfo[k].stepSize = new LicNativeLong(resourceInfoList.get(k).getStepSize());
            // As for functions, the resource name must be non-null and the description is
            // optional.
            astResInfo[k].itemName = Utility.getBytes(resourceInfoList.get(k).getResItemName().trim());
            if (resourceInfoList.get(k).getResItemDesc() != null)
            {
               astResInfo[k].itemDesc = Utility.getBytes(resourceInfoList.get(k).getResItemDesc().trim());
            }
            astResInfo[k].defaultVal = new LicNativeLong(resourceInfoList.get(k).getDefaultVal());
            astResInfo[k].minmVal = new LicNativeLong(resourceInfoList.get(k).getMinVal());
            astResInfo[k].maxVal = new LicNativeLong(resourceInfoList.get(k).getMaxVal());
            if(null != resourceInfoList.get(k).getDependentItemsList() && !resourceInfoList.get(k).getDependentItemsList().isEmpty())
            {
                int dependSize = resourceInfoList.get(k).getDependentItemsList().size();
                astResInfo[k].dependList = new LicDependentListMap.ByValue();
                astResInfo[k].dependList.dependentIDNum = new LicNativeLong(dependSize);
                astResInfo[k].dependList.dependentIdList = new Memory(dependSize * LicNativeLong.SIZE);
                if (LicNativeLong.SIZE == 4)
                {
                    int[] buf = new int[dependSize];
                    for (int l = 0; l < dependSize; l++)
                    {
                        buf[l] = ((Long) resourceInfoList.get(k).getDependentItemsList().get(l)).intValue();
                    }
                    astResInfo[k].dependList.dependentIdList.write(0, buf, 0, dependSize);
                }
                else 
                {
                    long[] buf = new long[dependSize];
                    for (int l = 0; l < dependSize; l++)
                    {
                        buf[l] = (Long) resourceInfoList.get(k).getDependentItemsList().get(l);
                    }
                    astResInfo[k].dependList.dependentIdList.write(0, buf, 0, dependSize);
                }
            }
            else
            {
                astResInfo[k].dependList = new LicDependentListMap.ByValue();
                astResInfo[k].dependList.dependentIDNum = new LicNativeLong(0);
                astResInfo[k].dependList.dependentIdList = new Memory(1 * LicNativeLong.SIZE);
            }
            isConfigNull = false;
            isEvaluateNull = false;
            if(null == resourceInfoList.get(k).getGetConfig())
            {
                astResInfo[k].getConfig = null;
                isConfigNull = true;
            }
            if(null == resourceInfoList.get(k).getGetEvaluate())
            {
                astResInfo[k].getEvalVal = null;
                isEvaluateNull = true;
            }
            if(!isConfigNull)
            {
                backupGetConfig[itemCnt]=new LicGetConfigCallbackImplement(resourceInfoList.get(k).getGetConfig());
                astResInfo[k].getConfig = (CLibrary.ALM_CALLBACK_GET_CONFIG)backupGetConfig[itemCnt];
            }
            if(!isEvaluateNull)
            {
                backupGetEvaluate[itemCnt]=new LicGetEvaluationCallbackImplement(resourceInfoList.get(k).getGetEvaluate());
                astResInfo[k].getEvalVal = (CLibrary.ALM_CALLBACK_GET_EVALUATION)backupGetEvaluate[itemCnt];
            }
            itemCnt++;
        }
        LicNativeLong funcListNativeSize = new LicNativeLong(funcListSize);
        LicNativeLong resListNativeSize = new LicNativeLong(resListSize);
        LicNativeLong retVal = CLibrary.INSTANCE.ALM_RegisterStaticControlInfo(resListNativeSize,astResInfo,funcListNativeSize,astfuncInfo);
        if(0 != retVal.longValue())
        {
            // Rolls back the slot counter so the next registration overwrites the wrappers stored
            // above. The wrappers themselves stay in the arrays until then.
            itemCnt-=(funcListSize + resListSize);
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
    }

    /** 
     * method to remove the resources or function registered
     * @see #registerStaticControlInfo(List, List)
     * @param itemInfoList the list of item(resource/function) to be removed
     * @throws LicenseException if any the following occurs <br>
     * null list (0x78000011)<br>
     * empty list (0x78000010)<br>
     * more items than registered (0x780000a6)<br>
     * or the native call fails
     */
    public void removeStaticControlInfo(List<LicItemInfo> itemInfoList) throws LicenseException
    {
        // 2013265937 is 0x78000011 and 2013265936 is 0x78000010, the codes listed above.
        if(null == itemInfoList)
        {
            throw new LicenseException(Utility.getErrorMessage(2013265937L), 2013265937L);
        }
        if(itemInfoList.size() == 0)
        {
            throw new LicenseException(Utility.getErrorMessage(2013265936L), 2013265936L);
        }
        int itemInfoSize=itemInfoList.size();                
        LicItemInfoMap.ByReference tempItemInfoMap=new LicItemInfoMap.ByReference();
        LicItemInfoListMap itemInfoListMap = new LicItemInfoListMap ();                
        // The limit is the running count of registered items. This method does not lower that
        // count.
        if(itemInfoSize > itemCnt)
        {
            throw new LicenseException(Utility.getErrorMessage(2013266086L),2013266086L);
        }
        itemInfoListMap.itemCnt = new LicNativeLong(itemInfoSize);
        itemInfoListMap.itemInfoMapArr = (LicItemInfoMap.ByReference[])tempItemInfoMap.toArray(itemInfoSize);
        for (int i=0; i<itemInfoSize; i++)
        {
            LicItemInfo tempItemInfo = itemInfoList.get(i);
            itemInfoListMap.itemInfoMapArr[i].itemId.setValue(tempItemInfo.getItemId());
            if (null == tempItemInfo.getItemName())
            {
                // A null name is sent as an empty string. Other names are trimmed.
                itemInfoListMap.itemInfoMapArr[i].itemName = Utility.stringToByte("");
            }
            else
            {
            	itemInfoListMap.itemInfoMapArr[i].itemName = Utility.stringToByte(tempItemInfo.getItemName().trim());
            }
        }

        // The first structure passed here is the start of the contiguous block that toArray
        // created, so the native side sees all itemInfoSize entries after it.
        LicNativeLong retVal = CLibrary.INSTANCE.ALM_RemoveStaticControlInfo(itemInfoListMap.itemCnt,tempItemInfoMap);
        if(0 != retVal.longValue())
        {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
    }
 
    /** 
     * method which set the product basic data(name and version)
     * @see #getProductBasicData()
     * @param prdBasicData name and version of the product to be set
     * @throws LicenseException if the native call fails
     */
    public void setProductBasicData(LicPrdBasicData prdBasicData) throws LicenseException
    {
        LicPrdBasicDataMap prdBasicDataMap = new LicPrdBasicDataMap(prdBasicData);
        LicNativeLong retVal = CLibrary.INSTANCE.ALM_SetProductBasicData(prdBasicDataMap);
        if(0 != retVal.longValue())
        {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
    }

    /** 
     * method which gives the basic data(name and version)
     * @see #setProductBasicData(LicPrdBasicData)
     * @return object of LicPrdBasicData containing product name and version
     * @throws LicenseException if the native call fails
     */
    public LicPrdBasicData getProductBasicData() throws LicenseException
    {
        LicPrdBasicData prdBasicData = new LicPrdBasicData();
        LicPrdBasicDataMap prdBasicDataMap = new LicPrdBasicDataMap();
        LicNativeLong retVal = CLibrary.INSTANCE.ALM_GetProductBasicData(prdBasicDataMap);
        if(0 != retVal.longValue())
        {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
        // The name and version are read from the structure that the native call filled.
        prdBasicData.setPrdName(Utility.nullByteToString(prdBasicDataMap.prdName));
        prdBasicData.setPrdVersion(Utility.nullByteToString(prdBasicDataMap.prdVer));

        return prdBasicData;
    }

    /** 
     * method enables the licensing module for the product
     * @see #disable()
     * @see #shutdown()
     * @throws LicenseException if any the following occurs <br>
     * manager address cannot be resolved (0x78ff0001)<br>
     * communication server cannot be started (0x78ff0002)<br>
     * or the native call fails
     */
    public void enable() throws LicenseException
    {
        // A sender that is already set counts as external communication, and then no local server
        // is started.
        if (getManagerSndIf() != null)
        {
            licenseComm.setExternalCommEnabled(true);
        }
        else
        {
            licenseComm.setExternalCommEnabled(false);
        }
        if(!licenseComm.isExternalCommEnabled())
        {
            try
            {
            	// InetAddress.getByName returns the loopback address when mgrIp is null or empty.
            	hostAddr = InetAddress.getByName(mgrIp);
            }
            catch (UnknownHostException e)
            {
                LicenseManagerConfigMap.log("ERROR", "Communication module initialization failed. UnknownHostException, " + e.getMessage());
                // 2030043137 is 0x78ff0001. 2030043138 below is 0x78ff0002.
                throw new LicenseException("Communication module initialization failed. UnknownHostException, " + e.getMessage(), 2030043137L);
            }
            
            // Setting the sender also installs a default ManagerMsgReceiver, because no receiver
            // is set at this point.
            setManagerSndIf(new ManagerMsgSender());
            if(0 != mgrComm.initServer(mgrPort, hostAddr))
            {
            	// The sender is cleared before the receiver on purpose. While the receiver is
            	// still set, setManagerSndIf(null) does not create a new default receiver; the
            	// other order would leave a fresh one installed.
            	mgrComm.setThreadStopFlag();
            	setManagerSndIf(null);
            	setManagerRcvIf(null);
                throw new LicenseException("Unable to start communication server, Ip/port may be wrong or in use", 2030043138L);
            }
        }

        LicNativeLong retVal = CLibrary.INSTANCE.ALM_Enable();
        if(0 != retVal.longValue())
        {
            // On native failure only the local server and interfaces started by this call are torn
            // down. An external sender is left in place.
            if(!licenseComm.isExternalCommEnabled())
            {
                mgrComm.setThreadStopFlag();
                setManagerSndIf(null);
                setManagerRcvIf(null);
            }
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
    }

    /** 
     * method to deactivates the licensing module
     * @see #enable()
     * @throws LicenseException if the native call fails
     */
    public void disable() throws LicenseException
    {
        LicNativeLong retVal = CLibrary.INSTANCE.ALM_Disable();
        if(0 != retVal.longValue())
        {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
    }    
    
    /**
     * Method to clear data initialized in Init and Enable method 
     * 
     * @throws LicenseException
     */
    private void clearInitializationData() throws LicenseException
    {
        // The receive thread is stopped only when this class started its own server. An external
        // communication setup is left running.
        if(!licenseComm.isExternalCommEnabled())
        {
            mgrComm.setThreadStopFlag();                
        }
        itemCnt=0;
        adapt.setGetLogImplementation(0, null);
        adapt.clearAdapterModule();
        adapt.clearAdapterTimer();
        // The fields are cleared directly and not through the setters, so no default receiver is
        // recreated.
        backupGetConfig = null;
        backupGetEvaluate = null;
        managerSndIf = null;
        licenseComm.setMsgSendIf(null);
        managerRcvIf = null;
        licenseComm.setMsgReceiveIf(null);
        // After this, log() is silent and the callback arrays are reallocated only by
        // initStaticInfo. The adapter timer is also restarted only there.
        backupCallbckFun = null;
        backupOSCallbckFun = null;
    }

    /** 
     * method which shuts down the licensing module for the product and clears the adapter layer data
     * @see #clearInitializationData()
     * @throws LicenseException if the native call fails
     */
    public void shutdown() throws LicenseException
    {
        // The mutex covers only the native shutdown, not the wait or the cleanup that follow.
        mgrComm.acquireShutDownMutex();
        LicNativeLong retVal = CLibrary.INSTANCE.ALM_Shutdown();
        mgrComm.releaseShutDownMutex();
        try
        {
            // Waits 500 ms after the native shutdown, whether it succeeded or not. An interrupt
            // ends the wait early and is only logged.
            Thread.sleep(500);
        }
        catch (InterruptedException e)
        {
            LicenseManagerConfigMap.log("DEBUG", "InterruptedException while shut down "+e.getMessage()); 
        }
        // Java-side state is cleared only after a successful native shutdown. On failure
        // everything stays registered.
        if(0x0 == retVal.longValue())
        {
            clearInitializationData();
        }
        else
        {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
    }

    /** 
     * method to set the item sharing status which can be allowed or not
     * @param enable takes true if item sharing to be enabled and for false it takes not enabled
     * @param itemInfoList is the list of resources on which configuration of sharing is to be enabled/disabled
     * @throws LicenseException if the native call fails
     */
    public void setItemSharingStatus(boolean enable, List<LicOperatorItemInfo> itemInfoList) throws LicenseException
    {
        // The list must be non-null. Item names are sent as given, without trimming.
        int listSize = itemInfoList.size();
        LicOperatorItemListMap itemList = new LicOperatorItemListMap();
        itemList.itemCount = new LicNativeLong(listSize);
        LicOperatorItemInfoMap.ByReference itemMap = new LicOperatorItemInfoMap.ByReference();
        itemList.itemInfoList = (LicOperatorItemInfoMap.ByReference[])itemMap.toArray(listSize);    
        for(int i=0;i<listSize;i++)
        {
            LicOperatorItemInfo tempItemInfo = itemInfoList.get(i);
            itemList.itemInfoList[i].itemId = new LicNativeLong(tempItemInfo.getOperItemId());
            itemList.itemInfoList[i].allocatedPercent = new LicNativeLong(tempItemInfo.getAllocatedPercent());
            if(null == tempItemInfo.getItemName())
            {
                    itemList.itemInfoList[i].itemName = Utility.stringToByte("");
            }
            else
            {
                itemList.itemInfoList[i].itemName = Utility.stringToByte(tempItemInfo.getItemName());
            }
        }
        LicNativeLong longEnable;
        if(enable)
        {
             longEnable = new LicNativeLong(1);
        }
        else
        {
             longEnable = new LicNativeLong(0);
        }
        LicNativeLong retVal = CLibrary.INSTANCE.ALM_SetItemSharingStatus(longEnable,itemList);
        if(0x0 != retVal.longValue())
        {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }    
    }

    /** 
     * method to add the operator
     * @see #removeOperator(long)
     * @param operatorId ID of the operator to be added 
     * @throws LicenseException if the native call fails
     */
    public void addOperator(long operatorId) throws LicenseException
    {
        LicNativeLong retVal = CLibrary.INSTANCE.ALM_AddOperator(new LicNativeLong(operatorId));
        if(0x0 != retVal.longValue())
        {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
    }
    
    /** 
     * method which set the operator license.
     * @see #removeOperatorLicense(long, List)
     * @param operatorId ID of the operator
     * @param itemInfoList list of the items
     * @param bForceAllocate true to force the allocation, otherwise false
     * @param minorErrorList filled with the minor errors reported for the items
     * @throws LicenseException if the native call fails
     */
    public void setOperatorLicense(long operatorId, List<LicOperatorItemInfo> itemInfoList, boolean bForceAllocate, List<LicOperatorItemMinorErr> minorErrorList) throws LicenseException
    {
        int itemListSize = itemInfoList.size();
        LicOperatorItemListMap itemList = new LicOperatorItemListMap();
        itemList.itemCount = new LicNativeLong(itemListSize);
        LicOperatorItemInfoMap.ByReference itemInfo = new LicOperatorItemInfoMap.ByReference();
        itemList.itemInfoList = (LicOperatorItemInfoMap.ByReference[])itemInfo.toArray(itemListSize); 
        LicOperatorItemMinorErrListMap minorErrors = new LicOperatorItemMinorErrListMap();
        LicOperatorItemMinorErrMap.ByReference itemError = new LicOperatorItemMinorErrMap.ByReference();            
        // The minor error array has one entry per item, so at most itemListSize errors can come
        // back. itemErrorNum is the capacity going in and the reported count coming out.
        minorErrors.itemErrorMap = (LicOperatorItemMinorErrMap.ByReference[])itemError.toArray(itemListSize);
        minorErrors.itemErrorNum = new LicNativeLong(itemListSize);
        for (int i=0;i<itemListSize;i++)
        {
            LicOperatorItemInfo tempItemInfo = itemInfoList.get(i);
            // The native long fields of these structures are set in place here.
            itemList.itemInfoList[i].allocatedPercent.setValue(tempItemInfo.getAllocatedPercent());
            itemList.itemInfoList[i].itemId.setValue(tempItemInfo.getOperItemId());
            if(null == tempItemInfo.getItemName())
            {
                itemList.itemInfoList[i].itemName = Utility.stringToByte("");
            }
            else
            {
                itemList.itemInfoList[i].itemName = Utility.stringToByte(tempItemInfo.getItemName());
            }
        }
        LicNativeLong allocate;
        if (bForceAllocate)
        {
            allocate = new LicNativeLong(1);
        }
        else
        {
            allocate = new LicNativeLong(0);
        }
        LicNativeLong retVal = CLibrary.INSTANCE.ALM_SetOperatorLicense(new LicNativeLong(operatorId),itemList,allocate,minorErrors);
        int errCount = (minorErrors.itemErrorNum).intValue();
        // The caller's list is cleared and refilled before the return code is checked, so minor
        // errors are delivered even when the call then throws. The list must be non-null and
        // modifiable.
        minorErrorList.clear();
        for(int i=0;i<errCount;i++)
        {
            LicOperatorItemMinorErr tempErr = new LicOperatorItemMinorErr();
            tempErr.setItemID(minorErrors.itemErrorMap[i].itemID.longValue());
            tempErr.setItemName(Utility.byteToString(minorErrors.itemErrorMap[i].itemName));
            tempErr.setOprAllocatedValue(minorErrors.itemErrorMap[i].oprAllocatedValue.longValue());
            tempErr.setOprUsedValue(minorErrors.itemErrorMap[i].oprUsedValue.longValue());
            tempErr.setMinorError(minorErrors.itemErrorMap[i].minorError.longValue());
            minorErrorList.add(i, tempErr);
        }
        if(0x0 != retVal.longValue())
        {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }    
    }

    /**
     * method to remove the operator license
     * @see #setOperatorLicense(long, List, boolean, List)
     * @param operatorId ID of the operator
     * @param itemInfoList the list of items of operator
     * @throws LicenseException if the native call fails
     */
    public void removeOperatorLicense(long operatorId, List<LicOperatorItemInfo> itemInfoList) throws LicenseException
    {
        LicOperatorItemListMap itemList = null;
        // A null list is sent to the native call as a null item list. Names in a non-null list are
        // trimmed.
        if(itemInfoList != null)
        {
            int itemListSize = itemInfoList.size();
            itemList = new LicOperatorItemListMap();
            itemList.itemCount = new LicNativeLong(itemListSize);
            LicOperatorItemInfoMap.ByReference itemInfo = new LicOperatorItemInfoMap.ByReference();
            itemList.itemInfoList = (LicOperatorItemInfoMap.ByReference[])itemInfo.toArray(itemListSize);
            for (int i=0;i<itemListSize;i++)
            {
                LicOperatorItemInfo tempItemInfo = itemInfoList.get(i);
                itemList.itemInfoList[i].allocatedPercent.setValue(tempItemInfo.getAllocatedPercent());
                itemList.itemInfoList[i].itemId.setValue(tempItemInfo.getOperItemId());
                if(null == tempItemInfo.getItemName())
                {
                    itemList.itemInfoList[i].itemName = Utility.stringToByte("");
                }
                else
                {
                    itemList.itemInfoList[i].itemName = Utility.stringToByte(tempItemInfo.getItemName().trim());
                }            
            }
        }
        LicNativeLong retVal = CLibrary.INSTANCE.ALM_RmvOperatorLicense(new LicNativeLong(operatorId),itemList);
        if(0x0 != retVal.longValue())
        {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }   
    }


    /** 
     * method to remove the operator
     * @see #addOperator(long)
     * @param operatorId ID of the operator to be removed
     * @throws LicenseException if the native call fails
     */
    public void removeOperator(long operatorId) throws LicenseException
    {
        LicNativeLong retVal = CLibrary.INSTANCE.ALM_RmvOperator(new LicNativeLong(operatorId));
        if(0x0 != retVal.longValue())
        {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
    }

    /** 
     * method which set the operator type
     * @param operatorId ID of the operator
     * @param operatorType type of the operator
     * @throws LicenseException if the native call fails
     */
    public void setOperatorType(long operatorId, long operatorType) throws LicenseException
    {
        LicNativeLong retVal = CLibrary.INSTANCE.ALM_SetOperatorType(new LicNativeLong(operatorId), new LicNativeLong(operatorType));
        if(0x0 != retVal.longValue())
        {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }                
    }
    
    /** 
     * method called to log the message
     * @param logLevel logging level of the message
     * @param inputLog message to be logged
     */
    public static void log(String logLevel, String inputLog)
    {
        if(backupCallbckFun != null)
        {
            // Slot 2 of the application callback array is read as the debug logger. A message is
            // passed on only when its level is at least userLogLevel.
            LicDebugCallbackImplement logImplement = (LicDebugCallbackImplement)backupCallbckFun[2];
            if ((logImplement!= null) && (userLogLevel <= LicDebugCallbackImplement.getLogLevel(logLevel)))
            {
                logImplement.getItfObj().log(logLevel, inputLog);
            }
        }
    }
    /** 
     * method that returns the manager message sender interface
     * @see #setManagerSndIf(LicMessageSenderInterface)
     * @return the LicMessageSenderInterface which sends the message to client
     */
    public LicMessageSenderInterface getManagerSndIf()
    {
        return managerSndIf;
    }

    /** 
     * method that sets the manager message sender interface
     * @see #getManagerSndIf()
     * @param mgrSendIf is the manager sender interface to be registered
     */
    public void setManagerSndIf(LicMessageSenderInterface mgrSendIf)
    {
        managerSndIf = mgrSendIf;
        licenseComm.setMsgSendIf(mgrSendIf);
        // When no receiver is set, a default ManagerMsgReceiver is installed along with the
        // sender. An existing receiver is kept.
        if(managerRcvIf == null)
        {
        	setManagerRcvIf(new ManagerMsgReceiver());
        }
    }

    /** 
     * method that returns the manager message receiver interface
     * @see #setManagerRcvIf(LicMessageReceiverInterface)
     * @return the registered LicMessageReceiverInterface which received message from client
     */
    public LicMessageReceiverInterface getManagerRcvIf()
    {
        return managerRcvIf;
    }

    /**
     * method that sets the manager message receiver interface
     * @see #getManagerRcvIf()
     * @param mgrRcvIf which to  be registered
     */
    public void setManagerRcvIf(LicMessageReceiverInterface mgrRcvIf)
    {
        managerRcvIf = mgrRcvIf;
        licenseComm.setMsgReceiveIf(mgrRcvIf);
    }

    /** 
     * method that sets the static attribute value
     * @see #getStaticAttribute(int)
     * @param synchPnAttr attribute value to be set
     * @param type attribute type
     * @throws LicenseException  if following occurs:<br>
     * value too large for a 4 byte native long (0x78000010)<br>
     * or the native call fails
     */
    public void setStaticAttribute(long synchPnAttr, long type) throws LicenseException
    {
    	Pointer synchValue = new Memory(LicNativeLong.SIZE);
    	if(8 == LicNativeLong.SIZE)
        {
    		synchValue.setLong(0, synchPnAttr);
        }
        else
        {
        	// With 4-byte native longs, values above Integer.MAX_VALUE, for example 3000000000,
        	// are rejected with 0x78000010. Values below Integer.MIN_VALUE are not checked, and
        	// the cast keeps their low 32 bits.
        	if(synchPnAttr > Integer.MAX_VALUE)
        	{
        		throw new LicenseException(Utility.getErrorMessage(2013265936L), 2013265936L);
        	}
        	synchValue.setInt(0, (int)synchPnAttr);
        }
        LicNativeLong attribType = new LicNativeLong(type); 
        // The length passed is always one native long, 4 or 8 bytes.
        LicNativeLong retVal = CLibrary.INSTANCE.ALM_SetStaticAttribute(attribType,synchValue,new LicNativeLong(LicNativeLong.SIZE));
        if(0x0 != retVal.longValue())
        {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        } 
    }

    /** 
     * method that returns the value of a static attribute
     * @see #setStaticAttribute(long, long)
     * @param uiAttrType attribute type
     * @return value of attribute type
     * @throws LicenseException if the native call fails
     */
    public long getStaticAttribute(int uiAttrType) throws LicenseException
    {
        LicNativeLong uiAttr = new LicNativeLong(uiAttrType);
        // The buffer and the length passed in are both exactly one native long.
        NativeLongByReference attrLen = new NativeLongByReference(new LicNativeLong(LicNativeLong.SIZE));
        Pointer pcAttr = new Memory(LicNativeLong.SIZE); 
        LicNativeLong retVal = CLibrary.INSTANCE.ALM_GetStaticAttribute(uiAttr, pcAttr,attrLen);
        if(0 != retVal.longValue())
        {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
        if(8 == LicNativeLong.SIZE)
        {
        	return pcAttr.getLong(0);
        }
        else
        {
        	return Utility.intToLong(pcAttr.getInt(0));
        }
    }

    /** 
     * method that set the version check status 
     * @see #getVersionCheck(int)
     * @param check true if  ENABLE version check is set<br>
     *         false if DISABLE version check is set
     * @throws LicenseException if the native call fails
     */
    public void setVersionCheck(boolean check) throws LicenseException
    {
        LicNativeLong type = new LicNativeLong(7);
        Pointer verCheckValue = new Memory(LicNativeLong.SIZE);
        // Enabling writes 0 and disabling writes 1 to attribute type 7. getVersionCheck reports
        // true for 0, so the pair agrees only when it is called with type 7.
        if(check)
        {
            verCheckValue.setNativeLong(0, new LicNativeLong(0));
        }
        else
        {
            verCheckValue.setNativeLong(0, new LicNativeLong(1));
        }
        LicNativeLong size = new LicNativeLong (LicNativeLong.SIZE);
        LicNativeLong retVal = CLibrary.INSTANCE.ALM_SetStaticAttribute(type,verCheckValue,size);
        if (0 != retVal.longValue())
        {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
    }

    /** 
     * method that checks whether a static attribute value is zero
     * @see #setStaticAttribute(long, long)
     * @param uiAttrType is the type of attribute
     * @return true if the attribute value is 0<br>
     *         false otherwise
     * @throws LicenseException if the native call fails
     */
    public boolean getAttributeCheck(int uiAttrType) throws LicenseException
    {
        long retVal = getStaticAttribute(uiAttrType);
        // True means the stored value is 0. For the version, product name and ESN checks that
        // means enabled.
        if(retVal == 0)
        {
            return true;
        }
        return false;
    }

    /** 
     * method which checks whether version status is set
     * @see #setVersionCheck(boolean)
     * @param uiAttrType attribute type
     * @return true if version check status is true<br>
     *         false if version check status is false
     * @throws LicenseException if the native call fails
     */
    public boolean getVersionCheck(int uiAttrType) throws LicenseException
    {
        return getAttributeCheck(uiAttrType);
    }
  
    /** 
     * method which set the product name check for the license
     * @see #getPrdNameCheck(int)
     * @param check true for ENABLE product name check<br>
     *          false for DISABLE product name check
     * @throws LicenseException if the native call fails
     */
    public void setPrdNameCheck(boolean check) throws LicenseException
    {
        LicNativeLong type = new LicNativeLong(8);
        Pointer prdNameCheckValue =new Memory(LicNativeLong.SIZE);
        // Same encoding as the version check: enabling writes 0 to attribute type 8.
        if(check)
        {
            prdNameCheckValue.setNativeLong(0, new LicNativeLong(0));
        }
        else
        {
            prdNameCheckValue.setNativeLong(0, new LicNativeLong(1));
        }
        LicNativeLong size = new LicNativeLong (LicNativeLong.SIZE);
        LicNativeLong retVal = CLibrary.INSTANCE.ALM_SetStaticAttribute(type,prdNameCheckValue,size);
        if (0 != retVal.longValue()){
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
    }
    	
    /** 
     * method which gets the whether the product name checking for validation of license of product is enabled
     * @see #setPrdNameCheck(boolean)
     * @param uiAttrType attribute type
     * @return true if product name check is enabled<br>
     *         false otherwise
     * @throws LicenseException if the native call fails
     */
    public boolean getPrdNameCheck(int uiAttrType) throws LicenseException
    {
        return getAttributeCheck(uiAttrType);
    }

    /** 
     * method which set the esn upper and lower check status 
     * @see #getEsnUpperAndLowerCheck(int)
     * @param check true to enable the esn upper and lower case check, false to disable it
     * @throws LicenseException if the native call fails
     */
    public void setEsnUpperAndLowerCheck(boolean check) throws LicenseException
    {
        LicNativeLong type = new LicNativeLong(9);
        Pointer esnCheckValue =new Memory(LicNativeLong.SIZE);
        // Same encoding: enabling writes 0 to attribute type 9.
        if(check)
        {		
            esnCheckValue.setNativeLong(0, new LicNativeLong(0));
        }
        else
        {
            esnCheckValue.setNativeLong(0, new LicNativeLong(1));
        }
        LicNativeLong size = new LicNativeLong (LicNativeLong.SIZE);
        LicNativeLong  retVal = CLibrary.INSTANCE.ALM_SetStaticAttribute(type,esnCheckValue,size);
        if (0 != retVal.longValue()){
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
    }

    /** 
     * method which gets the esn upper and lower check status
     * @see #setEsnUpperAndLowerCheck(boolean)
     * @param uiAttrType specifies attribute type of the value
     * @return true corresponds to enable check for upper&lower case else disable check
     * @throws LicenseException if the native call fails
     */
    public boolean getEsnUpperAndLowerCheck(int uiAttrType) throws LicenseException
    {
        return getAttributeCheck(uiAttrType);
    }

    /** 
     * method which set the backward function compatible
     * @see #getC03FuncCompatible(int)
     * @param c03Compatible true if c03 function compatible status is enabled<br>
     * 						false if c03 function compatible status is disabled
     * @throws LicenseException if the native call fails
     */
    public void setC03FuncCompatible(boolean c03Compatible) throws LicenseException
    {
        LicNativeLong type = new LicNativeLong(10);
        Pointer c03CompateValue = new Memory(LicNativeLong.SIZE);
        // This attribute uses the opposite encoding: enabled writes 1. getC03FuncCompatible
        // negates the zero check to match.
        if(c03Compatible)
        {
            c03CompateValue.setNativeLong(0, new LicNativeLong(1));
        }
        else
        {
            c03CompateValue.setNativeLong(0, new LicNativeLong(0));
        }
        LicNativeLong size = new LicNativeLong (LicNativeLong.SIZE);
        LicNativeLong retVal = CLibrary.INSTANCE.ALM_SetStaticAttribute(type,c03CompateValue,size);
        if (0 != retVal.longValue())
        {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
        }
    }

   /** 
     * method for checking if c03 function compatible is set
     * @see #setC03FuncCompatible(boolean)
     * @param uiAttrType is one of attribute type
     * @return true if c03 function compatible is enabled<br>
     *        false otherwise
     * @throws LicenseException if the native call fails
     */
    public boolean getC03FuncCompatible(int uiAttrType) throws LicenseException
    {
        return !(getAttributeCheck(uiAttrType));
    }
  
    /** 
     *  method returns the configured parameter
     *  @return the configured parameter
     *  @throws LicenseException if the native call fails
     */      		
    public LicManagerStaticConfig getConfigParameters() throws LicenseException
    {
       LicManagerStaticConfig mgConfig = new LicManagerStaticConfig();
       LicNativeLong uiAttrType = new LicNativeLong(2);
       long size = LicenseUtility.getManagerConfigSize();
       Pointer pcAttr = new Memory(size);
       NativeLongByReference puiAttrLen = new NativeLongByReference(new LicNativeLong(size));
       LicNativeLong retVal = CLibrary.INSTANCE.ALM_GetStaticAttribute(uiAttrType, pcAttr,puiAttrLen);
       if(0 != retVal.longValue())
       {
            throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
       }
       // The native buffer holds four native longs, two 72-byte text fields and four more native
       // longs, in this order. With 8-byte native longs the offsets are 0, 8, 16 and 24 for the
       // first four, 32 and 104 for the text fields, and 176, 184, 192 and 200 for the last four.
       // With 4-byte native longs the text fields start at 16 and 88 and the last value is at 172.
       long offset = 0;
       mgConfig.setManagerMode(LicenseUtility.readLongData(pcAttr, offset));
       offset += LicNativeLong.SIZE;
       mgConfig.setClientCount(LicenseUtility.readLongData(pcAttr, offset));
       offset += LicNativeLong.SIZE;
       mgConfig.setResCount(LicenseUtility.readLongData(pcAttr, offset));
       offset += LicNativeLong.SIZE;
       mgConfig.setFunCount(LicenseUtility.readLongData(pcAttr, offset));
       offset += LicNativeLong.SIZE;
       mgConfig.setProduct(new String(Utility.byteArrayTrim(pcAttr.getByteArray(offset, 72))));
       offset += 72;
       mgConfig.setVersion(new String(Utility.byteArrayTrim(pcAttr.getByteArray(offset, 72))));
       offset += 72;
       mgConfig.setSafeMemSize(LicenseUtility.readLongData(pcAttr, offset));
       offset += LicNativeLong.SIZE;
       mgConfig.setLKMemSize(LicenseUtility.readLongData(pcAttr, offset));
       offset += LicNativeLong.SIZE;
       mgConfig.setReportTimeout(LicenseUtility.readLongData(pcAttr, offset));
       offset += LicNativeLong.SIZE;
       mgConfig.setMaxOperatorNum(LicenseUtility.readLongData(pcAttr, offset));
       // IP and port do not come from the native buffer. They are the values cached by init, so
       // they stay null and 0 if init was never called.
       mgConfig.setManagerIp(mgrIp);
       mgConfig.setManagerPort(mgrPort);
       return mgConfig;
    }        
        
    /** 
     * Method to set PeakTrustValue of a list of Controlled/License items.
     * @param state true to set the peak trust mode false to reset.
     * @param itemPolicy Absolute peak values for controlled/license items.
     * @param attribute attribute type
     * @throws LicenseException if the operation fails
     */
    public void setPeakTrustAttribute(boolean state, List<LicItemInfo> itemPolicy, long attribute) throws LicenseException
    {
        // The trailing true selects the manager variant of the shared helper.
        LicenseUtility.setPeakTrustAttribute(state,  itemPolicy, attribute, true);        
    }
              
    /** 
     *  Method to get PeakTrustValue of a list of Controlled/License items.
     *  @param attribute attribute type; for type 4 function items are counted as well as resources
     *  @return the list of items, empty if no items exist
     *  @throws LicenseException if the native call fails
     */
    public List<LicItemInfo> getPeakTrustAttribute(long attribute) throws LicenseException
    {    	
    	// The capacity offered to the native call is the maximum resource count, plus the maximum
    	// function count only for attribute type 4. A capacity of zero returns an empty list
    	// without calling the native library.
    	LicNativeLong attrType = new LicNativeLong(attribute);
    	LicItemInfoMap.ByReference tempItemInfo = new LicItemInfoMap.ByReference();
    	long itemCount = CLibrary.INSTANCE.LMINIT_GetMaxResCount().longValue();
    	if (attribute == 4L)
    	{
    		itemCount += CLibrary.INSTANCE.LMINIT_GetMaxFuncCount().longValue();
    	}
    	LicItemInfoListMap itemInfoListMap = new LicItemInfoListMap ();
    	itemInfoListMap.itemCnt.setLong(itemCount);
    	if (itemCount > 0)
    	{
    		itemInfoListMap.itemInfoMapArr = (LicItemInfoMap.ByReference[]) tempItemInfo.toArray((int)itemCount);
        	// The length passed is two pointer sizes, for example 16 bytes on a 64-bit JVM, and
        	// not the size of the item array.
        	NativeLongByReference attrLen = new NativeLongByReference(new LicNativeLong(Pointer.SIZE * 2));        
            LicNativeLong retVal = CLibrary.INSTANCE.ALM_GetStaticAttribute(attrType,itemInfoListMap, attrLen);                
            if(0 != retVal.longValue())
            {
                throw new LicenseException(Utility.getErrorMessage(retVal.longValue()), retVal.longValue());
            }        
            List<LicItemInfo> itemInfoList = new ArrayList<LicItemInfo>();
            // itemCnt goes in as the capacity and is read back as the number of entries the native
            // call filled, so only that many are copied.
            itemCount = itemInfoListMap.itemCnt.longValue();
            for (int i=0; i<itemCount; i++)
            {
                LicItemInfo itemInfo = new LicItemInfo ();
                itemInfo.setItemId(itemInfoListMap.itemInfoMapArr[i].itemId.longValue());
                itemInfo.setItemName(Utility.byteToString(itemInfoListMap.itemInfoMapArr[i].itemName));
                itemInfoList.add(itemInfo);
            }
            return itemInfoList;    		
    	}
		return new ArrayList<LicItemInfo>();
    }
}
