/*
 * Sends a signal through the shared SoundPickerFlow object, suspending while it publishes.
 */
package app.signals

import com.calnonia.model.signals.SoundPickerFlow

class SoundPickerPublisher {
    suspend fun publish() {
        SoundPickerFlow.publish()
    }
}
