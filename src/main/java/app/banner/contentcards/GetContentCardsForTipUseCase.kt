/*
 * Streams the cards for a tip's detail screen by narrowing each emission of the repository's
 * banner stream. Cards are filtered by the flag, dismissal and placement, matched to the tip (or
 * its ralrivio or bookie), thinned by a priority-weighted random draw, then cut to the newest card
 * per tracker.
 */
package app.banner.contentcards

import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.banner.ContentCardPlacement
import app.banners.BannerRepository
import app.extensions.withName
import feature.flag.FeatureFlagSystem
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetContentCardsForTipUseCase(
    private val dataSource: BannerRepository,
    private val featureFlagSystem: FeatureFlagSystem,
) {
    /**
     * Seeded from the current time on first use, then shared by every call, so each emission draws
     * a new threshold.
     */
    private val clock = lazy { Random(System.currentTimeMillis()) }

    fun execute(tipId: String?, ralrivioId: String?, bookieId: String?): Flow<List<ContentCardModel>> {
        // Read once per execute call, not on each emission.
        val isInternal = featureFlagSystem.isTipBookieButtonEnabled()
        return dataSource.streamAllBanners()
            .map { cards ->
                cards.filter { isInternal || it.isTest }
            }
            .map { cards ->
                cards.filter { !it.isDismissed }
            }
            .map { cards ->
                cards.filter { it.placement == ContentCardPlacement.TIP_DETAIL }
            }
            .map { cards ->
                // Cards for this tip win; otherwise fall back to cards for its ralrivio or bookie.
                val matchingTipId = cards.filter { it.tipId == tipId }
                if (matchingTipId.isEmpty()) {
                    // With ==, a null ralrivioId or bookieId matches cards whose field is also
                    // null.
                    cards.filter { it.ralrivioId == ralrivioId || it.bookieId == bookieId }
                } else {
                    matchingTipId
                }
            }
            .map { cards ->
                if (cards.size <= 1) {
                    cards
                } else {
                    val filtered = mutableListOf<ContentCardModel>()
                    // sortedBy puts null priorities first, and they add 0 below.
                    val sortedCards = cards.sortedBy { it.priority }
                    val totalPriority = cards.fold(0.0) { acc, card ->
                        acc + (card.priority ?: 0).toDouble()
                    }
                    // nextDouble(from, until) throws unless until is greater than from, so a total
                    // of 0 keeps every card.
                    if (totalPriority > 0) {
                        // Keep the cards whose cumulative priority exceeds a random threshold.
                        val randPriority = clock.value.nextDouble(0.0, totalPriority)
                        // Sums only grow with i, so the draw keeps a suffix of the highest
                        // priorities. With priorities 1, 2, 3 and a draw of 2.5, the sums are 1,
                        // 3, 6, so the cards with 2 and 3 stay. The last sum equals the total,
                        // which the draw never reaches, so that card is always kept.
                        for (i in sortedCards.indices) {
                            var sumPriority = 0.0
                            for (j in 0..i) {
                                sumPriority += (sortedCards[j].priority ?: 0).toDouble()
                            }
                            if (randPriority < sumPriority) {
                                filtered.add(sortedCards[i])
                            }
                        }
                    } else {
                        filtered.addAll(cards)
                    }
                    filtered
                }
            }
            .map { cards ->
                cards.groupBy { it.tracker }
                    .mapNotNull { (_, group) ->
                        group.sortedByDescending { it.createdAt }.firstOrNull()
                    }
            }.withName("CONTENT_CARDS_TIP_DETAIL")
    }
}
