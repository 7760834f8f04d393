/*
 * Runs a poll-creation screen. It checks that answer fields are filled in, submits a poll for the
 * chosen section and, on success, syncs that section's remote messages. onSectionSelected stores
 * the section and starts loading the logged user into currentUser; createPoll and the later sync
 * both read that state, so the section should be picked before submitting. createPoll raises the
 * submitting flag and shows loading. A failed create lowers the flag and shows the error, while a
 * successful one hands off to syncMessages, whose result callback hides both loading indicators.
 */
package com.calnonia.presentation.chat.poll

import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.audio2.Logger.logError
import app.audio2.logVerbose
import app.common.resultkit.Result
import app.common.resultkit.executeIn as executeWithDefaultParams
import app.common.resultkit.fold
import app.common.resultkit.foldWithCompletion
import app.di3.LoadLoggedUserUseCase
import app.messages.SyncRemoteMessagesForChannelUseCase
import app.messages.SyncRemoteMessagesForChannelUseCase.SyncParams
import com.calnonia.model.user.User
import poll.usecase.CreatePollUseCase

class CreatePollViewModel(
    private val createPollUseCase: CreatePollUseCase,
    private val syncRemoteMessagesForChannelUseCase: SyncRemoteMessagesForChannelUseCase,
    private val getLoggedUserUseCase: LoadLoggedUserUseCase
) : BasePresenter<CreatePollViewModel.View2>() {


    /**
     * The screen's callbacks. The three onXAnswersValid methods are only called when a check
     * passes; a failed check calls nothing, so the screen must treat no call as invalid.
     */
    interface View2 {
        fun clearErrors()
        fun showLoading()
        fun hideLoading()
        fun showError(error: Throwable)
        fun hideSyncLoading()
        fun updateSubmitState()
        fun showSectionLoading()

        fun onTwoAnswersValid()
        fun onThreeAnswersValid()
        fun onFourAnswersValid()
    }

    /** The name the poll screen implements the view by. */
    interface CreatePollView : View2

    private var currentUser: User? = null
    private var sectionId: String? = null
    /**
     * Set to true by createPoll and back to false only in onCreatePollError; exposed through
     * isSubmitting.
     */
    private var submitting: Boolean = false

    fun isSubmitting() = submitting


    private fun syncMessages() {
        // If no user has loaded or no section was chosen, orEmpty passes empty strings rather than
        // null into the builder.
        val params = SyncParams.SyncParamsBuilder(
            currentUser?.id.orEmpty(),
            sectionId.orEmpty(),
            null,
            5,
            currentUser?.username.orEmpty(),
            currentUser?.avatarUrl.orEmpty(),
        ).build()
        // The result comes back through onSyncResult on a coroutine tied to viewModelScope.
        syncRemoteMessagesForChannelUseCase.execute(viewModelScope, params, ::onSyncResult)
    }

    private fun <T> onSyncResult(result: Result<List<T>>) {
        // The error and success branches only log. finishSync is passed as the third argument, and
        // it is what hides the loading indicators.
        result.foldWithCompletion(
            { logSyncError(it) },
            { logSyncSuccess(it) },
            ::finishSync
        )
    }

    private fun logSyncError(it: Exception) {
        logError("MSGS:", "syncMessages EXECUTED WITH EXCEPTION: :${currentUser?.username}: $it")
    }

    private fun logSyncSuccess(it: List<*>) {
        logVerbose("MSGS", "\n\nsyncRemoteMessagesForChannelUseCase: $it\n\n")
    }

    private fun finishSync() {
        view?.hideLoading()
        view?.hideSyncLoading()
    }

    fun onSectionSelected(sectionId: String) {
        this.sectionId = sectionId
        view?.showSectionLoading()
        // The user loads asynchronously, so a poll submitted before this result arrives is synced
        // with empty user fields.
        getLoggedUserUseCase.executeWithDefaultParams(viewModelScope) { onLoggedUserResult(it) }
    }

    private fun onLoggedUserResult(result: Result<User?>) {
        result.fold(
            { ignoreLoggedUserError(it) },
            { setCurrentUser(it) }
        )
    }

    /**
     * A failed load is dropped, and currentUser keeps its earlier value, which starts as null.
     */
    private fun ignoreLoggedUserError(it: Exception) {
        // ignore
    }

    private fun setCurrentUser(user: User?) {
        currentUser = user
    }

    /**
     * pollAnswers needs at least two entries, or indexing throws IndexOutOfBoundsException. A
     * whitespace-only answer counts as filled because only emptiness is checked. For example,
     * ["a", ""] triggers no callback.
     */
    fun validateTwoAnswers(pollAnswers: List<String>) {
        val s1 = pollAnswers[0]
        val s2 = pollAnswers[1]
        if (s1.isNotEmpty() && s2.isNotEmpty()){
            view?.onTwoAnswersValid()
        }
    }

    fun validateThreeAnswers(pollAnswers: List<String>) {
        val s1 = pollAnswers[0]
        val s2 = pollAnswers[1]
        val s3 = pollAnswers[2]
        if (s1.isNotEmpty() && s2.isNotEmpty() && s3.isNotEmpty()){
            view?.onThreeAnswersValid()
        }
    }

    fun validateFourAnswers(pollAnswers: List<String>) {
        val s1 = pollAnswers[0]
        val s2 = pollAnswers[1]
        val s3 = pollAnswers[2]
        val s4 = pollAnswers[3]
        if (s1.isNotEmpty() && s2.isNotEmpty() && s3.isNotEmpty() && s4.isNotEmpty()){
            view?.onFourAnswersValid()
        }
    }

    /**
     * Only the question and the first two answers are required. For example, ("Q?", ["a", "b",
     * ""]) returns true because the third answer is never read.
     */
    fun isPollValid(question: String, pollAnswers: List<String>): Boolean {
        val s1 = pollAnswers[0]
        val s2 = pollAnswers[1]
        return  question.isNotEmpty() &&
                s1.isNotEmpty() &&
                s2.isNotEmpty()
    }

    fun createPoll(question: String, pollAnswers: List<String>){
        view?.clearErrors()
        view?.showLoading()
        // The flag is set before updateSubmitState so that the view sees the new value when it
        // refreshes.
        submitting = true
        view?.updateSubmitState()
        // If onSectionSelected never ran, the section id sent here is an empty string.
        val params = CreatePollUseCase.CreatePollParams(
            sectionId.orEmpty(),
            question,
            pollAnswers,
        )
        createPollUseCase.execute(viewModelScope, params, ::onCreatePollResult)
    }

    private fun onCreatePollResult(result: Result<Unit>) {
        result.fold(
            { onCreatePollError(it) },
            { onCreatePollSuccess(it) }
        )
    }

    /**
     * Loading stays visible here and is hidden only by finishSync once the message sync completes.
     */
    private fun onCreatePollSuccess(it: Unit) {
        syncMessages()
    }

    private fun onCreatePollError(it: Exception) {
        view?.hideLoading()
        view?.showError(it)
        submitting = false
        view?.updateSubmitState()
    }

}
