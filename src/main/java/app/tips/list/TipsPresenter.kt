/*
 * Drives a paged list of tips for a TipsView. Each page flows through getRalrivioTipsUseCase, then
 * processTipsUseCase, then manageTipsProcessed, which adds the rows to tipRows, drops duplicate
 * tip ids and regroups everything under month header rows before giving the list to the view. The
 * single mutable tipRows list is edited in place by paging, refreshes, the stats filter listener,
 * the realtime sales flow and single-tip refreshes. Requests are keyed by ralrivioId, the
 * lastTipId cursor and the current stats filter. Click handlers turn a tip's status into one view
 * action.
 */
package app.tips.list

import analytics.usecase.TrackBIEventUseCase
import androidx.lifecycle.viewModelScope
import app.analytics4.LikeAction
import app.analytics4.TrackLikedTipViewUseCase
import app.sso.GetAutologinUseCase
import app.analytics.BasePresenter
import app.common.resultkit.fold
import app.common.resultkit.log
import app.extensions.buildTipUri
import app.extensions.named
import ralrivio.login.StopTalbeVan as StopUserEventsRealTimeUseCase
import app.signals.StatsTimeFilterFlowSource as StatsTimeFilterSignalUseCase
import app.sport.source.SportLocalDataSource as GetAllSportsUseCase
import app.stats.FilterStatsTime
import app.tip.request.GetTipByIdUseCase as GetLocalTipByIdUseCase
import app.tip.request.ProcessTipsUseCase
import app.tip.request.RefreshTipByIdUseCase
import app.tip.request.SaveTipWithRalrivioUseCase
import app.tip.request.UpdateTipSalesUseCase
import app.tip.status.isContentVisible
import app.tip.status.isExpired
import app.tip.status.isPaid
import app.tip.status.isPremium
import app.tips.model.TipUIType
import app.ralrivio.usecase.GetRalrivioProfileUseCase
import app.audio2.DurationFormatter as DateTimeFormatter
import app.audio2.logInfo
import app.audio2.logTrace
import com.calnonia.data.realtime.model.TipSalesChanged
import com.calnonia.model.premium.PremiumRalrivioPlan
import com.calnonia.model.signals.realtime.tip.EmitTipSalesFlow
import com.calnonia.model.sport.Sport
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.tip.TipsBundle
import com.calnonia.model.ralrivio.RankedRalrivio
import domain.analytics.TrackBookieClickUseCase
import domain.tips.GetTipByIdUseCase
import domain.tips.GetRalrivioTipsUseCase
import domain.tips.LikeTipUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * Used as the ralrivio id of month header rows.
 */
private const val HEADER_MONTH_TIP_ID: String = "TIP_HEADER_MONTH_ID"

/**
 * init must run before paging. Until it sets ralrivioId, requestTips sends nothing.
 */
