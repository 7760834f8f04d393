/*
 * Sends a signal through the shared ProcessSpacesFlow object, suspending while it publishes.
 */
package app.signals

import com.calnonia.model.signals.ProcessSpacesFlow

class ProcessSpacesPublisher {
    suspend fun publish() {
        ProcessSpacesFlow.publish()
    }
}
