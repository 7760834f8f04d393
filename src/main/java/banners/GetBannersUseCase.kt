package banners

import app.banner.contentcards.GetContentCardsUseCase
import com.calnonia.model.banner.Banner
import com.calnonia.model.banner.BannerPlacement
import com.calnonia.model.banner.ContentCardPlacement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The content cards of a placement (the placement of the same name) as banners, in the order and
 * with the filtering of GetContentCardsUseCase; the bookie name travels as the bookie code.
 */
class GetBannersUseCase(
    private val getContentCardsUseCase: GetContentCardsUseCase,
) {
    operator fun invoke(placement: BannerPlacement): Flow<List<Banner>> =
        getContentCardsUseCase(ContentCardPlacement.getFromName(placement.name)).map { cards ->
            cards.map { card ->
                Banner(
                    id = card.id,
                    urlToOpen = card.url,
                    imageUrl = card.imageUrl,
                    bookieCode = card.bookieName,
                    priority = card.priority,
                    placement = placement,
                    ratio = card.ratio,
                )
            }
        }
}
