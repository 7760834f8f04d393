/*
 * Holds one fully qualified class name in a public, mutable static field.
 */
package com.calnonia.presentation.tipsters.new_detail.bio;

public final class BioClassNames { public static String className = "com.calnonia.presentation.tipsters.new_detail.bio.p"; }
