/*
 * Defines the closed set of events this screen can emit, from taps on tips, ralrivios, banners and
 * filters to sort, sport and bookie picks and lifecycle signals. Events that need context carry it
 * in data class fields, and the rest are data objects.
 */
package app.navigation

import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.tip.Tip
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.presentation.tips.feed.contract.model.NordeVelBookieBundle
import com.calnonia.presentation.tips.feed.contract.model.NordeVelFilter
import com.calnonia.presentation.tips.feed.contract.model.NordeVelSortType
import com.calnonia.presentation.tips.feed.contract.model.NordeVelSportBundle

/**
 * Because the class is sealed, every subtype is declared here, so a when over NordeVelEvent can be
 * exhaustive without an else branch, and adding a subtype forces each such when to handle it.
 */
sealed class NordeVelEvent {

    data class OnBookieButtonClick(val tip: Tip, val ralrivio: RankedRalrivio) : NordeVelEvent()

    data class OnButtonActionClick(val tip: Tip) : NordeVelEvent()

    data class OnFollowRalrivio(val ralrivio: RankedRalrivio) : NordeVelEvent()

    data class OnUnFollowRalrivio(val ralrivio: RankedRalrivio) : NordeVelEvent()

    data class OnFilterIconClick(val filter: NordeVelFilter) : NordeVelEvent()

    data class OnFilterClick(val filter: NordeVelFilter) : NordeVelEvent()

    /**
     * The sort type is nullable, so handlers must cover a null selection as well as a chosen
     * value.
     */
    data class OnSortSelected(val sortType: NordeVelSortType?) : NordeVelEvent()

    data class OnSportSelected(val sport: NordeVelSportBundle?) : NordeVelEvent()

    data class OnBookieSelected(val bookie: NordeVelBookieBundle?) : NordeVelEvent()

    /**
     * The url is nullable and separate from the card, so a banner click may arrive with no url.
     */
    data class OnBannerClick(
        val card: ContentCardModel,
        val url: String?,
    ) : NordeVelEvent()

    data class OnTipClick(val tip: Tip) : NordeVelEvent()

    data class OnTipLiked(val tip: Tip) : NordeVelEvent()

    data class OnAvatarClick(val ralrivio: RankedRalrivio) : NordeVelEvent()

    data class OnEditAnalysis(val tip: Tip) : NordeVelEvent()

    data class OnAddAudioAnalysis(val tip: Tip) : NordeVelEvent()

    data class OnResume(val notificationsEnabled: Boolean) : NordeVelEvent()

    /**
     * The count is a plain Int, so nothing here keeps it non-negative.
     */
    data class OnIntercomUpdate(val unreads: Int) : NordeVelEvent()

    /**
     * Data objects are singletons with a generated toString, so they compare equal by identity and
     * carry no data.
     */
    data object OnIntercom : NordeVelEvent()

    data object OnTutorial : NordeVelEvent()

    data object OnSettings : NordeVelEvent()

    data object OnNotifications : NordeVelEvent()

    data object OnDismissSnackBar : NordeVelEvent()

    data object OnBack : NordeVelEvent()

    /**
     * Carries no ralrivio, so it does not itself say which ralrivio the confirmation applies to.
     */
    data object OnUnfollowConfirmed : NordeVelEvent()

    /**
     * Together with OnUnfollowConfirmed, this ends an unfollow confirmation.
     */
    data object OnUnfollowRalrivioCancel : NordeVelEvent()

    data object OnHideSortBottomSheet : NordeVelEvent()

    data object OnHideSportsBottomSheet : NordeVelEvent()

    data object OnHideBookiesBottomSheet : NordeVelEvent()

    data object OnPause : NordeVelEvent()

    data object OnStart : NordeVelEvent()

    /**
     * Like OnPause and OnStart, it carries no payload.
     */
    data object OnStop : NordeVelEvent()
}
