/*
 * Loads the section's content cards into the presenter's contentCards list and picks one of them
 * as the chat room banner. loadBanners collects the use case's flow in viewModelScope and calls
 * onBannerLoad after each load or failure, after which manageBanners reads the list.
 */
package app.dratatix

import androidx.lifecycle.viewModelScope
import app.audio2.logVerbose
import com.calnonia.presentation.brarivex.chat.DrataTixPresenter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun DrataTixPresenter.loadBanners(
    onBannerLoad: () -> Unit
) {
    contentCardsUseCase.execute(sectionId = sectionId.orEmpty())
        .catch {
            // The callback runs on failure too, before the error is shown.
            onBannerLoad()
            view?.showException(it as Exception)
        }
        .onEach { cards ->
            contentCards.clear()
            // Each emission replaces the whole list rather than adding to it.
            contentCards.addAll(cards)
            onBannerLoad()
        }
        .launchIn(viewModelScope)
}

/**
 *
 * Manage the current banner to display.
 * With several banners, one is picked at random, weighted by priority.
 * */
fun DrataTixPresenter.manageBanners() {
    logVerbose("CHAT_ROOM_BANNER", "manageBanners")
    // Ascending priority order builds the cumulative ranges. A single card is shown whatever its
    // priority, and an empty list shows nothing.
    val cardList = contentCards.sortedBy { it.priority }
    if (cardList.size == 1) {
        setContentCard(cardList[0])
        view?.showContentCard(cardList[0])
    } else if (cardList.size > 1) {
        val sumOfWeight = cardList.sumOf { it.priority?.toDouble() ?: 0.0 }
        // Several cards whose weights total 0 show no banner.
        if (sumOfWeight > 0.0) {
            val random = clock.nextDouble(0.0, sumOfWeight)
            cardList.forEachIndexed { index, _ ->
                logVerbose("CHAT_ROOM_BANNER", "sortedBy ITERATION $index")
                // With priorities 1 and 3 the ranges end at 1 and 4, so a draw of 2.5 picks the
                // second card. Later indexes also pass the test, so only the contentCard null
                // check limits what is shown.
                val sum = cardList.subList(0, index + 1).sumOf { it.priority?.toDouble() ?: 0.0 }
                logVerbose("CHAT_ROOM_BANNER", "sortedBy SUM= $sum R=$random")
                if (random <= sum) {
                    if (contentCard == null) {
                        setContentCard(cardList[index])
                        view?.showContentCard(cardList[index])
                        logVerbose("CHAT_ROOM_BANNER", "sortedBy showBannerStatus ${contentCard?.id}")
                    }
                }
            }
        }
    }
}
