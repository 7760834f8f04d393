/*
 * Deferred action that asks MessageListHelper to show the presenter's message list.
 */
package com.calnonia.presentation.chat

import mh.MessageListHelper

internal class ShowMessagesAction(private val presenter: ChatPresenter) : () -> Unit {
    override fun invoke() {
        MessageListHelper.showMessageList(presenter)
    }
}
