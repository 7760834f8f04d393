/*
 * Holds the same class-name string as the other holder, in its own reassignable static field.
 */
package com.calnonia.presentation.chat_room.profile;

public final class ChatRoomProfileClassNameHolderAlt {
  public static String className = "com.calnonia.presentation.chat_room.profile.U";
}
