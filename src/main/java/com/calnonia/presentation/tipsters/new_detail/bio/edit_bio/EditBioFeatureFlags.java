/*
 * isEnabled returns true unconditionally; no state or configuration is read.
 */
package com.calnonia.presentation.tipsters.new_detail.bio.edit_bio;

public final class EditBioFeatureFlags { public static boolean isEnabled() { return true; } }
