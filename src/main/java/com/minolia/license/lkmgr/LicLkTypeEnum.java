/*
 * Maps license type constants to the fixed integers 0 to 5, with getValue giving the integer and
 * intToEnum converting back.
 */
package com.minolia.license.lkmgr;

public enum LicLkTypeEnum {
    ALM_LIC_TYPE_DEMO(0),
    ALM_LIC_TYPE_COMM(1),
    ALM_LIC_TYPE_STICK(2),
    ALM_LIC_TYPE_EMERGENCY(3),
    ALM_LIC_TYPE_DFLT(4),
    ALM_LIC_TYPE_S2B(5);

    private int value;

    LicLkTypeEnum(int num){value=num;}

    public int getValue(){return this.value;}

    public static LicLkTypeEnum intToEnum(int num){
        switch(num){
	        case 0:return LicLkTypeEnum.ALM_LIC_TYPE_DEMO;
            case 1:return LicLkTypeEnum.ALM_LIC_TYPE_COMM;
            case 2:return LicLkTypeEnum.ALM_LIC_TYPE_STICK;
            case 3:return LicLkTypeEnum.ALM_LIC_TYPE_EMERGENCY;
	        case 4:return LicLkTypeEnum.ALM_LIC_TYPE_DFLT;
            case 5:return LicLkTypeEnum.ALM_LIC_TYPE_S2B;
            // Any number outside 0 to 5 yields null rather than an exception, so callers must
            // check; for example, intToEnum(6) returns null.
            default: return null;
        }
    }
}
