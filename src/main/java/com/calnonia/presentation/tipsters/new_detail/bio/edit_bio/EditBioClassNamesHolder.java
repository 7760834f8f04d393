/*
 * Holds the same class name string as EditBioClassNames, in a mutable static field.
 */
package com.calnonia.presentation.tipsters.new_detail.bio.edit_bio;

public final class EditBioClassNamesHolder { public static String className = "com.calnonia.presentation.tipsters.new_detail.bio.edit_bio.j0"; }
