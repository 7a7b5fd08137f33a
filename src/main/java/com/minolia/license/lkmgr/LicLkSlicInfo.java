/*
 * SLIC license status: a run flag that the field note says gates use of the license's features,
 * start counters, remaining and total minutes, an allowed overrun (Pass) value in minutes, the
 * issue time string and the BBOM list. Each value is stored and returned exactly as set, with no
 * derived fields and no cross-checks, so relations such as remaining minutes not exceeding total
 * minutes are not enforced here.
 */
package com.minolia.license.lkmgr;

import java.util.List;

/**
 * SLIC授权信息
 * 
 */
public final class LicLkSlicInfo
{
    // TRUE表示授权状态,该值为TRUE才可以使用该授权中的特性
    private boolean isRun;

    // 启动次数
    private int startTotal;
    // 免费的启动次数
    private int freeStartCount;
    // 已经启动的次数
    private int alreadyStartCount;

    // 距离失效时间还有多少分钟
    private int remainMins;
    // 总共有多少分钟
    private int totalMins;

    // 允许的超过宕机时间值,我们称之为：Pass值
    private int validPassMins;

    // The time instance (数据库中发行时间)
    private String acEnterTime;

    // BBOM信息
    private List<LicLkSlicBbom> lstBboms;

    /**
     * 获取是否授权状态
     * 
     * @return
     */
    public boolean isRun()
    {
        // The field note says features of this license are usable only while this is true; it
        // defaults to false until setRun(true).
        return isRun;
    }

    public void setRun(boolean isRun)
    {
        this.isRun = isRun;
    }

    /**
     * 获取总启动次数
     * 
     * @return
     */
    public int getStartTotal()
    {
        return startTotal;
    }

    public void setStartTotal(int startTotal)
    {
        this.startTotal = startTotal;
    }

    /**
     * 获取免费启动次数
     * 
     * @return
     */
    public int getFreeStartCount()
    {
        // Free starts are held apart from the total; nothing here subtracts them or compares them
        // with alreadyStartCount.
        return freeStartCount;
    }

    public void setFreeStartCount(int freeStartCount)
    {
        this.freeStartCount = freeStartCount;
    }

    /**
     * 到目前为止已经启动了多少次
     * 
     * @return
     */
    public int getAlreadyStartCount()
    {
        return alreadyStartCount;
    }

    public void setAlreadyStartCount(int alreadyStartCount)
    {
        this.alreadyStartCount = alreadyStartCount;
    }

    /**
     * 当前剩余有效的授权免费时间
     * 
     * @return 单位为分钟
     */
    public int getRemainMins()
    {
        // Minutes left before expiry, e.g. 30 out of a totalMins of 1440; ints are stored as
        // given, so a negative value is not rejected.
        return remainMins;
    }

    public void setRemainMins(int remainMins)
    {
        this.remainMins = remainMins;
    }

    /**
     * 总共的授权免费时间
     * 
     * @return 单位为分钟
     */
    public int getTotalMins()
    {
        return totalMins;
    }

    public void setTotalMins(int totalMins)
    {
        this.totalMins = totalMins;
    }

    /**
     * 允许的超过宕机时间值(即PASS值 )
     * 
     * @return
     */
    public int getValidPassMins()
    {
        return validPassMins;
    }

    public void setValidPassMins(int validPassMins)
    {
        this.validPassMins = validPassMins;
    }

    /**
     * 获取The time instance (数据库中发行时间)
     * 
     * @return
     */
    public String getEnterTime()
    {
        // The getter and setter names drop the ac prefix of the acEnterTime field they use.
        return acEnterTime;
    }

    public void setEnterTime(String acEnterTime)
    {
        this.acEnterTime = acEnterTime;
    }

    /**
     * 获取BBOM信息
     * 
     * @return
     */
    public List<LicLkSlicBbom> getLstBboms()
    {
        return lstBboms;
    }

    public void setLstBboms(List<LicLkSlicBbom> lstBboms)
    {
        this.lstBboms = lstBboms;
    }
}
