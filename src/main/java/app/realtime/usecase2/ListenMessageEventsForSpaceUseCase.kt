/*
 * Sets a space active or inactive in the realtime service, and when activating it also joins that
 * space's room, passing the space id as both the room list and the target id.
 */
package app.realtime.usecase2

import app.audio2.logVerbose
import app.common.resultkit.BaseUseCase
import app.realtime2.RealtimeService

class ListenMessageEventsForSpaceUseCase(
    private val realTimeDataSource: RealtimeService
) : BaseUseCase<Unit, ListenMessageEventsForSpaceUseCase.ListenParams>() {

    override suspend fun run(params: ListenParams) {
        logVerbose("Pusher", "ListenMessageEventsForSpaceRealTimeUseCase")
        val subscribe = params.getSubscribe()
        val spaceId = params.getSpaceId()
        // setSpaceActive runs in both cases, but joinRooms follows only when subscribe is true.
        realTimeDataSource.setSpaceActive(spaceId,subscribe)
        if (subscribe)
            realTimeDataSource.joinRooms(listOf(spaceId),spaceId)
    }

    class ListenParams(private val spaceId: String, private val subscribe: Boolean) {
        fun getSubscribe() = subscribe
        fun getSpaceId() = spaceId

    }
}
