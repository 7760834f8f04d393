/*
 * Holds one fully qualified class name in a mutable public static field.
 */
package com.calnonia.presentation.tips.edit_argument.record_video;

public final class VideoRecordClassNames {

	public static String className = "com.calnonia.presentation.tips.edit_argument.record_video.o";
}
