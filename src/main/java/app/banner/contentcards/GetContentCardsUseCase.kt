/*
 * Streams the content cards for one placement and rebuilds each list the repository emits through
 * a chain of wrapper flows. Each list passes in turn through the feature-flag filter, removal of
 * dismissed cards, the placement filter, a random priority boost, deduplication by tracker and a
 * descending sort by priority. Each stage collects its source and emits one transformed list per
 * upstream list, so nothing runs until the result is collected. The only state shared across
 * stages is the lazily created random generator.
 */
package app.banner.contentcards

import app.audio2.logVerbose
import app.banners.BannerRepository
import app.extensions.withName
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.banner.ContentCardPlacement
import feature.flag.FeatureFlagSystem
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetContentCardsUseCase(
private val dataSource: BannerRepository,
private val featureFlagSystem: FeatureFlagSystem

) {
    /**
     * Seeded from the clock on first use, this one generator serves every flow this instance
     * builds, so boosts differ on each emission.
     */
    private val now by lazy { Random(System.currentTimeMillis()) }
    /** getContentCards in invoke form. */
    operator fun invoke(placement: ContentCardPlacement): Flow<List<ContentCardModel>> = getContentCards(placement)

    /**
     * The flag is read once here, when the chain is built, so a later flag change needs a new
     * call. The boost runs before the sort so that offsets break ties between equal priorities,
     * while deduplication keeps the newest card per tracker whatever its boosted priority.
     */
    fun getContentCards(placement: ContentCardPlacement): Flow<List<ContentCardModel>> = dataSource.streamAllBanners()
        .let { AllowedBannersFlow(it, featureFlagSystem.isTipBookieButtonEnabled()) }
        .let(::NotDismissedFlow)
        .let { PlacementFilterFlow(it, placement) }
        .let { PriorityBoostFlow(it, this) }
        .let(::DeduplicateByTrackerFlow)
        .let(::SortByPriorityFlow)
        .withName("CONTENT_CARDS_${placement.name}")

    private class AllowedBannersFlow(
        private val source: Flow<List<ContentCardModel>>,
        private val bannersAllowed: Boolean
    ) : Flow<List<ContentCardModel>> {
        override suspend fun collect(collector: FlowCollector<List<ContentCardModel>>) {
            source.collect { list ->
                logVerbose("CONTENT_CARDS", "getBannersFlow list.filter { bannersAllowed || it.isTest() }")
                // With the flag off, only cards whose isTest() returns true pass; with it on,
                // every card passes.
                collector.emit(list.filter { bannersAllowed || it.isTest() })
            }
        }
    }

    private class NotDismissedFlow(
        private val source: Flow<List<ContentCardModel>>
    ) : Flow<List<ContentCardModel>> {
        override suspend fun collect(collector: FlowCollector<List<ContentCardModel>>) {
            // isDismissed is nullable; null counts as not dismissed, so the card stays.
            source.collect { list ->
                collector.emit(list.filterNot { it.isDismissed == true })
            }
        }
    }

    private class PlacementFilterFlow(
        private val source: Flow<List<ContentCardModel>>,
        private val placement: ContentCardPlacement
    ) : Flow<List<ContentCardModel>> {
        override suspend fun collect(collector: FlowCollector<List<ContentCardModel>>) {
            source.collect { list ->
                collector.emit(list.filter { it.placement == placement })
            }
        }
    }
    // Adds a random offset in [0, 1) to each card's priority.
    private class PriorityBoostFlow(
        private val source: Flow<List<ContentCardModel>>,
        private val useCase: GetContentCardsUseCase
    ) : Flow<List<ContentCardModel>> {
        override suspend fun collect(collector: FlowCollector<List<ContentCardModel>>) {
            // A null priority counts as 0. Whole-number priorities keep their order: a priority of
            // 2 becomes a value in [2, 3) and still sorts below 3. Only equal priorities get
            // shuffled.
            source.collect { list ->
                collector.emit(
                    list.map { it.copy(priority = (it.priority ?: 0f) + useCase.now.nextFloat()) }
                )
            }
        }
    }

    private class DeduplicateByTrackerFlow(
        private val source: Flow<List<ContentCardModel>>
    ) : Flow<List<ContentCardModel>> {
        override suspend fun collect(collector: FlowCollector<List<ContentCardModel>>) {
            // groupBy keeps trackers in first-seen order and never makes an empty group, so
            // mapNotNull drops nothing. A null tracker forms its own group.
            source.collect { list ->
                collector.emit(
                    list.groupBy { it.tracker }
                        .values
                        .mapNotNull { group ->
                            group
                                .sortedWith(CreatedAtComparator())
                                .firstOrNull()
                        }
                )
            }
        }
    }
    private class SortByPriorityFlow(
        private val source: Flow<List<ContentCardModel>>
    ) : Flow<List<ContentCardModel>> {
        override suspend fun collect(collector: FlowCollector<List<ContentCardModel>>) {
            source.collect { list ->
                collector.emit(list.sortedWith(PriorityComparator()))
            }
        }
    }
    private class CreatedAtComparator : Comparator<ContentCardModel> {
        override fun compare(a: ContentCardModel, b: ContentCardModel): Int {
            // The swapped arguments put the newest createdAt first, and because compareValues
            // ranks null lowest, cards with a null createdAt sort last.
            return compareValues(b.createdAt, a.createdAt)

        }
    }

    private class PriorityComparator : Comparator<ContentCardModel> {
        override fun compare(a: ContentCardModel, b: ContentCardModel): Int {
            // The ordering is descending. A null priority would sort last, though after the boost
            // stage every priority is non-null.
            return compareValues(b.priority, a.priority)
        }

    }
}
