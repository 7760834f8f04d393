/*
 * Builds the ordered rows of a spaces list from space models, banners and filter flags. Spaces
 * become channel elements and are sorted owned first, then newest, then by type. Pinned channels
 * move to the front in stored section order, then the user's own free and premium channels, then
 * other owned ones. One type filter is applied, or an empty-state row is added. Channels neither
 * followed nor owned are dropped. Header rows are then prepended: premium banners, banner, filter.
 * Every path adds the filter row.
 */
package app.domain.spaces

import app.audio2.logVerbose
import app.common.resultkit.BaseUseCase
import app.user.UserPreferences
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.banner.PremiumBanners
import com.calnonia.model.spaces.ChannelListElement
import com.calnonia.model.spaces.ChannelListElementType
import com.calnonia.model.spaces.SpaceEmptyStateType
import com.calnonia.model.spaces.SpaceFilterEmptyStatus
import com.calnonia.model.spaces.SpaceFilterStatus
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.spaces.SpacesListElement
import com.calnonia.model.spaces.SpacesListElementType
import com.calnonia.model.spaces.toChannels
import com.calnonia.model.user.LoggedUser

class SpacesListUseCase(
    private val userLocalDataSource: UserPreferences,
) :
    BaseUseCase<List<SpacesListElement>, SpacesListUseCase.SpacesComputeInput>() {



    /**
     * Arguments map one to one, in order, onto SpacesComputeInput's constructor.
     */
    companion object {
        /** The input under the names the callers give it. */
        fun Params(
            spaceModels: List<SpaceModel>,
            contentCards: List<ContentCardModel>,
            sponsoredContent: ContentCardModel?,
            filterAll: Boolean,
            filterPremium: Boolean,
            filterSpecial: Boolean,
            filterFree: Boolean,
        ) = SpacesComputeInput(spaceModels, contentCards, sponsoredContent, filterAll, filterPremium, filterSpecial, filterFree)
    }

    /**
     * Filtering reads premium, special and free in that priority. showAll only reaches the filter
     * row's selection state.
     */
    class SpacesComputeInput(
        val spaces: List<SpaceModel>,
        val premiumBanners: List<ContentCardModel>,
        val banner: ContentCardModel?,
        val showAll: Boolean,
        val premium: Boolean,
        val special: Boolean,
        val free: Boolean,
    )

    override suspend fun run(input: SpacesComputeInput): List<SpacesListElement> {
        logVerbose("SPACES_COMPUTE_PROCESS", "START")
        /**
         * These ids serve twice: toChannels uses them to mark channels as pinned, and their order
         * sets the pinned block's order.
         */
        val spaceSectionIds = userLocalDataSource.getSpaceSectionIds()
        val newSpaces = mutableListOf<SpacesListElement>()
        val premiumBanners = input.premiumBanners
        val banner = input.banner
        logVerbose("SPACES_COMPUTE_DATA", "premiumBanners:: $premiumBanners")
        /**
         * The comparator chain is OwnedFirst, then SortedTime, then TypeTieBreak, so owned sorts
         * first, then later sortedTime, then lower type ordinal. The list is mutable for the
         * in-place moves below.
         */
        val uniqueSpaces = input.spaces.toChannels { space ->
            spaceSectionIds.contains(space)
        }
            .sortedWith(
                TypeTieBreakComparator(SortedTimeComparator(OwnedFirstComparator()))
            )
            .toMutableList()
        val pinnedIds = spaceSectionIds
        val pinnedSpaces = uniqueSpaces
            .filter { channel -> channel.pinned }
            .associateBy { channel -> channel.id }
        /**
         * The pinned order follows spaceSectionIds, not the sort. Ids without a pinned channel are
         * dropped. For example, ids [b, a] with pinned a and b give [b, a].
         */
        val pinnedList = pinnedIds
            .mapNotNull { id -> pinnedSpaces[id] }
        /**
         * A pinned channel that is also owned is moved again by the ownership steps below.
         */
        uniqueSpaces.removeIf(ChannelListElement::pinned)
        uniqueSpaces.addAll(0, pinnedList)
        /**
         * This snapshot is taken after pin reordering, so the owned block keeps the pinned-first
         * order.
         */
        val ownedChannels = uniqueSpaces.filter { channel ->
            channel.owned
        }.toMutableList()
        /**
         * The user's own free channel is the first channel whose space id equals the logged user's
         * id with type FREE. It goes to index 0 and is kept out of the owned block.
         */
        val free: ChannelListElement? = uniqueSpaces.firstOrNull { channel -> channel.spaceModel.id == LoggedUser.loggedUser?.id && channel.type == ChannelListElementType.FREE  }
        if (free != null) {
            uniqueSpaces.remove(free)
            ownedChannels.remove(free)
            uniqueSpaces.add(0, free)
        }
        /**
         * The user's premium channel is inserted at index 1, right after the free channel when one
         * exists.
         */
        val premium: ChannelListElement? = uniqueSpaces.firstOrNull { channel -> channel.spaceModel.id == LoggedUser.loggedUser?.id && channel.type == ChannelListElementType.PREMIUM  }
        if (premium != null) {
            uniqueSpaces.remove(premium)
            ownedChannels.remove(premium)
            uniqueSpaces.add(1, premium)
        }
        /**
         * The owned block is reinserted after however many of free and premium were found. With
         * both found, the order is [free, premium, owned..., rest].
         */
        uniqueSpaces.removeAll(ownedChannels)
        if( free != null && premium != null) {
            uniqueSpaces.addAll(2, ownedChannels)
        } else if (free == null && premium == null) {
            uniqueSpaces.addAll(0, ownedChannels)
        } else {
            uniqueSpaces.addAll(1, ownedChannels)
        }
        /**
         * Only one type filter applies, checked premium, then special, then free. With none set,
         * all channels pass.
         */
        val filteredSpaces = if (input.premium) {
            uniqueSpaces.filter { spaces -> spaces.type == ChannelListElementType.PREMIUM }
        } else if (input.special) {
            uniqueSpaces.filter { spaces -> spaces.type == ChannelListElementType.SPECIAL }
        } else if (input.free) {
            uniqueSpaces.filter { spaces -> spaces.type == ChannelListElementType.FREE }
        } else {
            uniqueSpaces
        }
        val spaceWithFilters = filteredSpaces.map {
            SpacesListElement(
                element = it
            )
        }
        if (spaceWithFilters.isNotEmpty()) {
            newSpaces.addAll(spaceWithFilters)
        } else {
            // The empty-state type mirrors the filter chosen above, in the same priority.
            val spaceStatus = SpaceFilterEmptyStatus(
                id = "1",
                type = if (input.premium) {
                    SpaceEmptyStateType.PREMIUM
                } else if (input.special) {
                    SpaceEmptyStateType.SPECIAL
                } else if (input.free) {
                    SpaceEmptyStateType.FREE
                } else {
                    SpaceEmptyStateType.ALL
                }
            )
            newSpaces.add(
                SpacesListElement(
                    emptyState = spaceStatus,
                    spacesListElementType = SpacesListElementType.EMPTY_STATE
                )
            )
        }
        /**
         * This drops channel rows the user neither follows nor owns. The empty-state row is not a
         * channel, so it stays.
         */
        newSpaces.removeIf { element ->
            element.isChannel() && !(element.getChannel().followed) && !(element.getChannel().owned)
        }

        /**
         * Finds a premium-banners row already present in the list, if any.
         */
        val existsPremiumBannerSpaces =
            newSpaces.firstOrNull { spaces -> spaces.spacesListElementType == SpacesListElementType.PREMIUM_BANNERS }
        val premiumBannersElement = SpacesListElement(
            premiumBanners = PremiumBanners(
                banners = premiumBanners
            ),
            spacesListElementType = SpacesListElementType.PREMIUM_BANNERS
        )
        val filterElement = SpacesListElement(
            filtersStatus = SpaceFilterStatus(
                id = "1",
                allSelected = input.showAll,
                premiumSelected = input.premium,
                specialSelected = input.special,
                freeSelected = input.free
            ),
            spacesListElementType = SpacesListElementType.FILTERS
        )
        val bannerElement = SpacesListElement(
            banner = banner,
            spacesListElementType = SpacesListElementType.BANNER
        )
        /**
         * With premium banners and none in the list, the rows become [premiumBanners, banner if
         * present, filter, ...].
         */
        return if (
            existsPremiumBannerSpaces == null
            && premiumBanners.isNotEmpty()
        ) {
            if(banner != null) {
                newSpaces.add(0, premiumBannersElement)
                newSpaces.add(1, bannerElement)
                newSpaces.add(2, filterElement)
            } else {
                newSpaces.add(0, premiumBannersElement)
                newSpaces.add(1, filterElement)
            }
            newSpaces
        } else if (
            existsPremiumBannerSpaces != null
            && premiumBanners.isNotEmpty()
        ) {
            // The existing premium-banners row is removed. With a banner, a fresh premium-banners
            // row is built from the current input and the header is prepended as in the first
            // case.
            newSpaces.remove(existsPremiumBannerSpaces)
            if(banner != null) {
                newSpaces.add(0, premiumBannersElement)
                newSpaces.add(1, bannerElement)
                newSpaces.add(2, filterElement)
            } else {
                newSpaces.add(1, filterElement)
            }
            newSpaces


        } else {
            // Without premium banners, the header is the banner row, if any, followed by the
            // filter row.
            if(banner != null) {
                newSpaces.add(0, bannerElement)
                newSpaces.add(1, filterElement)
            } else {
                newSpaces.add(0, filterElement)
            }
            newSpaces
        }

    }

    /**
     * The arguments are reversed, so owned (true) sorts before not owned (false).
     */
    class OwnedFirstComparator : Comparator<ChannelListElement> {
        override fun compare(p0: ChannelListElement, p1: ChannelListElement): Int {
            return compareValues(p1.owned, p0.owned)
        }
    }

    /**
     * This applies only when the wrapped comparator ties. The reversed arguments put a larger
     * sortedTime first.
     */
    class SortedTimeComparator(val comparator: Comparator<ChannelListElement>) : Comparator<ChannelListElement> {
        override fun compare(p0: ChannelListElement, p1: ChannelListElement): Int {
            val comparison = comparator.compare(p0, p1)
            return if (comparison != 0) comparison
            else
                compareValues(p1.sortedTime(), p0.sortedTime())
        }
    }

    /**
     * This is the last tie-break: ascending type ordinal.
     */
    class TypeTieBreakComparator(val comparator: Comparator<ChannelListElement>) : Comparator<ChannelListElement> {
        override fun compare(p0: ChannelListElement, p1: ChannelListElement): Int {
            val comparison = comparator.compare(p0, p1)
            return if (comparison != 0) comparison
            else
                compareValues(p0.type.ordinal, p1.type.ordinal)
        }
    }
}
