/*
 * Builds the rows of a sport filter from the selected sport id and a screen type, and responds to
 * clicks on those rows. loadSports fetches sports through the use cases in viewModelScope and
 * caches them in fields. Later clicks on the expand or collapse rows rebuild the lists from that
 * cache without fetching again. A row is marked when its id equals the selected id, and
 * allSelected is true only when no loaded sport has that id.
 */
package com.calnonia.presentation.sport_filter

import androidx.lifecycle.viewModelScope
import com.calnonia.model.sport.Sport
import com.calnonia.model.sport.SportBundle
import com.calnonia.model.sport.SportBundleType
import com.calnonia.presentation.base.NewBasePresenter
import app.common.resultkit.handle
import sg.GetActiveSportsUseCase
import sg.GetNotActiveSportsUseCase

/**
 * SportFilterPresenter presents the sport filter list.
 * It makes use of two usecases: [GetActiveSportsUseCase] and [GetNotActiveSportsUseCase], it joins both use cases
 * showing first Active sports and not active sport grouped together. A worth mentioning is [SportBundle] a
 * utility class we used to hold the [Sport] model and its selected properties useful when a [SportBundle] is selected.
 */
class SportFilterPresenter constructor(
    private val getActiveSportsUseCase: GetActiveSportsUseCase,
    private val getNotActiveSportsUseCase: GetNotActiveSportsUseCase
) : NewBasePresenter<SportFilterPresenter.View>() {

    /**
     * Set by loadSports and reused by onBundleClicked; stays empty until the first successful
     * load.
     */
    private var activeSports: List<Sport> = emptyList()
    private var notActiveSports: List<Sport> = emptyList()
    /**
     * Kept so that clicks after loading mark the same row that the first render marked.
     */
    private var selectedId: String = ""

    fun loadSports(screenType: ScreenType, selected: String) {
        selectedId = selected
        when (screenType) {
            ScreenType.TIPS -> {
                // For tips, inactive sports are fetched only after active sports succeed, so
                // activeSports is already set when loadNotActiveSports builds the rows.
                getActiveSportsUseCase(viewModelScope) { resultValue ->
                    resultValue.handle(
                        { error ->
                            view?.onError(error)
                        },
                        { activeSports ->
                            this@SportFilterPresenter.activeSports = activeSports
                            loadNotActiveSports(selected)
                        }
                    )
                }
            }
            ScreenType.TIPSTERS -> {
                // Tipsters use only active sports: notActiveSports is never loaded here and
                // showOthers is false, so no expand row appears.
                getActiveSportsUseCase(viewModelScope) { resultValue ->
                    resultValue.handle(
                        { error ->
                            view?.onError(error)
                        },
                        { activeSports ->
                            this@SportFilterPresenter.activeSports = activeSports
                            val active = activeSports.map {
                                SportBundle(it, it.id == selected, SportBundleType.SPORT)
                            }
                            // For example, with selected "x" and active ids "a" and "b", no row
                            // matches, so the all-sports row is marked.
                            val allSelected = !active.any { it.selected }
                            view?.showSports(active, emptyList(), false, allSelected)
                        }
                    )
                }
            }
            else -> Unit
        }
    }

    fun onBundleClicked(bundle: SportBundle) {
        when (bundle.type) {
            SportBundleType.SPORT -> {
                // A sport row that carries no sport is ignored without any callback.
                val sport = bundle.sport ?: return
                view?.onSportSelected(sport)
            }
            // Collapses the expanded list: inactive sports are passed as empty while showOthers
            // stays true, so the view shows the expand row again.
            SportBundleType.FILTER_OTHERS_SHOWN -> {
                val active = activeSports.map {
                    SportBundle(it, it.id == selectedId, SportBundleType.SPORT)
                }
                // Inactive sports are checked too, so a selected sport that is currently hidden
                // still keeps the all-sports row unmarked.
                val allSelected = !(active.any { it.selected } || notActiveSports.any { it.id == selectedId })
                view?.showSports(active, emptyList(), true, allSelected)
            }
            // Expands the list: inactive sports are sent as rows, so the view adds the collapse
            // row followed by those sports.
            SportBundleType.FILTER_OTHERS_NOT_SHOWN -> {
                val active = activeSports.map {
                    SportBundle(it, it.id == selectedId, SportBundleType.SPORT)
                }
                val notActive = notActiveSports.map {
                    SportBundle(it, it.id == selectedId, SportBundleType.SPORT)
                }
                val allSelected = !(active.any { it.selected } || notActive.any { it.selected })
                view?.showSports(active, notActive, true, allSelected)
            }
            else -> Unit
        }
    }

    /**
     * Called only from the tips branch, after active sports succeed; this first render keeps
     * inactive sports collapsed.
     */
    private fun loadNotActiveSports(selected: String) {
        getNotActiveSportsUseCase(viewModelScope) { resultValue ->
            resultValue.handle(
                { error ->
                    view?.onError(error)
                },
                { sports ->
                    notActiveSports = sports
                    val active = activeSports.map {
                        SportBundle(it, it.id == selected, SportBundleType.SPORT)
                    }
                    val allSelected = !(active.any { it.selected } || notActiveSports.any { it.id == selected })
                    // The expand row is offered only when at least one inactive sport exists.
                    val hasNotActive = notActiveSports.isNotEmpty()
                    view?.showSports(active, emptyList(), hasNotActive, allSelected)
                }
            )
        }
    }

    /**
     * Implemented by the sheet fragment, which receives active and inactive rows separately, plus
     * flags for the others row and the all-sports row.
     */
    interface View {

        fun onError(throwable: Throwable)

        fun onSportSelected(sport: Sport)

        fun showSports(
            actives: List<SportBundle>,
            notActives: List<SportBundle>,
            showOthers: Boolean,
            allSelected: Boolean
        )
    }
}
