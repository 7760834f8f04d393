/*
 * Enumerates the actions that can be taken on a chat message report.
 */
package com.calnonia.presentation.chat.report

enum class ReportAction {
    REFERENCE_MESSAGE,
    DELETE_MESSAGE,
    EDIT_MESSAGE,
    PAUSE_TIP,
    RESUME_TIP
}
