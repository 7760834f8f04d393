/*
 * Shows a feed of tip rows in a NordeVelView. It keeps two lists: tips, the unfiltered source, and
 * rows, the list the view is given. Most changes (likes, follows, single-tip refreshes, banner
 * loads) edit tips and then call applyFilter. applyFilter rebuilds rows from tips, and rebuildRows
 * adds an optional banner row at the top and an optional button row at the end before pushing the
 * result to the view. init must run first: it starts the banner load and subscribes to the sales,
 * tab-click and follow flows in viewModelScope. Use-case results come back in callbacks, which
 * either pass errors to view.showError or continue the chain.
 */
package com.calnonia.presentation.tips.feed

import app.analytics.BasePresenter
import app.analytics4.LikeAction
import app.analytics4.TrackLikedTipViewUseCase
import app.audio2.logVerbose
import app.banner.contentcards.GetContentCardsUseCase
import app.common.resultkit.executeInDefaultScope
import app.common.resultkit.fold
import app.common.resultkit.foldThen
import app.common.resultkit.log
import app.common.resultkit.logTagged
import app.domain.spaces.SubscribeRalrivioSpaceUseCase
import app.domain.spaces.UnSubscribeRalrivioSpaceUseCase
import app.domain.spaces.UpdateSpacesNotificationSettingsUseCase
import app.extensions.buildTipUri
import app.extensions.withName
import app.signals.TipsTabClickFlowSource
import app.signals.flow
import app.tip.request.GetTipByIdUseCase
import app.tip.request.RefreshTipByIdUseCase
import app.tip.request.SaveTipWithRalrivioUseCase
import app.tip.request.UpdateTipSalesUseCase
import app.tip.status.TipStateChecks
import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackButtonClickViewUseCase
import analytics.usecase.TrackButtonViewViewUseCase
import domain.analytics.TrackBookieClickUseCase
import domain.tips.GetTipByIdUseCase as GetTipByIdRequestUseCase
import domain.tips.LikeTipUseCase
import androidx.lifecycle.viewModelScope
import com.calnonia.data.realtime.model.TipSalesChanged
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.banner.ContentCardPlacement
import com.calnonia.model.signals.FollowedRalrivio
import com.calnonia.model.signals.FollowedRalrivioFromFlow
import com.calnonia.model.signals.realtime.tip.EmitTipSalesFlow
import com.calnonia.model.spaces.ChannelNotificationStatus
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.tip.TipsFilter
import com.calnonia.model.ralrivio.RankedRalrivio
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NordeVelPresenter(

    private val getContentCardsUseCase: GetContentCardsUseCase,
    private val getLocalTipByIdUseCase: GetTipByIdUseCase,
    private val getTipByIdUseCase: GetTipByIdRequestUseCase,
    private val updateTipUseCase: SaveTipWithRalrivioUseCase,
    private val updateTipSalesUseCase: UpdateTipSalesUseCase,
    private val refreshTipByIdUseCase: RefreshTipByIdUseCase,
    private val likeTipUseCase: LikeTipUseCase,
    private val subscribeRalrivioUseCase: SubscribeRalrivioSpaceUseCase,
    private val unSubscribeRalrivioUseCase: UnSubscribeRalrivioSpaceUseCase,
    private val updateChatNotificationSettingsUseCase: UpdateSpacesNotificationSettingsUseCase,
    private val tipsTabClickSignalUseCase: TipsTabClickFlowSource,
    private val trackBIEventUseCase: TrackBIEventUseCase,
    private val trackBookieClickUseCase: TrackBookieClickUseCase,
    private val trackButtonViewViewUseCase: TrackButtonViewViewUseCase,
    private val trackButtonClickViewUseCase: TrackButtonClickViewUseCase,
    private val trackLikedTipViewUseCase: TrackLikedTipViewUseCase

) : BasePresenter<NordeVelPresenter.NordeVelView>() {

    /**
     * When true, rebuildRows adds a button row at the end of rows. It changes only through
     * setButtonRowEnabled and takes effect at the next rebuild.
     */
    private var buttonRowEnabled: Boolean = false

    /**
     * Holds the first content card from the latest banner emission, or null when that emission was
     * empty.
     */
    private var banner: ContentCardModel? = null
    /**
     * Holds the last filter given to applyFilter. reapplyFilter and every update path pass it back
     * in, so the user's filter survives a change to tips.
     */
    private var filter: TipsFilter? = null

    /**
     * Kept so that cancelJobs can stop the tab-click subscription.
     */
    private var tipsTabJob: Job? = null
    /**
     * Set by showRalrivio and cleared to null by a successful unsubscribeFromRalrivio.
     */
    private var ralrivio: RankedRalrivio? = null
    /**
     * Kept so that cancelJobs can stop the follow subscription.
     */
    private var followJob: Job? = null

    /**
     * The unfiltered source list. applyFilter clears rows and refills it from this list, so a
     * later applyFilter drops any change made only to rows.
     */
    private val tips = mutableListOf<TipRowBundle>()
    /**
     * The list handed to the view: the filtered tips plus the banner and button rows. Lookups by
     * tip id for tracking, marking and sales updates search this list, not tips.
     */
    private val rows = mutableListOf<TipRowBundle>()

    // Stays true until the banners have been loaded once; the empty state is shown only afterwards
    private var loading: Boolean = true

    /**
     * Sales events go to handleTipSales, and tab clicks make the view refresh its feed. Follow
     * events that are null are dropped, and the rest go to handleRalrivioFollow. The sales
     * subscription is not stored, so cancelJobs does not stop it and it runs until viewModelScope
     * ends.
     */
    fun init() {
        loadBanners()

        EmitTipSalesFlow.flow
            .withName("Pusher")
            .onEach(::handleTipSales)
            .launchIn(viewModelScope)

        tipsTabJob = tipsTabClickSignalUseCase.flow
            .onEach {
                view?.refreshFeed()
            }
            .launchIn(viewModelScope)

        followJob =
            FollowedRalrivioFromFlow.flow
                .withName("Pusher")
                .onEach { it?.let(::handleRalrivioFollow) }
                .launchIn(viewModelScope)
    }

    /**
     * Adds the banner and button rows to the filtered rows, then picks what the view shows. If
     * rows has entries, the empty state is hidden and rows is loaded with the given refresh flag.
     * If rows is empty, nothing happens while loading is true; once loading is false, the empty
     * state is shown. Example: with no tips, no banner and the button row disabled, the empty
     * state appears only on rebuilds after the first banner emission.
     */
    private fun rebuildRows(refresh: Boolean) {

        val additional = this.banner
        // Any earlier banner row is removed first, so at most one banner row sits at index 0.
        if (additional != null) {

            // remove prev if exist
            val prevTip = this.rows.find { it.banner != null }
            if (prevTip != null) {
                this.rows.remove(prevTip)
            }

            // The banner row is found again by its non-null banner, not by this ralrivio id.
            val newRow = TipRowBundle(Tip.BANNER_TIP, RankedRalrivio(id = "TIP_BANNER_ROW_ID"))
            newRow.banner = this.banner
            this.rows.add(0, newRow)
        }

        // The button row is added after the banner step, so it goes at the end, behind the last
        // filtered tip.
        if (buttonRowEnabled) {

            // remove prev if exist
            val prevTip = this.rows.find { it.tip.id == "TIP_BUTTON_ID" }
            if (prevTip != null) {
                this.rows.remove(prevTip)
            }

            val newRow = TipRowBundle(Tip.BUTTON_TIP_ROW, RankedRalrivio(id = "TIP_BANNER_ROW_ID"))
            this.rows.add(newRow)
        }

        // A banner or button row alone counts as content. For example, a banner with zero matching
        // tips gives rows of size 1, so the view gets loadTips rather than the empty state.
        if (this.rows.isNotEmpty()) {
            view?.hideEmptyState()
            view?.loadTips(this.rows, refresh)
        }
        else if (!this.loading) {
            view?.showEmptyState()
        }
    }

    /**
     * Each emission of TIPS content cards replaces banner and reapplies the current filter with
     * reload true, so every banner update reloads the view.
     */
    private fun loadBanners() {

        getContentCardsUseCase.getContentCards(ContentCardPlacement.TIPS)
            .withName("BANNERS TIPS FEED")
            .catch { e ->
               view?.showError(e as Exception)
            }
            .onEach {
                banner = it.getOrNull(0)
                applyFilter(filter, reload = true)

                // loading is cleared only after the first applyFilter has run. The rebuild inside
                // the first emission therefore still skips the empty state, and only later
                // rebuilds can show it.
                loading = false
            }
            .launchIn(viewModelScope)
    }

    /**
     * Sends like tracking with placement "feed" and an empty section id. The callback logs the
     * result and then always calls onFinish, so the caller's follow-up runs whether tracking
     * succeeded or failed.
     */
    private fun trackLikedTipView(likeAction: LikeAction, tipId: String, onFinish: () -> Unit) {

        // The ralrivio comes from the shown rows. If the tip is filtered out, the ralrivio id and
        // name are sent as empty strings.
        val foundTip = this.rows.find { it.tip.id == tipId }

        val trackParams = TrackLikedTipViewUseCase.TrackLikedTipViewParams(
            tipId = tipId,
            ralrivioId = foundTip?.ralrivio?.id  ?: "",
            sectionId = "",
            type = likeAction,
            placement = "feed",
            ralrivioName = foundTip?.ralrivio?.name ?: ""
        )

        trackLikedTipViewUseCase.execute(
            scope = viewModelScope,
            params = trackParams
        ) {
            it.log("trackLikedTipViewUseCase")
            onFinish()
        }
    }

    /**
     * Replaces the matching row in rows with a copy whose tip is marked opened, at the same
     * position, then reloads the view with the default refresh flag. Nothing happens if no row has
     * that tip id. tips is not touched, so the next applyFilter rebuilds rows without this flag
     * unless the tip in tips already carries it.
     */
    fun markTipRow(tipRowBundle: TipRowBundle) {
        val index = rows.indexOfFirst { it.tip.id == tipRowBundle.tip.id }
        if (index != -1) {
            val prevRow = rows[index]
            val updated = prevRow.copy(tip = prevRow.tip.copy(opened = true))
            rows.removeAt(index)
            rows.add(index, updated)

            view?.loadTips(rows)
        }
    }

    /**
     * Tips that are not owned are ignored, with no feedback to the view.
     */
    fun openOwnedTip(tip: Tip) {
        if (tip.owned())
            view?.openOwnedTipView(tip.id)
    }

    /**
     * Keeps every tip when the filter is null or its value is empty. Otherwise it keeps only tips
     * whose filters contain the value. It then rebuilds rows and calls rebuildRows, whose reload
     * argument becomes the refresh flag passed to the view.
     */
    fun applyFilter(filter: TipsFilter?, reload: Boolean = true) {

        logVerbose("TIPS_FILTER", "updateFilter:: ${filter?.value ?: ""}")

        this.filter = filter

        val filteredItems = this.tips.filter {
            // A filter whose value is "" behaves the same as a null filter.
            if ((filter?.value?.length ?: 0) > 0) {
                it.tip.filters.contains(filter?.value ?: "")
            } else {
                return@filter true
            }
        }.toList() // Creates a new list instead of modifying the original

        this.rows.clear()
        this.rows.addAll(filteredItems)

        rebuildRows(reload)
    }

    /**
     * Only replaces the source list. Nothing changes in rows or on screen until applyFilter or
     * reapplyFilter runs.
     */
    fun setTips(tips: List<TipRowBundle>) {
        this.tips.clear()
        this.tips.addAll(tips)
    }

    /**
     * Only the tab-click and follow subscriptions stop here. The sales and banner flows keep
     * running in viewModelScope.
     */
    fun cancelJobs() {
        tipsTabJob?.cancel()
        tipsTabJob = null

        followJob?.cancel()
        followJob = null
    }

    fun setButtonRowEnabled(enabled: Boolean) {
        buttonRowEnabled = enabled
    }

    /**
     * Chain: fetch the tip remotely, save it with its ralrivio, read it back from the local store,
     * replace it in tips, then reapply the filter.
     */
    fun loadTip(tipId: String) {

        // A failed remote fetch goes to showError and ends the chain. Nothing is saved.
        getTipByIdUseCase.execute(scope = viewModelScope, params = tipId) { result ->
            result.fold(
                { view?.showError(it) },
                {
                    updateLikeNextTip(it)
                }
            )
        }
    }

    /**
     * Does nothing when the tip has no bookie button URL. Otherwise it tracks the click with
     * "tip_preview" as extra info. The bookie URL is opened only from the third lambda given to
     * foldThen; the first two do nothing. The opened URL is the one buildTipUri makes from the
     * button URL and the tip.
     */
    fun onBookieClicked(tip: Tip, ralrivio: RankedRalrivio) {

        var fixtureUrl: String = tip.bookieButton?.url ?: ""

        if (fixtureUrl.isNotEmpty()) {

            val trackClickParams = TrackBookieClickUseCase.Request2(
                bookieName = tip.bookie?.name ?: "",
                bookieId = tip.bookieButton?.bookieId ?: "",
                tipId = tip.id,
                addInfo = "tip_preview",
                ralrivioId = tip.ralrivioId,
                ralrivioName = ralrivio.name ?: "",
                url = fixtureUrl
            )

            trackBookieClickUseCase.executeInDefaultScope(params = trackClickParams) { result ->
                result.foldThen(
                    { },
                    { },
                    {
                        val tipUrl = fixtureUrl.buildTipUri(tip)
                        view?.openBookieUrl(tipUrl)
                    }
                )
            }
        }
    }

    /**
     * The local named tip holds the bundle's ralrivio. The fetched tip is saved together with it,
     * and on success the saved copy is read back by id. On failure, only showError is called.
     */
    private fun updateLikeNextTip(tipBundle: TipRowBundle) {

        val tip = tipBundle.ralrivio

        val tipParams = SaveTipWithRalrivioUseCase.TipWithRalrivio(tipBundle.tip, ralrivio = tip)
        updateTipUseCase.execute(scope = viewModelScope, params = tipParams) { result ->
            result.fold(
                { view?.showError(it) },
                {
                    refreshTipById(tipBundle.tip.id)
                }
            )
        }
    }

    /**
     * Proceeds only if the tip is currently in rows, so a tip hidden by the filter is not
     * refreshed. Its place in tips is found with indexOf, which matches by equality with the row
     * from rows, not by id. If the local tip is null or no equal element exists, nothing changes.
     * Otherwise the local tip replaces the old entry, keeps the previous ralrivio, and the filter
     * is reapplied without reload.
     */
    private fun refreshTipById(tipId: String) {

        // prev tip
        val foundTip = this.rows.find { it.tip.id == tipId }
        if (foundTip != null) {

            // Get local tip
            getLocalTipByIdUseCase.execute(scope = viewModelScope, params = tipId) { result ->
                result.fold(
                    { view?.showError(it) },
                    {
                        if (it != null) {
                            val index = this.tips.indexOf(foundTip)
                            if (index != -1) {
                                this.tips.removeAt(index)
                                this.tips.add(index, TipRowBundle(it, foundTip.ralrivio))

                                applyFilter(this.filter, reload = false)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Sets salesAreStopped on the matching row in rows, at the same position, without calling the
     * view. The event is passed to updateTipSalesUseCase whether or not a row matched, and the
     * result is ignored.
     */
    private fun handleTipSales(tipSales: TipSalesChanged) {

        val index = rows.indexOfFirst { it.tip.id == tipSales.tipId }
        if (index != -1) {

            var rowToUpdate = rows[index]
            val tip = rowToUpdate.tip
            val ralrivio = rowToUpdate.ralrivio

            // update row
            rowToUpdate = rowToUpdate.copy(
                tip =
                tip.copy(
                    salesAreStopped = tipSales.salesAreStopped
                )
            )
            // Only tip and ralrivio go into the new bundle. Nothing else from the old row is
            // copied across.
            rowToUpdate = TipRowBundle(
                tip = rowToUpdate.tip,
                ralrivio = ralrivio
            )

            rows.removeAt(index)
            rows.add(index, rowToUpdate)
        }

        updateTipSalesUseCase.execute(scope = viewModelScope, params = tipSales) {

        }
    }

    /**
     * Reruns the stored filter without reload. This is the call that makes a setTips change
     * visible.
     */
    fun reapplyFilter() {

        applyFilter(this.filter, reload = false)
    }

    /**
     * Checks run in order and the first match wins. An available tip opens its details. A started
     * tip with paused sales shows the paused notice. A started premium tip shows the premium
     * prompt. Any other started tip shows the paid view. A tip that has not started shows
     * unavailable. Example: a premium tip that has not started and is not available ends at
     * showUnavailable.
     */
    fun onTipClicked(tipRowBundle: TipRowBundle, coming: String) {

        if (TipStateChecks.isAvailable(tipRowBundle.tip)) {
            view?.showTipDetails(tipRowBundle, coming)
            return
        }

        if (!TipStateChecks.hasNotStarted(tipRowBundle.tip)
            && tipRowBundle.tip.pausedSales()
        ) {
            view?.showSalesPaused()
            return
        }

        if (!TipStateChecks.hasNotStarted(tipRowBundle.tip)
            && tipRowBundle.tip.isPremium()
        ) {
            view?.showPremiumPrompt(
                tipRowBundle.ralrivio.id,
                tipRowBundle.ralrivio.name ?: ""
            )
            return
        }

        // Started tips with paused sales already returned above, so reaching this check with a
        // started tip always leads to showPaidTip.
        if (!TipStateChecks.hasNotStarted(tipRowBundle.tip) && !tipRowBundle.tip.pausedSales()) {
            view?.showPaidTip(tipRowBundle)
        } else {
            view?.showUnavailable()
        }
    }

    /**
     * Hides the banner, then counts rows that are neither banner rows nor have the tip id
     * "TIP_BUTTON_ID", and sends the count as text. hideBanner does not touch rows, so the banner
     * row is still skipped by its banner field. Example: a banner row plus three tip rows gives
     * "3".
     */
    fun trackTipOfTheDayClick() {

        view?.hideBanner()

        val placement: String = "feed"
        var linksCount: Int = 0

        val nonBannerTips = rows.filter { it.banner == null }
        if (nonBannerTips.isNotEmpty()) {
            for (tipItem in nonBannerTips) {
                if (tipItem.tip.id != "TIP_BUTTON_ID") {
                    linksCount += 1
                }
            }
        }

        val params = TrackButtonClickViewUseCase.Params(
            "tip_of_the_day", placement, linksCount.toString()
        )
        trackButtonClickViewUseCase.execute(viewModelScope, params) {
            it.logTagged("BI_EVENTS", "trackButtonClickViewUseCase")
        }
    }

    /**
     * Uses the same row count as trackTipOfTheDayClick, but leaves the banner shown.
     */
    fun trackTipOfTheDayView() {

        val placement: String = "feed"
        var linksCount: Int = 0

        val nonBannerTips = rows.filter { it.banner == null }
        if (nonBannerTips.isNotEmpty()) {
            for (tipItem in nonBannerTips) {
                if (tipItem.tip.id != "TIP_BUTTON_ID") {
                    linksCount += 1
                }
            }
        }

        // Viewed event for tip of the day block
        val params = TrackButtonViewViewUseCase.Params("tip_of_the_day", placement, linksCount.toString())
        trackButtonViewViewUseCase.execute(viewModelScope, params) {
            it.logTagged("BI_EVENTS", "trackButtonViewViewUseCase")
        }

    }

    /**
     * The like type comes from the tip passed in: REMOVE if it is liked, GIVE otherwise. On
     * success, tracking runs first and the returned bundle replaces the tip only after tracking
     * finishes. On failure, only the error is shown and nothing is tracked.
     */
    fun toggleLike(tip: Tip) {

        val likeType = if (tip.liked()) LikeAction.REMOVE else LikeAction.GIVE
        val likeParams = LikeTipUseCase.LikeTipParams(
            tipId = tip.id,
            likeType = likeType
        )
        likeTipUseCase.execute(
            scope = viewModelScope,
            params = likeParams
        ) {
            it.log("likeTipUseCase")
            it.fold(
                {
                    view?.showError(it)
                },
                { tipBundle ->
                    trackLikedTipView(likeType, tip.id) {
                        replaceTipRow(tipBundle)
                    }
                }
            )
        }
    }

    /**
     * Matches by tip id in tips and keeps the position. If the tip is not in tips, the returned
     * bundle is dropped and the view is not updated.
     */
    private fun replaceTipRow(tipRow: TipRowBundle) {

        val index = this.tips.indexOfFirst { it.tip.id == tipRow.tip.id }
        if (index != -1) {
            logVerbose("TIPS_FILTER", "LikeTipUseCase:: $index")

            this.tips.removeAt(index)
            this.tips.add(index, tipRow)

            applyFilter(this.filter, reload = false)
        }
    }

    /**
     * Builds additional info as tips_tab, link state, promotion type and tracking key, joined by
     * slashes. Example: no link button and no promotion context gives "tips_tab/no_bookie_link//".
     */
    fun trackTipViewed(rowBundle: TipRowBundle, hasLinkButton: Boolean) {

        val tip: Tip = rowBundle.tip
        val promotionContext = tip.promotionContext
        val promotionTypeStr = promotionContext?.promotionType ?: ""
        val keyForTracking = promotionContext?.keyForTracking ?: ""
        val hasLinkStr = if (hasLinkButton) "has_bookie_link" else "no_bookie_link"
        val additionalInfo = "tips_tab/$hasLinkStr/$promotionTypeStr/$keyForTracking"

        trackCustomEvent(
            trackBIEventUseCase,
            "TIP_VIEWED",
            mapOf(
                "additional_info" to additionalInfo,
                "tip_id" to rowBundle.tip.id
            )
        )
    }

    fun showRalrivio(ralrivio: RankedRalrivio) {

        // The stored ralrivio is the target for the notification and unsubscribe calls. Those calls
        // do nothing until a ralrivio has been shown.
        this.ralrivio = ralrivio

        view?.showRalrivioHeader(
            id = ralrivio.id,
            username = ralrivio.name,
            avatarUrl = ralrivio.avatarUrl,
            premium = ralrivio.userIsPremium(),
            challenge = ralrivio.isChallenge
        )
    }

    /**
     * Turns all five notification flags off for the stored ralrivio. Success gives no feedback to
     * the view; failure goes to showError.
     */
    fun disableNotifications() {

        val currentRalrivio = ralrivio ?: return
        val newSettings = ChannelNotificationStatus(
            notifyMessages = false,
            notifyLive = false,
            notifyTipPremium = false,
            notifyFreeTip = false,
            notifyStreak = false,
        )

        val updateParams = UpdateSpacesNotificationSettingsUseCase.UpdateSpacesNotificationSettingsParams(currentRalrivio.id, newSettings)
        updateChatNotificationSettingsUseCase.execute(scope = viewModelScope, params = updateParams) {
            it.fold(
                { view?.showError(it) },
                { }
            )
        }
    }

    fun onRalrivioClicked(rowBundle: TipRowBundle) {
        view?.openRalrivioProfile(rowBundle.ralrivio)
    }

    /**
     * Same as disableNotifications, with all five flags on.
     */
    fun enableNotifications() {

        val currentRalrivio = ralrivio ?: return
        val newSettings = ChannelNotificationStatus(
            notifyMessages = true,
            notifyLive = true,
            notifyTipPremium = true,
            notifyFreeTip = true,
            notifyStreak = true,
        )
        val updateParams = UpdateSpacesNotificationSettingsUseCase.UpdateSpacesNotificationSettingsParams(currentRalrivio.id, newSettings)
        updateChatNotificationSettingsUseCase.execute(scope = viewModelScope, params = updateParams) {
            it.fold(
                { view?.showError(it) },
                { }
            )
        }
    }

    /**
     * Only owned tips open the add-analysis view, and the view is opened before the event is
     * tracked. Other tips are ignored.
     */
    fun onAddAnalysisAudio(tip: Tip) {

        if (tip.owned()) {

            view?.showAddAnalysis(tip.id)

            val trackingParams = mapOf("tip_id" to tip.id)

            trackCustomEvent(
                trackBIEventUseCase,
                "ADD_ANALYSIS_AUDIO_CLICKED",
                trackingParams
            )
        }
    }

    /**
     * Sends "feed" as both of its two string arguments. On success, showSubscribed gets the space
     * name, or "" when the space or its name is null. The stored ralrivio is not set here.
     */
    fun subscribeToRalrivio(ralrivio: RankedRalrivio) {

        // This uses the ralrivio passed in, not the stored one.
        val params = SubscribeRalrivioSpaceUseCase.SubscribeRalrivioSpaceParams(ralrivio.id, "feed", "feed")
        subscribeRalrivioUseCase.execute(scope = viewModelScope, params = params) {
            it.fold(
                { view?.showError(it) },
                { space -> view?.showSubscribed(space?.name ?: "") }
            )
        }
    }

    /**
     * On success the stored ralrivio is cleared, so later notification and unsubscribe calls
     * return early until showRalrivio runs again.
     */
    fun unsubscribeFromRalrivio() {

        val currentRalrivio = ralrivio ?: return
        val params = UnSubscribeRalrivioSpaceUseCase.UnSubscribeRalrivioSpaceParams(currentRalrivio.id, currentRalrivio.name, from = "feed")
        unSubscribeRalrivioUseCase.execute(scope = viewModelScope, params = params) {
            it.fold(
                { view?.showError(it) },
                { ralrivio = null }
            )
        }
    }

    private fun handleRalrivioFollow(ralrivio: FollowedRalrivio) {

        // Every tip by the followed ralrivio gets the new followed flag, and then the rows are
        // rebuilt from tips.
        val updated = this.tips.map {
            if (it.ralrivio.id == ralrivio.ralrivioId) {
                val updatedRalrivio = it.ralrivio.copy(
                    subscribed = ralrivio.followed
                )
                return@map it.copy(ralrivio = updatedRalrivio)
            }
            return@map it
        }

        // tips is refilled from the mapped list, so order and positions stay the same. Reload is
        // false because only the followed flag changed.
        this.tips.clear()
        this.tips.addAll(updated)
        applyFilter(filter, reload = false)
    }

    /**
     * Every call from the presenter goes through view?., so calls made while no view is attached
     * are dropped.
     */
    interface NordeVelView {

        fun showAddAnalysis(tipId: String)

        fun showTipDetails(tipRowBundle: TipRowBundle, coming: String)

        fun showRalrivioHeader(id: String, username: String?, avatarUrl: String?, premium: Boolean, challenge: Boolean)

        fun openRalrivioProfile(ralrivio: RankedRalrivio)

        fun showError(error: Throwable)

        /**
         * refresh is true for banner emissions and for callers that use the default of
         * applyFilter. Update paths pass false, and markTipRow passes nothing, so it gets the
         * default false.
         */
        fun loadTips(tips: List<TipRowBundle>, refresh: Boolean = false)

        fun hideEmptyState()

        fun showEmptyState()

        fun showSubscribed(spaceName: String)

        fun openBookieUrl(url: String)

        fun openOwnedTipView(tipId: String)

        fun showSalesPaused()

        fun showUnavailable()

        fun showPaidTip(tipRowBundle: TipRowBundle)

        fun hideBanner()

        fun refreshFeed()

        fun showPremiumPrompt(ralrivioId: String, ralrivioName: String)
    }
}
