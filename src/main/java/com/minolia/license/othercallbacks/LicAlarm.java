/*
 * Groups the alarms carried for one product: the dongle alarm, the global key alarm pair, the
 * emergency alarm and a per-feature list. It only holds values, and the setters store the given
 * objects and list without copying, so later changes to that list show through getFeatureAlarms.
 */
package com.minolia.license.othercallbacks;

import java.util.List;

/**
 * 主要用于用户层对应C层中的LicAlarm类.
 */
public class LicAlarm {
    private LicAlarmBase stickAlarm;//?当前加密狗的警告.
    private LicAlarmTotalLK lkAlarm;//?描述总全局KEY的警告.
    private LicAlarmBase emAlarm;//?当前紧急事件对应的警告.
    private List<LicAlarmFeature> featureAlarms;//?当前默认全局KEY环境下,特征(License)的警告.

    public LicAlarmBase getStickAlarm() {
        return stickAlarm;
    }

    public void setStickAlarm(LicAlarmBase stickAlarm) {
        this.stickAlarm = stickAlarm;
    }

    public LicAlarmTotalLK getLkAlarm() {
        return lkAlarm;
    }

    public void setLkAlarm(LicAlarmTotalLK lkAlarm) {
        this.lkAlarm = lkAlarm;
    }

    public LicAlarmBase getEmAlarm() {
        return emAlarm;
    }

    public void setEmAlarm(LicAlarmBase emAlarm) {
        this.emAlarm = emAlarm;
    }

    public List<LicAlarmFeature> getFeatureAlarms() {
        return featureAlarms;
    }

    public void setFeatureAlarms(List<LicAlarmFeature> featureAlarms) {
        this.featureAlarms = featureAlarms;
    }
}
