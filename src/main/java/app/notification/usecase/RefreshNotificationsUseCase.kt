/*
 * Replaces the local notification cache with a fresh remote fetch and returns the fetched list as
 * models.
 */
package app.notification.usecase

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.notification.mapper.mapNotificationCenter
import app.notification.mapper.mapNotificationCenterModel
import com.calnonia.model.notification.NotificationCenterModel
import notification.NotificationRemoteDataSource
import notification.NotificationRepository

class RefreshNotificationsUseCase(
    private val remote: NotificationRemoteDataSource,
    private val local: NotificationRepository
) : BaseUseCase<List<NotificationCenterModel>, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams): List<NotificationCenterModel> {
        // The fetch runs before any local change. If it throws, the existing cache is left as it
        // was.
        val apiModels = remote.getNotifications()
        // Clearing before inserting means the cache then holds only the fetched entries.
        local.deleteAll()
        local.insertAll(apiModels.map { it.mapNotificationCenter() })
        // The result is mapped from the fetched API list, not read back from the local repository.
        return apiModels.map { it.mapNotificationCenterModel() }
    }
}
