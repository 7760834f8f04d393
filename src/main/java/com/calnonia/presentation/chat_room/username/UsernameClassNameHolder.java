/*
 * Holds a fully qualified class name in a public, mutable static field.
 */
package com.calnonia.presentation.chat_room.username;

public final class UsernameClassNameHolder {

    public static String className = "com.calnonia.presentation.chat_room.username.j";
}
