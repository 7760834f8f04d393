/*
 * Holds one public static, non-final route string, the same literal as
 * ReportChatMessageOptionsRoute.route.
 */
package com.calnonia.presentation.chat.report;

public final class SendReportForMessageRoute {

  public static String route = "com.calnonia.presentation.chat.report.m";
}
