/*
 * Refreshes the presenter's state first, then reloads channels through RefreshHelper.
 */
package com.calnonia.presentation.chat

import mh.RefreshHelper

internal class RefreshAction(private val presenter: ChatPresenter) : () -> Unit {
    override fun invoke() {
        ChatPresenter.refreshState(presenter)
        RefreshHelper.refreshChannels(presenter)
    }
}
