/*
 * One public mutable static string naming a class by its package path.
 */
package com.calnonia.presentation.chat.video;

public final class VideoRecordClassNameHolder {
    public static String className = "com.calnonia.presentation.chat.video.r";
}
