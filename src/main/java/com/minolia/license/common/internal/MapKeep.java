package com.minolia.license.common.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the structures that carry callbacks reachable while the native library may call them, so
 * that JNA does not free their native stubs.
 */
public final class MapKeep {
    private static final List<Object> KEPT = new ArrayList<Object>(10);

    private MapKeep() {
    }

    public static synchronized void add(Object map) {
        KEPT.add(map);
    }

    public static synchronized void clear() {
        KEPT.clear();
    }
}
