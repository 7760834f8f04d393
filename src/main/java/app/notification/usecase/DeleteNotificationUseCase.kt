/*
 * Deletes one notification by id, first on the remote source and then in the local repository.
 */
package app.notification.usecase

import app.common.resultkit.BaseUseCase
import notification.NotificationRemoteDataSource
import notification.NotificationRepository

class DeleteNotificationUseCase(
    private val dataSource: NotificationRemoteDataSource,
    private val localDataSource: NotificationRepository
) : BaseUseCase<Unit, String>() {
    override suspend fun run(params: String) {
        // The remote call runs first. If it throws, the local delete is never reached and the
        // local row stays.
        dataSource.deleteNotification(params)
        localDataSource.deleteById(params)
    }
}
