package app.notification3

/**
 * Colors and text are kept as plain strings; nothing here parses or checks them.
 */
data class NotificationCenterTagDto(
    val backgroundColor: String,
    val text: String,
    val textColor: String
)
