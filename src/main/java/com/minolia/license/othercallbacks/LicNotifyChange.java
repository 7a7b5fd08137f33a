/*
 * Describes one product's state-change notice: an operation flag, the product state change, the
 * changed BBOMs, the current default license change, new or changed licenses and LKStore-related
 * BBOM changes. It only holds references, and the setters store lists as given. Any list or part
 * that was never set is null, so readers must check before iterating.
 */
package com.minolia.license.othercallbacks;

import com.minolia.license.statemgr.LicStateOperateEnum;

import java.util.List;

/**
 * 主要用于用户层对应C层中的LicNotifyChange类.
 */
public class LicNotifyChange {
    private int prdId;//?产品ID.
    private LicStateOperateEnum operate;//?新的操作标识.
    private LicNotifyChangePrd prdChange;//? 产品状态变化
    /**
     * Each entry reports the old and new BBOM states, with separate flags for a state change and a
     * value change.
     */
    private List<LicNotifyChangeBBOM> bboms;//?变化的BBOM.
    private LicNotifyChangeLic curLicChange;//?当前默认License变化
    private List<LicNotifyChangeLic> lics;//?新增或变化License
    /**
     * These entries use LicNotifyChangeLicBBOM, whose states are LicState rather than the
     * LicStateBbom used in bboms.
     */
    private List<LicNotifyChangeLicBBOM> licBboms;//?LKStore发生变化或在用License关联BBOM发生状态机变化.
    public LicNotifyChange() {
    }

    public int getPrdId() {
        return prdId;
    }

    public void setPrdId(int prdId) {
        this.prdId = prdId;
    }

    public LicStateOperateEnum getOperate() {
        return operate;
    }

    public void setOperate(LicStateOperateEnum operate) {
        this.operate = operate;
    }

    public LicNotifyChangePrd getPrdChange() {
        return prdChange;
    }

    public void setPrdChange(LicNotifyChangePrd prdChange) {
        this.prdChange = prdChange;
    }

    public List<LicNotifyChangeBBOM> getBboms() {
        return bboms;
    }

    public void setBboms(List<LicNotifyChangeBBOM> bboms) {
        this.bboms = bboms;
    }

    public LicNotifyChangeLic getCurLicChange() {
        return curLicChange;
    }

    public void setCurLicChange(LicNotifyChangeLic curLicChange) {
        this.curLicChange = curLicChange;
    }

    public List<LicNotifyChangeLic> getLics() {
        return lics;
    }

    public void setLics(List<LicNotifyChangeLic> lics) {
        this.lics = lics;
    }

    public List<LicNotifyChangeLicBBOM> getLicBboms() {
        return licBboms;
    }

    public void setLicBboms(List<LicNotifyChangeLicBBOM> licBboms) {
        this.licBboms = licBboms;
    }
}
