/*
 * Injection contract; Hilt_SendReportForMessageFragment casts its component to it inside inject().
 */
package com.calnonia.presentation.chat.report;

public interface SendReportForMessageFragmentInjector {
  void inject(SendReportForMessageFragment fragment);
}
