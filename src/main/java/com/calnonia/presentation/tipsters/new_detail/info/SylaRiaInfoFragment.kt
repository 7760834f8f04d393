/*
 * Shows one profile's info screen as a passive view. The fragment resolves an id and hands it to
 * its presenter, and the presenter then calls back the SylaRiaInfoView methods below to toggle
 * sections and to navigate. Click listeners and media taps only forward events to the presenter,
 * so the choice of what to show is made outside this fragment. The biography, media, owners and
 * weekly-profit sections each have a show method and a showNo method that set visibility. The
 * media adapter is created in bindObservers and must exist before showMedia is called.
 */
package com.calnonia.presentation.tipsters.new_detail.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.calnonia.R
import com.calnonia.model.bookie.Bookie
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.owners.OwnerModel
import com.calnonia.model.ralrivio.RalrivioStatsFavoriteBookieModel
import com.calnonia.model.ralrivio.RalrivioWeeklyStats
import com.calnonia.model.user.LoggedUser
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.base.BaseFragment
import app.ralrivio.compose.SylaRiaOwners
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ChartDashboardBinding
import app.extensions.loadLogo
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.tip.status.formatRateTwoDecimals
import javax.inject.Inject
import media.MediaPreviewAdapter
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView

@AndroidEntryPoint
class SylaRiaInfoFragment : Hilt_SylaRiaInfoFragment<ChartDashboardBinding>(), SylaRiaInfoPresenter.SylaRiaInfoView {

    @Inject
    override lateinit var navigator: AppNavigator

    @Inject
    lateinit var snackbarCenter: SnackbarView

    /**
     * Set by loadData to the resolved id, or to null when neither source held a non-empty one.
     */
    private var ralrivioId: String? = null
    /**
     * Assigned in bindObservers. Calling showMedia before that throws
     * UninitializedPropertyAccessException, because the property is lateinit.
     */
    private lateinit var adapter: MediaPreviewAdapter

    companion object {

        /**
         * Stores the id under the same key that loadData reads, so the two key strings must match.
         * An activity intent extra under that key still wins over this argument.
         */
        fun newInstance(ralrivioId: String): SylaRiaInfoFragment =
            SylaRiaInfoFragment().apply {
                arguments = bundleOf("arg.ralrivio.id" to ralrivioId)
            }
    }

    /**
     * Obtained through viewModels, so it is scoped to this fragment and outlives any one view
     * created for it.
     */
    private val presenter: SylaRiaInfoPresenter by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ChartDashboardBinding =
        ChartDashboardBinding.inflate(inflater, container, false)

    override fun initViews() {
        // Attaching with viewLifecycleOwner's lifecycle rather than the fragment's ties the
        // presenter's view reference to the view's shorter lifetime.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun setupAdapters() {
        // Both media buttons share onProfileInfoClicked, and the three bio views below share
        // onRalrivioActionClicked, so each group has a single entry point in the presenter.
        binding.mediaSeeMore.setDebouncedClickListener { presenter.onProfileInfoClicked() }
        binding.updateMedia.setDebouncedClickListener { presenter.onProfileInfoClicked() }
        binding.bioContainer.setDebouncedClickListener { presenter.onRalrivioActionClicked() }
        binding.bioSummary.setDebouncedClickListener { presenter.onRalrivioActionClicked() }
        binding.updateBio.setDebouncedClickListener { presenter.onRalrivioActionClicked() }
    }

    override fun bindObservers() {
        // Uses a horizontal, non-reversed list. The adapter starts with an empty list and only
        // gets data through updateList in showMedia.
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.setLayoutManager(layoutManager)
        adapter = MediaPreviewAdapter(ArrayList()) { presenter.onMediaClicked(it) }
        binding.recyclerView.setAdapter(adapter)
    }

    override fun loadData() {
        // The activity's intent extra takes precedence over the fragment arguments, and an empty
        // string counts as absent. If neither holds an id, ralrivioId stays null and no load is
        // requested.
        val fromActivity = activity?.intent?.extras?.getString("arg.ralrivio.id")
        val fromArgs = arguments?.getString("arg.ralrivio.id")
        val effectiveId = when {
            !fromActivity.isNullOrEmpty() -> fromActivity
            !fromArgs.isNullOrEmpty() -> fromArgs
            else -> null
        }
        ralrivioId = effectiveId
        if (effectiveId != null) presenter.loadDataForRalrivio(effectiveId)
    }

    override fun clearViewRefs() {}

    override fun openRalrivioEdit(ralrivioId: String) {
        navigator.openEditBio(requireContext(), ralrivioId)
    }

    override fun showFirstFavoriteBookie(bookie: Bookie, fav: RalrivioStatsFavoriteBookieModel) {
        binding.bookiesContainer.makeVisible()
        binding.bookieFirst.makeVisible()
        // Fills the first of three fixed slots. The second and third methods repeat this with
        // their own views, and bookiesContainer becomes visible as soon as any one slot is shown.
        binding.statsIcon1.loadLogo(bookie.logo, 2131100913)
        binding.statsValue1.text = "${fav.percentage.formatRateTwoDecimals()}%"
    }

    override fun showSecondFavoriteBookie(bookie: Bookie, fav: RalrivioStatsFavoriteBookieModel) {
        binding.bookiesContainer.makeVisible()
        binding.bookieSecond.makeVisible()
        binding.statsIcon2.loadLogo(bookie.logo, 2131100913)
        binding.statsValue2.text = "${fav.percentage.formatRateTwoDecimals()}%"
    }

    override fun showThirdFavoriteBookie(bookie: Bookie, fav: RalrivioStatsFavoriteBookieModel) {
        binding.bookiesContainer.makeVisible()
        binding.bookieThird.makeVisible()
        binding.statsIcon3.loadLogo(bookie.logo, 2131100913)
        binding.statsValue3.text = "${fav.percentage.formatRateTwoDecimals()}%"
    }

