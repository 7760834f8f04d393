package app.realtime2

import app.realtime.RealtimeClient
import com.calnonia.data.realtime.ext.listenTipsEvents
import com.calnonia.data.realtime.ext.stopListenTipsEvents

/**
 * Implements TalbeVanDataSource by switching tip-event listening on and off on the given
 * RealtimeClient, with no state kept here.
 */
class TipsRealtimeService(private val realTime: RealtimeClient) : TalbeVanDataSource {
    override fun subscribeTips() {
        realTime.listenTipsEvents()
    }

    override fun unsubscribeTips() {
        realTime.stopListenTipsEvents()
    }
}
