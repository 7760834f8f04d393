package com.calnonia.presentation.brarivex;

/**
 * Holds the same value as BrariVexClassNameA; it is also not final.
 */
public final class BrariVexClassNameB {

    // Fully qualified class name string.
    public static String className = "com.calnonia.presentation.brarivex.Q";
}
