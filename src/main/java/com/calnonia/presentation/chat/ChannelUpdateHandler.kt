/*
 * Replaces the presenter's channel with the updated one, null included, and then runs the
 * callback.
 */
package com.calnonia.presentation.chat

import com.calnonia.model.chat.Channel

internal class ChannelUpdateHandler(
    private val presenter: ChatPresenter,
    private val callback: () -> Unit
) : (Channel?) -> Unit {

    override fun invoke(channel: Channel?) {
        presenter.channel = channel
        callback()
    }
}
