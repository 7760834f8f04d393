/*
 * Reports this feature as on, because isEnabled returns true unconditionally.
 */
package com.calnonia.presentation.tips.edit_argument;

public final class EditArgumentFlags {

	public static boolean isEnabled() {
		return true;
	}
}
