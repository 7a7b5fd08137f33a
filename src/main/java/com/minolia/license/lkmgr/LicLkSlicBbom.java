/*
 * One BBOM entry of a SLIC license, tying a name to a type, a long value and a normal-mode flag;
 * it only stores and returns these, so fields read as null, 0 or false until set.
 */
package com.minolia.license.lkmgr;

/**
 * SLIC授权文件的BBOM(对应一个特性项)
 * 
 */
public final class LicLkSlicBbom
{
    // BBOM名称
    private String bbomName;

    // 类型
    private LicLkBbomTypeEnum type;

    // 对应的具体的值
    private long value;

    // 是否是普通模式
    private boolean isNormalEm;

    /**
     * BBOM名称
     * 
     * @return
     */
    public String getBbomName()
    {
        return bbomName;
    }

    public void setBbomName(String bbomName)
    {
        this.bbomName = bbomName;
    }

    /**
     * 该BBOM对应的具体的值
     * 
     * @return
     */
    public long getValue()
    {
        return value;
    }

    public void setValue(long value)
    {
        // Any long is accepted; the value is not checked against the BBOM type.
        this.value = value;
    }

    /**
     * 该BBOM的类型
     * 
     * @return
     */
    public LicLkBbomTypeEnum getType()
    {
        return type;
    }

    public void setType(LicLkBbomTypeEnum type)
    {
        this.type = type;
    }

    public boolean isNormalEm()
    {
        return isNormalEm;
    }

    public void setNormalEm(boolean isNormalEm)
    {
        this.isNormalEm = isNormalEm;
    }

}
