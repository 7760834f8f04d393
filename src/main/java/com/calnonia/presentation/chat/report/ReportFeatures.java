/*
 * Feature switch whose isReportEnabled returns true on every call.
 */
package com.calnonia.presentation.chat.report;

public final class ReportFeatures {

  public static boolean isReportEnabled() {
    return true;
  }
}
