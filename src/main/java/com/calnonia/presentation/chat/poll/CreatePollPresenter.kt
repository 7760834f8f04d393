/*
 * Drives a poll-creation screen: it loads the logged-in user, submits a question with its answers,
 * then syncs the channel's remote messages so the new poll can appear. createPoll shows loading
 * and raises pollInProgress before calling the use case; on error it lowers the flag and shows the
 * error, and on success it hands off to syncRemoteMessages, whose onDone hides loading and reports
 * the sync finished. Both requests read loggedUser, which loadLoggedUser fills in; until that
 * succeeds they send empty strings.
 */
package com.calnonia.presentation.chat.poll

import androidx.lifecycle.viewModelScope
import app.messages.SyncRemoteMessagesForChannelUseCase
import com.calnonia.data.spaces.api.model.ChannelMessageApiModel
import com.calnonia.model.user.User
import com.calnonia.presentation.base.NewBasePresenter
import poll.usecase.CreatePollUseCase
import app.common.resultkit.Result
import app.common.resultkit.foldResult as handleResult
import app.common.resultkit.launchUseCase as launchRequest
import app.common.resultkit.fold as onResult
import app.util.Logger
import app.di3.GetLoggedUserInMemoryUseCase as GetLoggedUserUseCase

class CreatePollPresenter(
    private val createPollUseCase: CreatePollUseCase,
    private val syncRemoteMessagesForChannelUseCase: SyncRemoteMessagesForChannelUseCase,
    private val getLoggedUserUseCase: GetLoggedUserUseCase

) : NewBasePresenter<CreatePollPresenter.CreatePollView>() {

    /**
     * Set only by a successful loadLoggedUser; it stays null if that call fails, since its onError
     * does nothing.
     */
    private var loggedUser: User? = null

    /**
     * Raised when a submit starts and lowered on a failed create; refreshSubmitState follows each
     * change so the view can re-read it.
     */
    var pollInProgress = false

    interface CreatePollView {

        fun showError(exception: Throwable?)

        fun showLoading()

        fun hideLoading()

        fun showLoadingUser()

        fun refreshSubmitState()

        fun clearErrors()

        fun onSyncFinished()

        fun onTwoAnswersFilled()

        fun onThreeAnswersFilled()

        fun onFourAnswersFilled()
    }

    /**
     * Sends the user's id, name and avatar with a fixed count of 5; the result is only logged, and
     * onDone runs after either outcome to end the loading state.
     */
    private fun syncRemoteMessages() {
        val userId = loggedUser?.id ?: ""
        val author = loggedUser?.username ?: ""
        val avatarUrl = loggedUser?.avatarUrl ?: ""

        syncRemoteMessagesForChannelUseCase.execute(
            viewModelScope, SyncRemoteMessagesForChannelUseCase.Params.Builder
                (
                userId,
                null,
                5,
                author,
                avatarUrl
            ).build()
        ) { call: Result<List<ChannelMessageApiModel>> ->
            call.handleResult(
                onFailure = { t ->
                    Logger.error(
                        "MSGS:",
                        "syncMessages EXECUTED WITH EXCEPTION: :${loggedUser?.username}: $t"
                    )
                },
                onSuccess = {
                    Logger.debug("MSGS", "\n\nsyncRemoteMessagesForChannelUseCase: $it\n\n")
                },
                onDone = {
                    view?.hideLoading()
                    view?.onSyncFinished()
                }
            )
        }
    }

    /**
     * The view must be told to refresh its submit state after pollInProgress changes, so both
     * changes here and in onError are followed by refreshSubmitState.
     */
    fun createPoll(question:String, pollAnswers: List<String>) {
        view?.clearErrors()
        view?.showLoading()
        pollInProgress = true
        view?.refreshSubmitState()

        val createPollParam = CreatePollUseCase.CreatePollParams(loggedUser?.id ?: "", question, pollAnswers)

        createPollUseCase.execute(viewModelScope, createPollParam) {
            it.onResult(
                onError = { t ->
                    view?.hideLoading()
                    view?.showError(t)
                    pollInProgress = false
                    view?.refreshSubmitState()
                },
                onSuccess = {
                    syncRemoteMessages()
                }
            )
        }
    }

    fun loadLoggedUser() {
        view?.showLoadingUser()
        getLoggedUserUseCase.launchRequest(viewModelScope) {
            it.onResult(
                onError = {},
                onSuccess = {
                    loggedUser = it
                }
            )
        }
    }

    /**
     * Reads indexes 0 and 1, so the list needs at least two entries or the lookup throws; e.g.
     * ["Yes", ""] does not notify the view.
     */
    fun onTwoAnswersFilled(pollAnswers: List<String>) {

        if (pollAnswers[0].isNotEmpty() && pollAnswers[1].isNotEmpty()) {
            view?.onTwoAnswersFilled()

        }

    }

    fun onThreeAnswersFilled(pollAnswers: List<String>) {

        if (pollAnswers[0].isNotEmpty()
            && pollAnswers[1].isNotEmpty()
            && pollAnswers[2].isNotEmpty()) {
            view?.onThreeAnswersFilled()

        }

    }

    /**
     * Needs at least four entries; all four must be non-empty before the view hears anything.
     */
    fun onAllFourAnswersFilled(pollAnswers: List<String>) {

        if (pollAnswers[0].isNotEmpty()
            && pollAnswers[1].isNotEmpty()
            && pollAnswers[2].isNotEmpty()
            && pollAnswers[3].isNotEmpty()) {
            view?.onFourAnswersFilled()

        }

    }

    /**
     * Only the question and the first two answers are checked, e.g. ("Lunch?", ["Pizza", "Soup",
     * ""]) is valid while ("Lunch?", ["Pizza", ""]) is not.
     */
    fun isPollValid(question:String, pollAnswers: List<String>): Boolean {
        return (question.isNotEmpty()
                && pollAnswers[0].isNotEmpty()
                && pollAnswers[1].isNotEmpty())
    }
}
