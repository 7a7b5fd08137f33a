/*
 * Declares the native licence library's functions, and the callback types it calls back into, on a
 * JNA interface. Its INSTANCE is loaded the first time CLibrary is used, from the name or unpacked
 * file that LicLoadLibraryUtility picks. Callers pass each int result to Utility.judgeRet, which
 * turns a nonzero code into a LicenseException whose text comes from ALM_ErrStr. Results come back
 * through caller-allocated ByReference structures and Pointer out-values. Where the native side
 * fills a structure with content of its own, the matching ALM_StCls function is called once the
 * values are read, after a failed call as well, as licEmergencyQuery shows.
 */
package com.minolia.license.common.internal;

import com.minolia.license.base.internal.LicBasePsCfgMap;
import com.minolia.license.base.internal.LicBaseStartCfgMap;
import com.minolia.license.base.internal.LicBaseVerMap;
import com.minolia.license.basecallback.internal.LicBaseCallbackFuncMap;
import com.minolia.license.basecallback.internal.LicEnvEsnMap;
import com.minolia.license.em.internal.LicEmCfgMap;
import com.minolia.license.lkmgr.internal.LicLkActiveMap;
import com.minolia.license.lkmgr.internal.LicLkActivedLicInfosMap;
import com.minolia.license.lkmgr.internal.LicLkCmpMap;
import com.minolia.license.lkmgr.internal.LicLkEsnAnyInfoMap;
import com.minolia.license.lkmgr.internal.LicLkFeatsInfoMap;
import com.minolia.license.lkmgr.internal.LicLkFeaturesMap;
import com.minolia.license.lkmgr.internal.LicLkGroupFixStateRsltMap;
import com.minolia.license.lkmgr.internal.LicLkHashMap;
import com.minolia.license.lkmgr.internal.LicLkLsnRvkTicketMap;
import com.minolia.license.lkmgr.internal.LicLkRvkTicketMap;
import com.minolia.license.lkmgr.internal.LicLkRvkTicketsMap;
import com.minolia.license.lkmgr.internal.LicLkSlicInfoMap;
import com.minolia.license.lkmgr.internal.LicLkStoreMap;
import com.minolia.license.lkmgr.internal.LicLkVerifyMap;
import com.minolia.license.othercallbacks.internal.LicOtherCallbacksMap;
import com.minolia.license.productmgr.internal.LicPrdBaseInfoMap;
import com.minolia.license.productmgr.internal.LicPrdExtendInfoMap;
import com.minolia.license.productmgr.internal.LicPrdInfoMap;
import com.minolia.license.statemgr.internal.LicStateBbomMap;
import com.minolia.license.statemgr.internal.LicStateBbomsMap;
import com.minolia.license.statemgr.internal.LicStateChkCfgMap;
import com.minolia.license.statemgr.internal.LicStateChkCfgsMap;
import com.minolia.license.statemgr.internal.LicStateLicVerifyMap;
import com.minolia.license.statemgr.internal.LicStateMgrCfgMap;
import com.minolia.license.statemgr.internal.LicStatePrdMap;
import com.minolia.license.statemgr.internal.LicStatePrdsMap;
import com.minolia.license.stick.internal.LicStickCfgMap;
import com.minolia.license.timesafe.internal.LicTimeSafeInfoMap;
import com.minolia.license.timesafe.internal.LicTimeSafeOsTimeMap;
import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.ByteByReference;

/**
 * JNA binding of the native licence library "jnilicense". Every function returns 0 on success or
 * an error code whose text ALM_ErrStr gives.
 */
public final class LicLoadLibrary {

    /**
     * No instances: the class only holds the CLibrary interface.
     */
    private LicLoadLibrary() {
    }

    /**
     * The load type must be set before anything touches INSTANCE. An UnsatisfiedLinkError from the
     * load is thrown once by the interface initializer, and every later use then fails with
     * NoClassDefFoundError.
     */
    public interface CLibrary extends Library {
        /** Loaded on first use, in the way LicLoadLibraryType selects. */
        CLibrary INSTANCE = Native.load(LicLoadLibraryUtility.getNativeLibraryPath(), CLibrary.class);

