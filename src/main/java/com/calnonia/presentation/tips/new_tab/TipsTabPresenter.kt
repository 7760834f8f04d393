package com.calnonia.presentation.tips.new_tab

import analytics.usecase.TrackBIEventUseCase
import analytics2.TrackHelpCenterViewUseCase
import androidx.lifecycle.viewModelScope
import app.common.resultkit.fold
import app.common.resultkit.log
import app.extensions.hasCreatedAt
import app.notification.usecase.GetUnreadCountUseCase
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.tip.TipsFilter
import com.calnonia.model.tip.TipsFilterBundle
import com.calnonia.model.user.LoggedUser
import com.calnonia.presentation.base.NewBasePresenter
import domain.tips.GetTipsFilterBundleUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The tips tab: the feed's filters (from the upcoming tips request) in a row above either the tips
 * list or, for the promoted filter, the promoted tip. It also keeps the unread notifications count
 * for the toolbar badge while the tab is started.
 */
class TipsTabPresenter(
    private val getTipsFilterBundleUseCase: GetTipsFilterBundleUseCase,
    private val getUnreadCountUseCase: GetUnreadCountUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
    private val trackHelpCenterViewUseCase: TrackHelpCenterViewUseCase,
) : NewBasePresenter<TipsTabPresenter.TipsTabView>() {

    /** The filter value the tab was opened on ("" for the default filter). */
    private var section: String = ""

    private var filters: List<TipsFilter> = emptyList()

    private var unreadCount: Int = 0

    private var unreadJob: Job? = null

    /** Loads the filters and tips, then selects the filter whose value is [section] (or the default one). */
    fun setSection(section: String) {
        this.section = section
        getTipsFilterBundleUseCase.execute(viewModelScope, null) { result ->
            result.fold(
                onError = { view?.showError(it) },
                onValue = { showBundle(it) },
                onFinish = { view?.hideLoading() },
            )
        }
    }

    private fun showBundle(bundle: TipsFilterBundle) {
        filters = bundle.filters
        view?.showTips(bundle.tips)
        if (filters.isEmpty()) {
            view?.showNoFilters()
            return
        }
        val initial = filters.firstOrNull { section.isNotEmpty() && it.value == section }
            ?: filters.firstOrNull { it.isDefault }
            ?: filters.first()
        selectFilter(initial)
    }

    /**
     * Marks the filter as the selected one. The promoted filter shows the promoted tip in place of
     * the tips list; any other filter shows the list filtered by it.
     */
    fun selectFilter(filter: TipsFilter) {
        filters.forEach { it.selected = it == filter }
        view?.showFilters(filters)
        if (filter.isTipPromoted()) {
            view?.showPromotedTips()
            view?.hideFilters()
        } else {
            view?.hideTipsList()
            view?.showTipsList()
            view?.showFilterSelected(filter)
        }
    }

    fun selectPromotedFilter() {
        filters.firstOrNull { it.isTipPromoted() }?.let { selectFilter(it) }
    }

    fun selectDefaultFilter() {
        filters.firstOrNull { it.isDefault }?.let { selectFilter(it) }
    }

    /** Starts following the unread notifications count; the premium menu follows the logged user. */
    fun onStart() {
        view?.setPremiumUser(LoggedUser.loggedUser?.hasCreatedAt ?: false)
        unreadJob?.cancel()
        getUnreadCountUseCase.execute(viewModelScope) { result ->
            result.fold(
                onError = { unreadCount = 0 },
                onValue = { flow ->
                    unreadJob = flow
                        .catch { unreadCount = 0 }
                        .onEach {
                            unreadCount = it
                            view?.refreshUnreadBadge()
                        }
                        .launchIn(viewModelScope)
                },
            )
        }
    }

    fun cancelUnreadNotifications() {
        unreadJob?.cancel()
        unreadJob = null
    }

    fun getUnreadCount(): Int = unreadCount

    fun onTutorialHelperClicked() {
        view?.openTutorial()
    }

    fun trackTabViewed() {
        trackCustomEvent(trackBIEventUseCase, "TIPS_TAB_VIEWED")
    }

    fun trackHelpCenterView() {
        val params = TrackHelpCenterViewUseCase.TrackHelpCenterViewParams("tips")
        trackHelpCenterViewUseCase.execute(viewModelScope, params) {
            it.log("trackHelpCenterViewUseCase")
        }
    }

    interface TipsTabView {
        fun setTutorialVisible(isVisible: Boolean)
        fun setPromotedFilterVisible(isVisible: Boolean)
        fun openTutorial()
        fun setPremiumUser(isPremiumUser: Boolean)
        fun showPromotedTips()
        fun showTips(tipRows: List<TipRowBundle>)
        fun hideTipsList()
        fun showNoFilters()
        fun showTipsList()
        fun showError(ex: Exception)
        fun hideLoading()
        fun refreshUnreadBadge()
        fun showFilterSelected(filter: TipsFilter?)
        fun hideFilters()
        fun showFilters(filters: List<TipsFilter>)
    }
}
