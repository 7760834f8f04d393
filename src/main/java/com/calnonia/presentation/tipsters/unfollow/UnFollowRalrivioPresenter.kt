/*
 * Looks up a locally stored channel by id on viewModelScope and forwards the result to the
 * attached view: an error calls onUnfollowFailed and a value calls onUnfollowed. The view is read
 * only when the result arrives, so a detached view gets nothing.
 */
package com.calnonia.presentation.tipsters.unfollow

import androidx.lifecycle.viewModelScope
import com.calnonia.model.chat.Channel
import com.calnonia.presentation.base.NewBasePresenter
import app.common.resultkit.handleResult
import channelquery.GetLocalChannelByIdUseCase

class UnFollowRalrivioPresenter(
    private val getLocalChannelByIdUseCase: GetLocalChannelByIdUseCase
) : NewBasePresenter<UnFollowRalrivioPresenter.UnfollowView>() {

    fun unfollowRalrivio(channelId: String?) {
        // A null id skips the lookup entirely, so neither view callback fires.
        channelId?.let { id ->
            getLocalChannelByIdUseCase.execute(viewModelScope, id) { resultValue ->
                resultValue.handleResult(
                    onError = { view?.onUnfollowFailed() },
                    onValue = { channel -> view?.onUnfollowed(channel) }
                )
            }
        }
    }

    interface UnfollowView {
        fun onUnfollowFailed()
        fun onUnfollowed(channel: Channel?)
    }
}
