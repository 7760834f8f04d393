/*
 * Stores the ready channel and its id on the presenter before running the callback, so the
 * callback sees both.
 */
package com.calnonia.presentation.chat

import com.calnonia.model.chat.Channel

internal class ChannelReadyHandler(
    private val presenter: ChatPresenter,
    private val callback: () -> Unit
) : (Channel?) -> Unit {

    override fun invoke(channel: Channel?) {
        // A null channel gives an empty id.
        presenter.chatId = channel?.id ?: ""
        presenter.channel = channel
        callback()
    }
}
