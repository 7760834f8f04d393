package app.channel.banner

import androidx.lifecycle.viewModelScope
import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelPresenter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collects the content cards of this channel's section into contentCards. The first card, the one
 * with the highest priority, is shown as the channel banner to a follower whose channel is not
 * locked, unless it is already the card shown.
 */
fun BrariVexPublicChannelPresenter.loadContentCards() {
    val section = sectionId
    if (section.isNullOrEmpty()) return
    getContentCardsForChanelUseCase.execute(section)
        .catch { error -> view?.manageError(error) }
        .onEach { cards ->
            // Each emission replaces the cards rather than adding to them.
            contentCards.clear()
            contentCards.addAll(cards)
            val card = cards.firstOrNull()
            if (card != null && !isOwner() && !isPremiumLocked() && contentCard?.id != card.id) {
                contentCard = card
                view?.showCard(card)
            }
        }
        .launchIn(viewModelScope)
}
