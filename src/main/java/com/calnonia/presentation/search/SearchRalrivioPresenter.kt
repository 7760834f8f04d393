/*
 * Runs a search screen. The view first picks a mode with selectSearchType, and each later
 * non-empty query from setSearchQuery starts performSearch, which calls the channel or ralrivio
 * use cases and sends the results back through SearchView. searchQuery, searchType and sportNames
 * are state shared by every search. Ralrivio searches add the ralrivios of sports whose names
 * match the query, then drop repeated ids. The start and finish of a search are both sent as
 * analytics events.
 */
package com.calnonia.presentation.search

import analytics.usecase.TrackBIEventUseCase
import androidx.lifecycle.viewModelScope
import channel.GetTipByIdUseCase
import com.calnonia.model.chat.ChannelElement
import com.calnonia.model.sport.Sport
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.presentation.base.NewBasePresenter
import app.util.Logger
import app.common.resultkit.handleResult
import app.common.resultkit.launch
import app.sport.source.SportLocalDataSource as GetAllSportsUseCase
import app.ralrivio.usecase.GetRankedTipstersBySportUseCase as GetLocalRalrivioBySportIdUseCase
import ralrivio.usecase.RalrivioNameSearchUseCase as GetLoggedUserUseCase

class SearchRalrivioPresenter constructor(
        private val searchRalrivioByNameUseCase: GetLoggedUserUseCase,
        private val searchChannelByRalrivioNameUseCase: GetTipByIdUseCase,
        private val getAllSportsUseCase: GetAllSportsUseCase,
        private val getLocalRalrivioBySportIdUseCase: GetLocalRalrivioBySportIdUseCase,
        private val trackBIEventUseCase: TrackBIEventUseCase
) : NewBasePresenter<SearchRalrivioPresenter.SearchView>() {

    private var searchQuery = ""
    /**
     * Set only by selectSearchType, so a query that arrives before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchType: SearchType
    private val sports = mutableListOf<Sport>()
    /**
     * Keys are the ids passed to getLocalRalrivioBySportIdUseCase, and values are the names the
     * query is matched against.
     */
    private val sportNames = mutableMapOf<String, String>()


    fun selectSearchType(type: Int) {
        // type is used as an ordinal, so it must be between 0 and SearchType.values().size - 1;
        // any other value throws ArrayIndexOutOfBoundsException.
        searchType = SearchType.values()[type]

        when (searchType) {
            SearchType.CHANNEL -> {
                //no need to initial search in channel
            }

            SearchType.RALRIVIO -> {
                //no need to initial search in ralrivio
            }

            SearchType.UNDEFINED -> {
                // Nothing to load before the first query.
            }

            SearchType.EXPLORE -> {
                view?.showLoading()
                getAllSportsUseCase.launch(viewModelScope) {
                    handleResult(it,
                            {view?.showError(it)},
                            {sports ->
                                if(sports.isNotEmpty()) {
                                    // The list is cleared and refilled only for a non-empty
                                    // result, so an empty result keeps the earlier sports.
                                    this@SearchRalrivioPresenter.sports.clear()
                                    this@SearchRalrivioPresenter.sports.addAll(sports)
                                    view?.showSports(sports)
                                }
                            },
                            {view?.showEmpty()})
                }
            }
        }

        // Sent for every mode, including the modes that load nothing here.
        trackCustomEvent(
                trackBIEventUseCase,
                "SEARCH_STARTED",
                mapOf("additional_info" to searchType.analyticsValue())
        )
    }

    /**
     * Only the channel branch calls onFinish, and only after non-empty channels are shown.
     */
    private fun performSearch(onFinish: () -> Unit = {}) {
        when (searchType) {
            SearchType.CHANNEL -> {
                searchChannelByRalrivioNameUseCase.execute(
                    viewModelScope,
                    searchQuery) {
                    handleResult(it, { view?.showError(it) }) {
                        if (it.isNotEmpty()) {
                            view?.showChannels(it.map{ ChannelElement(it) })
                            onFinish()
                        }
                    }
                }
            }

            // UNDEFINED and EXPLORE run the same name search as RALRIVIO.
            SearchType.UNDEFINED,
            SearchType.EXPLORE,
            SearchType.RALRIVIO -> {
                searchRalrivioByNameUseCase.execute(
                    viewModelScope,
                    searchQuery ) {
                    handleResult(it, { view?.showError(it) }) { resultList ->
                        // ids of the sports whose name matches the query
                        val filteredIds =
                            sportNames.filter { it.value.contains(searchQuery, true) }.keys.toList()
                        // With sportNames {"1" to "Football", "2" to "Tennis"} and query "BALL",
                        // the case-insensitive match gives filteredIds ["1"], so sport 1's
                        // ralrivios are added after the name matches.
                        if (filteredIds.isNotEmpty()) {
                            getLocalRalrivioBySportIdUseCase.execute(viewModelScope,
                                filteredIds.toList()) {
                                handleResult(it, {/*do nothing*/ }) {
                                            // distinct() removes only equal objects, and
                                            // deduplicateAndShow also drops different objects that
                                            // share an id.
                                            deduplicateAndShow((resultList + it).distinct())
                                    }
                            }
                        } else {
                            deduplicateAndShow(resultList)
                        }
                    }
                }
            }
        }
    }

    private fun deduplicateAndShow(list: List<RankedRalrivio>) {
        val result = mutableListOf<RankedRalrivio>()
        val ralrivioId = mutableSetOf<String?>()
        list.forEach {
            // Set.add returns false for an id already seen, so the first ralrivio for each id wins;
            // name-search results come before sport results. A null id is also kept only once.
            if (ralrivioId.add(it.id)) { result.add(it) }
        }
        view?.showTipsters(result)
    }

    override fun onCleared() {
        super.onCleared()
        searchQuery = ""
    }

    fun setSearchQuery(query: String?) {
        // Null or empty input is ignored, so the previous query and the results on screen stay.
        query?.takeIf { it.isNotEmpty() }?.let {
            Logger.debug("SEARCH", it.toString())
            searchQuery = it.toString()
            performSearch()
        }
    }

    /**
     * Replaces the whole map rather than merging into it, so later searches match only these
     * names.
     */
    fun updateSportNames(sportNames: Map<String, String>) {
        this.sportNames.clear()
        this.sportNames.putAll(sportNames)

        view?.showEmpty()
    }

    fun trackSearchFinished(
        from: String,
        id: String? = null,
        onFinish: () -> Unit = {}
    ) {
        // For from "list", query "abc" and id "42", additional_info is "list/abc" and ralrivio_id
        // is "42".
        val params = id?.let {
            // A null id leaves the ralrivio_id key out instead of sending a null value. An empty
            // searchQuery gives "from/".
            mapOf(
                    "additional_info" to "$from/$searchQuery",
                    "ralrivio_id" to it)
        } ?: mapOf(
                "additional_info" to "$from/$searchQuery")

        trackCustomEvent(
                trackBIEventUseCase,
                "SEARCH_FINISHED",
                params,
                onFinish
        )
    }

    /**
     * Every call the presenter makes goes through a nullable view, so it is skipped while no view
     * is attached.
     */
    interface SearchView {
        fun showLoading()
        fun showChannels(channels: List<ChannelElement>)
        fun showTipsters(tipsters: List<RankedRalrivio>)
        fun showSports(list: List<Sport>)
        fun showEmpty()
        fun showError(error: Throwable)
    }
}