        /* callbacks of the base adapter, called by the native library */
        interface ALM_ADAPTER_BASE_MEM_MALLOC_FUNC extends Callback {
            Pointer invoke(int size);
        }

        interface ALM_ADAPTER_BASE_MEM_FREE_FUNC extends Callback {
            void invoke(Pointer pAddr);
        }

        interface ALM_ADAPTER_BASE_MUTEX_CREATE_FUNC extends Callback {
            /**
             * SmID is an address, so the created id can be written back to the caller; the
             * acquire, release and delete callbacks take the id as a plain int.
             */
            int invoke(String SmName, Pointer SmID);
        }

        interface ALM_ADAPTER_BASE_MUTEX_ACQUIRE_FUNC extends Callback {
            int invoke(int SmID, int TimeOutInMillSec);
        }

        interface ALM_ADAPTER_BASE_MUTEX_RELEASE_FUNC extends Callback {
            int invoke(int SmID);
        }

        interface ALM_ADAPTER_BASE_MUTEX_DELETE_FUNC extends Callback {
            int invoke(int SmID);
        }

        /** The function a started timer runs every cycle, with the timer's data. */
        interface ALM_ADAPTER_BASE_TIMER_RUN_FUNC extends Callback {
            void invoke(Pointer pData);
        }

        interface ALM_ADAPTER_BASE_TIMER_START_FUNC extends Callback {
            /**
             * pfn and pData are handed over together so that each cycle can call pfn with pData;
             * pMaxLockMSecs arrives as an address, not as a value.
             */
            int invoke(int TimerId, int CycleMSecs, ALM_ADAPTER_BASE_TIMER_RUN_FUNC pfn, Pointer pData,
                    Pointer pMaxLockMSecs);
        }

        interface ALM_ADAPTER_BASE_TIMER_STOP_FUNC extends Callback {
            int invoke(int TimerId);
        }

        interface ALM_ADAPTER_BASE_GET_TIME_FUNC extends Callback {
            /**
             * Fills the caller's time structure in place; like every function here, it returns 0
             * on success.
             */
            int invoke(LicTimeSafeOsTimeMap.ByReference osTimeMap);
        }

        interface ALM_ADAPTER_BASE_GET_ESN_FUNC extends Callback {
            int invoke(LicEnvEsnMap.ByReference envEsn);
        }

        interface ALM_ADAPTER_BASE_PS_WRITE_FUNC extends Callback {
            int invoke(Pointer pBuf, int len, int offset);
        }

        interface ALM_ADAPTER_BASE_PS_READ_FUNC extends Callback {
            /**
             * pLen is passed by address, unlike the len of the write callback above.
             */
            int invoke(Pointer pBuf, Pointer pLen, int offset);
        }

        /* base */
        int ALM_AdapterBaseFuncs(LicBaseCallbackFuncMap.ByReference pCallback);

        int ALM_AdapterOtherFuncs(LicOtherCallbacksMap.ByReference callbacks);

        /**
         * Start follows both adapter registrations; the example registers the base and other
         * callbacks first.
         */
        int ALM_Start(LicBaseStartCfgMap.ByReference cfg);

        int ALM_Stop();

        int ALM_BaseGetVer(LicBaseVerMap.ByReference ver);

        int ALM_LogSetLevel(int level);

        int ALM_PsCfgSet(LicBasePsCfgMap.ByReference cfg);

        int ALM_PsCfgGet(LicBasePsCfgMap.ByReference cfg);

        /**
         * Maps a return code to its message; JNA converts the returned C string into a Java
         * String, and judgeRet uses it as the exception text.
         */
        String ALM_ErrStr(int ret);

        /* products */
        int ALM_PrdMgrAdd(LicPrdInfoMap.ByReference prds, int num, Pointer addedNum);

