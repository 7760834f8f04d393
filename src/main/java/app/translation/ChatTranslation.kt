/*
 * Extension functions on BrariVexPublicChannelPresenter that run a channel's translation flow:
 * reading the stored translated status, checking whether messages can be translated, downloading a
 * translation model, translating messages and saving the status. Each one hands a use case the
 * presenter's viewModelScope and folds the result into view updates, with errors going to
 * view.manageError. They share the presenter's sectionId, its messages and its promo-shown and
 * channel-loaded flags. A successful translateChatTexts sets both flags, saves the translated
 * status, then calls translateAllMessages. translateAllMessages either requests translation,
 * refreshing the list once the use case calls back, or shows the messages at once.
 */
package app.translation

import androidx.lifecycle.viewModelScope
import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelPresenter
import app.audio2.logVerbose
import app.common.resultkit.fold
import translate.CheckValidTranslateDestinationUseCase
import translate.DownloadTranslationModelUseCase
import translate.IsSectionTranslatedUseCase
import translate.SetTranslationStatusForChannelUseCase
import translate.TranslateSpaceIdMessagesUseCase

/**
 * Returns without ever calling onCheck when sectionId is null or empty. The single stored status
 * sets both the channel-loaded and promo-shown flags, and onCheck is given as the fold's
 * onComplete handler rather than inside success or error.
 */
fun BrariVexPublicChannelPresenter.checkTextValidity(onCheck: () -> Unit) {
    if (sectionId.isNullOrEmpty()) return

    val isSectionTranslatedParams = IsSectionTranslatedUseCase.SectionParams(sectionId ?: "")

    translationStatusForChannelUseCase.execute(viewModelScope, isSectionTranslatedParams) {
        it.fold(
            onError = { reportErrorToAdapter(this, it) },
            onSuccess = {
                setChannelLoaded(it)
                setPromoShown(it)
            },
            onComplete = { onCheck() }
        )
    }
}

fun BrariVexPublicChannelPresenter.translateAllMessages() {
    // Works on toList() snapshots of messages. Text messages contribute their translated data, and
    // polls contribute their question and every answer. A message with a null poll adds "" as its
    // question and no answers, so it alone makes blankMessages true.
    val textMessages = messages.toList().filter { it.textType() }.map { it.dataTranslated }
    val pollMessages = messages.toList().filter { it.pollType() }
    val pollQuestions = pollMessages.map { it.poll?.questionTranslated ?: "" }
    val pollAnswers = pollMessages.flatMap { it.poll?.pollAnswersTranslated?.map { it.answer } ?: emptyList() }
    // A blank translated text, question or answer means the channel still needs translating
    val blankMessages = textMessages.any { it.isBlank() } || pollQuestions.any { it.isBlank() } || pollAnswers.any { it.isBlank() }

    if (blankMessages) {
        val startTime = System.currentTimeMillis()
        // Called by the translate use case when it finishes. It logs the elapsed time and
        // refreshes the list on the main dispatcher.
        val onTranslationFinished = { logTranslationTime(startTime, this) }
        val translationParams =
            TranslateSpaceIdMessagesUseCase.SpaceSection(
                sectionId = sectionId ?: "",
                callBack = onTranslationFinished
            )
        // Only errors are acted on; the success value is discarded, because the refresh happens in
        // onTranslationFinished.
        translateSpaceIdMessagesUseCase.execute(viewModelScope, translationParams) {
            it.fold(
                onError = { reportTranslateError(this, it) },
                onSuccess = { acknowledgeUnit(it) }
            )
        }
    } else {
        // Only non-owners have the ralrivio list hidden here. After a translation it is hidden for
        // everyone.
        if (isLoggedUserOwner().not()) view?.hideRalrivioList()
        // Every message is re-emitted with the presenter's current promo flag, so all rows show
        // the same promo state.
        val newMessages = messages.toList().map { it.copy(promoShown = isPromoShown()) }
        view?.showMessages(newMessages)
    }

    }


/**
 * Elapsed time is now minus startTime, for example 1450 - 1000 = 450 ms. View work is posted to
 * mainDispatcher because this runs from the use case's callback.
 */
private fun logTranslationTime(startTime: Long, presenter: BrariVexPublicChannelPresenter) {
    val translationTime = System.currentTimeMillis() - startTime
    logVerbose("TRANSLATION", "Time to translate: $translationTime ms")
    presenter.runOn(presenter.mainDispatcher) {
        presenter.view?.hideRalrivioList()
        val newMessages = presenter.messages.toList().map { it.copy(promoShown = presenter.isPromoShown()) }
        presenter.view?.showMessages(newMessages) }
    }

