/*
 * Runs the search screen. selectSearchType must be called first, because searchTipsters reads the
 * lateinit searchType. In explore mode it loads the sports list. Each non-empty term then starts a
 * name search. Its results are joined with ranked ralrivios from sports whose names contain the
 * term, duplicates are dropped by id, and the list goes to the view. Search start and search
 * finish are each sent as an analytics event.
 */
package com.calnonia.presentation.search

import analytics.usecase.TrackBIEventUseCase
import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.audio2.logVerbose
import app.common.resultkit.BaseUseCase
import app.common.resultkit.fold
import app.sport.source.SportLocalDataSource
import app.ralrivio.usecase.GetRankedTipstersBySportUseCase
import com.calnonia.model.sport.Sport
import com.calnonia.model.ralrivio.RankedRalrivio
import ralrivio.usecase.RalrivioNameSearchUseCase

class SearchViewModel(
    private val searchRalrivioByNameUseCase: RalrivioNameSearchUseCase,
    private val getAllSportsUseCase: SportLocalDataSource,
    private val getLocalRalrivioBySportIdUseCase: GetRankedTipstersBySportUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase
) : BasePresenter<SearchViewModel.SearchView2>() {

    /**
     * Any search before selectSearchType throws UninitializedPropertyAccessException.
     */
    private lateinit var searchType: SearchType

    /**
     * Empty until setSearchTerm receives a non-empty term. It is also used in the SEARCH_FINISHED
     * event and reset by onCleared.
     */
    private var searchTerm = ""

    /**
     * Replaced only when the sports load returns a non-empty list.
     */
    private val sports = mutableListOf<Sport>()
    /**
     * Keys are passed to the ranked-ralrivio lookup as sport ids; values are the names matched
     * against the search term.
     */
    private val sportNames: MutableMap<String, String> = mutableMapOf()

    /**
     * Only EXPLORE runs a search. Every other type, including UNDEFINED, does nothing.
     */
    private fun searchTipsters(onFinish: () -> Unit = {}) {
        when (searchType) {
            SearchType.EXPLORE -> {

                searchRalrivioByNameUseCase.execute(
                    scope = viewModelScope,
                    params = searchTerm
                ) { result ->

                    result.fold(
                        onError = { error ->
                            view?.showError(error)
                                   },
                        onValue = { searchResults ->

                            // Sports whose name matches the search term also contribute their tipsters
                            val matchingSportIds = sportNames
                                .toMap()
                                .filter { (_, sportName) ->
                                    sportName.contains(
                                        other = searchTerm,
                                        ignoreCase = true
                                    )
                                }
                                .keys
                                .toList()

                            if (matchingSportIds.isNotEmpty()) {

                                // This lookup runs only after the name search succeeds. For
                                // example, with the term "ten" and sportNames {"5": "Tennis", "7":
                                // "Football"}, it receives ["5"]. If it fails, onError does
                                // nothing, so no list reaches the view for this term.
                                getLocalRalrivioBySportIdUseCase.execute(
                                    scope = viewModelScope,
                                    params = matchingSportIds
                                ) { result ->

                                    result.fold(
                                        onError = { },
                                        onValue = { rankedRalriVioBySportId ->
                                            val mergedList =
                                                searchResults + rankedRalriVioBySportId
                                            publishDistinctResults(mergedList)
                                        }
                                    )
                                }
                            } else {
                                // No sport name matched, so the name results are shown alone.
                                publishDistinctResults(searchResults)
                            }
                        }
                    )
                }
            }

            else -> {}
        }
    }


    /**
     * distinctBy keeps the first entry per id. A ralrivio found both by name and by sport keeps its
     * name-search entry.
     */
    private fun publishDistinctResults(list: List<RankedRalrivio>) {
        // For example, entries with ids [a, b, a] become [a, b], keeping the first a.
        val distinctResults = list.distinctBy { rankedRalrivio -> rankedRalrivio.id }
        view?.showTipsters(distinctResults)
    }

    /**
     * A null or empty term is ignored, and the previous term stays in place.
     */
    fun setSearchTerm(searchTerm: String?) {
        if (!searchTerm.isNullOrEmpty()) {
            logVerbose(msg = searchTerm, tag = "SEARCH")

            // The term must be stored before searching, because searchTipsters and the sport-name
            // filter read the field rather than a parameter.
            this.searchTerm = searchTerm
            searchTipsters()
        }
    }

    /**
     * Replaces the whole map, so sports left out of the new map no longer match. It also tells the
     * view that loading has finished.
     */
    fun setSportNames(sportNames: Map<String, String>) {
        this.sportNames.clear()
        this.sportNames.putAll(sportNames)
        view?.onLoadingFinished()
    }

    /**
     * additional_info joins the source and the term. For example, from "list" and term "ten" give
     * "list/ten". A missing id or name is sent as an empty string, and onFinish is handed to
     * onFinally.
     */
    fun trackSearchFinished(
        from: String,
        ralrivioId: String? = null,
        ralrivioName: String? = null,
        onFinish: () -> Unit = {}
    ) {

        this.trackCustomEvent(
            useCase = trackBIEventUseCase,
            event = "SEARCH_FINISHED",
            prop = mapOf(
                "additional_info" to "$from/$searchTerm",
                "ralrivio_id" to (ralrivioId.orEmpty())
            ),
            mixpanelProps = mapOf(
                "ralrivio_id" to (ralrivioId.orEmpty()),
                "ralrivio_name" to (ralrivioName.orEmpty()),
                "search_result" to from,
                "search_term" to searchTerm
            ),
            onFinally = onFinish
        )
    }

    override fun onCleared() {
        super.onCleared()
        this.searchTerm = ""
    }

    fun selectSearchType(typeIndex: Int) {
        // Index 0 selects UNDEFINED and 1 selects EXPLORE, in declaration order. An index outside
        // 0..3 throws ArrayIndexOutOfBoundsException.
        this.searchType = SearchType.entries.toTypedArray()[typeIndex]

        if (searchType == SearchType.EXPLORE) {
            this.view?.showLoading()

            // showLoading is paired with onLoadingFinished in onFinish below, so the indicator
            // ends whether the load succeeds or fails.
            this.getAllSportsUseCase.execute(
                scope = viewModelScope
            ) { result ->
                result.fold(
                    onError = { throwable ->
                        this.view?.showError(throwable = throwable)
                    },
                    onValue = { sportsObjects ->
                        // Cache the result
                        if (sportsObjects.isNotEmpty()) {
                            // An empty result leaves the earlier cache and the view as they were.
                            this.sports.clear()
                            this.sports.addAll(sportsObjects)

                            this.view?.showSports(sports = sportsObjects)
                        }
                    },
                    onFinish = {
                        this.view?.onLoadingFinished()
                    }
                )
            }
        }

        // Uses value rather than analyticsValue, so UNDEFINED sends an empty screen name.
        val screenName = searchType.value

        this.trackCustomEvent(
            useCase = trackBIEventUseCase,
            event = "SEARCH_STARTED",
            prop = mapOf("additional_info" to screenName),
            mixpanelProps = mapOf("screen_name" to screenName)
        )
    }

    /**
     * The view as the search fragment implements it: once loading ends the refresh indicator is
     * hidden and the search title shown.
     */
    interface SearchView : SearchView2 {
        fun hideLoading()

        fun showSearchTitle()

        override fun onLoadingFinished() {
            hideLoading()
            showSearchTitle()
        }
    }

    /**
     * The view contract the presenter drives. All calls go through the nullable view, so they are
     * skipped while no view is attached.
     */
    interface SearchView2 {
        fun showLoading()

        fun showError(throwable: Throwable)

        fun onLoadingFinished()

        fun showTipsters(tipsters: List<RankedRalrivio>)

        fun showSports(sports: List<Sport>)
    }
}
