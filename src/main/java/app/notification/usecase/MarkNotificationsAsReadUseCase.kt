/*
 * Sends ids to the remote source to mark them read. The local repository is not touched.
 */
package app.notification.usecase

import app.common.resultkit.BaseUseCase
import notification.NotificationRemoteDataSource

class MarkNotificationsAsReadUseCase(
    private val dataSource: NotificationRemoteDataSource
) : BaseUseCase<Unit, List<String>>() {
    override suspend fun run(params: List<String>) {
        // An empty id list returns early, with no remote call.
        if (params.isEmpty()) return
        dataSource.markAsRead(params)
    }
}
