/*
 * Shows one ranking as a list and acts as the View that ExploreDetailViewModel drives. loadData
 * takes the ranking type from the host activity's intent and starts the ViewModel. The ViewModel
 * then pushes the config, which sets the toolbar title and the subtitle, and the ralrivio list,
 * which gets a fresh adapter. Row clicks and follow toggles go back to the ViewModel. It answers
 * with a profile navigation or a follow confirmation snackbar.
 */
package com.calnonia.presentation.explore.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calnonia.R
import com.calnonia.model.explore.ExploreRalrivioRankingConfig
import com.calnonia.model.explore.ExploreRalrivioRankingRalrivio
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ListScreenBinding
import app.recyclerview.decoration.BottomSpacingDecoration
import app.recyclerview.decoration.ConditionalItemDecoration
import javax.inject.Inject
import explore.ralrivio.RalrivioRankingAdapter
import snackbar.SnackbarCenter
import app.snackbar.SnackbarType

@AndroidEntryPoint
class ExploreDetailFragment : Hilt_ExploreDetailFragment<ListScreenBinding>(), ExploreDetailViewModel.View,
    SwipeRefreshLayout.OnRefreshListener {
    private val viewModel by viewModels<ExploreDetailViewModel>()
    private lateinit var adapter: RalrivioRankingAdapter

    @Inject
    override lateinit var navigator: AppNavigator

    @Inject
    lateinit var snackbarCenter: SnackbarCenter

    override fun showConfig(config: ExploreRalrivioRankingConfig) {
        initToolbar(
            toolbar = binding.toolbar,
            title = config.title,
            showNavIcon = true
        )
        binding.titleText.text = config.subtitle
    }

    override fun initViews() {
        // Registers this fragment as the ViewModel's View, passing the view lifecycle rather than
        // the fragment's own.
        viewModel.attachView(this, this.viewLifecycleOwner.lifecycle)
    }

    override fun showTipsters(valueColor: String?, tipsters: List<ExploreRalrivioRankingRalrivio>) {
        // A new adapter is built from a copy of the list on each call, so every reload, including
        // the one after a follow, replaces the previous adapter instead of updating it.
        adapter = RalrivioRankingAdapter(
            dataSet = tipsters.toList(),
            valueColor = valueColor,
            onClick = ::onClick,
            onChangeFollow = ::onChangeFollow
        )
        binding.recyclerView.adapter = adapter
    }

    private fun onChangeFollow(
        id: String,
        name: String,
        follow: Boolean,
    ): Unit =
        viewModel.subscribeRalrivio(id, name, follow)

    private fun onClick(ralrivio: ExploreRalrivioRankingRalrivio): Unit =
        viewModel.onRalrivioClick(ralrivio)

    override fun bindObservers() {
        // The title starts empty and is filled in once showConfig receives the loaded config.
        initToolbar(
            toolbar = binding.toolbar,
            title = "",
            showNavIcon = true
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val verticalSpace = resources.getDimension(R.dimen.spacing_xs).toInt()
        // The rule position >= 0 holds for every adapter position, so each item gets the xs bottom
        // spacing.
        binding.recyclerView.addItemDecoration(BottomSpacingDecoration(verticalSpace,
            ConditionalItemDecoration.OffsetRule { position: Int -> position >= 0 }
        ))
    }

    override fun clearViewRefs() {}

    override fun loadData() {
        // The key matches ExploreDetailActivity.createIntent; with no extras the ViewModel is
        // never started and nothing loads.
        val extras = requireActivity().intent.extras
        if (extras != null) {
            val rankingId = extras.getString("arg.ranking.id", "")
            if (rankingId != null) {
                viewModel.start(rankingId)
            }
        }
    }

    override fun setupAdapters() {}

    override fun hideLoading() {}

    override fun showError(exception: Exception) = manageGenericError(exception)

    override fun showFollowConfirmation(channel: String) {
        // The snackbar is shown with priority on the fragment's root view, naming the channel
        // returned by the subscribe result.
        snackbarCenter.showText(
            view,
            getString(R.string.followed_to_channel, channel),
            SnackbarType.FOLLOW_CONFIRMATION,
            priority = true
        )
    }

    override fun showLoading() {}
    override fun createBinding(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ListScreenBinding
    = ListScreenBinding.inflate(inflater, container, false)

    /**
     * Here from carries the fixed "ralrivio_ranking" label and source the ranking type, matching
     * the argument order used by ExploreDetailViewModel.onRalrivioClick.
     */
    override fun openRalrivioProfile(ralrivioId: String,
        from: String,
        source: String?,
        position: Int) {
            // position arrives 1-based, or 0 when the id was not in the loaded list, and is passed
            // on as rank.
            navigator.openSylaRia(requireContext(),
                ralrivioId = ralrivioId,
                from = from,
                ranking = source,
                rank = position
            )
    }

    override fun onRefresh() {
    }

    companion object
}
