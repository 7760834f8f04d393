/*
 * isEnabled returns true unconditionally; it reads no state or configuration.
 */
package com.calnonia.presentation.tipsters.new_detail.bio;

public final class BioFeatureFlags { public static boolean isEnabled() { return true; } }
