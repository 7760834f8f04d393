/*
 * Turns the repository's banner stream into the cards for one channel section. On each emission,
 * cards are filtered by feature flag, dismissal, placement and section, cut to the newest card per
 * tracker, then ordered by priority, highest first.
 */
package app.banner.contentcards

import app.banners.BannerRepository
import app.extensions.withName
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.banner.ContentCardPlacement
import feature.flag.FeatureFlagSystem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetContentCardsForChannelUseCase(
    private val dataSource: BannerRepository,
    private val featureFlagSystem: FeatureFlagSystem,
) {

    fun execute(sectionId: String): Flow<List<ContentCardModel>> {
        // The flag is read once per execute call, so a later flag change only takes effect on a
        // fresh call.
        val isTipBookieButtonEnabled = featureFlagSystem.isTipBookieButtonEnabled()
        return dataSource.streamAllBanners()
            // Without the flag only test cards pass
            .map { contentCards -> contentCards.filter { isTipBookieButtonEnabled || it.isTest } }
            .map { contentCards -> contentCards.filter { !it.isDismissed } }
            .map { contentCards -> contentCards.filter { it.placement == ContentCardPlacement.RALRIVIO_CHANNEL } }
            .map { contentCards -> contentCards.filter { it.sectionId == sectionId } }
            // Keep only the newest card of each tracker
            .map { contentCards ->
                contentCards.groupBy { it.tracker }
                    .map { (_, cardsByTracker) ->
                        cardsByTracker.sortedWith(NewestFirstComparator()).firstOrNull()
                    }
                    .filterNotNull()
            }
            .map { contentCards -> contentCards.sortedWith(PriorityComparator()) }
            .withName("CONTENT_CARDS_RALRIVIO_CHANNEL")
    }
}
