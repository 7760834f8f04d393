/*
 * Public, non-final static field holding a fully qualified class-name string.
 */
package com.calnonia.presentation.chat.video;

public final class VideoRecordClassNameCopy {
    public static String className = "com.calnonia.presentation.chat.video.r";
}
