/*
 * Fetches a channel's status from the spaces API by the given id and returns its notification
 * status, or null when no status comes back.
 */
package app.ralrivio.usecase

import app.common.resultkit.BaseUseCase
import com.calnonia.model.spaces.ChannelNotificationStatus
import spaces.SpacesApi

class GetCalnoNiaSettingsUseCase(
    private val remoteDataSource: SpacesApi,
) : BaseUseCase<ChannelNotificationStatus?, String>() {
    override suspend fun run(params: String): ChannelNotificationStatus? {
        return remoteDataSource.getChannelStatus(params)?.channelNotificationStatus
    }
}