        int ALM_PrdMgrDel(int prdId);

        /**
         * prdId is a Pointer here, unlike the plain int of the other product functions.
         */
        int ALM_PrdMgrRecover(Pointer prdId, LicLkActiveMap.ByReference activeLic);

        int ALM_PrdMgrDisable(int prdId);

        /**
         * Fills both structures for one product in a single call.
         */
        int ALM_PrdMgrQuery(int prdId, LicPrdBaseInfoMap.ByReference base, LicPrdExtendInfoMap.ByReference extend);

        int ALM_PrdMgrPsDel(int prdId);

        /* states */
        int ALM_StateMgrCfgAutoRefresh(LicStateMgrCfgMap.ByReference cfg);

        int ALM_StateMgrGetAutoRefreshCfg(LicStateMgrCfgMap.ByReference cfg);

        int ALM_StateMgrSetCheckCfgs(int prdId, LicStateChkCfgMap.ByReference cfgs, int num);

        int ALM_StateMgrGetCheckCfgs(int prdId, LicStateChkCfgsMap.ByReference cfgs);

        /**
         * A Structure parameter without ByReference is still passed by address, as JNA does by
         * default, so the native side fills prd in place.
         */
        int ALM_StateMgrQueryPrd(int prdId, LicStatePrdMap prd);

        int ALM_StateMgrQueryAllPrd(LicStatePrdsMap.ByReference prds);

        int ALM_StateMgrQueryLic(int prdId, LicStateLicVerifyMap lic);

        int ALM_StateMgrQueryBboms(int prdId, LicStateBbomsMap.ByReference bboms);

        int ALM_StateMgrQueryBbom(int prdId, int bbomId, String bbomName, LicStateBbomMap bbom, Pointer isExist);

        /**
         * Splits rsn into an array behind rsns and writes the count behind rsnNum.
         */
        int ALM_StateMgrSplitRsn(long rsn, Pointer rsns, Pointer rsnNum);

        /**
         * The StCls functions release what the native side placed inside a structure; call them
         * once the values have been copied out.
         */
        void ALM_StClsStateCheckCfgs(LicStateChkCfgsMap.ByReference cfgs);

        void ALM_StClsStatePrds(LicStatePrdsMap.ByReference prds);

        void ALM_StClsStateBboms(LicStateBbomsMap.ByReference bboms);

        /* alarms */
        int ALM_AlarmRecovery(int prdId);

        int ALM_AlarmSplitRsn(long rsn, Pointer rsns, Pointer rsnNum);

        /**
         * A C boolean in one byte: 0 for off, any other value for on, matching Utility.getBoolean.
         */
        int ALM_AlarmFeatureGracePeriodAlarmSwitch(byte turnOn);

        /* licences */
        int ALM_LicGeneralActive(LicLkActiveMap.ByReference lics, int num, Pointer failNum);

        /**
         * JNA passes lkBuf as a native copy of the array; bufLen gives its length, so no
         * terminating zero is needed.
         */
        int ALM_LicGeneralVerify(int prdId, byte[] lkBuf, int bufLen, LicLkVerifyMap.ByReference verify);

        int ALM_LicGeneralRevoke(int prdId, LicLkRvkTicketMap.ByReference rvkTicket, Pointer isHaveRvked);

        int ALM_LicGeneralCmp(int prdId, byte[] lkBuf, int bufLen, LicLkCmpMap.ByReference cmp);

        int ALM_LicGeneralParser(int prdId, byte[] lkBuf, int bufLen, LicLkStoreMap.ByReference store,
                LicLkFeatsInfoMap.ByReference featsInfo);

        int ALM_LicGeneralQuery(int prdId, LicLkStoreMap.ByReference store, Pointer attri);

        int ALM_LicGeneralGetRvkTkt(int prdId, LicLkLsnRvkTicketMap.ByReference lsnRvkTicket);

