/*
 * Chooses what the channel banner area shows by walking an if/else chain in which only the first
 * matching branch acts. The branches cover owner views, a premium lock, backend-overriding content
 * cards, a paused status, a weighted random draw among cards plus a status card, and fallback
 * status displays. The function reads presenter state such as currentSpace, contentCards,
 * premiumUserPlan and random, and writes contentCard, which later checks use so a chosen card is
 * not replaced. Output goes only through the nullable view, so nothing appears when view is null.
 */
package presentation.channel

import app.audio2.logVerbose
import app.extensions.channelStatus
import app.extensions.isDefined
import app.extensions.isEmpty
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.spaces.SpaceSectionType
import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelPresenter
import com.calnonia.presentation.chat.status.ChannelStatus

fun BrariVexPublicChannelPresenter.updateChannelBanner() {
    val channelStatus = currentSpace?.channelStatus
    // cards is true when at least one card overrides the backend, and cardsBannerOverride holds
    // those cards in list order.
    val cards = contentCards.any { it.overrideBackend }
    val cardsBannerOverride = contentCards.filter { it.overrideBackend }

    // A null currentSpace makes both comparisons false, so an owner with no space skips both owner
    // branches.
    if (isOwner() && (currentSpace?.isDefined == false || currentSpace?.isEmpty == true)) {
        view?.showSectionType(sectionType)
    } else if (isOwner() && currentSpace?.isDefined == true && currentSpace?.isEmpty == false) {
        view?.showSectionType(sectionType)
        channelStatus?.let {
            view?.showPurchase(status = it)
        }
    } else if (isPremiumLocked()) {
        view?.hidePinned()
    } else if (!isOwner() && contentCard == null && cards && cardsBannerOverride.size == 1) {
        contentCard = cardsBannerOverride[0]
        view?.showCard(cardsBannerOverride[0])
    } else if (!isOwner() && contentCard == null && cards && cardsBannerOverride.size > 1) {
        // Sorts by ascending priority, and compareValues puts null priorities first.
        val sortedBy = cardsBannerOverride.sortedWith { p1, p2 ->
            compareValues(p1.priority, p2.priority)
        }
        val sum = cardsBannerOverride.sumOf { it.priority?.toDouble() ?: 0.0 }
        // The draw uses 0.0 as its lower bound, so sum must exceed 0. Otherwise no card is picked.
        if (sum > 0) {
            // Weighted random pick: the first card whose cumulative priority reaches r
            val r: Double = random.nextDouble(0.0, sum)
            // Example: priorities 1 and 3 give a sum of 4. If r is 2.5, index 0 has a running sum
            // of 1 and is skipped, while index 1 reaches 4 and is picked.
            sortedBy.forEachIndexed { i, _ ->
                val sublist = sortedBy.subList(0, i + 1)
                val sum2 = sublist.sumOf { it.priority?.toDouble() ?: 0.0 }
                val bannerToShow =
                    r <= sum2 && contentCard == null
                if (bannerToShow) {
                    contentCard = sortedBy[i]
                    view?.showCard(sortedBy[i])

                    logVerbose(
                        "CHANNEL_BANNER",
                        "sortedBy ITERATION showBannerAsStatus ${sortedBy[i].id}"
                    )
                }
            }
        }
    } else if (!isOwner() && channelStatus == ChannelStatus.RALRIVIO_PAUSED) {
        // A non-owner with this paused status sees the purchase date even when content cards
        // exist, since this branch comes before the general draw.
        view?.showPurchaseDate(
            channelStatus,
            currentSpace?.premiumRemainingDays(),
            currentSpace?.userHasPremium,
            premiumUserPlan?.pausedAt
        )
    } else if (!isOwner() && contentCard == null && contentCards.isNotEmpty()) {
        // When the status is defined and not EMPTY, a synthetic card with priority 50 and the
        // status name as id joins the draw. Otherwise the null is filtered out.
        val sortedBy = contentCards
            .plus(
                when {
                    channelStatus != null && channelStatus !== ChannelStatus.UNDEFINED && channelStatus !== ChannelStatus.EMPTY -> {
                        // Create Status card
                        ContentCardModel(
                            id = channelStatus.name,
                            priority = 50f
                        )
                    }

                    else -> null
                }
            )
            .filterNotNull()
            .sortedWith { p1, p2 -> compareValues(p1.priority, p2.priority) }
        val sum = sortedBy.sumOf { it.priority?.toDouble() ?: 0.0 }
        // If every priority is null or zero, nothing is picked, and later branches are not tried
        // either.
        if (sum > 0) {
            // Weighted random pick: the first card whose cumulative priority reaches r
            val r: Double = random.nextDouble(0.0, sum)
            sortedBy.forEachIndexed { i, _ ->
                logVerbose("CHANNEL_BANNER", "sortedBy ITERATION $i")
                val sublist = sortedBy.subList(0, i + 1)
                val sum2 = sublist.sumOf { it.priority?.toDouble() ?: 0.0 }
                logVerbose(
                    "CHANNEL_BANNER",
                    "sortedBy ITERATION $i r==$r || sum==$sum2"
                )
                // A card matches the status when its id equals channelStatus.name. Such a hit
                // shows the purchase date instead of a card.
                val bannerToShow =
                    (r <= sum2) &&
                            sortedBy[i].id == channelStatus?.name && contentCard == null
                if (bannerToShow) {
                    logVerbose(
                        "CHANNEL_BANNER",
                        "sortedBy ITERATION showRalrivioStatus $channelStatus - ${sortedBy[i].id}"
                    )
                    contentCard = sortedBy[i]
                    view?.showPurchaseDate(
                        channelStatus,
                        currentSpace?.premiumRemainingDays(),
                        currentSpace?.userHasPremium,
                        premiumUserPlan?.pausedAt
                    )
                    // return leaves the whole function, ending the draw at the first hit.
                    return
                }
                // Any other card reached by r is shown as an ordinary banner.
                val bannerToShow2 =
                    r <= sum2
                if (bannerToShow2 && contentCard == null) {
                    logVerbose(
                        "CHANNEL_BANNER",
                        "sortedBy ITERATION showBannerAsStatus ${sortedBy[i].id}"
                    )
                    contentCard = sortedBy[i]
                    view?.showCard(sortedBy[i])
                    return
                }
            }
        }
    } else if (!isOwner() && (channelStatus == ChannelStatus.EMPTY || channelStatus == ChannelStatus.UNDEFINED)) {
        view?.hidePinned()
    } else if (!isOwner() && channelStatus == ChannelStatus.PREMIUM_PAUSED && currentSpace?.isPremium() == true && sectionType === SpaceSectionType.PREMIUM_CHANNEL) {
        view?.showPurchaseDate(
            channelStatus,
            currentSpace?.premiumRemainingDays(),
            currentSpace?.isPremium(),
            premiumUserPlan?.pausedAt
        )
    } else if (!isOwner() && channelStatus != ChannelStatus.UNDEFINED && channelStatus != ChannelStatus.PREMIUM_PAUSED && channelStatus != null) {
        // Catch-all for the remaining defined statuses. EMPTY and the earlier paused status never
        // reach this point.
        view?.showPurchaseDate(
            channelStatus,
            currentSpace?.premiumRemainingDays(),
            currentSpace?.isPremium(),
            premiumUserPlan?.pausedAt
        )
    }
}
