/*
 * Holds the same class-name string as the other holder, in its own reassignable static field.
 */
package com.calnonia.presentation.chat_room.rules.edit;

public final class ChatRoomEditRulesClassNameHolderAlt {
  public static String className = "com.calnonia.presentation.chat_room.rules.edit.l";
}
