/*
 * Turns the repository's banner stream into an ordered list of premium cards for one placement.
 * Each emitted list passes through a chain of map steps: a test-card filter, a dismissed-card
 * filter, a placement filter, a random priority boost, one card per tracker, then a descending
 * sort by priority. Only the boost step draws from the instance's lazily created, time-seeded
 * random generator.
 */
package app.banner.contentcards

import app.banners.BannerRepository
import app.extensions.withName
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.banner.ContentCardPlacement
import feature.flag.FeatureFlagSystem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.random.Random

class PremiumContentCardsUseCase(
    private val dataSource: BannerRepository,
    private val featureFlagSystem: FeatureFlagSystem
) {
    private val random = lazy { createRandom() }

    fun execute() = dataSource.streamAllBanners()
        .filterTestCards(shouldAllowTestCards = featureFlagSystem.isTipBookieButtonEnabled)
        .filterDismissedCards()
        .filterInstructionsCards()
        .addPriorityBoost()
        .groupByTracker()
        .sortByPriority()
        .withName("CONTENT_CARDS_TIPSTERS_PREMIUMCARD")

    private fun getRandom(): Random = random.value

    private fun createRandom(): Random = Random(System.currentTimeMillis())

    private fun Flow<List<ContentCardModel>>.filterTestCards(shouldAllowTestCards: Boolean) = map { contentCards ->
        contentCards.filter { card ->
            card.isTest || shouldAllowTestCards
        }
    }

    private fun Flow<List<ContentCardModel>>.filterDismissedCards() = map { contentCards ->
        contentCards.filterNot { card ->
            card.isDismissed
        }
    }

    private fun Flow<List<ContentCardModel>>.filterInstructionsCards() = map { contentCards ->
        contentCards.filter {
            it.placement == ContentCardPlacement.TIPSTERS_PREMIUMCARD
        }
    }

    private fun Flow<List<ContentCardModel>>.addPriorityBoost() = map { contentCards ->
        contentCards
            .map { card ->
                val priority = card.priority ?: 0.0f
                // A missing priority counts as 0. A card with priority 2.0 ends up anywhere from
                // 2.0 up to just under 12.0, and the boost is drawn anew on every emission.
                card.copy(priority = priority + priorityBoost)
            }
    }

    // Keeps only the most recently created card for each tracker.
    private fun Flow<List<ContentCardModel>>.groupByTracker() = map { cards ->
        cards.groupBy { it.tracker }.mapNotNull { (_, groupedCards) ->
            groupedCards.sortedWith(createdAtComparator).getOrNull(0)
        }
    }

    private val priorityBoost: Float
        get() = getRandom().nextDouble(0.0, 10.0).toFloat()

    /**
     * Sorts newest first, so index 0 of each tracker group is its latest card. groupBy never
     * yields an empty group.
     */
    private val createdAtComparator = compareByDescending<ContentCardModel> { it.createdAt }

    /**
     * Puts the highest boosted priority first. compareValues ranks a null priority below any
     * number.
     */
    private fun Flow<List<ContentCardModel>>.sortByPriority() = map { contentCards ->
        contentCards.sortedWith { first, second ->
            compareValues(second.priority, first.priority)
        }
    }
}