        /**
         * keyfile carries no length here, unlike the buffers of ALM_LicParser; Utility.getBytes
         * adds a terminating zero byte for native code of this kind.
         */
        int ALM_LicGetRvkTkt(byte[] keyfile, LicLkLsnRvkTicketMap.ByReference lsnRvkTicket);

        int ALM_LicGeneralQueryAllRevoke(int prdId, LicLkRvkTicketsMap.ByReference rvkTickets);

        int ALM_LicParser(byte[] lkBuf, int bufLen, byte[] keyfile, int keyfileLen, LicLkStoreMap.ByReference store);

        int ALM_LicSetMaxLengthSwitch(byte turnOn);

        int ALM_LicSetFixTimeSwitch(int prdId, byte fixTime);

        /**
         * fixTime is written back through the ByteByReference.
         */
        int ALM_LicIsEnableFixTimeItem(int prdId, ByteByReference fixTime);

        /**
         * JNA converts groupName to a zero-terminated C string for the call.
         */
        int ALM_LicSetFixTimeGroupSwitch(int prdId, String groupName, byte fixTime);

        int ALM_LicIsEnableFixTimeGroupItem(int prdId, LicLkGroupFixStateRsltMap.ByReference groups);

        int ALM_LicEsnAnyQuery(int prdId, LicLkEsnAnyInfoMap.ByReference esnAnyInfo);

        int ALM_LicGetActivedLicInfos(int prdId, LicLkActivedLicInfosMap.ByReference infos);

        int ALM_LicGetAllFeature(int prdId, LicLkFeaturesMap.ByReference features);

        int ALM_GenerateHash(byte[] input, int dataLen, LicLkHashMap.ByReference hash);

        /**
         * StInit prepares the structure before the native call fills it, and StCls releases it
         * afterwards.
         */
        void ALM_StInitActivedLicInfos(LicLkActivedLicInfosMap.ByReference infos);

        void ALM_StInitFeatures(LicLkFeaturesMap.ByReference features);

        void ALM_StClsActivedLicInfos(LicLkActivedLicInfosMap.ByReference infos);

        void ALM_StClsFeatures(LicLkFeaturesMap.ByReference features);

        void ALM_StClsLicStore(LicLkStoreMap.ByReference store);

        void ALM_StClsLicVerify(LicLkVerifyMap.ByReference verify);

        void ALM_StClsLicCmp(LicLkCmpMap.ByReference cmp);

        void ALM_StClsLicFeatsInfo(LicLkFeatsInfoMap.ByReference featsInfo);

        void ALM_StClsLicRvkTickets(LicLkRvkTicketsMap.ByReference rvkTickets);

        /* emergency and stick licences */
        int ALM_LicEmergencyCfg(int prdId, LicEmCfgMap emCfg);

        /**
         * isRecover needs at least one byte; licEmergencyStart passes a 1-byte Memory and reads
         * byte 0 as the flag.
         */
        int ALM_LicEmergencyStart(int prdId, Pointer isRecover);

        int ALM_LicEmergencyStop(int prdId);

        int ALM_LicEmergencyQuery(int prdId, LicLkSlicInfoMap.ByReference slicInfo);

        /**
         * As with ALM_LicEmergencyCfg, a null configuration is passed as a null pointer.
         */
        int ALM_LicStickCfg(int prdId, LicStickCfgMap stickCfg);

        int ALM_LicStickStart(int prdId, Pointer isRecover);

        int ALM_LicStickStop(int prdId);

        int ALM_LicStickQuery(int prdId, LicLkSlicInfoMap.ByReference slicInfo);

        /**
         * Releases the contents of a query result; licEmergencyQuery calls it after both a failed
         * and a successful query.
         */
        void ALM_StClsSlicInfo(LicLkSlicInfoMap.ByReference slicInfo);

        /* time safe */
        int ALM_SafeTimeSetBaseTime(String pcTime, int refreshTime);

        int ALM_SafeTimeGetBaseInfo(LicTimeSafeInfoMap.ByReference info);
    }
}
