/*
 * Defines the closed set of UI events, split into navigation requests and audio playback signals.
 * Because UiEvent and both nested classes are sealed, a when over them can be checked for
 * exhaustiveness by the compiler. Events with a payload are data classes; events without one are
 * data objects.
 */
package app.spaces.ui

import app.analytics.BaseEffect
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.spaces.SpaceModel

sealed class UiEvent : BaseEffect {

    sealed class NavigationEvent : UiEvent() {
        /**
         * By default sharing is on, and the target is neither the current ralrivio nor pinned.
         */
        data class ActionsNavigation(
            val ralrivio: SpaceModel,
            val sectionId: String,
            val currentRalrivio: Boolean = false,
            val share: Boolean = true,
            val pinned: Boolean = false,
        ) : NavigationEvent()

        /**
         * userHasPremium is nullable, so a receiver must treat an unknown premium state apart from
         * false, while challenge has no default and must always be given.
         */
        data class UnfollowNavigation(
            val spaceId: String,
            val name: String,
            val avatarUrl: String?,
            val userHasPremium: Boolean?,
            val challenge: Boolean,
        ) : NavigationEvent()

        data class BannerNavigation(val card: ContentCardModel, val url: String?) : NavigationEvent()
        data class ChatNavigation(val space: SpaceModel, val sectionId: String) : NavigationEvent()
        data class ChatSpecialNavigation(val space: SpaceModel) : NavigationEvent()
        /**
         * Only shareUrl may be null here, so a handler must cope with a share request that has no
         * link but still names the ralrivio and its source.
         */
        data class ShareRalrivioNavigation(val name: String, val shareUrl: String?, val ralrivioId: String, val from: String) :
            NavigationEvent()

        data class ShareCurrentRalrivioNavigation(val shareUrl: String?, val youtubeUrl: String?, val from: String) :
            NavigationEvent()

        /**
         * Data objects are single instances with generated equality and a readable toString, so
         * these events can be matched with is or == and carry no data.
         */
        data object BackNavigation : NavigationEvent()
        data object TutorialNavigation : NavigationEvent()
        data object SettingsNavigation : NavigationEvent()
        data object ExploreNavigation : NavigationEvent()
        data object IntercomNavigation : NavigationEvent()
        data object NotificationsNavigation : NavigationEvent()
        data object ActionCompleteNavigation : NavigationEvent()
    }

    sealed class AudioEvent : UiEvent() {
        data object AudioClickEvent : AudioEvent()
        data object AudioPlayEvent : AudioEvent()
        data object AudioPauseEvent : AudioEvent()
        data object AudioStopEvent : AudioEvent()
    }
}
