/*
 * Forwards every Flowable of channels it receives straight to the presenter's
 * manageListenChannelStream, with no logic of its own.
 */
package com.calnonia.presentation.chat

import com.calnonia.model.chat.Channel
import io.reactivex.Flowable

internal class ChannelStreamHandler(private val presenter: ChatPresenter) : (Flowable<Channel>) -> Unit {
    override fun invoke(channels: Flowable<Channel>) {
        presenter.manageListenChannelStream(channels)
    }
}
