/*
 * Joins realtime channels for every given id, then also joins a room for the logged-in user when
 * that user's id is among them.
 */
package app.realtime.usecase2

import app.common.resultkit.BaseUseCase
import app.realtime2.RealtimeService
import com.calnonia.model.user.LoggedUser

class SubscribeUserChannelsUseCase(
    private val realTimeDataSource: RealtimeService
) : BaseUseCase<Unit, List<String>>() {

    override suspend fun run(spaceIds: List<String>) {
        realTimeDataSource.joinChannels(spaceIds)
        val myId = spaceIds.firstOrNull { it == LoggedUser.loggedUser?.id }

        // myId is null when nobody is logged in or no id matches, and an empty match is skipped
        // too.
        if (!myId.isNullOrEmpty())
            realTimeDataSource.joinRooms(listOf(myId),myId)
    }
}
