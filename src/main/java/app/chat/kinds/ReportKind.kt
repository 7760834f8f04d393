/*
 * Report target: UNDEFINED when unset, a message, or a user.
 */
package app.chat.kinds

enum class ReportKind {
    UNDEFINED,
    REPORT_MESSAGE,
    REPORT_USER
}
