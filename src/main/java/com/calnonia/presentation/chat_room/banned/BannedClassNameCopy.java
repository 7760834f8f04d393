/*
 * Public, non-final static field holding a fully qualified class-name string.
 */
package com.calnonia.presentation.chat_room.banned;

public final class BannedClassNameCopy {
  public static String className = "com.calnonia.presentation.chat_room.banned.r";
}
