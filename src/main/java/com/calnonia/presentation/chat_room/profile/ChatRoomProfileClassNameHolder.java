/*
 * Exposes a class-name string from this package in a public static field that any code can
 * reassign.
 */
package com.calnonia.presentation.chat_room.profile;

public final class ChatRoomProfileClassNameHolder {
  public static String className = "com.calnonia.presentation.chat_room.profile.U";
}
