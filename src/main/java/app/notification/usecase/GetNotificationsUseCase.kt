/*
 * Reads every stored notification from the local repository and maps each one to a model. The
 * params are ignored, and no remote call is made.
 */
package app.notification.usecase

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.notification.mapper.toNotificationCenterModel
import com.calnonia.model.notification.NotificationCenterModel
import notification.NotificationRepository

class GetNotificationsUseCase(
    private val dataSource: NotificationRepository
) : BaseUseCase<List<NotificationCenterModel>, UseCaseParams>() {

    /**
     * The returned list keeps the order in which getAll returns the rows.
     */
    override suspend fun run(params: UseCaseParams): List<NotificationCenterModel> =
        dataSource.getAll().map { it.toNotificationCenterModel() }
}
