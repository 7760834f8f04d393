/*
 * One public mutable static string naming a class by its package path.
 */
package com.calnonia.presentation.chat_room.banned;

public final class BannedClassNameHolder {
  public static String className = "com.calnonia.presentation.chat_room.banned.r";
}
