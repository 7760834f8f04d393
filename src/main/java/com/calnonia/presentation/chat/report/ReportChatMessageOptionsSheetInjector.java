/*
 * Injection contract; Hilt_ReportChatMessageOptionsSheetFragment casts its component to it and
 * calls inject.
 */
package com.calnonia.presentation.chat.report;

public interface ReportChatMessageOptionsSheetInjector {
  void inject(ReportChatMessageOptionsSheetFragment fragment);
}
