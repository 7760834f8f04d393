/*
 * Keeps an image path, its size, a target channel id and the logged user, all set through
 * setImageMessage, which also reloads the user. sendMessage publishes the stored path as a silent
 * image message. On success it syncs the first page of the channel's remote messages, then calls
 * onPublished on the view. Errors from publishing or from loading the user go to showError4. If
 * the user has not loaded yet, publishing still runs with a null threadId, but the sync and
 * onPublished are skipped.
 */
package com.calnonia.presentation.chat.publish.recommended_live

import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.common.resultkit.fold
import app.common.resultkit.log
import app.di3.LoadLoggedUserUseCase
import app.messages.SyncRemoteMessagesForChannelUseCase
import app.messages.publish.PublishImageMessageUseCase
import com.calnonia.model.user.User

class RecommendedLiveViewModel(
    private val getLoggedUserUseCase: LoadLoggedUserUseCase,
    private val publishImageMessageUseCase: PublishImageMessageUseCase,
    private val syncRemoteMessagesForChannelUseCase: SyncRemoteMessagesForChannelUseCase
): BasePresenter<RecommendedLiveViewModel.RecommendedLiveView>() {

    /**
     * Despite its name, this holds the image path from setImageMessage, and sendMessage sends it
     * as the message content.
     */
    private var messageText: String? = null
    private var imageWidth: Int? = null
    private var imageHeight: Int? = null
    private var loggedUser: User? = null

    /**
     * A null channel id becomes "" both as the publish sectionId and as the sync channelId.
     */
    private var channelId: String? = null

    fun sendMessage() {
        // A null or empty path stops here, before showLoading, so nothing is published.
        messageText?.takeIf { it.isNotEmpty() }?.let { content ->
            view?.showLoading()
            // The logged user's username goes in as threadId, and silent is always true.
            publishImageMessageUseCase.execute(
                scope = viewModelScope,
                params = PublishImageMessageUseCase.PublishImageMessageParams(
                    sectionId = this.channelId ?: "",
                    path = content,
                    width = imageWidth,
                    height = imageHeight,
                    threadId = this.loggedUser?.username,
                    silent = true
                )
            ) { result ->
                result.fold(
                    onError = { view?.showError4(it) },
                    onValue = { syncChannelMessages() }
                )
            }
        }
    }

    /**
     * onLoaded is passed as onFinish, so it runs after both success and error; on error loggedUser
     * keeps its previous value.
     */
    fun loadLoggedUser(onLoaded: () -> Unit) {
        getLoggedUserUseCase.execute(viewModelScope) { result ->
            result.fold(
                onError = { view?.showError4(it) },
                onValue = { this.loggedUser = it },
                onFinish = onLoaded
            )
        }
    }

    private fun syncChannelMessages() {
        loggedUser?.let {
            // The sync always asks for page 1 with no thread, with author fields taken from the
            // logged user.
            val params = SyncRemoteMessagesForChannelUseCase.Params.Builder(
                authorId = it.id,
                channelId = channelId ?: "",
                threadId = null,
                page = 1,
                authorName = it.username,
                authorAvatar = it.avatarUrl
            ).build()
            // The result is logged before it is folded.
            syncRemoteMessagesForChannelUseCase.execute(viewModelScope, params) {
                it.log("syncRemoteMessagesForChannelUseCase")
                // Both outcomes are ignored, and onFinish calls onPublished either way, so a
                // failed sync still counts as published.
                it.fold(
                    onError = { _ -> /*ignore*/ },
                    onValue = { _ -> /*ignore*/ },
                    onFinish = { view?.onPublished() }
                )
            }
        }
    }

    /**
     * Every field is overwritten, even with nulls; only a non-null path shows the text and enables
     * sending.
     */
    fun setImageMessage(channelId: String?, path: String?, width: Int?, height: Int?) {
        this.channelId = channelId
        this.messageText = path
        this.imageWidth = width
        this.imageHeight = height
        path?.let {
            view?.showMessageText(it)
            view?.enableSend()
        }
        // The empty callback means nothing waits for the user to load.
        loadLoggedUser {}
    }

    interface RecommendedLiveView {
        fun showLoading()
        fun showError4(error: Throwable)
        fun enableSend()
        fun showMessageText(message: String)
        fun onPublished()
    }

}
