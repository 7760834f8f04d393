/*
 * Defines the closed set of user, lifecycle and audio-player events the spaces screen can emit.
 * Each is either a payload-free data object or a data class carrying the values needed to handle
 * it. Because the hierarchy is sealed, a when over SpacesEvent can cover every case without an
 * else branch, and adding a subclass makes such a when incomplete.
 */
package app.spaces.ui

import unfollow.UnfollowOption
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.spaces.ChannelListElement
import com.calnonia.model.spaces.SpaceModel

sealed class SpacesEvent {
    data class OnElementClick(val space: SpaceModel, val sectionId: String): SpacesEvent()
    /**
     * Unlike OnElementClick, a long click carries a ChannelListElement instead of a SpaceModel,
     * plus premium and pinned flags, and no section id.
     */
    data class OnElementLongClick(val space: ChannelListElement, val premium: Boolean, val pinned: Boolean): SpacesEvent()
    data object OnAllClick: SpacesEvent()
    data object OnFreeClick: SpacesEvent()
    data object OnPremiumClick: SpacesEvent()
    data object OnSpecialClick: SpacesEvent()
    data object OnNotifications: SpacesEvent()
    data object OnAudioClick: SpacesEvent()
    data object OnSettings: SpacesEvent()
    data object OnIntercom: SpacesEvent()
    data object OnAudioPause: SpacesEvent()
    data object OnAudioPlay: SpacesEvent()
    data object OnAudioClose: SpacesEvent()
    data object OnBack: SpacesEvent()
    /**
     * Carries the unread count as a plain Int.
     */
    data class OnIntercomUpdate(val unreads: Int): SpacesEvent()
    data object OnTutorial: SpacesEvent()
    /**
     * Resume reports whether notifications are enabled, while the other lifecycle events carry
     * nothing.
     */
    data class OnResume(val notificationsEnabled: Boolean): SpacesEvent()
    data object OnPause: SpacesEvent()
    data object OnStart: SpacesEvent()
    data object OnEmptyState: SpacesEvent()
    data object OnStop: SpacesEvent()
    /**
     * The card is required, but the url may be null.
     */
    data class OnBannerClick(val card: ContentCardModel, val url: String?): SpacesEvent()
    data object OnPausePlayer: SpacesEvent()
    /**
     * Playback details travel inside the event. The ids and ralrivio name may be null, and
     * shouldTrack is a flag separate from the seconds counts.
     */
    data class OnStopPlayer(val currentMessageId: String?, val currentRalrivioId: String?, val tipId: String?, val secondsReproduced: Int, val totalSeconds: Int, val shouldTrack: Boolean, val ralrivioName: String?): SpacesEvent()
    /**
     * Each player update names its ralrivio, which may be null.
     */
    data class OnUpdateProgress(val progress: Int, val currentRalrivio: String?): SpacesEvent()
    data class OnUpdateMax(val max: Int, val currentRalrivio: String?): SpacesEvent()
    /**
     * Duration arrives as a String, whereas progress and max are Ints.
     */
    data class OnUpdateDuration(val duration: String, val currentRalrivio: String?): SpacesEvent()
    data class OnUpdatePlay(val currentRalrivio: String?): SpacesEvent()
    /**
     * Ralrivio and section ids are non-null here, and confirmedUnfollow comes with the chosen
     * option.
     */
    data class OnOptionSelected(val optionSelected: UnfollowOption,
                                val ralrivioId: String,
                                val sectionId: String,
                                val confirmedUnfollow: Boolean) : SpacesEvent()
    data object OnDismissSnackBar: SpacesEvent()
}
