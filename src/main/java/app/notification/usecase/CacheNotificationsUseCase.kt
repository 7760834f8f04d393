/*
 * Writes notification models to the local repository by mapping each one to its DTO form and
 * inserting the list. No result is returned.
 */
package app.notification.usecase

import app.common.resultkit.BaseUseCase
import app.notification.mapper.toNotificationCenterDto
import com.calnonia.model.notification.NotificationCenterModel
import notification.NotificationRepository

class CacheNotificationsUseCase(
    private val local: NotificationRepository
) : BaseUseCase<Unit, List<NotificationCenterModel>>() {
    override suspend fun run(params: List<NotificationCenterModel>) {
        // An empty list still reaches insertAll, as an empty list.
        local.insertAll(params.map { it.toNotificationCenterDto() })
    }
}
