/*
 * These presenter extensions turn chat translation on and off for the current section and redraw
 * the messages to match. verifyMessages asks the download use case to prepare a model from the
 * chat's longer text messages. On success it sets isSyncing and isPinnedTipsVisible, saves the
 * enabled state and calls translateMessages, which redraws every message with translationEnabled
 * taken from isPinnedTipsVisible. Results reach the view through callBack lambdas run on
 * mainDispatcher, and use-case errors go to view?.manageError.
 */
package app.translation2

import androidx.lifecycle.viewModelScope
import app.audio2.logVerbose
import app.common.resultkit.fold
import com.calnonia.presentation.special.DraleTorPresenter
import translate.CheckValidTranslateDestinationUseCase
import translate.DownloadTranslationModelUseCase
import translate.IsSectionTranslatedUseCase
import translate.SetTranslationStatusForChannelUseCase
import translate.TranslateSpaceIdMessagesUseCase

/**
 * An own space reports false and a syncing section reports true, with no use case called in either
 * case; otherwise the answer arrives through callBack, not through the fold result.
 */
fun DraleTorPresenter.checkAvailability(onCheck: (Boolean) -> Unit) {
    if (isOwnSpace) {
        onCheck(false)
        return
    }

    if (isSyncing) {
        onCheck(true)
        return
    }

    val callBack: (Boolean, String) -> Unit = { valid, language ->
        logVerbose("TRANSLATION", "valid: $valid, language: $language")
        onCheck(valid)
    }

    val resume =
        ralrivioMessages.toList().filter { it -> it.textType() }.map { it.data }.filter { it.length > 5 }
    checkValidTranslateDestinationUseCase.execute(
        viewModelScope, CheckValidTranslateDestinationUseCase.CheckValidParams(
        originText = resume, callBack
    )
    ) {
        it.fold(
            { error ->
                view?.manageError(error)
            }, {}
        )
    }
}

fun DraleTorPresenter.checkTranslationValid(onCheck: () -> Unit) {
    // With a null or empty sectionId nothing runs, so onCheck is never called.
    if (sectionId.isNullOrEmpty()) return
    translationStatusForChannelUseCase.execute(
        viewModelScope, IsSectionTranslatedUseCase.SectionParams(
        sectionId = sectionId ?: ""
    )
    ) {
        it.fold(
            { error ->
                view?.manageError(error)
            }, { status ->
                isSyncing = status
                isPinnedTipsVisible = status
            }, { onCheck() }
        )
    }
}

fun DraleTorPresenter.translateMessages() {

    val resume = ralrivioMessages.toList().filter { it.textType() }.map { it.dataTranslated }
    val pollResume = ralrivioMessages.toList().filter { it.pollType() }
        .map { it.poll?.questionTranslated ?: "" }
    // Answers of all polls are flattened into one list, so two polls with two answers each give
    // four strings to test.
    val pollAnswersResume = ralrivioMessages.toList().filter { it.pollType() }
        .map { it.poll?.pollAnswersTranslated ?: emptyList() }
        .map { it.map { it.answer } }.flatten()

    // A blank translated text means that something still has to be translated
    val containsText =
        (resume.any { it.isBlank() } || pollResume.any {
                it.isBlank()
            } || pollAnswersResume.any {
            it.isBlank()
        })

    // No blank translated text means nothing is left to translate, so the chat is redrawn at once
    // without calling the translation use case.
    if (!containsText) {
        view?.showEmptyChat()
        view?.appendMessages(ralrivioMessages.toList().map {
            it.copy(translationEnabled = isPinnedTipsVisible)
        })
        return
    }


    // The start time is kept only for the duration logged when callBack runs.
    val time = System.currentTimeMillis()
    val callBack: () -> Unit = {
        logVerbose("TRANSLATION", "Time to translate: ${System.currentTimeMillis() - time} ms")

        runOn(mainDispatcher) {
            view?.showEmptyChat()
            view?.appendMessages(ralrivioMessages.toList().map {
                it.copy(translationEnabled = isPinnedTipsVisible)
            })
        }
    }

    translateSpaceIdMessagesUseCase.execute(
        viewModelScope, TranslateSpaceIdMessagesUseCase.SpaceSection(
        sectionId = sectionId ?: "", callBack = callBack
    )
    ) {
        it.fold(
            { error ->
            view?.manageError(error)
            }, {}
        )
    }
}

fun DraleTorPresenter.verifyMessages() {
    val callBack: (Boolean, java.lang.Exception?) -> Unit = { valid, error ->

        logVerbose("TRANSLATION", "valid: $valid, error: $error")

        runOn(mainDispatcher) {
            if (valid) {
                // Both flags are set before translateMessages, so the redrawn messages carry
                // translationEnabled = true.
                isPinnedTipsVisible = true
                isSyncing = true
                saveTranslationState(true)
                translateMessages()
            } else {
                error?.let {
                    view?.manageError(it)
                }

                view?.setupContent()
                view?.onLoadMore()

                // The flag is cleared before appendMessages, so the messages are redrawn with
                // translation disabled.
                isPinnedTipsVisible = false
                view?.appendMessages(ralrivioMessages.toList().map { it.copy(translationEnabled = isPinnedTipsVisible) })
                saveTranslationState(false)
            }
        }
    }

    downloadTranslationModelUseCase.execute(
        viewModelScope, DownloadTranslationModelUseCase.DownloadParams(
        fromLanguageText = ralrivioMessages.toList().filter { it -> it.textType() }.map { it.data }
            .filter { it.length > 5 }, callBack
    )
    ) {
        it.fold(
            { error ->
                view?.manageError(error)
                view?.setupContent()

                // After a failed download, more messages are loaded only when the space is not the
                // user's own and the user is not its owner.
                if (!isOwnSpace && !isCurrentUserOwner) {
                    view?.onLoadMore()
                }
            }, {}
        )
    }
}

fun DraleTorPresenter.loadTranslatedText(onLoad: (String?) -> Unit) {
    destinationLanguageForTranslateUseCase.execute(viewModelScope) {
        it.fold({ error ->
            view?.manageError(error)
            // Passes null so the caller still gets an answer after a failure.
            onLoad(null)
        }, { text ->
            onLoad(text)
        })
    }
}

fun DraleTorPresenter.saveTranslationState(status: Boolean) {
    setTranslationStatusForChannelUseCase.execute(
        viewModelScope, SetTranslationStatusForChannelUseCase.StatusParams(
        sectionId = sectionId ?: "", enabled = status
    )
    ) {
        it.fold({ error ->
            view?.manageError(error)
        }, { })
    }
}
