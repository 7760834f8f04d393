/*
 * Connects the realtime service only when its state is DISCONNECTED or DISCONNECTING. It passes
 * two callbacks, one for state changes and one for errors, and both log. In any other state it
 * skips connect and only calls unsubscribeUpdates.
 */
package app.realtime.usecase

import app.audio2.logVerbose
import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.realtime.ConnectionState
import app.realtime2.RealtimeService
import com.pusher.client.connection.ConnectionStateChange
import com.pusher.client.connection.ConnectionState as ConnectionStatus

class ConnectRealTimeUseCase(
    private val realTimeDataSource: RealtimeService
) : BaseUseCase<Unit, UseCaseParams>() {

    private fun onConnectionStateChanged(change: ConnectionStateChange) {
        logVerbose("Pusher", "ConnectRealTimeUseCase: onConnectionStateChange :: ($change)")
        // Only the CONNECTING to CONNECTED transition triggers unsubscribeUpdates. Every other
        // change is just logged.
        if (change.previousState == ConnectionStatus.CONNECTING && change.currentState == ConnectionStatus.CONNECTED) {
            realTimeDataSource.unsubscribeUpdates()
        }
    }

    private fun onConnectionError(code: String, message: String?, exception: Exception?) {
        logVerbose("Pusher", "ConnectRealTimeUseCase: code ($code), message ($message), exception($exception)")
    }

    override suspend fun run(params: UseCaseParams)  {
        val currentStatus =  realTimeDataSource.realtimeState
        logVerbose("Pusher", "ConnectRealTimeUseCase: currentStatus :: ($currentStatus)")

        // Any other state, such as CONNECTED or CONNECTING, does not call connect again.
        if (currentStatus == ConnectionState.DISCONNECTED || currentStatus == ConnectionState.DISCONNECTING)  {
            realTimeDataSource.connect(::onConnectionStateChanged, ::onConnectionError)
        } else {
            realTimeDataSource.unsubscribeUpdates()
        }
    }
}
