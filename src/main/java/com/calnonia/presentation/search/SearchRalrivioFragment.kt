/*
 * Shows a live search over ranked entries. The toolbar search action is expanded as soon as the
 * menu is built, and each text change goes to SearchViewModel. The model answers through the
 * SearchView callbacks implemented here: showSports, showTipsters, showSearchTitle, hideLoading
 * and showError. Collapsing the search, pressing home or picking a result first records the
 * outcome with trackSearchFinished. The activity is finished only from that call's completion
 * callback, either directly or after opening the profile. loadData passes the search type from the
 * launching intent to the model.
 */
package com.calnonia.presentation.search

import ui.ralrivio.ranking.RankedRalrivioAdapter as TipstersAdapter
import android.app.SearchManager
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calnonia.R
import com.calnonia.model.sport.Sport
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ListScreenBinding
import app.extensions.getLocalizedName
import app.extensions.makeVisible
import app.extensions.setupRefresh
import javax.inject.Inject
import app.tip.status.getResourceColor

@AndroidEntryPoint
class SearchRalrivioFragment : Hilt_SearchRalrivioFragment<ListScreenBinding>(), SwipeRefreshLayout.OnRefreshListener,
    SearchViewModel.SearchView {
    private val viewModel by viewModels<SearchViewModel>()

    @Inject
    override lateinit var navigator: AppNavigator

    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Assigned only in showTipsters and replaced on every call.
     */
    private lateinit var tipstersAdapter: TipstersAdapter

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ListScreenBinding = ListScreenBinding.inflate(inflater, container, false)

    override fun initViews() {
        // Passes the view lifecycle rather than the fragment's, so the model is tied to the
        // lifetime of the current view hierarchy.
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun setupAdapters() {
    }

    override fun bindObservers() {
        binding.toolbar.initToolbar()
        binding.swipeRefresh.setupRefresh(this)
        // Turned off right after setup. The layout remains only so that hideLoading can clear its
        // indicator.
        binding.swipeRefresh.isEnabled = false
        // Registered with viewLifecycleOwner and RESUMED, so the menu is added when the view
        // resumes and removed when it leaves that state.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    // Add menu items here
                    menuInflater.inflate(R.menu.search_menu, menu)
                    // The searchable configuration is looked up for the hosting activity's
                    // component.
                    val searchManager =
                        requireContext().getSystemService(Context.SEARCH_SERVICE) as SearchManager
                    val searchView = menu.findItem(R.id.mi_search).actionView as SearchView
                    searchView.setSearchableInfo(
                        searchManager.getSearchableInfo(requireActivity().componentName)
                    )
                    // The ?. calls skip any of these inner views that the SearchView layout does
                    // not contain.
                    searchView.findViewById<EditText>(R.id.search_src_text)?.apply {
                        setTextColor(Color.WHITE)
                        hint = getString(R.string.general_search_hint)
                        setHintTextColor(getResourceColor(R.color.stats_list_shade, requireContext()))
                    }
                    // Colour value 0 is fully transparent, which removes the edit frame's
                    // background.
                    searchView.findViewById<View>(R.id.search_edit_frame)?.setBackgroundColor(0)
                    // Removing the icon and disabling the button means the query cannot be cleared
                    // through the close button.
                    searchView.findViewById<ImageView>(R.id.search_close_btn)?.apply {
                        setImageDrawable(null)
                        isEnabled = false
                    }
                    searchView.findViewById<ImageView>(R.id.search_go_btn)?.setImageDrawable(null)
                    // Submit is consumed and does nothing. Every change, including null or empty
                    // text, goes to setSearchTerm, which makes the search live.
                    searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                        override fun onQueryTextSubmit(query: String?): Boolean {
                            return true
                        }

                        override fun onQueryTextChange(newText: String?): Boolean {
                            viewModel.setSearchTerm(newText)
                            return true
                        }
                    })
                    menu.findItem(R.id.mi_search)
                        .setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                            override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
                                return true
                            }

                            // finish runs only inside onFinish, so the activity closes after the
                            // cancellation has been tracked. Returning true lets the collapse go
                            // ahead.
                            override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
                                viewModel.trackSearchFinished(
                                    "search_canceled",
                                    onFinish = { activity?.finish() }
                                )
                                return true
                            }
                        })
                    // Expands at once, so the screen opens with the search field active.
                    menu.findItem(R.id.mi_search).expandActionView()
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        R.id.home -> {
                            // Tracks a cancellation the same way collapsing does, but returns
                            // false, leaving the item unconsumed.
                            viewModel.trackSearchFinished(
                                "search_canceled",
                                onFinish = { activity?.finish() }
                            )
                            false
                        }
                        else -> false
                    }
                }

            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    override fun loadData() {
        // If the intent has no extras, no search type is selected. If extras exist but lack the
        // key, ordinal 0 is used.
        val extras = activity?.intent?.extras
        extras?.run {
            viewModel.selectSearchType(getInt("arg.search.type", 0))
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun showError(throwable: Throwable) {
        manageGenericError(throwable)
    }

    override fun clearViewRefs() {
    }

    /** The refresh gesture is turned off; a refresh only clears the indicator. */
    override fun onRefresh() = hideLoading()

    override fun showSearchTitle() {
        binding.searchTitle.makeVisible()
    }

    override fun showSports(sports: List<Sport>) {
        val context = requireContext()
        // Builds a map from id to localized name. When two sports share an id, the later one's
        // name wins: ids [1, 1] keep the second name.
        viewModel.setSportNames(sports.map { it.id to it.getLocalizedName(context) }.toMap())
    }

    private fun openRalrivioProfile(ralrivio: RankedRalrivio) {
        navigator.openProfile(
            context = requireContext(),
            ralrivioId = ralrivio.id,
            source = "search"
        )
        // Finishing after navigating means going back from the profile does not return to this
        // search screen.
        activity?.finish()
    }

    private fun onRalrivioClicked(ralrivio: RankedRalrivio) {
        viewModel.trackSearchFinished(
            "profile_visit",
            ralrivioId = ralrivio.id,
            ralrivioName = ralrivio.name
        ) {
            openRalrivioProfile(ralrivio)
        }
    }

    override fun showTipsters(result: List<RankedRalrivio>) {
        binding.recyclerView.makeVisible()
        // Each call builds a new layout manager and adapter over a mutable copy of the list,
        // instead of updating the existing ones.
        layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        tipstersAdapter = TipstersAdapter(result.toMutableList(), ::onRalrivioClicked)
        binding.recyclerView.adapter = tipstersAdapter
    }
}
