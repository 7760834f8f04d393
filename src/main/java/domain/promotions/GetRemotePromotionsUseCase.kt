/*
 * Streams every banner, keeps the cards shown on the promotions tab, records on the auth session
 * whether any remain, then keeps one newest card per tracker and orders them by descending
 * priority.
 */
package domain.promotions

import app.auth.AuthSession
import app.banners.BannerRepository
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.banner.ContentCardPlacement
import feature.flag.FeatureFlagSystem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class GetRemotePromotionsUseCase(
    private val dataSource: BannerRepository,
    private val loginLocalDataSource: AuthSession,
    private val featureFlagSystem: FeatureFlagSystem,
) {

    /** execute under the name the promotions tab calls it by. */
    fun getPromotions(): Flow<List<ContentCardModel>> = execute()

    fun execute(): Flow<List<ContentCardModel>> {
        // Read once per execute call, so a later flag change does not affect an already returned
        // flow.
        val isTestEnabled = featureFlagSystem.isTipBookieButtonEnabled()
        // When the flag is off, only cards with isTest pass.
        return dataSource.streamAllBanners()
            .map { banners ->
                banners.filter { isTestEnabled || it.isTest }
                    .filterNot(ContentCardModel::isDismissed)
                    .filter { it.placement == ContentCardPlacement.BOOKIES }
            }
            .onEach { promotions ->
                val hasPromotions = promotions.isNotEmpty()
                // Written on every emission, before the per-tracker step, which never empties a
                // non-empty list.
                loginLocalDataSource.promotionsEnabled = hasPromotions
            }
            .map {
                // For each card from the same tracker, choose the most recently created one
                val cardPerTrackerGroup = it.groupBy { card -> card.tracker }
                // Groups are never empty, so firstOrNull always yields a card; for the same
                // tracker created at 5 and 9, the one at 9 is kept.
                cardPerTrackerGroup.values.mapNotNull { group ->
                    group.sortedWith { a, b ->
                        compareValues(b.createdAt, a.createdAt)
                    }.firstOrNull()
                }
            }
            .map {
                // Equal priorities keep the order in which trackers first appeared.
                it.sortedWith { a, b ->
                    compareValues(b.priority, a.priority)
                }
            }
    }
}
