/*
 * Drives a profile screen for one ralrivio and keeps the screen in step with a live stream of that
 * ralrivio. Startup nests each load inside the previous load's callback, so the viewer checks in
 * isOwner and isRalrivioProfile see the user and the profile before the first render. The stats
 * filter state (filterType, rangeStart, rangeEnd, secondTabShown, statsPeriodApplied) is shared by
 * applyStatTimeFilter, onDateSelected, renderStats and the tracking methods, and each of them
 * reads whatever the others last wrote. initialize must run before any method that reads
 * ralrivioId. Many public methods near the end only forward to the action methods above them.
 */
package com.calnonia.presentation.tipsters.new_detail

import app.analytics.BasePresenter
import app.analytics.chat.TrackChatShortCutClickViewUseCase
import app.analytics.chat.TrackChatShortCutClickViewUseCase.ShortcutClickParams
import app.audio2.logVerbose
import app.audio3.formatDayMonthYearLong
import app.audio3.parseDate
import app.common.resultkit.fold
import app.common.resultkit.foldWithCompletion
import app.common.resultkit.log
import app.country.source.CountryByIdLoader
import app.di3.GetLoggedUserInMemoryUseCase
import app.domain.spaces.SubscribeRalrivioSpaceUseCase
import app.domain.spaces.UnSubscribeRalrivioSpaceUseCase
import app.domain.spaces.UpdateSpacesNotificationSettingsUseCase
import extensions.formatStatOdds
import extensions.getStatsPeriod
import app.extensions.isPremiumActive
import app.extensions.isTipster
import app.extensions.withName
import app.signals.StatsTimeFilterPublisher
import app.stats.FilterStatsTime
import app.stats.StatsTimeRange
import app.sync.GetMeUseCase
import app.sync.GetTipOddFormatUseCase
import app.premium.usecase.GetRalrivioPlanForRalrivioUseCase
import app.ralrivio.usecase.GetRalrivioStatsUseCase
import app.ralrivio.usecase.RefreshRalrivioProfileUseCase
import app.ralrivio.usecase.ReportChatMessageForRalrivioUseCase
import app.ralrivio.usecase.SignRunGrouper
import app.ralrivio.usecase.UpdateRalrivioAvatarUseCase
import app.ralrivio.usecase.UpdateRalrivioCoverUseCase
import app.velteto.GetStreamedRalrivioByIdWithCountryUseCase
import analytics.usecase.TrackBIEventUseCase
import com.calnonia.model.country.CountryModel
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.settings.MultipartRequest
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.sport.Sport
import com.calnonia.model.tip.TipOddFormatType
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.ralrivio.RalrivioStat
import com.calnonia.model.user.User
import com.calnonia.presentation.chat.report.ReportOption
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import media.usecase.UpdateMediaUseCase
import ralrivio.usecase.GetLocalOrRemoteRalrivioProfileUseCase
import java.util.Date
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.viewModelScope

/**
 * Presenter for the ralrivio detail screen. The view is optional and every call to it goes through
 * ?., so results that arrive after the view is gone are dropped. Startup runs in order: logged
 * user, then stored or remote profile, then the live ralrivio stream.
 */
