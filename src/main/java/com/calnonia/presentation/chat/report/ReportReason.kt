package com.calnonia.presentation.chat.report

/** The report options under the name SendReportForMessagePresenter gives them. */
typealias ReportReason = ReportOption
