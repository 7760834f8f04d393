/*
 * Reports this feature as on, because isEnabled returns true unconditionally.
 */
package com.calnonia.presentation.tips.edit_argument.record_audio;

public final class AudioRecordFlags {

	public static boolean isEnabled() {
		return true;
	}
}
