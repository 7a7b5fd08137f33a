package com.minolia.license.common.internal;

/**
 * How the native library "jnilicense" is loaded: false (the default) unpacks it from the class
 * path into the temporary directory (/tmp), true loads it by name from the library path
 * (jna.library.path, java.library.path). It takes effect when the library is first loaded.
 */
public final class LicLoadLibraryType {
    private static boolean loadType = false;

    private LicLoadLibraryType() {
    }

    public static void setLoadType(boolean flag) {
        loadType = flag;
    }

    public static boolean getLoadType() {
        return loadType;
    }
}
