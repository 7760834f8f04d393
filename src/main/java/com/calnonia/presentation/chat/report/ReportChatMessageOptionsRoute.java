/*
 * Holds one public static, non-final route string that callers can read or reassign.
 */
package com.calnonia.presentation.chat.report;

public final class ReportChatMessageOptionsRoute {

  public static String route = "com.calnonia.presentation.chat.report.m";
}
