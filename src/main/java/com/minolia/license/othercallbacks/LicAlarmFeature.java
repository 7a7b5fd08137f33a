/*
 * Describes the alarms for one feature: its name, deadline and ID, plus two LicAlarmBaseFeature
 * records, one for the recovery alarm and one for the fault alarm. Either record may be null, and
 * nothing here requires one to be set.
 */
package com.minolia.license.othercallbacks;

/**
 * 描述某个特征的警告信息
 */
public class LicAlarmFeature {
    /**
     * 特征名
     */
    private String featureName;
    /**
     * 特征deadline
     */
    private String featureDeadline;
    /**
     * 特征ID
     */
    private int featureId;
    /**
     * 特征恢复警告
     */
    private LicAlarmBaseFeature recoveryFeature;
    /**
     * 特征故障警告
     */
    private LicAlarmBaseFeature faultFeature;

    public String getFeatureName() {
        return featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    /**
     * The deadline is kept as text, and no date parsing happens here.
     */
    public String getFeatureDeadline() {
        return featureDeadline;
    }

    public void setFeatureDeadline(String featureDeadline) {
        this.featureDeadline = featureDeadline;
    }

    /**
     * A plain int ID, which is zero when it was never set.
     */
    public int getFeatureId() {
        return featureId;
    }

    public void setFeatureId(int featureId) {
        this.featureId = featureId;
    }

    public LicAlarmBaseFeature getRecoveryFeature() {
        return recoveryFeature;
    }

    public void setRecoveryFeature(LicAlarmBaseFeature recoveryFeature) {
        this.recoveryFeature = recoveryFeature;
    }

    public LicAlarmBaseFeature getFaultFeature() {
        return faultFeature;
    }

    public void setFaultFeature(LicAlarmBaseFeature faultFeature) {
        this.faultFeature = faultFeature;
    }

}