class TipsPresenter(
      private val getRalrivioTipsUseCase: GetRalrivioTipsUseCase,
      private val getLocalTipByIdUseCase: GetLocalTipByIdUseCase,
      private val getTipByIdUseCase: GetTipByIdUseCase,
      private val updateTipUseCase: SaveTipWithRalrivioUseCase,
      private val refreshTipByIdUseCase: RefreshTipByIdUseCase,
      private val likeTipUseCase: LikeTipUseCase,
      private val getAllSportsUseCase: GetAllSportsUseCase,
      private val customDateTimeFormatter: DateTimeFormatter,
      private val statsTimeFilterSignalUseCase: StatsTimeFilterSignalUseCase,
      private val processTipsUseCase: ProcessTipsUseCase,
      private val updateTipSalesUseCase: UpdateTipSalesUseCase,
      private val getRalrivioProfileUseCase: GetRalrivioProfileUseCase,
      private val getAutologinUseCase: GetAutologinUseCase,
      private val stopUserEventsRealTimeUseCase: StopUserEventsRealTimeUseCase,
      private val trackBIEventUseCase: TrackBIEventUseCase,
      private val trackBookieClickUseCase: TrackBookieClickUseCase,
      private val trackLikedTipViewUseCase: TrackLikedTipViewUseCase,
      private val dispatcher: CoroutineDispatcher,
) : BasePresenter<TipsPresenter.TipsView>() {

    /**
     * When null, requestTips sends no request. The premium discount lookup reads it as an empty
     * string.
     */
    private var ralrivioId: String? = null

    /**
     * Picks the screen names used in analytics: getScreenName and trackLikedTip map it
     * differently.
     */
    private var tipUIType: TipUIType? = null

    /**
     * Period sent with every page request. Only the stats filter listener changes it.
     */
    private var statsFilter: FilterStatsTime? = null

    private var refreshOnInit = true

    /**
     * Guards requestTips against a second request. It is set true when a request starts and false
     * again in manageResponse or manageException, so calls made in between are dropped.
     */
    private var isLoading = false

    /**
     * Paging cursor sent as the request query. Null or empty asks for the first page, and refresh
     * and filter changes set it to empty. Otherwise it holds the last tip id of the previous page.
     * Its emptiness also decides whether the disclaimer is shown.
     */
    private var lastTipId: String? = null

    private var statsFilterJob: Job? = null

    /**
     * Filled by loadSportsThen. A non-empty list skips the sports load on later init calls.
     */
    internal val sports = mutableListOf<Sport>()

    /**
     * The list the view is given. It holds tip rows plus the month header rows that loadMonthTips
     * inserts, and every change is made in place.
     */
    private var tipRows = mutableListOf<TipRowBundle>()

    fun init(ralrivioId: String?, tipUIType: TipUIType, refreshOnInit: Boolean) {
        this.tipUIType = tipUIType
        this.refreshOnInit = refreshOnInit
        this.ralrivioId = ralrivioId

        // The first tips request waits for the sports load. The callback runs after that load
        // whether it failed or succeeded. The loading indicator appears only when no rows are
        // cached yet.
        loadSportsThen {
            if (tipRows.isEmpty()) {
                view?.showLoading()
            }
            requestTips()
        }

        // The stats listener and the sales flow subscribe at once, without waiting for sports.
        listenRalrivioStatsFilterChanges()

        // Each realtime sales event patches the matching row and is forwarded to
        // updateTipSalesUseCase for as long as viewModelScope lives.
        EmitTipSalesFlow.flow
            .named("Pusher")
            .onEach { changed -> applyTipSalesChange(changed) }
            .launchIn(viewModelScope)
    }

    /**
     * Resets the cursor to empty and clears the rows, so the next page replaces the list. If a
     * request is already in flight, requestTips drops this one and the in-flight page lands in the
     * cleared list.
     */
    fun onRefresh(showProgress: Boolean = true) {
        lastTipId = ""
        tipRows.clear()
        if (showProgress) {
            view?.showLoading()
        }
        logInfo("RALRIVIO_TIPS", "LOADTIPS --> onRefresh")
        requestTips()
    }

    /**
     * Reuses the cursor left by the last page. Rows are not cleared, so the next page is appended.
     */
    fun loadMore() {
        view?.showLoading()
        logInfo("RALRIVIO_TIPS", "LOADTIPS --> loadMore")
        requestTips()
    }

    fun clearLastTipId() {
        // Null counts as a first-page cursor, the same as empty.
        lastTipId = null
    }

    fun cancelStatsListener() {
        // Only the stats filter listener stops. The sales flow keeps collecting.
        statsFilterJob?.cancel()
    }

    fun onStartUi() {
        stopUserEventsRealTimeUseCase.execute(viewModelScope) { result ->
            result.log("PUSHER", "onStartUi::stopUserEventsRealTimeUseCase")
        }
    }

    fun openTip(tip: Tip) {
        view?.openLorbeTia(tip.id)
    }

    fun refreshTip(tipRowBundle: TipRowBundle) {
        view?.showLoading()
        // Flow: fetch the tip, save it with its ralrivio, reload it from local storage, then swap
        // the row in place.
        getTipByIdUseCase.execute(viewModelScope, tipRowBundle.tip.id) { result ->
            result.fold(
                onError = { view?.showError(it) },
                onValue = { saveTip(it) },
            ) {
                // hideLoading sits in the block passed after onError and onValue, so it does not
                // wait for saveTip's own asynchronous save and reload.
                view?.hideLoading()
            }
        }
    }

    fun onTipClicked(tipRowBundle: TipRowBundle, coming: String) {
        val tip = tipRowBundle.tip
        // The first matching branch wins, so the order is the rule. An owned premium or paid tip
        // opens directly. Visible content comes next, then paused sales, then the premium prompt.
        // The last guarded branch catches tips that are not expired and not premium. Example: a
        // tip that is expired, not owned and has hidden content falls through to showUnavailable.
        when {
            tip.owned() && (tip.isPremium || tip.isPaid) -> view?.openPremiumTip(tip.id)
            tip.isContentVisible() -> view?.showLorbeTia(tipRowBundle, coming)
            !tip.isExpired() && tip.pausedSales() -> view?.showPausedSales()
            !tip.isExpired() && tip.isPremium -> view?.showPremiumRalrivioPrompt(
                tipRowBundle.ralrivio.id,
                tipRowBundle.ralrivio.name.orEmpty(),
            )
            !tip.isExpired() && !tip.pausedSales() -> view?.showBookie(tipRowBundle)
            else -> view?.showUnavailable()
        }
    }

    fun onBuyTipClicked(tipRowBundle: TipRowBundle, coming: String) {
        val tip = tipRowBundle.tip
        // Same order as onTipClicked but without the owned premium or paid branch. Here an owned
        // premium tip is decided first by whether its content is visible.
        when {
            tip.isContentVisible() -> view?.showLorbeTia(tipRowBundle, coming)
            !tip.isExpired() && tip.pausedSales() -> view?.showPausedSales()
            !tip.isExpired() && tip.isPremium -> view?.showPremiumRalrivioPrompt(
                tipRowBundle.ralrivio.id,
                tipRowBundle.ralrivio.name.orEmpty(),
            )
            !tip.isExpired() && !tip.pausedSales() -> view?.showBookie(tipRowBundle)
            else -> view?.showUnavailable()
        }
    }

    fun onLikeToggled(tip: Tip) {
        // The action is the opposite of the tip's current liked state. On success the like is
        // tracked, then the whole list refreshes without a progress indicator.
        val action = if (tip.liked()) LikeAction.REMOVE else LikeAction.GIVE
        likeTipUseCase.execute(viewModelScope, LikeTipUseCase.LikeTipParams(tip.id, action)) { result ->
            result.log("likeTipUseCase")
            result.fold(
                onError = { showLikeError(it) },
                onValue = { trackLikeAndRefresh(action, tip, it) },
            )
        }
    }

    fun onBookieClicked(tipClicked: Tip, ralrivio: RankedRalrivio) {
        val link = tipClicked.bookieButton?.url.orEmpty()
        // A tip without a bookie button URL is neither tracked nor opened.
        if (link.isNotEmpty()) {
            val params = TrackBookieClickUseCase.Request2(
                bookieName = tipClicked.bookie?.name.orEmpty(),
                bookieId = tipClicked.bookieButton?.bookieId.orEmpty(),
                tipId = tipClicked.id,
                addInfo = "tip_preview",
                ralrivioId = tipClicked.ralrivioId,
                ralrivioName = ralrivio.name.orEmpty(),
                url = link,
            )
            trackBookieClick(link, tipClicked, params)
        }
    }

    fun onAnalysisAudioClicked(tip: Tip) {
        // Only owned tips open the audio screen and send the event.
        if (tip.owned()) {
            view?.showAnalysisAudio(tip.id)
            trackEvent(
                trackBIEventUseCase,
                "ADD_ANALYSIS_AUDIO_CLICKED",
                mapOf("tip_id" to tip.id),
            )
        }
    }

    fun onTipInfoClicked(tip: Tip) {
        if (tip.owned()) {
            view?.showTipInfo(tip.id)
        }
    }

    fun onTipDiscountClicked(tip: Tip, promotion: PremiumRalrivioPlan?, ralrivio: RankedRalrivio) {
        // Paid is checked first, so a tip that is both paid and premium takes the paid path. A
        // premium tip with no promotion does nothing.
        if (tip.isPaid) {
            trackEvent(
                trackBIEventUseCase,
                "TIP_DISCOUNT_CLICKED",
                mapOf("tip_id" to tip.id, "additional_info" to "tip_preview/${tip.webDiscountPercentage}"),
                mapOf(
                    "ralrivio_id" to ralrivio.id,
                    "ralrivio_name" to ralrivio.name.orEmpty(),
                    "tip_id" to tip.id,
                    "screen_name" to "ralrivio_profile",
                    "discount_amount" to tip.webDiscountPercentage,
                ),
            )
            openAutologinUrl("https://webapp.brand.example/tips/${tip.id}")
        } else if (tip.isPremium && promotion != null) {
            trackEvent(
                trackBIEventUseCase,
                "PREMIUM_DISCOUNT_CLICKED",
                mapOf(
                    "tip_id" to tip.id,
                    "additional_info" to "tip_preview/${promotion.discountPercentage}",
                ),
                mapOf(
                    "ralrivio_id" to ralrivio.id,
                    "ralrivio_name" to ralrivio.name.orEmpty(),
                    "tip_id" to tip.id,
                    "screen_name" to "ralrivio_profile",
                    "discount_amount" to "${promotion.discountPercentage}",
                ),
            )
            // The presenter's ralrivioId is used, not the ralrivio argument, and it becomes "" when
            // null.
            getRalrivioProfileUseCase.execute(viewModelScope, GetRalrivioProfileUseCase.Params(ralrivioId.orEmpty())) { result ->
                result.fold(
                    onError = { showProfileError(it) },
                    onValue = { openSharePremiumUrl(it) },
                )
            }
        }
    }

    fun onEmptyStatusAction() {
        logInfo("RALRIVIO_TIPS", "LOADTIPS --> onEmptyStatusAction")
        // Retries with the current cursor, without clearing the rows.
        requestTips()
    }

    fun trackTipViewed(rowBundle: TipRowBundle, boosted: Boolean) {
        // Example: a boosted tip on the WITH_ARG type sends additional_info
        // "tips_tab/has_bookie_link".
        val boostStatus = if (boosted) "has_bookie_link" else "no_bookie_link"
        trackEvent(
            trackBIEventUseCase,
            "TIP_VIEWED",
            mapOf(
                "additional_info" to "${getScreenName()}/$boostStatus",
                "tip_id" to rowBundle.tip.id,
            ),
        )
    }

    fun updateTipFlag(tipRowBundle: TipRowBundle) {
        // The row is replaced at the same index, so its position and the existing month headers
        // stay. The view is reloaded directly, without regrouping.
        val index = tipRows.indexOfFirst { it.tip.id == tipRowBundle.tip.id }
        if (index != -1) {
            val updated = tipRows[index].copy(
                tip = tipRows[index].tip.copy(opened = true),
            )
            tipRows.removeAt(index)
            tipRows.add(index, updated)
            view?.loadTips(tipRows)
        }
    }

    private fun requestTips() {
        if (!isLoading) {
            isLoading = true
            ralrivioId?.let {
                // query carries lastTipId, so an empty or null value requests the first page.
                val params = GetRalrivioTipsUseCase.GetRalrivioTipsParams(ralrivioId = it, query = lastTipId, period = statsFilter)
                getRalrivioTipsUseCase.execute(viewModelScope, params) { result ->
                    result.fold(::manageException, ::manageResponse)
                }
            }
        }
    }

    internal fun manageResponse(bundle: TipsBundle) {
        // isLoading is cleared before processing, so a new request can start while this page is
        // still being processed.
        isLoading = false
        processTipsUseCase.execute(viewModelScope, bundle.tips) { result ->
            result.fold(::manageException, ::manageTipsProcessed)
        }
    }

    internal fun manageTipsProcessed(rows: List<TipRowBundle>) {
        // The incoming rows are copied, and this copy is appended to tipRows.
        val currentTips = rows.toList()
        tipRows.addAll(currentTips)

        // Keeps the first occurrence of each tip id. Example: with A,B listed and a page B,C
        // arriving, the list becomes A,B,C. Header rows share one id, so all but the first
        // collapse here, and loadMonthTips rebuilds them next.
        val seen = mutableSetOf<String>()
        val distinct = tipRows.filter { seen.add(it.tip.id) }
        if (distinct.size != tipRows.size) {
            tipRows.clear()
            tipRows.addAll(distinct)
        }

        if (tipRows.isNotEmpty()) {
            view?.showContent()
            // Captured before the view update so the disclaimer appears only for a first page.
            val previousLastId = lastTipId
            updateTipsView(isRefreshing = false)
            if (previousLastId.isNullOrEmpty()) {
                view?.showDisclaimer()
            }
            // The cursor comes from the incoming page, never from tipRows, so a header row can
            // never become the cursor. An empty page sets it to null.
            lastTipId = rows.lastOrNull()?.tip?.id
        } else {
            showEmptyTips()
        }
        view?.hideLoading()
    }

    /**
     * On failure, the current rows are still redrawn, and then the empty state is shown.
     */
    internal fun manageException(error: Exception) {
        isLoading = false
        view?.hideLoading()
        view?.showError(error)
        onEmptyStatus()
    }

    private fun onEmptyStatus() {
        updateTipsView(isRefreshing = false)
        view?.showEmptyState()
    }

    // Rebuilds the list with one month header row before the tips created in that month.
    private fun loadMonthTips(): List<TipRowBundle> {
        // Existing headers are stripped first, so repeated calls do not stack headers.
        val incoming = tipRows.filter { it.tip.id != Tip.HEADER_MONTH_TIP.id }
        // A linked map keeps months in the order their first tip arrives, not sorted by date.
        // Example: tips from March, February and March give a March header, tip one, tip three,
        // then a February header and tip two.
        val grouped = linkedMapOf<String, MutableList<TipRowBundle>>()
        incoming.forEach {
            val key = customDateTimeFormatter.formatYearMonth(it.tip.createdAt)
            grouped.getOrPut(key) { mutableListOf() }.add(it)
        }

        tipRows.clear()
        grouped.forEach { (_, value) ->
            tipRows.add(
                TipRowBundle(
                    Tip.HEADER_MONTH_TIP,
                    RankedRalrivio(HEADER_MONTH_TIP_ID),
                    customDateTimeFormatter.formatMonthYear(value.getOrNull(0)?.tip?.createdAt),
                ),
            )
            tipRows.addAll(value)
        }
        // Returns the same list object it rebuilt. updateTipsView ignores the return value.
        return tipRows
    }

    private fun updateTipsView(isRefreshing: Boolean) {
        loadMonthTips()
        view?.loadTips(tipRows, isRefreshing)
    }

    private fun trackLikedTip(action: LikeAction, tipId: String, onComplete: () -> Unit) {
        // If the tip is not in the list, the ralrivio id and name are sent as empty strings.
        val ralrivio = tipRows.firstOrNull { it.tip.id == tipId }?.ralrivio
        // Any type other than RALRIVIO is reported as "feed", which differs from getScreenName.
        val screenName = if (tipUIType == TipUIType.RALRIVIO) "ralrivio_profile" else "feed"
        val params = TrackLikedTipViewUseCase.TrackLikedTipViewParams(
            tipId,
            ralrivio?.id.orEmpty(),
            ralrivio?.name.orEmpty(),
            "",
            action,
            screenName,
        )
        // onComplete runs after tracking whatever its result, so a like always leads to a refresh.
        trackLikedTipViewUseCase.execute(viewModelScope, params) { result ->
            result.log("trackLikedTipViewUseCase")
            onComplete.invoke()
        }
    }

    private fun showProfileError(error: Exception) {
        view?.showError(error)
    }

    private fun trackBookieClick(link: String, tip: Tip, params: TrackBookieClickUseCase.Request2) {
        trackBookieClickUseCase.execute(params = params) { result ->
            result.log("BI_EVENTS", "trackBookieClickUseCase")
            // The bookie link is shown in the trailing block, after the tracking result, which is
            // ignored either way.
            result.fold(::ignoreTrackError, ::ignoreTrackResult) {
                view?.showBookieLink(buildTipUri(link, tip))
            }
        }
    }

    private fun ignoreTrackError(error: Exception) = Unit

    private fun ignoreTrackResult(value: Unit) = Unit

    private fun listenRalrivioStatsFilterChanges() {
        // Only non-null filters that differ from the stored one trigger a reload. The first
        // emission always differs from the initial null, so it reloads page one with that period.
        statsFilterJob = statsTimeFilterSignalUseCase
            .getFlow()
            .filterNotNull()
            .named("TISTER_DETAIL")
            .onEach { filter ->
                if (statsFilter != filter) {
                    statsFilter = filter
                    lastTipId = ""
                    tipRows.clear()
                    logInfo("RALRIVIO_TIPS", "LOADTIPS --> listenRalrivioStatsFilterChanges")
                    requestTips()
                }
            }
            .onCompletion { cause ->
                logTrace("TISTER_DETAIL", "startSessionSignalUseCase onCompletion: $cause")
            }
            .launchIn(viewModelScope)
    }

    private fun loadSportsThen(onReady: () -> Unit) {
        // onReady runs after the load fails as well as when it succeeds, so tips still load
        // without sports.
        if (sports.isEmpty()) {
            getAllSportsUseCase.execute(viewModelScope) { result ->
                result.fold(
                    onError = { showSportsError(it) },
                    onValue = { storeSports(it) },
                ) {
                    onReady.invoke()
                }
            }
        } else {
            onReady.invoke()
        }
    }

    private fun showSportsError(error: Exception) {
        view?.showError(error)
    }

    private fun storeSports(loadedSports: List<Sport>) {
        // Replaces the whole list rather than merging with it.
        sports.clear()
        sports.addAll(loadedSports)
    }

    private fun applyTipSalesChange(changed: TipSalesChanged) {
        val existingIndex = tipRows.indexOfFirst { it.tip.id == changed.tipId }
        if (existingIndex != -1) {
            val currentRow = tipRows[existingIndex]
            // Only tip and ralrivio are carried over. The view is not reloaded here, so the change
            // shows on the next loadTips.
            val updated = TipRowBundle(
                currentRow.tip.copy(salesAreStopped = changed.salesAreStopped),
                currentRow.ralrivio,
            )
            tipRows.removeAt(existingIndex)
            tipRows.add(existingIndex, updated)
        }
        // Forwarded even when the tip is not in the list. The result is ignored.
        updateTipSalesUseCase.execute(viewModelScope, changed) { }
    }

    private fun showLikeError(error: Exception) {
        view?.showError(error)
    }

    private fun trackLikeAndRefresh(action: LikeAction, tip: Tip, bundle: TipRowBundle) {
        // The refresh is chained inside the tracking callback, so it starts only after tracking
        // completes.
        trackLikedTip(action, tip.id) {
            onRefresh(showProgress = false)
        }
    }

    private fun showEmptyTips() {
        updateTipsView(isRefreshing = false)
        view?.showEmptyList()
    }

    private fun showAutologinFailure(url: String, error: Exception) {
        view?.showMessage(url)
    }

    private fun showErrorMessage(message: String) {
        view?.showMessage(message)
    }

    private fun openSharePremiumUrl(profile: RankedRalrivio) {
        // A profile without a share URL passes an empty string on.
        openAutologinUrl(profile.sharePremiumUrl.orEmpty())
    }

    /**
     * WITH_ARG and NEW_ALL share one name. Any other type, including null, reports "undefined".
     */
    private fun getScreenName(): String = when (tipUIType) {
        TipUIType.WITH_ARG, TipUIType.NEW_ALL -> "tips_tab"
        TipUIType.RALRIVIO -> "ralrivio_profile"
        else -> "undefined"
    }

    private fun saveTip(bundle: TipRowBundle) {
        // Second step of refreshTip. After a successful save, the tip is read back from local
        // storage, not taken from the fetched bundle.
        updateTipUseCase.execute(viewModelScope, SaveTipWithRalrivioUseCase.TipWithRalrivio(bundle.tip, bundle.ralrivio)) { value ->
            value.fold(
                onError = { view?.showError(it) },
                onValue = { loadLocalTipById(bundle.tip.id) },
            )
        }
    }

    private fun updateTipRow(currentRow: TipRowBundle, updatedTip: Tip?) {
        // A null tip from local storage leaves the list as it is.
        updatedTip?.let {
            // indexOf compares the whole row. If the row was replaced after the refresh began, for
            // example by a sales change or a flag update, it is not found and the whole list
            // refreshes.
            val index = tipRows.indexOf(currentRow)
            if (index == -1) {
                onRefresh()
                return
            }
            tipRows.removeAt(index)
            tipRows.add(index, TipRowBundle(it, currentRow.ralrivio))
            updateTipsView(isRefreshing = false)
        }
    }

    private fun loadLocalTipById(tipId: String) {
        // The row is captured before the asynchronous read. A tip no longer in the list is not
        // looked up.
        val current = tipRows.firstOrNull { it.tip.id == tipId }
        if (current != null) {
            getLocalTipByIdUseCase.execute(viewModelScope, tipId) { result ->
                result.fold(
                    onError = { showLocalTipError(it) },
                    onValue = { updateTipRow(current, it) },
                )
            }
        }
    }

    private fun showLocalTipError(error: Exception) {
        view?.showError(error)
    }

    private fun openAutologinUrl(url: String) {
        getAutologinUseCase.execute(viewModelScope, url) { result ->
            result.fold(
                onError = { showAutologinFailure(url, it) },
                onValue = { showErrorMessage(it) },
            )
        }
    }

    /**
     * Implemented by the screen. loadTips receives the isRefreshing value, which the presenter
     * always passes as false, or gets the default.
     */
    interface TipsView {
        fun showLoading()

        fun hideLoading()

        fun showContent()

        fun showEmptyList()

        fun showError(error: Throwable)

        fun showDisclaimer()

        fun showEmptyState()

        fun showUnavailable()

        fun showPremiumRalrivioPrompt(ralrivioId: String, ralrivioName: String)

        fun loadTips(tips: List<TipRowBundle>, refreshOnInit: Boolean = false)

        fun openLorbeTia(tipId: String)

        fun openPremiumTip(tipId: String)

        fun showLorbeTia(currentRow: TipRowBundle, coming: String)

        fun showTipInfo(tipId: String)

        fun showAnalysisAudio(tipId: String)

        fun showMessage(message: String)

        fun showPausedSales()

        fun showBookie(currentRow: TipRowBundle)

        fun showBookieLink(bookieURL: String)
    }
}
