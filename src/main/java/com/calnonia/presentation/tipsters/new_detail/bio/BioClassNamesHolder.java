/*
 * Holds the same class name string as BioClassNames, in its own mutable static field.
 */
package com.calnonia.presentation.tipsters.new_detail.bio;

public final class BioClassNamesHolder { public static String className = "com.calnonia.presentation.tipsters.new_detail.bio.p"; }
