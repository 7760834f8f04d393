package app.spaces.ui

import app.analytics.BaseEffect
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.spaces.SpaceModel

/**
 * Sealed, so every exhaustive when expression over these events must be updated when a subtype is
 * added.
 */
sealed class UiEvent : BaseEffect {

    sealed class NavigationEvent : UiEvent() {
        /**
         * By default sharing is on, and the target is neither the current ralrivio nor pinned.
         */
        data class ToActions(
            val ralrivio: SpaceModel,
            val sectionId: String,
            val currentRalrivio: Boolean = false,
            val share: Boolean = true,
            val pinned: Boolean = false,
        ) : NavigationEvent()

        /**
         * userHasPremium can be null, so consumers must handle null as well as true and false.
         */
        data class ToUnfollow(
            val spaceId: String,
            val name: String,
            val avatarUrl: String?,
            val userHasPremium: Boolean?,
            val challenge: Boolean,
        ) : NavigationEvent()

        data class ToBanner(val card: ContentCardModel, val url: String?) : NavigationEvent()
        data class ToChat(val space: SpaceModel, val sectionId: String) : NavigationEvent()
        data class ToChatSpecial(val space: SpaceModel) : NavigationEvent()
        /**
         * shareUrl can be null; consumers must handle a missing link.
         */
        data class ToShareRalrivio(val name: String, val shareUrl: String?, val ralrivioId: String, val from: String) :
            NavigationEvent()

        data class ToShareCurrentRalrivio(val shareUrl: String?, val youtubeUrl: String?, val from: String) :
            NavigationEvent()

        /**
         * Data objects give readable toString and consistent equality for events that carry no
         * data.
         */
        data object ToBack : NavigationEvent()
        data object ToTutorial : NavigationEvent()
        data object ToSettings : NavigationEvent()
        data object ToExplore : NavigationEvent()
        data object ToIntercom : NavigationEvent()
        data object ToNotifications : NavigationEvent()
        data object ToActionComplete : NavigationEvent()
    }

    sealed class AudioEvent : UiEvent() {
        data object AudioClick : AudioEvent()
        data object AudioPlay : AudioEvent()
        data object AudioPause : AudioEvent()
        data object AudioStop : AudioEvent()
    }
}
