/*
 * Holds a notification button's background color, label, text color and link as plain strings.
 */
package app.notification3

data class NotificationCenterButtonEntity(
    val backgroundColor: String,
    val text: String,
    val textColor: String,
    val link: String
)
