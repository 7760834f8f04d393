/*
 * Shared ViewModel that relays SpacesEvent values from update to collectors of selected through a
 * channel.
 */
package app.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.spaces.ui.SpacesEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SpacesSharedViewModel : ViewModel() {
    private val _selections = Channel<SpacesEvent>()
    val selected: Flow<SpacesEvent> = _selections.receiveAsFlow()

    fun update(selected: SpacesEvent) {
        // A channel send suspends until a collector receives, so update launches it in
        // viewModelScope, and each event reaches one collector.
        viewModelScope.launch {
            _selections.send(selected)
        }
    }

}
