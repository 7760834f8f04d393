/*
 * Report reasons passed between screens by ordinal, so their order matters.
 */
package com.calnonia.presentation.chat.report

enum class ReportOption {
    SPAM,
    WRONG_BET_RATE,
    BET_NOT_FOUND,
    PROFILE,
    OTHER,
}
