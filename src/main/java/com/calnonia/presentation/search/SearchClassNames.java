package com.calnonia.presentation.search;

/** Class name used as a lookup key. */
public final class SearchClassNames {
    /**
     * Mutable static, so readers see whatever value was last assigned.
     */
    public static String targetClassName = "com.calnonia.presentation.search.u";
}
