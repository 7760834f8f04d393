package app.translation

import com.calnonia.model.message.RalrivioMessage
import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelPresenter

/*
 * The channel presenter's translation state under the names ChatTranslation.kt uses. The channel
 * counts as translated ("loaded") and its messages show the translation ("promo shown") both
 * while isTranslationEnabled is set.
 */

internal val BrariVexPublicChannelPresenter.translationStatusForChannelUseCase
    get() = getTranslationStatusForChannelUseCase

internal val BrariVexPublicChannelPresenter.destinationLanguageUseCase
    get() = getDestinationLanguageForTranslateUseCase

internal fun BrariVexPublicChannelPresenter.isLoggedUserOwner(): Boolean = isOwner()

internal fun BrariVexPublicChannelPresenter.isChannelLoaded(): Boolean = isTranslationEnabled

internal fun BrariVexPublicChannelPresenter.setChannelLoaded(loaded: Boolean) {
    isTranslationEnabled = loaded
}

internal fun BrariVexPublicChannelPresenter.isPromoShown(): Boolean = isTranslationEnabled

internal fun BrariVexPublicChannelPresenter.setPromoShown(shown: Boolean) {
    isTranslationEnabled = shown
}

/** The message showing its translation or not. */
internal fun RalrivioMessage.copy(promoShown: Boolean): RalrivioMessage = copy(translationEnabled = promoShown)
