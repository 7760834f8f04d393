/*
 * Wraps the presenter as a function value that hands a Flow of SpaceModel to
 * manageListenChannelStream. JvmSuppressWildcards keeps wildcards out of its JVM signature.
 */
package com.calnonia.presentation.chat

import com.calnonia.model.spaces.SpaceModel
import kotlinx.coroutines.flow.Flow

internal class ManageListenChannelStreamRef(
    private val receiver: ChatPresenter
) : Function1<Flow<@JvmSuppressWildcards SpaceModel>, Unit> {
    override fun invoke(p0: Flow<SpaceModel>) {
        receiver.manageListenChannelStream(p0)
    }
}