/**
 * Only the raw data of text messages longer than five characters is sent: "hello" (5 chars) is
 * dropped, "hello!" (6) is kept.
 */
fun BrariVexPublicChannelPresenter.translateChatTexts() {
    val texts = messages.toList().filter { it.textType() }.map { it.data }
    val filteredTexts = texts.filter { it.length > 5 }
    val onTranslationFinished = { success: Boolean, error: Exception? ->
        logVerbose("TRANSLATION", "valid: $success, error: $error")
        runOn(mainDispatcher) {
            // On success both flags become true and the status is saved before
            // translateAllMessages runs, so that call sees isPromoShown() as true.
            if (success) {
                setPromoShown(true)
                setChannelLoaded(true)
                saveTranslationState(true)
                translateAllMessages()
            } else {
                // On failure the error is shown only if non-null, the empty states are shown, the
                // promo flag is cleared, the list is re-emitted with it, and false is saved.
                error?.let { view?.manageError(it) }
                view?.showEmptyState()
                view?.showEmptyChat()
                setPromoShown(false)
                val newMessages = messages.toList().map { it.copy(promoShown = isPromoShown()) }
                view?.showMessages(newMessages)
                saveTranslationState(false)
            }
        }
    }
    val translationParams = DownloadTranslationModelUseCase.DownloadParams(filteredTexts, onTranslationFinished)
    // Covers failure of the execute call itself, separate from the callback above. It shows the
    // error and empty states but changes no flags and saves nothing.
    downloadTranslationModelUseCase.execute(viewModelScope, translationParams) {
        it.fold(
            onError = {
                view?.manageError(it)
                view?.showEmptyState()
                view?.showEmptyChat()
            },
            onSuccess = { acknowledgeUnitResult(it) }
        )
    }
}

/**
 * On error the error is shown and onLoad receives null; on success onLoad receives the use case's
 * string.
 */
fun BrariVexPublicChannelPresenter.loadPendingText(onLoad: (String?) -> Unit) {
    destinationLanguageUseCase.execute(
        viewModelScope,
    ) {
        it.fold(
            onError = {
                view?.manageError(it)
                onLoad(null)
            },
            onSuccess = { onLoad(it) }
        )
    }
}

/**
 * Persists the flag under sectionId, or under "" when sectionId is null. Save errors are shown and
 * the success value is discarded.
 */
fun BrariVexPublicChannelPresenter.saveTranslationState(isChannelTranslated: Boolean) {
    val translationStatusParams = SetTranslationStatusForChannelUseCase.StatusParams(sectionId ?: "", isChannelTranslated)
    setTranslationStatusForChannelUseCase.execute(viewModelScope, translationStatusParams) {
        it.fold(
            onError = {
                view?.manageError(it)
            },
            onSuccess = { acknowledgeSaveResult(it) }
        )
    }
}

/**
 * The order of the checks matters. An owner always gets false, even on a loaded channel, and a
 * loaded channel gets true without calling the use case.
 */
fun BrariVexPublicChannelPresenter.checkMessagesValid(onCheck: (Boolean) -> Unit) {
    if (isLoggedUserOwner()) {
        onCheck(false)
        return
    }

    if (isChannelLoaded()) {
        onCheck(true)
        return
    }

    // The verdict arrives through this callback, not through the fold's success value, which is
    // ignored.
    val isTranslatable = { isValid: Boolean, fromLang: String -> logValidationAndNotify(onCheck, isValid, fromLang) }
    // Only texts longer than five characters are sent for validation
    val messages = messages.toList().filter { it.textType() }.map { it.data }.filter { it.length > 5 }
    val translationParams = CheckValidTranslateDestinationUseCase.CheckValidParams(messages, isTranslatable)
    checkValidTranslateDestinationUseCase.execute(viewModelScope, translationParams) {
        it.fold(
            onError = { reportErrorToAdapter(this, it) },
            onSuccess = { ignoreUnit(it) }
        )
    }
}


private fun logValidationAndNotify(onCheck: (Boolean) -> Unit, isValid: Boolean, fromLang: String) {
    logVerbose("TRANSLATION", "valid: $isValid, language: $fromLang")
    onCheck(isValid)
}

private fun reportErrorToAdapter(presenter: BrariVexPublicChannelPresenter, it: Exception) {
    presenter.view?.manageError(it)
}

private fun acknowledgeSaveResult(it: Unit?) {
}

private fun acknowledgeUnitResult(it: Unit?) {
}

private fun reportTranslateError(presenter: BrariVexPublicChannelPresenter, it: Exception) {
    presenter.view?.manageError(it)
}

private fun acknowledgeUnit(it: Unit?) {
}

private fun ignoreUnit(it: Unit?) { }