    override fun showOwners(owners: List<OwnerModel>) {
        binding.owners.makeVisible()
        // Disposes the composition when the view tree's lifecycle is destroyed, which matches the
        // fragment's view. Calling setContent again replaces the earlier owner list.
        binding.owners.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.owners.setContent {
            // Subscribe taps go back to the presenter, while profile taps navigate directly using
            // the owner's ownerId.
            SylaRiaOwners(
                LoggedUser.loggedUser,
                owners,
                { presenter.subscribeToOwner(it) },
                { owner -> navigator.openOwnerProfile(requireContext(), owner.ownerId) },
            )
        }
    }

    override fun openRalrivioPublicPage(ralrivioId: String) {
        navigator.openRalrivioPublic(requireContext(), ralrivioId)
    }

    override fun showRalrivioProfile(ralrivioId: String) {
        navigator.openRalrivioMedia(requireContext(), ralrivioId)
    }

    override fun showNoBiography() {
        binding.bioContainer.makeGone()
    }

    override fun showNoOwners() {
        binding.owners.makeGone()
    }

    override fun showSpaceName(name: String) {
        // Builds the text from the ralrivio_share_text resource with the name inserted. It passes
        // the fragment's nullable view to showText as it is.
        snackbarCenter.showText(
            view = view,
            text = getString(R.string.ralrivio_share_text, name),
            type = SnackbarType.FOLLOW_CONFIRMATION,
            showIcon = true,
        )
    }

    override fun showBiographyPrompt() {
        // Sets the prompt state, which hides the summary and its indicator and shows updateBio.
        // showBiography does the reverse, so calling one after the other flips the container
        // between the two states.
        binding.indicator.makeGone()
        binding.bioSummary.makeGone()
        binding.updateBio.makeVisible()
        binding.bioContainer.makeVisible()
    }

    override fun showMediaImage(url: String) {
        navigator.openImageDetail(requireContext(), url)
    }

    override fun showMediaVideo(url: String) {
        navigator.openVideoDetail(requireContext(), url)
    }

    override fun showNoMediaForVisitor() {
        // Hides the whole media section, whereas showMediaPrompt keeps the section visible and
        // shows only updateMedia.
        binding.mediaContainer.makeGone()
    }

    override fun showError(error: Throwable) {
        manageGenericError(error)
    }

    override fun showBiography(bio: String) {
        binding.updateBio.makeGone()
        binding.bioContainer.makeVisible()
        binding.bioSummary.makeVisible()
        binding.bioSummary.text = bio
        binding.indicator.makeVisible()
    }

    override fun showMediaPrompt() {
        binding.mediaContainer.makeVisible()
        binding.updateMedia.makeVisible()
        binding.recyclerView.makeGone()
        binding.mediaSeeMore.makeGone()
    }

    override fun showMedia(medias: List<MediaModel>) {
        binding.mediaContainer.makeVisible()
        binding.updateMedia.makeGone()
        binding.recyclerView.makeVisible()
        binding.mediaSeeMore.makeVisible()
        // Replaces the adapter's data. An empty list still leaves the recycler and the see-more
        // button visible, because this method does not check the list's size.
        adapter.updateList(medias)
    }

    override fun showWeeklyStats(profit: List<RalrivioWeeklyStats>) {
        binding.profitContainer.makeVisible()
        val entries = ArrayList<BarEntry>().apply {
            // X positions are the list indices. For example, three weeks with profits 5, -2 and 0
            // give the entries (0,5), (1,-2) and (2,0).
            addAll(profit.mapIndexed { index, item -> BarEntry(index * 1f, item.profit) })
        }
        // Each bar is coloured by the sign of its weekly profit
        val bars = entries.map { if (it.y >= 0) R.color.success else R.color.error }
        val dataSet = BarDataSet(entries, "")
        // Passing a Context makes setColors resolve the colour resource ids. In the example above
        // the bars come out success, error, success, since a profit of zero counts as
        // non-negative.
        dataSet.setColors(bars.toIntArray(), requireContext())
        dataSet.setDrawValues(false)
        dataSet.setDrawIcons(false)
        // Data is assigned before the axes and style are set up, and the invalidate call at the
        // end redraws with both.
        binding.chartView.data = BarData(dataSet)

        // The axes, grid, legend and description are all switched off so that only the bars
        // remain.
        binding.chartView.axisLeft.apply {
            setDrawGridLines(false)
            setDrawAxisLine(false)
            setDrawLabels(false)
            setDrawZeroLine(false)
            setDrawGridLines(false)
        }
        binding.chartView.axisRight.apply {
            isEnabled = false
        }
        binding.chartView.xAxis.apply {
            setDrawLabels(false)
            setDrawAxisLine(false)
            setDrawGridLines(false)
        }
        binding.chartView.legend.apply {
            isEnabled = false
        }

        binding.chartView.description.apply {
            isEnabled = false
        }

        // Zoom, taps and highlighting are disabled, making the chart display-only. setFitBars pads
        // the x range so the first and last bars are not cut off at the edges.
        binding.chartView.setPinchZoom(false)
        binding.chartView.isClickable = false
        binding.chartView.isDoubleTapToZoomEnabled = false
        binding.chartView.setFitBars(true)
        binding.chartView.setDrawValueAboveBar(false)
        binding.chartView.setHighlightPerTapEnabled(false)
        binding.chartView.setHighlightPerDragEnabled(false)
        binding.chartView.invalidate()
    }

    override fun showNoWeeklyStats() {
        // Hides the chart section. Any earlier chart data stays set on chartView but is not shown.
        binding.profitContainer.makeGone()
    }
}
