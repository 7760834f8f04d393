/*
 * Holds the same class name string as UsernameClassNameHolder, in its own mutable field.
 */
package com.calnonia.presentation.chat_room.username;

public final class UsernameClassNameHolderCopy {

    public static String className = "com.calnonia.presentation.chat_room.username.j";
}
