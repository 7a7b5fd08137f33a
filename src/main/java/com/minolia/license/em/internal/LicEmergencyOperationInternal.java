package com.minolia.license.em.internal;

import com.minolia.license.common.LicenseException;
import com.minolia.license.common.internal.LicLoadLibrary;
import com.minolia.license.common.internal.Utility;
import com.minolia.license.em.LicEmCfg;
import com.minolia.license.lkmgr.LicLkSlicInfo;
import com.minolia.license.lkmgr.internal.LicLkSlicInfoMap;
import com.sun.jna.Memory;
import com.sun.jna.Pointer;

public class LicEmergencyOperationInternal {

    public void licEmergencyCfg(int prdId, LicEmCfg emCfgInfo) throws LicenseException {
        LicEmCfgMap emMap = null;

        // A null configuration sends a null pointer, which the native side refuses.
        if (emCfgInfo != null) {
            emMap = new LicEmCfgMap();
            emMap.toMap(emCfgInfo);
        }

        int ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicEmergencyCfg(prdId, emMap);
        Utility.judgeRet(ret);
    }

    public boolean licEmergencyStart(int prdId) throws LicenseException {
        Pointer isRecover = new Memory(1);
        int ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicEmergencyStart(prdId, isRecover);
        Utility.judgeRet(ret);

        return isRecover.getByte(0) != 0;
    }

    public void licEmergencyStop(int prdId) throws LicenseException {
        int ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicEmergencyStop(prdId);
        Utility.judgeRet(ret);
    }

    public LicLkSlicInfo licEmergencyQuery(int prdId) throws LicenseException {
        LicLkSlicInfoMap.ByReference emLicMap = new LicLkSlicInfoMap.ByReference();
        int ret = LicLoadLibrary.CLibrary.INSTANCE.ALM_LicEmergencyQuery(prdId, emLicMap);
        try {
            Utility.judgeRet(ret);
        } catch (LicenseException ex) {
            LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsSlicInfo(emLicMap);
            throw ex;
        }

        LicLkSlicInfo emLicInfo = emLicMap.outside();
        LicLoadLibrary.CLibrary.INSTANCE.ALM_StClsSlicInfo(emLicMap);
        return emLicInfo;
    }
}
