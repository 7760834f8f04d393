package com.calnonia.presentation.tipsters.list

import app.domain.spaces.SubscribeRalrivioSpaceUseCase
import app.ralrivio.repo.RalrivioLocalSource
import com.calnonia.data.ralrivio.room.model.RalrivioEntity
import com.calnonia.data.ralrivio.room.model.mapToModel
import com.calnonia.data.sport.room.model.mapToModel
import com.calnonia.model.chat.ChannelNotificationStatus
import com.calnonia.model.ralrivio.RalrivioVisibilityStatus
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.sport.Sport
import com.calnonia.presentation.tipsters.container.TabType
import com.calnonia.presentation.tipsters.country_filter.CountryFilter
import com.calnonia.presentation.tipsters.filter.TipSortFilter
import data.sport.datasource.SportLocalDataSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tipsters.UnSubscribeRalrivioUseCase
import tipsters.UpdateChatNotificationSettingsUseCase

/**
 * One tab of the tipsters ranking: the stored tipsters of the tab (the ranking order for TOP, the
 * followed ones for FOLLOWED, the longest streaks for STREAK), narrowed to the selected sport and
 * country and sorted by the selected order. A deep link's sport and country apply once, to their
 * tab. Follow, unfollow and silence go to the server and the list is then reloaded.
 */
