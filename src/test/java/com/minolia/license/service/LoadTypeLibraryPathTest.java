package com.minolia.license.service;

import com.minolia.license.TestSdk;
import com.minolia.license.common.internal.LicLoadLibraryUtility;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** In its own JVM (see pom.xml), so that the library is first loaded the way set here. */
public class LoadTypeLibraryPathTest {
    @Test
    public void loadTypeTrueLoadsByNameFromTheLibraryPath() throws Exception {
        TestSdk sdk = new TestSdk();
        sdk.config.setLoadType(true);
        assertTrue(sdk.config.getLoadType());
        sdk.start();
        assertEquals("jnilicense", LicLoadLibraryUtility.getNativeLibraryPath());
        sdk.config.stop();
    }
}
