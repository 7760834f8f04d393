/*
 * Injection contract that Hilt_SendReportForMessageActivity casts its component to when injecting
 * itself.
 */
package com.calnonia.presentation.chat.report;

public interface SendReportForMessageActivityInjector {
  void inject(SendReportForMessageActivity activity);
}
