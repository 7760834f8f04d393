/*
 * Reacts to an opened channel by updating presenter state and then the view.
 */
package com.calnonia.presentation.tipsters.new_detail

import com.calnonia.model.chat.Channel

internal class ChannelOpenedHandler(
    private val presenter: SylaRiaPresenter
) : (Channel?) -> Unit {

    override fun invoke(channel: Channel?) {
        // Set before the view calls, so the flag holds even when the view is null.
        presenter.setHasChannel(true)
        presenter.view?.hideLoading()
        presenter.view?.onChannelOpened()
    }
}
