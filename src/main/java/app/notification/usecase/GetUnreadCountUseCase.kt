/*
 * Hands back the local repository's count flow as is. It ignores the params and does not collect
 * the flow.
 */
package app.notification.usecase

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import kotlinx.coroutines.flow.Flow
import notification.NotificationRepository

class GetUnreadCountUseCase(
    private val local: NotificationRepository
) : BaseUseCase<Flow<Int>, UseCaseParams>() {
    override suspend fun run(params: UseCaseParams): Flow<Int> = local.countFlow()
}
