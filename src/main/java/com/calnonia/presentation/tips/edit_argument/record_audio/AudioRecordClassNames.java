/*
 * Holds one fully qualified class name in a mutable public static field.
 */
package com.calnonia.presentation.tips.edit_argument.record_audio;

public final class AudioRecordClassNames {

	public static String className = "com.calnonia.presentation.tips.edit_argument.record_audio.O";
}
