/*
 * Streams in-app content cards and turns each repository emission into a ranked list. Banners are
 * filtered by the feature flag, dismissal and INAPP placement, then given a random priority
 * offset. Only the newest banner per tracker is kept, and the result is sorted by descending
 * priority. The flag is read once per execute call, not once per emission.
 */
package app.banner.contentcards

import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.banner.ContentCardPlacement
import app.banners.BannerRepository
import app.extensions.withName
import feature.flag.FeatureFlagSystem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.random.Random

class InAppBannerUseCase(
	private val dataSource: BannerRepository,
	private val featureFlagSystem: FeatureFlagSystem,
) {

	private val random by lazy {
		Random(System.currentTimeMillis())
	}

	fun execute(): Flow<List<ContentCardModel>> {
		val isTestEnabled = featureFlagSystem.isTipBookieButtonEnabled()
		return dataSource.streamValidInAppBanners()
			.map {
				// When the flag is off, only banners whose isTest() is true pass; when it is on,
				// all pass.
				it.filter { banner -> isTestEnabled || banner.isTest() }
			}
			.map {
				it.filter { banner -> !banner.isDismissed }
			}
			.map {
				it.filter { banner -> banner.placement == ContentCardPlacement.INAPP }
			}
			.map {
				it.map { banner ->
					// Add a random offset in [0, 1) to the priority
					val base = banner.priority ?: 0f
					// Equal priorities, such as 2 and 2, land in [2, 3) and come out in random
					// order. Priorities at least 1 apart keep their order.
					val jittered = base + random.nextFloat()
					banner.copy(priority = jittered)
				}
			}
			.map {
				// Sorting each group newest-first keeps only the latest banner per tracker.
				it.groupBy { banner -> banner.tracker }
					.mapNotNull { (_, groupedBanner) ->
						groupedBanner.sortedWith(CreatedAtComparator()).firstOrNull()
					}
			}
			.map {
				it.sortedWith(PriorityComparator())

			}
			.withName("CONTENT_CARDS_INAPP")
	}

	private class CreatedAtComparator : Comparator<ContentCardModel> {
		override fun compare(first: ContentCardModel, second: ContentCardModel): Int {
			// Arguments are swapped to sort in descending order, so a null createdAt, which
			// compares as smallest, sorts last.
			return compareValues(second.createdAt, first.createdAt)
		}
	}

	private class PriorityComparator : Comparator<ContentCardModel> {
		override fun compare(first: ContentCardModel, second: ContentCardModel): Int {
			// Swapped arguments give highest priority first. Priority is never null here, since it
			// is always set during the random offset step.
			return compareValues(second.priority, first.priority)
		}
	}
}
