package app.notification3

/**
 * The names the mappers and the repository give to the stored notification and its button.
 */
typealias NotificationEntity = NotificationCenterEntity

typealias NotificationButtonEntity = NotificationCenterButtonEntity
