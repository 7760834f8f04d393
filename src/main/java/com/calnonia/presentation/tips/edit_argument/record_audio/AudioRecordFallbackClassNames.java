/*
 * Holds the same class name string as AudioRecordClassNames, in a separate static field.
 */
package com.calnonia.presentation.tips.edit_argument.record_audio;

public final class AudioRecordFallbackClassNames {

	public static String className = "com.calnonia.presentation.tips.edit_argument.record_audio.O";
}