class TipstersListPresenter(
    private val ralrivioLocalSource: RalrivioLocalSource,
    private val sportLocalDataSource: SportLocalDataSource,
    private val subscribeRalrivioUseCase: SubscribeRalrivioSpaceUseCase,
    private val unSubscribeRalrivioUseCase: UnSubscribeRalrivioUseCase,
    private val updateChatNotificationSettingsUseCase: UpdateChatNotificationSettingsUseCase,
) {

    interface TipstersListView {
        fun showRecycler()

        fun showTipsters(rankedTipsters: List<RankedRalrivio>, filter: TabType, scrollToTop: Boolean)

        fun showTipstersFilter()

        fun hideTipstersFilter()

        fun showEmptyGoToTop()

        fun showEmptyResetFilter()

        fun showSportFilter(sport: Sport?)

        fun showTipSortFilter(selectedTipSortFilter: TipSortFilter)

        fun showCountryFilter(selectedCountry: CountryFilter)

        fun openRalrivio(ralrivio: RankedRalrivio)

        fun showFollowConfirmation(ralrivioName: String?)

        fun showSilenceConfirmation()

        fun showError(error: Throwable)

        fun showRefreshing()

        fun hideRefreshing()

        fun runPendingAction()
    }

    private var view: TipstersListView? = null
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var loadJob: Job? = null

    private var type = TabType.TOP
    private var deeplinkApplied = false
    private var sportId = Sport.FILTER_ALL.id
    private var sport = Sport.FILTER_ALL
    private var sort = TipSortFilter.entries.first()
    private var country = CountryFilter.ALL
    private var lastLoadFailed = false

    fun attach(view: TipstersListView) {
        this.view = view
    }

    /** Drops the view and stops the work in progress. */
    fun detach() {
        view = null
        scope.cancel()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    fun selectedSport(): Sport = sport

    fun selectedSort(): TipSortFilter = sort

    fun selectedCountry(): CountryFilter = country

    /**
     * Loads the tab. The deep link's sport id and country (a CountryFilter name or country code)
     * are applied the first time the deep-linked tab loads; null or empty ones are ignored.
     */
    fun load(type: TabType?, deeplinkTab: TabType?, sport: String?, country: String?) {
        this.type = type ?: TabType.TOP
        if (!deeplinkApplied && deeplinkTab == this.type) {
            deeplinkApplied = true
            if (!sport.isNullOrEmpty()) sportId = sport
            if (!country.isNullOrEmpty()) {
                this.country = CountryFilter.entries.firstOrNull {
                    it.name.equals(country, ignoreCase = true) || it.code.equals(country, ignoreCase = true)
                } ?: this.country
            }
        }
        fetch(scrollToTop = false)
    }

    /** Stops a load in progress; the next load starts over. */
    fun pause() {
        loadJob?.cancel()
    }

    fun refresh() {
        view?.showRefreshing()
        fetch(scrollToTop = false, refreshing = true)
    }

    /** Loads again, only after a load that failed. */
    fun retry() {
        if (lastLoadFailed) fetch(scrollToTop = false)
    }

    /**
     * The empty state's button: with filters set they go back to the defaults and the list
     * reloads; without them the screen's pending action runs (it shows the top ranking).
     */
    fun resetFilter() {
        if (hasFilters()) {
            sportId = Sport.FILTER_ALL.id
            sort = TipSortFilter.entries.first()
            country = CountryFilter.ALL
            fetch(scrollToTop = true)
        } else {
            view?.runPendingAction()
        }
    }

    fun onSportSelected(sportId: String) {
        this.sportId = sportId
        fetch(scrollToTop = true)
    }

    fun onSortSelected(sort: TipSortFilter) {
        this.sort = sort
        fetch(scrollToTop = true)
    }

    fun onCountrySelected(country: CountryFilter) {
        this.country = country
        fetch(scrollToTop = true)
    }

    /** Follows a ralrivio not followed yet; for a followed one its options open instead. */
    fun follow(ralrivio: RankedRalrivio) {
        if (ralrivio.subscribed) {
            view?.openRalrivio(ralrivio)
            return
        }
        execute(onSuccess = {
            view?.showFollowConfirmation(ralrivio.name)
            fetch(scrollToTop = false)
        }) {
            subscribeRalrivioUseCase.run(
                SubscribeRalrivioSpaceUseCase.SubscribeRalrivioSpaceParams(
                    ralrivioId = ralrivio.id,
                    from = SOURCE,
                    currentScreen = SOURCE,
                    storeLocally = false,
                    rankingType = type.name,
                )
            )
            // The stored ralrivio is marked followed, so the list shows it as followed.
            ralrivioLocalSource.getRalrivio(ralrivio.id)?.let {
                ralrivioLocalSource.insertRalrivio(it.copy(subscribed = true))
            }
        }
    }

    fun silence(ralrivio: RankedRalrivio) = silenceById(ralrivio.id)

    /** Turns every notification of the ralrivio's channel off. */
    fun silenceById(ralrivioId: String) {
        execute(onSuccess = { view?.showSilenceConfirmation() }) {
            updateChatNotificationSettingsUseCase.run(
                UpdateChatNotificationSettingsUseCase.UpdateChatNotificationParams(
                    ralrivioId,
                    ChannelNotificationStatus(false, false, false, false, false, false, false)
                )
            )
        }
    }

    /** Turns every notification of the ralrivio's channel on again. */
    fun unSilence(ralrivioId: String) {
        execute(onSuccess = {}) {
            updateChatNotificationSettingsUseCase.run(
                UpdateChatNotificationSettingsUseCase.UpdateChatNotificationParams(
                    ralrivioId,
                    ChannelNotificationStatus(true, true, true, true, true, true, true)
                )
            )
        }
    }

    fun unfollow(ralrivioId: String) {
        execute(onSuccess = { fetch(scrollToTop = false) }) {
            unSubscribeRalrivioUseCase.run(
                UnSubscribeRalrivioUseCase.UnSubscribeRalrivioParams(
                    ralrivioId = ralrivioId,
                    ralrivioName = null,
                    openStripe = false,
                    source = SOURCE,
                )
            )
        }
    }

    private fun hasFilters() =
        sportId != Sport.FILTER_ALL.id || sort != TipSortFilter.entries.first() || country != CountryFilter.ALL

    private fun execute(onSuccess: () -> Unit, block: suspend () -> Unit) {
        scope.launch {
            try {
                withContext(Dispatchers.IO) { block() }
                onSuccess()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                view?.showError(e)
            }
        }
    }

    private fun fetch(scrollToTop: Boolean, refreshing: Boolean = false) {
        loadJob?.cancel()
        loadJob = scope.launch {
            try {
                val (selected, tipsters) = withContext(Dispatchers.IO) {
                    val selected = sportLocalDataSource.getAll().mapToModel().firstOrNull { it.id == sportId } ?: Sport.FILTER_ALL
                    selected to rankedTipsters()
                }
                sport = selected
                lastLoadFailed = false
                show(tipsters, scrollToTop)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                lastLoadFailed = true
                view?.showError(e)
            } finally {
                if (refreshing) view?.hideRefreshing()
            }
        }
    }

    private fun show(tipsters: List<RankedRalrivio>, scrollToTop: Boolean) {
        val view = view ?: return
        view.showSportFilter(sport)
        view.showTipSortFilter(sort)
        view.showCountryFilter(country)
        // The followed tab has no country filter.
        if (type == TabType.FOLLOWED) view.hideTipstersFilter() else view.showTipstersFilter()
        view.showRecycler()
        when {
            tipsters.isNotEmpty() -> view.showTipsters(tipsters, type, scrollToTop)
            hasFilters() -> view.showEmptyResetFilter()
            else -> view.showEmptyGoToTop()
        }
    }

    /** Runs on IO: the stored tipsters of the tab, filtered and sorted. */
    private fun rankedTipsters(): List<RankedRalrivio> {
        val tipsters = ralrivioLocalSource.getAll()
            .filter { RalrivioVisibilityStatus.getFromName(it.visibilityStatus) != RalrivioVisibilityStatus.NONE }
            .filter { type != TabType.FOLLOWED || it.subscribed }
            .filter { sportId == Sport.FILTER_ALL.id || it.sportIds.orEmpty().contains(sportId) }
            .filter { country == CountryFilter.ALL || country.matches(ralrivioLocalSource.getRankingEntry(it.id)?.country?.code) }
        val ranked = when (type) {
            TabType.STREAK -> tipsters.sortedByDescending { it.stats?.streak ?: 0 }
            // Position 0 means unranked, and goes last.
            else -> tipsters.sortedBy { if (it.rankingPosition > 0) it.rankingPosition else Int.MAX_VALUE }
        }
        return sorted(ranked).map { it.mapToModel() }
    }

    private fun sorted(tipsters: List<RalrivioEntity>): List<RalrivioEntity> = when (sort) {
        TipSortFilter.RANKING -> tipsters
        TipSortFilter.PROFIT -> tipsters.sortedByDescending { it.stats?.totalProfit ?: 0f }
        TipSortFilter.YIELD -> tipsters.sortedByDescending { it.stats?.yieldValue ?: 0f }
        TipSortFilter.FOLLOWERS -> tipsters.sortedByDescending { it.stats?.followersCount ?: 0 }
    }

    private companion object {
        const val SOURCE = "tipsters_ranking"
    }
}
