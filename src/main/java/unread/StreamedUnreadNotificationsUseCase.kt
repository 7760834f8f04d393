package unread

/** The unread notifications count as a stream, under the name the channel list injects it as. */
typealias StreamedUnreadNotificationsUseCase = app.notification.usecase.GetUnreadCountUseCase
