/*
 * Holds the same class name string as VideoRecordClassNames, in a separate static field.
 */
package com.calnonia.presentation.tips.edit_argument.record_video;

public final class VideoRecordFallbackClassNames {

	public static String className = "com.calnonia.presentation.tips.edit_argument.record_video.o";
}
