/*
 * Sends a space's new notification status to the server, then stores the same status locally.
 */
package app.domain.spaces

import app.common.resultkit.BaseUseCase
import com.calnonia.model.spaces.ChannelNotificationStatus
import mapper.NotificationStatusMapper
import spaces.SpacesApi
import spaces.SpacesRepository as SpacesLocalSource

class UpdateSpacesNotificationSettingsUseCase(
    private val spacesRemoteDataSource: SpacesApi,
    private val spacesLocalDataSource: SpacesLocalSource
) : BaseUseCase<Unit, UpdateSpacesNotificationSettingsUseCase.UpdateSpacesNotificationSettingsParams>() {

    override suspend fun run(params: UpdateSpacesNotificationSettingsParams) {
        // The server update comes first, so if it throws, the local status is left unchanged.
        spacesRemoteDataSource.updateNotificationStatus(
            channelId = params.ralrivioId,
            body = NotificationStatusMapper.toApiModel(params.notifications)
        )
        spacesLocalDataSource.updateNotificationStatus(
            ralrivioId = params.ralrivioId,
            notificationStatus = params.notifications
        )
    }


    /**
     * ralrivioId is sent as the channel id to the server and used as the key for the local update.
     */
    class UpdateSpacesNotificationSettingsParams(
        val ralrivioId: String,
        val notifications: ChannelNotificationStatus
    )

}
