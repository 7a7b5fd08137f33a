/*
 * Mirrors one native feature alarm entry and converts it into a LicAlarmFeature. The name and
 * deadline buffers become Strings and the id is copied. The recovery and fault alarms sit behind
 * two pointers to LicAlarmBaseFeatureMap records, and each is converted only when its pointer is
 * set. LicAlarmMap reads an array of these entries and calls outside() on each.
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.common.internal.Utility;
import com.minolia.license.othercallbacks.LicAlarmBaseFeature;
import com.minolia.license.othercallbacks.LicAlarmFeature;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 属性告警的内存映射结构体
 */
public class LicAlarmFeatureMap extends Structure {
    public static class ByReference extends LicAlarmFeatureMap implements Structure.ByReference {

    }

    public static class ByValue extends LicAlarmFeatureMap implements Structure.ByValue {

    }
    //属性名
    public byte[] featureName = new byte[64];
    //属性过期时间
    public byte[] featureDeadline = new byte[20];
    //属性id
    public int featureId;
    //属性复位告警
    public LicAlarmBaseFeatureMap.ByReference recoveryFeature;
    //属性故障告警
    public LicAlarmBaseFeatureMap.ByReference faultFeature;

    //sdk输出的类
    public LicAlarmFeature outside(){
        LicAlarmFeature mainOut = new LicAlarmFeature();
        mainOut.setFeatureName(Utility.byteToString(featureName));
        mainOut.setFeatureId(featureId);
        mainOut.setFeatureDeadline(Utility.byteToString(featureDeadline));
        LicAlarmBaseFeature recoveryFeatureOut = null;
        LicAlarmBaseFeature faultFeatureOut = null;
        // A null native pointer leaves the field null after JNA reads it, so that alarm is handed
        // out as null rather than an empty object.
        if(null != recoveryFeature) {
            recoveryFeatureOut = recoveryFeature.outside();
        }
        mainOut.setRecoveryFeature(recoveryFeatureOut);
        // Checked on its own: a record may carry a recovery alarm without a fault alarm, or the
        // reverse.
        if(null != faultFeature) {
            faultFeatureOut = faultFeature.outside();
        }
        mainOut.setFaultFeature(faultFeatureOut);
        return mainOut;
    }

    @Override
    protected List getFieldOrder() {
        // The two pointer fields come last, after featureId, in the native layout.
        return Arrays.asList("featureName","featureDeadline","featureId","recoveryFeature","faultFeature");
    }
}
