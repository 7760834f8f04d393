/*
 * Holds a fully qualified class name string in a mutable public static field.
 */
package com.calnonia.presentation.chat.poll;

public final class PollModuleNames {
  public static String moduleClassName = "com.calnonia.presentation.chat.poll.u";
}