class SylaRiaPresenter(
    private val refreshRalrivioProfileUseCase: RefreshRalrivioProfileUseCase,
    private val getLoggedUserInMemoryUseCase: GetLoggedUserInMemoryUseCase,
    private val subscribeRalrivioUseCase: SubscribeRalrivioSpaceUseCase,
    private val unSubscribeRalrivioUseCase: UnSubscribeRalrivioSpaceUseCase,
    private val getLocalOrRemoteRalrivioProfileUseCase: GetLocalOrRemoteRalrivioProfileUseCase,
    private val getStreamedRalrivioByIdWithCountryUseCase: GetStreamedRalrivioByIdWithCountryUseCase,
    private val getLocalCountryByIdUseCase: CountryByIdLoader,
    private val updateMediaUseCase: UpdateMediaUseCase,
    private val updateRalrivioAvatarUseCase: UpdateRalrivioAvatarUseCase,
    private val updateRalrivioCoverUseCase: UpdateRalrivioCoverUseCase,
    private val getMeUseCase: GetMeUseCase,
    private val getRalrivioStatsUseCase: GetRalrivioStatsUseCase,
    private val updateChatNotificationSettingsUseCase: UpdateSpacesNotificationSettingsUseCase,
    private val statsTimeFilterPublishUseCase: StatsTimeFilterPublisher,
    private val processProfitPointsUseCase: SignRunGrouper,
    private val geTipsOddFormatUseCase: GetTipOddFormatUseCase,
    private val reportChatMessageForRalrivioUseCase: ReportChatMessageForRalrivioUseCase,
    private val getRalrivioPlanForRalrivioUseCase: GetRalrivioPlanForRalrivioUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
    private val trackChatShortCutClickViewUseCase: TrackChatShortCutClickViewUseCase
) : BasePresenter<SylaRiaPresenter.SylaRiaView>() {

    // Written by the profile load and again by every stream emission. It stays null until one of
    // them succeeds, so most readers use ?. and do nothing or fall back to defaults while it is
    // null.
    var ralrivio: RankedRalrivio? = null
    // Set only when loadLoggedUser succeeds. A failed load keeps the previous value, which is null
    // at startup.
    private var user: User? = null
    // Assigned in initialize. Tracking, chat, share, report and stats requests read it, and
    // reading a lateinit property before it is assigned throws in Kotlin.
    lateinit var ralrivioId: String
    // Comes from initialize and is cleared by the first stream emission that has a ralrivio, so
    // the premium chat opens at most once for each initialize.
    private var deeplinkPremium = false
    // Null until loadOddFormat succeeds or setOddFormat is called. Every renderStats passes it to
    // formatStatOdds.
    private var oddFormatType: TipOddFormatType? = null

    // Set to false when a subscribe or unsubscribe request starts and back to true only on
    // success. After a failure it stays false.
    private var loaded = true
    // The selected stats period. It starts as HISTORIC and is replaced by initialize,
    // applyStatTimeFilter, restoreDefaultFilter, and by applyInitialFilters when it maps EMPTY to
    // HISTORIC.
    private var filterType = StatsTimeRange.HISTORIC
    // -1 means no custom end date. restoreDefaultFilter and the stats event label both read this
    // sentinel.
    private var rangeEnd = -1
    // -1 means no custom start date. Only onDateSelected and initialize set a real value.
    private var rangeStart = -1
    // True while the stats tab is set up. renderStats loads the profit chart only when it is true,
    // and showSecondTab skips its one-time setup when it is already true.
    private var secondTabShown = false
    // Set after the first render, so the ralrivio's own stats period is applied only once.
    private var statsPeriodApplied = false
    // The name of the screen that opened this one. It goes into PROFILE_VIEWED, and when it
    // contains "ralrivio_stats" it stops renderRalrivio from replacing the filter with the
    // ralrivio's own period.
    private var source: String = ""
    // Kept nullable. trackProfileViewedEvent sends rankingPosition.toString(), which gives the
    // text "null" when no position was passed.
    private var rankingPosition: Int? = null
    private var rankingType: String = ""

    fun hasRalrivio(): Boolean = ralrivio != null
    fun hasUser(): Boolean = user != null

    // Walks the owners list and returns true on the first owner whose ownerId equals the user's
    // id. For example, with owners whose ids are a and b and a user whose id is b, the result is
    // true. With no user loaded the comparison is against null.
    fun isOwner(): Boolean {
        val owners = ralrivio?.owners ?: listOf()
        if (owners.isEmpty()) return false
        for (owner in owners) {
            if (owner.ownerId == user?.id) return true
        }
        return false
    }

    // Compares ids directly. Before the user and ralrivio load, both ids are null and this returns
    // true, so callers made before loading finishes take the profile-owner branch.
    fun isRalrivioProfile(): Boolean = user?.id == ralrivio?.id

    // False while no ralrivio is loaded.
    fun isInTrial(): Boolean = ralrivio?.inTrial() ?: false

    // Stores the route arguments before any load starts, because the load callbacks and
    // renderRalrivio read these fields rather than the parameters.
    fun initialize(
        ralrivioId: String,
        filterStatsTimeType: StatsTimeRange,
        rangeEnd: Int,
        rangeStart: Int,
        from: String,
        rankingType: String?,
        rankingPosition: Int?,
        deeplinkPremium: Boolean
    ) {
        this.ralrivioId = ralrivioId
        this.filterType = filterStatsTimeType
        this.rangeEnd = rangeEnd
        this.rangeStart = rangeStart
        this.source = from
        // A missing ranking type is stored as "", so the tracking tags never hold null.
        this.rankingType = rankingType ?: ""
        this.rankingPosition = rankingPosition
        this.deeplinkPremium = deeplinkPremium

        // The profile load is nested in the user callback, and that callback is passed as the
        // completion step, so the profile loads even when no logged user is found.
        loadLoggedUser {
            loadProfileAfterFilter(ralrivioId, rangeStart, rangeEnd)
        }

        // Runs alongside the user and profile chain. Its result is only logged under PREMIUM_PLANS
        // and never reaches the view or any field.
        getRalrivioPlanForRalrivioUseCase.execute(viewModelScope, ralrivioId) {
            it.log("PREMIUM_PLANS")
        }
    }

    // Visitors can only view an existing cover. The ralrivio or an owner gets options when a cover
    // exists and the picker when none does. Visitors get nothing when there is no cover.
    fun refreshCover() {
        val cover = ralrivio?.cover
        // isNullOrEmpty treats "" the same as a missing cover. For example, a cover of "" sends
        // the ralrivio or an owner to the picker and does nothing for a visitor.
        if (!cover.isNullOrEmpty()) {
            if (!isRalrivioProfile() && !isOwner()) view?.openCoverFullscreen(cover)
            else view?.openCoverOptions()
        } else if (isRalrivioProfile() || isOwner()) {
            view?.openCoverPicker()
        }
    }

    // Like refreshCover, except the ralrivio or an owner always goes straight to the picker.
    fun refreshAvatar() {
        // Reads newAvatarUrl. onAvatarClick passes avatarUrl instead.
        val newAvatarUrl = ralrivio?.newAvatarUrl
        if (!newAvatarUrl.isNullOrEmpty()) {
            if (!isRalrivioProfile() && !isOwner()) view?.openAvatarFullscreen(newAvatarUrl)
            else view?.openAvatarPicker()
        } else if (isRalrivioProfile() || isOwner()) {
            view?.openAvatarPicker()
        }
    }

    fun setProfileMode() {
        // Passes true when the viewer is the ralrivio itself or one of its owners, and false for
        // any other viewer or while the user's id and the ralrivio's id differ.
        view?.setProfileMode(isRalrivioProfile() || isOwner())
    }

    // Shows loading and sends an unsubscribe request for the given id, together with the loaded
    // ralrivio's name (null if none is loaded). On success it shows content. On failure loading is
    // hidden, the error is shown and loaded stays false.
    fun refreshProfile(ralrivioId: String) {
        view?.showLoading()
        loaded = false
        val params = UnSubscribeRalrivioSpaceUseCase.UnSubscribeRalrivioSpaceParams(
            ralrivioId, ralrivio?.name, from = "ralrivio_profile"
        )
        unSubscribeRalrivioUseCase.execute(viewModelScope, params) { result ->
            result.fold(
                {
                    view?.hideLoading()
                    view?.showError(it)
                },
                {
                    loaded = true
                    view?.hideLoading()
                    view?.showContent()
                }
            )
        }
    }

    fun subscribeToRalrivio() {
        // Does nothing while no ralrivio, or no ralrivio id, is loaded. The id comes from the
        // loaded ralrivio, not from ralrivioId.
        ralrivio?.id?.let {
            view?.showLoading()
            loaded = false
            // The id is followed by two label arguments that are both "ralrivio_profile".
            val params = SubscribeRalrivioSpaceUseCase.SubscribeRalrivioSpaceParams(
                it, "ralrivio_profile", "ralrivio_profile"
            )
            subscribeRalrivioUseCase.execute(viewModelScope, params) { result ->
                result.fold(
                    { error ->
                        view?.hideLoading()
                        view?.showError(error)
                    },
                    { model -> showSpaceName(model) }
                )
            }
        }
    }

    // Shows the returned space's name through showCountryName. A null model shows "".
    private fun showSpaceName(model: SpaceModel?) {
        loaded = true
        view?.hideLoading()
        view?.showContent()
        view?.showCountryName(model?.name ?: "")
    }

    // A two-step upload. The image goes up as media first, and its id is then attached as the
    // cover in updateCoverWithMedia. A failed upload shows the error and hides loading, and the
    // second step never runs.
    fun uploadCover(path: String, type: Int?, id: Int?) {
        val multipartRequest = MultipartRequest(
            path,
            MultipartRequest.Type.IMAGE,
            "content",
            null,
            type,
            id,
            null,
            null
        )
        updateMediaUseCase.execute(viewModelScope, multipartRequest) { result ->
            result.fold(
                {
                    view?.showError(it)
                    view?.hideLoading()
                },
                { updateCoverWithMedia(it) }
            )
        }
    }

    // The arguments are positional: the ralrivio id (null if none is loaded), the uploaded media
    // id, then the self and owner flags computed at this moment.
    private fun updateCoverWithMedia(m: MediaModel) {
        val params = UpdateRalrivioCoverUseCase.UpdateRalrivioCoverParams(
            ralrivio?.id,
            m.id,
            isRalrivioProfile(),
            isOwner()
        )
        // The success branch is empty, so nothing is re-rendered here. Loading is hidden in the
        // third step, on both success and failure.
        updateRalrivioCoverUseCase.execute(viewModelScope, params) { result ->
            result.foldWithCompletion(
                { view?.showError(it) },
                { },
                { view?.hideLoading() }
            )
        }
    }

    private fun loadCountry(countryId: String) {
        // A null country from a successful lookup shows nothing. Only a failure shows an error.
        getLocalCountryByIdUseCase.execute(viewModelScope, countryId) { result ->
            result.fold(
                { view?.showError(it) },
                { country -> if (country != null) view?.showCountry(country) }
            )
        }
    }

    fun onAvatarClick() {
        // Open to every viewer once a ralrivio is loaded. It passes avatarUrl and the premium flag
        // from userIsPremium.
        ralrivio?.let {
            view?.openAvatarPreview(
                it.id,
                it.name,
                it.avatarUrl,
                it.userIsPremium(),
                it.isChallenge
            )
        }
    }

    // Only the ralrivio or an owner can open the cover preview; visitors get nothing.
    fun onCoverClick() {
        if (isRalrivioProfile() || isOwner()) view?.openCoverPreview(ralrivio?.cover)
    }

    fun openChat() {
        // The chat opens with ralrivioId from initialize, not the loaded ralrivio's id. The loaded
        // ralrivio only supplies the name and acts as a guard.
        ralrivio?.let { view?.openCalnoNia(this.ralrivioId, it.name, "ralrivio_profile") }
    }

    fun onEditProfileClick() {
        view?.openEditProfile()
    }

    fun onEditRalrivioClick() {
        // A challenge opens the challenge editor and every other ralrivio opens the normal editor.
        // Without a loaded ralrivio nothing opens.
        ralrivio?.let {
            if (it.isChallenge) view?.openChallengeEditor(it)
            else view?.openRalrivioEditor(it)
        }
    }

    // Visitors share through the trailing lambda of trackCustomEvent, after the event data is
    // built. The ralrivio or an owner shares through the view and no event is tracked.
    fun onShareClick() {
        if (!isRalrivioProfile() && !isOwner()) {
            ralrivio?.let {
                val properties = mapOf(
                    "ralrivio_id" to it.id,
                    "additional_info" to "ralrivio_profile"
                )
                // The name tag falls back to "" so the map holds no nulls.
                val tags = mapOf(
                    "ralrivio_id" to it.id,
                    "ralrivio_name" to (it.name ?: "")
                )
                trackCustomEvent(
                    trackBIEventUseCase,
                    "CHANNEL_SHARED",
                    properties,
                    tags
                ) {
                    shareRalrivio(it)
                }
            }
        } else {
            // A missing ralrivio is shared as a non-challenge.
            view?.shareRalrivio(ralrivioId, ralrivio?.isChallenge ?: false)
        }
    }

    // Formats the last stats reset time as a long day-month-year string for the view. It then
    // tracks STATS_RESET_WARNING_VIEWED with "profile" as both the additional info and the screen
    // name.
    fun onStatsResetWarningShown() {
        val lastResetAt = ralrivio?.stats?.lastStatsResetAt
        val lastReset = lastResetAt.parseDate().time.formatDayMonthYearLong()
        view?.showStatsResetDate(lastReset)
        val properties = mapOf(
            "ralrivio_id" to ralrivioId,
            "additional_info" to "profile"
        )
        val tags = mapOf(
            "ralrivio_id" to ralrivioId,
            "ralrivio_name" to (ralrivio?.name ?: ""),
            "screen_name" to "profile"
        )
        trackCustomEvent(
            trackBIEventUseCase,
            "STATS_RESET_WARNING_VIEWED",
            properties,
            tags
        )
    }

    fun showSecondTab() {
        // While the tab is already set up, a repeat selection only tracks another stats view and
        // leaves the layout as it is.
        if (secondTabShown) {
            trackStatsViewedEvent()
            return
        }
        secondTabShown = true

        if (ralrivio != null) {
            // The stats tab is enabled only for the ralrivio itself or an owner. The reset chip is
            // visible only when a last reset time exists.
            view?.setStatsTabEnabled(isRalrivioProfile() || isOwner())
            view?.setStatsResetVisible(ralrivio?.stats?.lastStatsResetAt != null)
            // The filter is applied only once a ralrivio is loaded, because HISTORIC renders
            // ralrivio.stats directly.
            applyStatTimeFilter(filterType)
        }

        // An owner gets the owner tools and edit buttons. The ralrivio viewing itself without
        // being an owner gets the follow button.
        if (isRalrivioProfile() || isOwner()) {
            view?.hideEditControls()
            view?.hideCoverPlaceholder()
            if (isOwner()) {
                view?.showOwnerTools()
                view?.showEditButtons()
            } else {
                view?.showFollowButton()
            }
        } else {
            view?.showOwnerLayout()
            // In this visitor branch isRalrivioProfile() is already false, so the choice rests on
            // subscribed alone. For example, subscribed true shows unsubscribe, while false or
            // null shows subscribe.
            if (ralrivio?.subscribed == true && !isRalrivioProfile()) view?.showUnsubscribeButton()
            else if (!isRalrivioProfile()) view?.showSubscribeButton()
        }

        trackStatsViewedEvent()
    }

    fun showFirstTab() {
        // Clearing the flag stops renderStats from loading the profit chart, and it makes the next
        // showSecondTab run its full setup again.
        secondTabShown = false
        view?.resetStatsView()

        if (!isRalrivioProfile() && !isOwner()) {
            view?.showOwnerLayout()
            if (ralrivio?.subscribed == true && !isRalrivioProfile()) view?.showUnsubscribeButton()
            else if (!isRalrivioProfile()) view?.showSubscribeButton()
        } else {
            view?.hideEditControls()
            if (isOwner()) {
                view?.showOwnerTools()
                view?.showEditButtons()
            } else {
                view?.showFollowButton()
            }
            // Only a null cover shows the empty state here. A cover of "" does not.
            if (ralrivio?.cover == null) {
                view?.showCoverEmptyState(ralrivio?.isChallenge == true)
            }
        }

        // Premium dates are shown only to other users viewing a ralrivio with active premium;
        // everyone else sees the not-available state.
        if (!isRalrivioProfile()) {
            val current = ralrivio
            if (current != null && current.isPremiumActive) {
                view?.showPremiumDates(ralrivio?.premiumExpiration, ralrivio?.premiumPaused)
                return
            }
        }
        view?.showPremiumNotAvailable()
    }

    fun onDashboardClick() {
        // The dashboard also requires the user to be a ralrivio; earnings and channel link only
        // need ralrivioLinks. A null ralrivioLinks makes all three do nothing.
        if (!user.isTipster()) return
        // Each shortcut method tracks a click with its own type label before opening the matching
        // link. A user with no ralrivioLinks returns here, before anything is tracked.
        val shortcuts = user?.ralrivioLinks ?: return

        val params = ShortcutClickParams(
            placement = "profile",
            type = "followers"
        )
        trackChatShortCutClickViewUseCase.execute(viewModelScope, params) {
            it.log("trackChatShortCutClickViewUseCase")
        }
        view?.openDashboard(shortcuts.dashboardUrl)
    }

    fun onEarningsClick() {
        val shortcuts = user?.ralrivioLinks ?: return
        // Note that the label sent for earnings is "dashboard", while the dashboard method sends
        // "followers".
        val params = ShortcutClickParams(
            placement = "profile",
            type = "dashboard"
        )
        trackChatShortCutClickViewUseCase.execute(viewModelScope, params) {
            it.log("trackChatShortCutClickViewUseCase")
        }
        view?.openEarningsDashboard(shortcuts.earningsDashboardUrl)
    }

    fun onChannelLinkClick() {
        val shortcuts = user?.ralrivioLinks ?: return
        val params = ShortcutClickParams(
            placement = "profile",
            type = "channel_link"
        )
        trackChatShortCutClickViewUseCase.execute(viewModelScope, params) {
            it.log("trackChatShortCutClickViewUseCase")
        }
        view?.openShareChannel(shortcuts.shareChannelUrl)
    }

    fun onReportClick() {
        // Only visitors can report. The report has no message id or text and uses the PROFILE
        // option. Success shows the notifications-updated message.
        if (!isRalrivioProfile() && !isOwner()) {
            val params = ReportChatMessageForRalrivioUseCase.ReportChatMessageParams(
                ralrivioId = ralrivioId,
                messageId = "",
                message = "",
                options = ReportOption.PROFILE
            )
            reportChatMessageForRalrivioUseCase.execute(viewModelScope, params) { result ->
                result.fold(
                    { view?.showError(it) },
                    { view?.showNotificationsUpdated() }
                )
            }
        }
    }

    // Returns without change whenever either date is set. Only with no custom range does it fall
    // back to the ralrivio's own period, or HISTORIC, and re-render the embedded stats.
    private fun restoreDefaultFilter() {
        if (rangeStart != -1 || rangeEnd != -1) return
        // When getStatsPeriod gives null, the filter becomes HISTORIC and the stats embedded in
        // the ralrivio are rendered again.
        filterType = ralrivio?.getStatsPeriod() ?: StatsTimeRange.HISTORIC
        view?.showFilterType(filterType)
        renderStats(ralrivio?.stats)
    }

    // The same two steps as uploadCover, except that attaching the avatar also refetches the
    // logged user on success.
    fun uploadAvatar(path: String, type: Int?, id: Int?) {
        val multipartRequest = MultipartRequest(
            path,
            MultipartRequest.Type.IMAGE,
            "content",
            null,
            type,
            id,
            null,
            null
        )
        updateMediaUseCase.execute(viewModelScope, multipartRequest) { result ->
            result.fold(
                {
                    view?.showError(it)
                    view?.hideLoading()
                },
                { updateAvatarWithMedia(it) }
            )
        }
    }

    private fun updateAvatarWithMedia(m: MediaModel) {
        // connected carries the self flag and cached carries the owner flag, both computed when
        // the upload finishes.
        val params = UpdateRalrivioAvatarUseCase.UpdateRalrivioAvatarParams(
            ralrivioId = ralrivio?.id,
            avatarUrl = m.id,
            connected = isRalrivioProfile(),
            cached = isOwner()
        )
        updateRalrivioAvatarUseCase.execute(viewModelScope, params) { result ->
            result.foldWithCompletion(
                { view?.showError(it) },
                { refreshLoggedUser() },
                { view?.hideLoading() }
            )
        }
    }

    fun onOpenOrUpdateCover() {
        // Unlike refreshCover, this ignores whether a cover exists. For example, a visitor with no
        // cover still opens fullscreen with null.
        if (!isRalrivioProfile() && !isOwner()) {
            view?.openCoverFullscreen(ralrivio?.cover)
        } else {
            view?.openCoverPicker()
        }
    }

    // CUSTOM only opens the date panel and waits for onDateSelected. HISTORIC renders the stats
    // already on the ralrivio. Any other period fetches stats by its resourceName. Publishing runs
    // in a launched coroutine, so it can complete after the render starts.
    fun applyStatTimeFilter(filterType: StatsTimeRange) {
        // Each branch reads the field, not the parameter. The launched publish reads filterType
        // when the coroutine runs, so a change made before it runs would be the value that gets
        // published.
        this.filterType = filterType
        view?.showFilterType(this.filterType)
        when (this.filterType) {
            StatsTimeRange.CUSTOM -> view?.showCustomFilterPanel()
            StatsTimeRange.HISTORIC -> {
                viewModelScope.launch {
                    statsTimeFilterPublishUseCase.publish(FilterStatsTime(this@SylaRiaPresenter.filterType))
                }
                renderStats(ralrivio?.stats)
                trackStatsViewedEvent()
            }
            else -> {
                viewModelScope.launch {
                    statsTimeFilterPublishUseCase.publish(FilterStatsTime(this@SylaRiaPresenter.filterType))
                }
                // The period goes to the request as its resourceName, without any range.
                val params = GetRalrivioStatsUseCase.Params(
                    ralrivioId = this.ralrivioId,
                    period = this.filterType.resourceName
                )
                // A failure only shows the error, and the previous numbers stay on screen. The
                // stats event below is tracked right away, without waiting for the result.
                getRalrivioStatsUseCase.execute(viewModelScope, params) { result ->
                    result.fold(
                        { view?.showError(it) },
                        { stats -> renderStats(stats) }
                    )
                }
                trackStatsViewedEvent()
            }
        }
    }

    // Stores the range but keeps filterType as it is, so the published filter and the event label
    // pair the current type with the new dates.
    fun onDateSelected(startDate: Int, endDate: Int) {
        this.rangeStart = startDate
        this.rangeEnd = endDate

        view?.showFilterType(this.filterType)

        viewModelScope.launch {
            statsTimeFilterPublishUseCase.publish(
                FilterStatsTime(
                    this@SylaRiaPresenter.filterType,
                    startDate,
                    endDate
                )
            )
        }

        // The start date goes into offset and the end date into limit.
        val params = GetRalrivioStatsUseCase.Params(
            ralrivioId = this.ralrivioId,
            offset = startDate,
            limit = endDate
        )
        getRalrivioStatsUseCase.execute(viewModelScope, params) { result ->
            result.fold(
                {
                    view?.showError(it)
                    // The range was just stored, so the fallback only runs when both dates are -1.
                    // For example, with a start of 100 and an end of 200 the failure shows the
                    // error and the range stays set.
                    restoreDefaultFilter()
                },
                { stats ->
                    renderStats(stats)
                    trackStatsViewedEvent()
                }
            )
        }
    }

    fun onShortcutTaped() {
    }

    /*
     * The screen's page, click and menu names for the actions above.
     */

    fun onInfoPageSelected() = showFirstTab()

    fun onStatsPageSelected() = showSecondTab()

    fun isValidRalrivio(): Boolean = hasRalrivio()

    fun isValidUser(): Boolean = hasUser()

    /** Follow: a subscription to the ralrivio's space. */
    fun onFollowClick() = subscribeToRalrivio()

    /** Unfollow: the view asks for confirmation, and the answer comes back through refreshProfile. */
    fun onUnfollowClick() = setProfileMode()

    /** The premium purchase of this ralrivio. */
    fun onPurchasePremiumClick() = openChat()

    fun onCoverImageClick() = refreshCover()

    fun onUploadCoverClick() = onOpenOrUpdateCover()

    /** The stats period chip: the stats time filter options. */
    fun onRankingClick() = onEditProfileClick()

    /** The stats reset chip: the date of the last reset. */
    fun onChipInfoClick() = onStatsResetWarningShown()

    /** The followers count: the ralrivio dashboard. */
    fun onChipStatsClick() = onDashboardClick()

    /** The secondary button: the ralrivio's space, or its challenge. */
    fun onSecondaryClick() = onEditRalrivioClick()

    /** Manage sales: the channel link sheet. */
    fun onManageSalesClick() = onChannelLinkClick()

    /** Move cover: the current cover goes back to the cropper. */
    fun moveCover() = onCoverClick()

    /*
     * Named steps of the loading callbacks.
     */

    fun selectedRalrivio(): RankedRalrivio? = ralrivio

    // Overwritten by the next stream emission, because renderRalrivioAfterOdds reloads the odd
    // format before it renders.
    fun setOddFormat(oddFormat: TipOddFormatType) {
        oddFormatType = oddFormat
    }

    // Each call starts one more collection in viewModelScope through manageStream, beside any
    // stream that is already running.
    fun processRankedTipsResult(rankedTipsters: Flow<RankedRalrivio>) = manageStream(rankedTipsters)

    // Its result is discarded, so the screen changes only through the other loads.
    fun refresh() = refreshRalrivioProfile()

    // Renders the given stats directly, with no filter change and no tracking.
    fun setStat(stat: RalrivioStat?) = renderStats(stat)

    /** A failed stats load puts the default filter back, as onDateSelected does. */
    fun onStatsError() = restoreDefaultFilter()

    fun onStatsLoaded() = trackStatsViewedEvent()

    /** Delete avatar: the avatar is set to none; the logged user is refetched as after a change. */
    fun deleteAvatar() {
        // Uses the same request as an avatar update but with a null avatar. Loading shows first
        // and is hidden in the completion step.
        view?.showLoading()
        val params = UpdateRalrivioAvatarUseCase.UpdateRalrivioAvatarParams(
            ralrivioId = ralrivio?.id,
            avatarUrl = null,
            connected = isRalrivioProfile(),
            cached = isOwner()
        )
        updateRalrivioAvatarUseCase.execute(viewModelScope, params) { result ->
            result.foldWithCompletion(
                { view?.showError(it) },
                { refreshLoggedUser() },
                { view?.hideLoading() }
            )
        }
    }

    // A failure is ignored and user keeps its previous value. The callback passed in still runs
    // afterwards.
    private fun loadLoggedUser(callback: () -> Unit) {
        getLoggedUserInMemoryUseCase.execute(viewModelScope) { result ->
            result.foldWithCompletion(
                { },
                { user = it },
                { callback.invoke() }
            )
        }
    }

    // The callback runs in completion, so showRalrivioProfile still runs after a failed load, with
    // ralrivio left as before, null at startup.
    private fun loadRalrivioProfile(callback: () -> Unit) {
        val params = GetLocalOrRemoteRalrivioProfileUseCase.RalrivioProfileParams(
            identifier = this.ralrivioId
        )
        // On success the fetched profile replaces ralrivio. On failure the error is shown.
        getLocalOrRemoteRalrivioProfileUseCase.execute(viewModelScope, params) { result ->
            result.foldWithCompletion(
                { view?.showError(it) },
                { ralrivio = it },
                { callback.invoke() }
            )
        }
    }

    private fun loadStreamedRalrivio() {
        // The use case returns a Flow rather than a single ralrivio. Failing to get the flow shows
        // an error, and no stream starts.
        getStreamedRalrivioByIdWithCountryUseCase.execute(viewModelScope, ralrivioId) { result ->
            result.fold(
                { view?.showError(it) },
                { flow -> manageStream(flow) }
            )
        }
    }

    private fun loadOddFormat(callback: () -> Unit) {
        // A failure keeps the previous oddFormatType, and the callback still runs, so the render
        // goes ahead with the old format.
        geTipsOddFormatUseCase.execute(viewModelScope) { result ->
            result.foldWithCompletion(
                { },
                { oddFormatType = it },
                { callback.invoke() }
            )
        }
    }

    private fun refreshRalrivioProfile() {
        // Both branches are empty, so a failed refresh shows no error.
        refreshRalrivioProfileUseCase.execute(viewModelScope, ralrivioId) { result ->
            result.fold(
                { },
                { }
            )
        }
    }

    private fun refreshLoggedUser() {
        // Passes true to the me fetch. The success branch is empty, so the user field is not
        // replaced here.
        getMeUseCase.execute(viewModelScope, true) { result ->
            result.fold(
                { view?.showError(it) },
                { }
            )
        }
    }

    private fun loadProfitPoints(profitPoints: List<Float>) {
        // Turns the profit points into chart series for the view. A failure shows the error and no
        // chart.
        processProfitPointsUseCase.execute(viewModelScope, profitPoints) { result ->
            result.fold(
                { view?.showError(it) },
                { chart -> view?.showProfitChart(chart) }
            )
        }
    }

    // Each emission replaces ralrivio and re-renders the screen. catch sits upstream of onEach, so
    // a failing stream shows one error, hides loading and then completes; no later updates arrive
    // after that.
    private fun manageStream(flow: Flow<RankedRalrivio?>) {
        // The name tags the flow. ralrivio is replaced even by a null emission, and a null skips
        // the render.
        flow.withName("RALRIVIO::SylaRiaPresenter")
            .catch { throwable ->
                view?.hideLoading()
                view?.showError(throwable)
            }
            .onEach { updated ->
                ralrivio = updated
                ralrivio?.let {
                    // The odd format is reloaded before every render, so the formatted odds follow
                    // the current setting whenever the ralrivio changes.
                    renderRalrivioAfterOdds(it)
                    // A pending premium deeplink opens once, on the first streamed ralrivio
                    if (deeplinkPremium) {
                        deeplinkPremium = false
                        // The chat opens right away, while the render started on the line above
                        // still waits for the odd format.
                        view?.openCalnoNia(it.id, it.name, "deeplink_premium")
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun loadProfileAfterFilter(
        ralrivioId: String,
        filterStart: Int,
        filterEnd: Int
    ) {
        // The route range is passed on as arguments, so the initial filter does not depend on
        // fields that later calls may change.
        loadRalrivioProfile { showRalrivioProfile(ralrivioId, filterStart, filterEnd) }
    }

    // The initial filters are applied before renderRalrivio, because renderRalrivio compares the
    // ralrivio's stats period with filterType. The one-off refresh and the live stream start only
    // after the first render.
    private fun showRalrivioProfile(
        ralrivioId: String,
        filterStart: Int,
        filterEnd: Int
    ) {
        // The header's self or owner flag is computed from whatever user and profile the loads
        // produced, and both may be null.
        view?.showRalrivioHeader(ralrivioId, isRalrivioProfile() || isOwner())

        applyInitialFilters(filterStart, filterEnd)

        // These log lines only record the viewer checks. They do not change any state.
        logVerbose("SylaRiaFragment", "validRalrivio ${hasRalrivio()}")
        logVerbose("SylaRiaFragment", "validUser ${hasUser()}")
        logVerbose("SylaRiaFragment", "isChallenge ${ralrivio?.isChallenge}")
        logVerbose("SylaRiaFragment", "iAmOwner ${isOwner()}")
        logVerbose("SylaRiaFragment", "isRalrivioProfile ${isRalrivioProfile()}")

        view?.showContent()
        // After a failed profile load nothing is rendered here, but content is still shown and the
        // view is tracked.
        ralrivio?.let { renderRalrivio(it) }
        // Tracked once per initialize. The name tag is "" when no profile loaded.
        trackProfileViewedEvent()

        refreshRalrivioProfile()
        loadStreamedRalrivio()
    }

    // CUSTOM sets up the stats tab and fetches the route's date range through onDateSelected,
    // which publishes the same range again. Any other period except HISTORIC and UNDEFINED sets up
    // the tab and applies that period. For example, EMPTY becomes HISTORIC, is applied, and
    // renders the embedded stats with secondTabShown already true.
    private fun applyInitialFilters(
        filterStart: Int,
        filterEnd: Int
    ) {
        if (filterType == StatsTimeRange.CUSTOM) {
            logVerbose("TISTER_DETAIL", "init :: filterAppliedType == CUSTOM :: moveToSecondTab")
            secondTabShown = true
            viewModelScope.launch {
                statsTimeFilterPublishUseCase.publish(
                    FilterStatsTime(
                        filterType,
                        filterStart,
                        filterEnd
                    )
                )
            }
            view?.setStatsTabEnabled(isRalrivioProfile() || isOwner())
            view?.setStatsResetVisible(ralrivio?.stats?.lastStatsResetAt != null)
            onDateSelected(filterStart, filterEnd)
        } else if (filterType != StatsTimeRange.HISTORIC && filterType != StatsTimeRange.UNDEFINED) {
            logVerbose("TISTER_DETAIL", "init :: filterAppliedType :: moveToSecondTab")
            if (filterType == StatsTimeRange.EMPTY) {
                filterType = StatsTimeRange.HISTORIC
            }
            secondTabShown = true
            view?.setStatsTabEnabled(isRalrivioProfile() || isOwner())
            view?.setStatsResetVisible(ralrivio?.stats?.lastStatsResetAt != null)
            applyStatTimeFilter(filterType)
        }
    }

    private fun shareRalrivio(ralrivio: RankedRalrivio) {
        view?.let {
            // A null name is shared as "". The share link and the id come from the given ralrivio.
            it.shareRalrivioLink(ralrivio.name ?: "", ralrivio.shareUrl, ralrivio.id, "ralrivio_profile")
        }
    }

    private fun renderRalrivioAfterOdds(ralrivio: RankedRalrivio) {
        // The render runs in the odd format callback, so formatStatOdds sees the format that was
        // just loaded.
        loadOddFormat { renderRalrivio(ralrivio) }
    }

    // Redraws the whole screen from one ralrivio, and both the first load and every stream
    // emission call it. The viewer checks decide between the visitor layout and the self or owner
    // layout.
    private fun renderRalrivio(ralrivio: RankedRalrivio) {
        view?.showContent()
        view?.showRalrivioName(ralrivio.name, ralrivio.isChallenge)
        view?.showSubscribersCount(ralrivio.subscribersCount)

        if (!ralrivio.sports.isNullOrEmpty()) {
            // Only the first sport in the list is shown.
            view?.showPrimarySport((ralrivio.sports ?: emptyList())[0])
        }

        // On the first render only, unless the screen was opened from a source containing
        // "ralrivio_stats", the ralrivio's own stats period replaces the current filter. Otherwise,
        // for HISTORIC, the stats embedded in the ralrivio are shown as they are.
        val statsRange = ralrivio.getStatsPeriod()
        // For example, if the route gave HISTORIC and getStatsPeriod returns another period P, the
        // first render calls applyStatTimeFilter(P). Later emissions reach the HISTORIC branch
        // only while filterType is still HISTORIC.
        if (!statsPeriodApplied && !source.contains("ralrivio_stats") && statsRange != filterType) {
            applyStatTimeFilter(statsRange)
        } else if (filterType == StatsTimeRange.HISTORIC) {
            renderStats(ralrivio.stats)
        }
        statsPeriodApplied = true

        val coverUrl = ralrivio.cover
        // A missing avatar becomes "", which the self or owner branch below treats as the default
        // avatar.
        val avatarUrl = ralrivio.newAvatarUrl ?: ""

        if (!isRalrivioProfile() && !isOwner()) {
            // Visitors get the avatar without a fade, with the premium flag taken from
            // isPremiumActive.
            view?.showRalrivioAvatar(
                avatarUrl,
                ralrivio.isPremiumActive,
                ralrivio.isChallenge,
                useFade = false
            )
            view?.loadCover(coverUrl, ralrivio.isChallenge)
            view?.showOwnerLayout()
            if (ralrivio.subscribed == true && !isRalrivioProfile()) {
                view?.showUnsubscribeButton()
            } else if (!isRalrivioProfile()) {
                view?.showSubscribeButton()
            }
            // A premium ralrivio that is not a challenge shows the promo when premium is inactive,
            // and hides the promo and shows the dates when it is active. A challenge, or a
            // ralrivio that is not premium, only hides the promo.
            if (ralrivio.isPremium() && !ralrivio.isChallenge) {
                if (!ralrivio.isPremiumActive) {
                    view?.showPremiumPromo()
                } else if (ralrivio.isPremiumActive) {
                    view?.hidePremiumPromo()
                    view?.showPremiumDates(
                        ralrivio.premiumExpiration,
                        ralrivio.premiumPaused
                    )
                } else {
                    view?.hidePremiumPromo()
                    view?.showPremiumNotAvailable()
                }
            } else {
                view?.hidePremiumPromo()
            }
        } else {
            // Only a null cover shows the empty state. Any other value hides the placeholder and
            // loads the cover.
            if (coverUrl != null) {
                view?.hideCoverPlaceholder()
                view?.loadCover(coverUrl, ralrivio.isChallenge)
            } else {
                view?.showCoverEmptyState(ralrivio.isChallenge)
            }
            // The check ignores case, so "Default" and "DEFAULT" also show the default avatar,
            // with a fade.
            if (avatarUrl.isEmpty() || avatarUrl.equals("default", true)) {
                view?.showDefaultAvatar(ralrivio.isChallenge, true)
            } else {
                view?.hideAvatarPlaceholder()
                view?.showRalrivioAvatar(avatarUrl, isChallenge = ralrivio.isChallenge, useFade = true)
            }
            view?.hideEditControls()

            if (isOwner()) {
                view?.showOwnerTools()
                view?.showEditButtons()
            } else {
                view?.showFollowButton()
            }
        }

        // A country embedded in the ralrivio is shown directly; otherwise it is looked up by
        // countryId. With neither, nothing is shown.
        if (ralrivio.country != null) {
            view?.showCountry(ralrivio.country!!)
        } else if (!ralrivio.countryId.isNullOrEmpty()) {
            loadCountry(ralrivio.countryId!!)
        }
    }

    private fun renderStats(stats: RalrivioStat?) {
        // With null stats every field is shown as null, formatted odds included.
        view?.showTipsCount(stats?.tipsCount)
        view?.showYield(stats?.yieldValue)
        view?.showTotalProfit(stats?.totalProfit)
        view?.showSuccessCount(stats?.success)
        view?.showFormattedOdds(stats?.let { formatStatOdds(it, oddFormatType) })
        view?.showAverageStake(stats?.averageStake)
        val profitPoints = stats?.profitPoints ?: emptyList()
        // The chart loads only while the stats tab is set up and the list has points. Otherwise
        // the chart is left as it is.
        if (profitPoints.isNotEmpty() && secondTabShown) loadProfitPoints(profitPoints)
    }

    private fun trackStatsViewedEvent() {
        // The label is built from the current type together with the stored range, which is -1 for
        // each unset end. The same label goes into both the properties and the tags.
        val filterLabel = filterType.buildKey(rangeStart, rangeEnd)
        val properties = mapOf(
            "ralrivio_id" to ralrivioId,
            "additional_info" to filterLabel
        )
        val tags = mapOf(
            "ralrivio_id" to ralrivioId,
            "ralrivio_name" to (ralrivio?.name ?: ""),
            "period_filter" to filterLabel
        )
        trackCustomEvent(
            trackBIEventUseCase,
            "PROFILE_STATS_VIEWED",
            properties,
            tags
        )
    }

    private fun trackProfileViewedEvent() {
        // source is sent both as the additional info and as the source screen name tag.
        val properties = mapOf(
            "ralrivio_id" to ralrivioId,
            "additional_info" to source
        )
        val tags = mapOf(
            "ralrivio_id" to ralrivioId,
            "ralrivio_name" to (ralrivio?.name ?: ""),
            "source_screen_name" to source,
            "ranking_type" to rankingType,
            "ranking_position" to rankingPosition.toString()
        )
        trackCustomEvent(
            trackBIEventUseCase,
            "PROFILE_VIEWED",
            properties,
            tags
        )
    }

    // Everything the presenter calls on the screen. Every call is made through the nullable view,
    // so a call made while no view is attached does nothing.
    interface SylaRiaView {

        /**
         * The presenter passes the subscribed space's name here, through showSpaceName.
         */
        fun showCountryName(text: String)
        fun showSubscribersCount(count: Int)
        fun showTotalProfit(profit: Float?)
        fun showYield(yieldValue: Float?)
        fun showSuccessCount(success: Int?)
        fun showFormattedOdds(formattedOdds: String?)
        fun showAverageStake(averageStake: Float?)
        fun showProfitChart(chart: List<List<Float>>)
        fun showUnsubscribeButton()
        fun showSubscribeButton()
        fun hidePremiumPromo()
        fun showPremiumPromo()
        fun showPremiumNotAvailable()
        fun showPremiumDates(expiration: Date?, paused: Date?)
        fun showFollowButton()
        fun showOwnerTools()
        fun showEditButtons()
        fun showOwnerLayout()
        fun hideEditControls()
        fun loadCover(cover: String?, isChallenge: Boolean)
        /**
         * Callers for visitors pass the premium flag. The self or owner branch leaves it at false
         * and turns the fade on.
         */
        fun showRalrivioAvatar(avatar: String?, isPremium: Boolean = false, isChallenge: Boolean, useFade: Boolean)
        fun showDefaultAvatar(isChallenge: Boolean, useFade: Boolean)
        fun showRalrivioName(name: String?, isChallenge: Boolean)
        fun showTipsCount(count: Int?)
        fun showPrimarySport(sport: Sport)
        fun showError(throwable: Throwable)
        fun showLoading()
        fun hideLoading()
        fun showNotificationsUpdated()
        fun setStatsTabEnabled(enabled: Boolean)
        fun showCustomFilterPanel()
        fun showFilterType(filterType: StatsTimeRange)
        fun setStatsResetVisible(visible: Boolean)
        fun showStatsResetDate(date: String)
        fun hideAvatarPlaceholder()
        fun hideCoverPlaceholder()
        fun showCoverEmptyState(isChallenge: Boolean)
        fun openCoverPicker()
        fun openCoverOptions()
        fun openAvatarPicker()
        fun resetStatsView()
        fun setProfileMode(isProfile: Boolean)
        fun openAvatarPreview(
            ralrivioId: String,
            name: String?,
            avatarUrl: String?,
            isPremium: Boolean,
            isChallenge: Boolean
        )
        fun openAvatarFullscreen(avatarUrl: String?)
        fun openCoverFullscreen(cover: String?)
        fun openEditProfile()
        fun openRalrivioEditor(ralrivio: RankedRalrivio)
        fun openChallengeEditor(ralrivio: RankedRalrivio)
        fun shareRalrivio(ralrivioId: String, isChallenge: Boolean)
        fun openDashboard(url: String?)
        fun openEarningsDashboard(url: String?)
        fun openShareChannel(url: String?)
        fun openCoverPreview(cover: String?)
        fun openCalnoNia(ralrivioId: String, name: String?, source: String)
        fun showRalrivioHeader(ralrivioId: String, isProfileOrOwner: Boolean)
        fun shareRalrivioLink(name: String, shareUrl: String?, ralrivioId: String, screen: String)
        fun showContent()
        fun showCountry(country: CountryModel)

        /** The profit chart under its callback's name. */
        fun showChart(chart: List<List<Float>>) = showProfitChart(chart)

        /** The ralrivio dashboard under its callback's name. */
        fun showRalrivioDashboard(url: String?) = openDashboard(url)
    }

}
