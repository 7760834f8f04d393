/*
 * Publishes a placement id through the shared StartSessionFlow object.
 */
package app.signals

import com.calnonia.model.signals.StartSessionFlow

class StartSessionPublisher {
    suspend fun publish(placementId:String){
        StartSessionFlow.publish(placementId)
    }
}
