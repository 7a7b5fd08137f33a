package com.minolia.license.common.internal;

import com.sun.jna.Platform;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Finds the native library in the way LicLoadLibraryType selects, once, and tells what was
 * loaded.
 */
public final class LicLoadLibraryUtility {
    private static final String LIBRARY_NAME = "jnilicense";

    private static String nativeLibraryPath = null;

    private LicLoadLibraryUtility() {
    }

    /**
     * @return the name or file that JNA loads the native library from: the library name when it
     *         is loaded from the library path, else the file unpacked from the class path into the
     *         temporary directory
     */
    public static synchronized String getNativeLibraryPath() {
        if (nativeLibraryPath == null) {
            nativeLibraryPath = LicLoadLibraryType.getLoadType() ? LIBRARY_NAME : unpackFromClassPath();
        }
        return nativeLibraryPath;
    }

    private static String unpackFromClassPath() {
        // e.g. linux-x86-64/libjnilicense.so
        String resource = Platform.RESOURCE_PREFIX + "/" + System.mapLibraryName(LIBRARY_NAME);
        try (InputStream in = LicLoadLibraryUtility.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                throw new UnsatisfiedLinkError(resource + " not found on the class path");
            }
            File unpacked = File.createTempFile(LIBRARY_NAME, ".so");
            unpacked.deleteOnExit();
            Files.copy(in, unpacked.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return unpacked.getAbsolutePath();
        } catch (IOException e) {
            throw new UnsatisfiedLinkError("cannot unpack " + resource + ": " + e.getMessage());
        }
    }
}
