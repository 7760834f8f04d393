/*
 * Reports this feature as on, because isEnabled returns true unconditionally.
 */
package com.calnonia.presentation.tips.edit_argument.record_video;

public final class VideoRecordFlags {

	public static boolean isEnabled() {
		return true;
	}
}
