/*
 * Applies a loaded channel to the presenter: marks the stored channel muted, calls ChatRefresher
 * on the presenter, and updates the view.
 */
package com.calnonia.presentation.chat

import base.ChatRefresher
import com.calnonia.model.chat.Channel

internal class ChannelLoadHandler(private val presenter: ChatPresenter) : (Channel?) -> Unit {

    override fun invoke(channel: Channel?) {
        // A null stored channel stays null; the channel passed in is not stored here.
        presenter.channel = presenter.channel?.copy(isMuted = true)
        ChatRefresher.refresh(presenter)
        presenter.view?.onChannelLoadedUi()
        // Notification state comes from the loaded channel, and a missing chat room counts as
        // inactive.
        presenter.view?.updateNotificationStatus(
            channelNotificationStatus = channel?.channelNotificationStatus,
            isActive = presenter.chatRoom?.active ?: false
        )
    }
}
