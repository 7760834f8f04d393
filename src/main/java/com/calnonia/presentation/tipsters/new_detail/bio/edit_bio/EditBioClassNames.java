/*
 * Holds one fully qualified class name in a public, mutable static field.
 */
package com.calnonia.presentation.tipsters.new_detail.bio.edit_bio;

public final class EditBioClassNames { public static String className = "com.calnonia.presentation.tipsters.new_detail.bio.edit_bio.j0"; }
