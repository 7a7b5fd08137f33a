/*
 * Mirrors the native record sent when a product's alarms change and converts it into a
 * LicAlarmPrdChange. It carries the product id, a pointer to the product state, and the full alarm
 * set embedded by value, each converted through its own outside().
 */
package com.minolia.license.othercallbacks.internal;

import com.minolia.license.othercallbacks.LicAlarmPrdChange;
import com.minolia.license.statemgr.LicStatePrd;
import com.minolia.license.statemgr.internal.LicStatePrdMap;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 产品告警改变时的内存映射结构体
 */
public class LicAlarmPrdChangeMap extends Structure {
    public static class ByReference extends LicAlarmPrdChangeMap implements Structure.ByReference {

    }

    public static class ByValue extends LicAlarmPrdChangeMap implements Structure.ByValue {

    }
    public int prdId;
    /**
     * Pointer to the product state; may be null, in which case a null state is passed out.
     */
    public LicStatePrdMap.ByReference prdState;
    /**
     * Embedded by value, so it is always allocated and is converted without a null check.
     */
    public LicAlarmMap.ByValue alarm;

    //sdk输出的类
    public LicAlarmPrdChange outside(){
        LicAlarmPrdChange mainOut = new LicAlarmPrdChange();
        LicStatePrd prdStateOut = null;
        mainOut.setPrdId(prdId);
        if(null != prdState) {
            prdStateOut = prdState.outside();
        }
        mainOut.setPrdState(prdStateOut);
        mainOut.setAlarm(alarm.outside());
        return mainOut;
    }

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("prdId","prdState","alarm");
    }
}
