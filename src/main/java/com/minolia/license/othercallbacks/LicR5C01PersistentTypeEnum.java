package com.minolia.license.othercallbacks;

/**
 * 读写R5C01持久存储中的数据时的数据类型 数据类型包括第一数据正文和第二数据正文 Type of data while reading and writing data from
 * and to R5C01 persistent storage Including: ALM_R5C01_PERSISTENT_FRIST,
 * ALM_R5C01_PERSISTENT_SECOND
 */
public enum LicR5C01PersistentTypeEnum {

    /**
     * Ordinal and value differ for SECOND (1 vs 2), so stored codes must come from getValue().
     */
    ALM_R5C01_PERSISTENT_FRIST(0),

    /** Value 1 is not used */

    ALM_R5C01_PERSISTENT_SECOND(2);

    private int value = 0;

    private LicR5C01PersistentTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Inverse of getValue. Only 0 and 2 map to constants; code 1 or any other code returns null.
     */
    public static LicR5C01PersistentTypeEnum intToEnum(int value) {
        switch (value) {
            case 0:
                return ALM_R5C01_PERSISTENT_FRIST;
            case 2:
                return ALM_R5C01_PERSISTENT_SECOND;
            default:
                return null;
        }
    }
}
