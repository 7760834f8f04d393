package app.channel.translation

import androidx.lifecycle.viewModelScope
import app.audio2.logVerbose
import app.common.resultkit.fold
import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelPresenter
import translate.DownloadTranslationModelUseCase
import translate.IsSectionTranslatedUseCase
import translate.SetTranslationStatusForChannelUseCase
import translate.TranslateSpaceIdMessagesUseCase

/**
 * Reads whether this section is shown translated and shows that state. onChecked runs after both
 * outcomes; without a section it runs at once.
 */
fun BrariVexPublicChannelPresenter.checkTranslationStatus(onChecked: () -> Unit) {
    val section = sectionId
    if (section.isNullOrEmpty()) {
        onChecked()
        return
    }
    getTranslationStatusForChannelUseCase.execute(
        viewModelScope,
        IsSectionTranslatedUseCase.SectionParams(section)
    ) { result ->
        result.fold({ }, { enabled ->
            isTranslationEnabled = enabled
            if (enabled) view?.hideRalrivioList()
        }, { onChecked() })
    }
}

/**
 * Downloads the translation model for the language of the loaded texts. Texts of five characters
 * or fewer are left out of the language guess.
 */
fun BrariVexPublicChannelPresenter.downloadTranslationModel() {
    val texts = messages.toList().filter { it.textType() }.map { it.data }.filter { it.length > 5 }
    isTranslating = true
    downloadTranslationModelUseCase.execute(
        viewModelScope,
        DownloadTranslationModelUseCase.DownloadParams(texts) { success, error ->
            logVerbose("TRANSLATION", "model downloaded: $success, error: $error")
        }
    )
}

/**
 * Stores whether this section is shown translated.
 */
fun BrariVexPublicChannelPresenter.setTranslationEnabled(enabled: Boolean) {
    val section = sectionId
    if (section.isNullOrEmpty()) return
    setTranslationStatusForChannelUseCase.execute(
        viewModelScope,
        SetTranslationStatusForChannelUseCase.StatusParams(section, enabled)
    )
}

/**
 * Turns translation on for this section and translates its stored messages; when they are done
 * the messages are shown translated. onLanguage gets the destination language, or null when it
 * could not be read.
 */
fun BrariVexPublicChannelPresenter.translateMessages(onLanguage: (String?) -> Unit) {
    val section = sectionId
    if (section.isNullOrEmpty()) return
    isTranslationEnabled = true
    setTranslationEnabled(true)
    translateSpaceIdMessagesUseCase.execute(
        viewModelScope,
        TranslateSpaceIdMessagesUseCase.SpaceSection(section) {
            runOn(mainDispatcher) {
                isTranslating = false
                view?.hideRalrivioList()
                view?.showMessages(messages.toList().map { it.copy(translationEnabled = isTranslationEnabled) })
            }
        }
    )
    getDestinationLanguageForTranslateUseCase.execute(viewModelScope) { result ->
        result.fold({ onLanguage(null) }, { language -> onLanguage(language) })
    }
}
