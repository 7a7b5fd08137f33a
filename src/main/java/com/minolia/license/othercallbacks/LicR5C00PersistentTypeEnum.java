package com.minolia.license.othercallbacks;

/**
 * 读写R5C00持久存储中的数据时的数据类型 数据类型包括第一数据正文,第一数据备份,第二数据正文和第二数据备份 Type of data while reading and
 * writing data from and to R5C00 persistent storage Including:
 * ALM_R5C00_PERSISTENT_FRIST, ALM_R5C00_PERSISTENT_FRIST_BAK,
 * ALM_R5C00_PERSISTENT_SECOND, ALM_R5C00_PERSISTENT_SECOND_BAK
 */
public enum LicR5C00PersistentTypeEnum {

    /**
     * Codes are fixed by value, not ordinal. SECOND has ordinal 1 but value 2, so ordinal() cannot
     * stand in for getValue().
     */
    ALM_R5C00_PERSISTENT_FRIST(0),

    /** Value 1 is not used */

    ALM_R5C00_PERSISTENT_SECOND(2),

    ALM_R5C00_PERSISTENT_FRIST_BAK(3),

    ALM_R5C00_PERSISTENT_SECOND_BAK(4);

    private int value = 0;

    private LicR5C00PersistentTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Inverse of getValue. Code 1 and any other unlisted code return null, so callers must check
     * the result.
     */
    public static LicR5C00PersistentTypeEnum intToEnum(int value) {
        switch (value) {
            case 0:
                return ALM_R5C00_PERSISTENT_FRIST;
            case 2:
                return ALM_R5C00_PERSISTENT_SECOND;
            case 3:
                return ALM_R5C00_PERSISTENT_FRIST_BAK;
            case 4:
                return ALM_R5C00_PERSISTENT_SECOND_BAK;
            default:
                return null;
        }
    }
}
