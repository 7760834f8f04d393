/*
 * Drives the spaces tab from its view model through three long-running effects and four lifecycle
 * hooks, then draws from the view model's state on each recomposition. Every button and forwarded
 * event goes through send into viewModel.handleEvents, and the effects flow is turned back into
 * host callbacks. The screen keeps no state of its own beyond the top bar's scroll behaviour. The
 * first load starts once per view model instance; later refreshes follow from the lifecycle
 * events.
 */
package spaces.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.audio4.AudioMiniPlayer
import app.feature.SpacesSharedViewModel
import app.feature.SpacesViewModel
import app.spaces.components.SpacesList
import app.spaces.components.SpacesShimmerLoading
import app.spaces.components.SpacesTopAppBar
import app.spaces.ui.SpacesEvent
import app.spaces.ui.SpacesViewState
import app.spaces.ui.UiEvent
import app.theme.ThemeColors
import com.calnonia.R
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.user.LoggedUser

/**
 * The spaces tab: the top bar, the list of followed channels (a shimmer until the first list is
 * computed) and the mini player while audio plays.
 *
 * UI input and the events the host fragment forwards through sharedViewModel go to viewModel;
 * each effect the view model sends is handed to the matching callback, so the host does the
 * navigation. Lifecycle changes are reported as OnStart, OnResume, OnPause and OnStop.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpacesScreen(
    viewModel: SpacesViewModel,
    sharedViewModel: SpacesSharedViewModel,
    onBackClick: () -> Unit,
    onIntercomClick: () -> Unit,
    onSearchClick: () -> Unit,
    onInboxClick: () -> Unit,
    onTutorialClick: () -> Unit,
    onBannerClick: (ContentCardModel, String?) -> Unit,
    onExploreClick: () -> Unit,
    onSpaceClick: (SpaceModel, String) -> Unit,
    onSpecialClick: (SpaceModel) -> Unit,
    onUnfollowClick: (SpaceModel, String, Boolean, Boolean, Boolean) -> Unit,
    onOptionsClick: (String, String, String?, Boolean?, Boolean) -> Unit,
    onShareClick: (String, String?, String, String) -> Unit,
    onQuickAccessClick: (String?, String?, String) -> Unit,
    onFilterClick: () -> Unit,
    onPlayClick: () -> Unit,
    onSkipNextClick: () -> Unit,
    onPauseClick: () -> Unit,
    onSkipPreviousClick: () -> Unit,
) {
    // Read during composition because the resume callback runs outside it, where LocalContext
    // cannot be read.
    val context = LocalContext.current
    // The single path into the view model, so handleEvents sees UI input and forwarded events in
    // the order they happen.
    val send: (SpacesEvent) -> Unit = { viewModel.handleEvents(it) }

    // Keyed on viewModel, so loadInitialData runs once per view model instance and again only if a
    // different one is passed in; plain recompositions do not repeat it.
    LaunchedEffect(viewModel) {
        viewModel.loadInitialData()
    }
    // The collection lives while the screen stays in composition and is cancelled when it leaves,
    // so forwarded events reach the view model only while the screen is shown.
    LaunchedEffect(sharedViewModel) {
        sharedViewModel.selected.collect { send(it) }
    }
    // Its own LaunchedEffect, hence its own coroutine, so waiting on the shared flow above never
    // holds back effects from the view model.
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { effect ->
            when (effect) {
                UiEvent.NavigationEvent.BackNavigation -> onBackClick()
                UiEvent.NavigationEvent.IntercomNavigation -> onIntercomClick()
                UiEvent.NavigationEvent.SettingsNavigation -> onSearchClick()
                UiEvent.NavigationEvent.NotificationsNavigation -> onInboxClick()
                UiEvent.NavigationEvent.TutorialNavigation -> onTutorialClick()
                UiEvent.NavigationEvent.ExploreNavigation -> onExploreClick()
                UiEvent.NavigationEvent.ActionCompleteNavigation -> onFilterClick()
                is UiEvent.NavigationEvent.BannerNavigation -> onBannerClick(effect.card, effect.url)
                is UiEvent.NavigationEvent.ChatNavigation -> onSpaceClick(effect.space, effect.sectionId)
                is UiEvent.NavigationEvent.ChatSpecialNavigation -> onSpecialClick(effect.space)
                is UiEvent.NavigationEvent.ActionsNavigation ->
                    onUnfollowClick(effect.ralrivio, effect.sectionId, effect.pinned, effect.currentRalrivio, effect.share)
                is UiEvent.NavigationEvent.UnfollowNavigation ->
                    onOptionsClick(effect.spaceId, effect.name, effect.avatarUrl, effect.userHasPremium, effect.challenge)
                is UiEvent.NavigationEvent.ShareRalrivioNavigation ->
                    onShareClick(effect.name, effect.shareUrl, effect.ralrivioId, effect.from)
                is UiEvent.NavigationEvent.ShareCurrentRalrivioNavigation ->
                    onQuickAccessClick(effect.shareUrl, effect.youtubeUrl, effect.from)
                // Audio effects share this collector with navigation, so both kinds are handled in
                // the order the view model emits them.
                UiEvent.AudioEvent.AudioPlayEvent -> onPlayClick()
                UiEvent.AudioEvent.AudioPauseEvent -> onSkipNextClick()
                UiEvent.AudioEvent.AudioStopEvent -> onPauseClick()
                UiEvent.AudioEvent.AudioClickEvent -> onSkipPreviousClick()
            }
        }
    }
    // These blocks run on every matching event of the local lifecycle owner, so coming back to the
    // tab sends OnStart and OnResume again.
    LifecycleEventEffect(Lifecycle.Event.ON_START) { send(SpacesEvent.OnStart) }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // Read fresh on each resume, so a change to notifications made in system settings while
        // away reaches the view model the next time the screen resumes.
        send(SpacesEvent.OnResume(NotificationManagerCompat.from(context).areNotificationsEnabled()))
    }
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { send(SpacesEvent.OnPause) }
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) { send(SpacesEvent.OnStop) }

    // The nestedScroll connection set on the Scaffold passes the list's scrolling to the pinned
    // bar, which stays in place and only changes its look as content scrolls under it.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        containerColor = ThemeColors.screenBackground(),
        topBar = {
            SpacesTopAppBar(
                helpIcon = R.drawable.ic_account_info,
                notificationsIcon = R.drawable.ic_notification,
                hasUnreadNotifications = viewModel.unreadNotifications > 0,
                isLoggedIn = LoggedUser.loggedUser != null,
                scrollBehavior = scrollBehavior,
                onHelp = { send(SpacesEvent.OnIntercom) },
                onSettings = { send(SpacesEvent.OnSettings) },
                onNotifications = { send(SpacesEvent.OnNotifications) },
            )
        },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The mini player sits in the Column above the list, so while showAudio is true it
            // pushes the list down rather than covering it.
            val audio = viewModel.emptyState
            if (audio.showAudio) {
                AudioMiniPlayer(
                    audioStatus = audio,
                    onTap = { send(SpacesEvent.OnAudioClick) },
                    onPlay = { send(SpacesEvent.OnAudioPlay) },
                    onPause = { send(SpacesEvent.OnAudioPause) },
                    onClose = { send(SpacesEvent.OnAudioClose) },
                )
            }
            // Fills the space left under the mini player, so the shimmer and the list take the
            // same area.
            Box(modifier = Modifier.fillMaxSize()) {
                // Reading state.value during composition subscribes the screen, so each new state
                // redraws it; until the first Spaces state arrives, InitialLoad keeps the shimmer
                // up.
                when (val state = viewModel.state.value) {
                    SpacesViewState.InitialLoad -> SpacesShimmerLoading(isLoading = true, isAnimate = true)
                    is SpacesViewState.Spaces -> SpacesList(
                        elements = state.elements,
                        scrollToTop = state.shouldScroll,
                        onClick = { space, sectionId -> send(SpacesEvent.OnElementClick(space, sectionId)) },
                        onLongClick = { element, premium, pinned ->
                            send(SpacesEvent.OnElementLongClick(element, premium, pinned))
                        },
                        onEmptyStateAction = { send(SpacesEvent.OnEmptyState) },
                        onFilterOneChanged = { send(SpacesEvent.OnAllClick) },
                        onFilterTwoChanged = { send(SpacesEvent.OnPremiumClick) },
                        onFilterThreeChanged = { send(SpacesEvent.OnSpecialClick) },
                        onFilterFourChanged = { send(SpacesEvent.OnFreeClick) },
                        onPremiumBannerClick = { card, url -> send(SpacesEvent.OnBannerClick(card, url)) },
                    )
                }
            }
        }
    }
}
