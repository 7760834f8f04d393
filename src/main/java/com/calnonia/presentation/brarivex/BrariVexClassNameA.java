package com.calnonia.presentation.brarivex;

/**
 * The field is public, static and not final, so any caller can reassign it.
 */
public final class BrariVexClassNameA {

    // Fully qualified class name string.
    public static String className = "com.calnonia.presentation.brarivex.Q";
}
