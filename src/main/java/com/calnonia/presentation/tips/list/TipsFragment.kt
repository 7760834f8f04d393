/*
 * Shows a pull-to-refresh, paginated list of tips in a RecyclerView and serves as the view half of
 * TipsPresenter, which drives the screen through the TipsView callbacks. initView reads the
 * fragment arguments and the activity intent extras, builds the adapter, and adds the spacing
 * decorations, swipe refresh and a scroll listener. Row, banner and filter events all go to the
 * presenter. onResume initializes the presenter at most once per second and registers for the
 * sport-filter and sort results. The loading flag is shared by clearTips, hideLoading and the
 * scroll listener, so scrolling does not request another page until hideLoading clears it.
 */
package com.calnonia.presentation.tips.list

import app.tips.list.TipsPresenter
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bc.SwipeRefreshHelper
import extensions.hide
import extensions.onClick
import extensions.show
import extensions.showIf
import com.calnonia.R
import com.calnonia.model.banner.Banner
import com.calnonia.model.sport.Sport
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.tip.TipsListCounters
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.presentation.base.BaseFragment
import com.calnonia.presentation.sport_filter.ScreenType
import com.calnonia.presentation.tips.tip_sort.TipSortFilter
import dh.ChatNavigator
import dh.DeepLinkHandler
import app.ui.binding.TipsFragmentBinding
import ok.FirstItemSpacingDecoration
import ok.ItemDecorationFilter
import ok.LastItemSpacingDecoration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pk.MessageHelper
import pk.MessageType
import sj.TipUIType
import yj.TipsAdapter
import zi.ParentListener

/**
 * The fragment is its own refresh listener and fragment-result listener, so `this` is passed to
 * SwipeRefreshHelper and to the result registrations in onResume.
 */
class TipsFragment : BaseFragment<TipsFragmentBinding>(),
    SwipeRefreshLayout.OnRefreshListener,
    TipsPresenter.TipsView,
    FragmentResultListener {

    companion object {
        /**
         * The minimum time between resumes, in milliseconds, before onResume re-initializes the
         * presenter. A resume 800 ms after the previous one keeps the current state; one 1500 ms
         * after it reloads.
         */
        private const val REMOTE_REFRESH_RESUME_WINDOW_MS = 1_000L

        /**
         * Packs the arguments that initView reads back under the same keys. The type is stored by
         * its enum name and turned back into a value by TipUIType.from.
         */
        fun newInstance(
            tipUIType: TipUIType,
            showEmptyState: Boolean = true,
            ralrivioId: String? = null
        ): TipsFragment {
            return TipsFragment().apply {
                arguments = bundleOf(
                    "arg.tip_ui.type" to tipUIType.name,
                    "arg.tip_ui.empty_state" to showEmptyState,
                    "arg.ralrivio.id" to ralrivioId,
                )
            }
        }
    }

    /**
     * This is set only in initView. If there are no arguments it stays unset, and building the
     * adapter then throws UninitializedPropertyAccessException.
     */
    private lateinit var tipUIType: TipUIType
    private var showEmptyState: Boolean = true

    /**
     * Comes from the hosting activity's intent and is passed to presenter.initialize on each
     * throttled resume.
     */
    private var sportFilter: String? = null

    private lateinit var adapter: TipsAdapter

    /**
     * True while a page load is in flight. clearTips and the scroll listener set it, hideLoading
     * clears it, and the scroll listener checks it before asking for more.
     */
    private var loading = false

    /**
     * Set in onAttach only when the attached context implements ParentListener; otherwise it stays
     * null.
     */
    private var host: ParentListener? = null
    private var ralrivioId: String? = null

    /**
     * A hook supplied by the owner and run when the presenter reports the empty status; when it is
     * null, nothing happens.
     */
    private var completeAction: (() -> Unit)? = null

    /**
     * The owner receives the counters that showCounters forwards.
     */
    private var countersCallback: ((TipsListCounters) -> Unit)? = null

    private var scrollPositionCallback: ((Int) -> Unit)? = null

    /**
     * The presenter is a Koin ViewModel, so it outlives configuration changes while the view is
     * rebuilt and reattached in attachView.
     */
    private val presenter: TipsPresenter by viewModel()
    private val messageHelper: MessageHelper by inject()
    private val navigator: ChatNavigator by inject()
    /**
     * The handler is resolved lazily with the fragment's context, so its first use must happen
     * while the fragment is attached; requireContext throws otherwise.
     */
    private val deepLinkHandler: DeepLinkHandler by inject {
        parametersOf(requireContext())
    }

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment reaches the CREATED state. openTipPurchase hands it to the purchase flow.
     */
    private val tipResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // On RESULT_OK, a returned tip id reloads only that tip, and a result without an id
            // refreshes the whole list. Other result codes do nothing.
            val tipIdValue = result.data?.getStringExtra("arg.tip.id")
            if (tipIdValue != null) {
                presenter.fetchTipById(tipIdValue)
            } else {
                presenter.refreshTips()
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): TipsFragmentBinding {
        // attachToParent is false because the fragment machinery adds the root view itself.
        return TipsFragmentBinding.inflate(inflater, container, false)
    }

    override fun attachView() {
        // Passes the view lifecycle rather than the fragment's, so the presenter's attachment
        // follows the view that this binding belongs to.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun initView() {
        arguments?.let {
            tipUIType = TipUIType.from(it.getString("arg.tip_ui.type"))
            // The default of true applies when the key is missing.
            showEmptyState = it.getBoolean("arg.tip_ui.empty_state", true)
            ralrivioId = it.getString("arg.ralrivio.id")
        }

        // A ralrivio id in the activity intent overrides the argument, but only when it is present.
        activity?.intent?.extras?.let {
            ralrivioId = it.getString("arg.ralrivio.id") ?: ralrivioId
        }
        // Read again on every initView. A missing extra leaves the filter null, and that null is
        // passed to initialize.
        sportFilter = activity?.intent?.extras?.getString("arg.tip.sport_filter")

        val linearLayoutManager = LinearLayoutManager(context)
        binding.recycler.layoutManager = linearLayoutManager

        val bannerViewHandler: (Banner?) -> Unit = ::onBannerViewed
        val bannerClickHandler: (Banner?) -> Unit = ::onBannerClick

        // The adapter starts empty and receives its rows later through showTips. Row callbacks go
        // straight to the presenter; banner events first pass through onBannerViewed and
        // onBannerClick, which drop null banners.
        adapter = TipsAdapter(
            items = ArrayList(),
            uiType = tipUIType,
            onItemViewOpen = { item, source ->
                presenter.onTipRowClick(item, source)
            },
            itemDetailCallback = { presenter.loadTipDetails(it) },
            onRalrivioClicked = { presenter.onRalrivioClicked(it) },
            tipVisibilityCallback = { presenter.trackTipViewed(it) },
            loadUserPreferenceCallback = { presenter.loadUserPreference() },
            onBannerViewed = bannerViewHandler,
            onBannerClick = bannerClickHandler
        )
        binding.recycler.adapter = adapter

        // Top spacing for the first item
        if (!TipUIType.skipsTopSpacing(tipUIType) && tipUIType != TipUIType.RALRIVIO) {
            // No top spacing is added for types that skip it or for RALRIVIO.
            val decoration = FirstItemSpacingDecoration(
                resources.getDimension(R.dimen.spacing_16).toInt(),
                object : ItemDecorationFilter.PositionPredicate {
                    // Only adapter position 0 gets the spacing_16 top offset.
                    override fun isFirstItem(position: Int) = position == 0
                }
            )
            binding.recycler.addItemDecoration(decoration)
        }

        // Bottom spacing for the last item
        val decorationBottom = LastItemSpacingDecoration(
            resources.getDimension(R.dimen.app_bar_height).toInt(),
            object : ItemDecorationFilter.PositionPredicate {
                // Here the predicate matches the last position. It reads adapter.itemCount
                // whenever it is asked, so it follows list changes: with 5 rows, position 4 gets
                // the app_bar_height bottom offset.
                override fun isFirstItem(position: Int) =
                    position == adapter.itemCount - 1
            }
        )
        binding.recycler.addItemDecoration(decorationBottom)

        // Swipe to refresh
        SwipeRefreshHelper.setup(binding.swipeRefresh, this)

        // Pagination
        binding.recycler.addOnScrollListener(
            PaginationScrollListener(linearLayoutManager, this)
        )
    }

    override fun bindFilterControls() {
        // The sport chip and its dropdown both open the same filter screen, seeded with the
        // current sport id. The choice comes back to onFragmentResult under the key that onResume
        // registers.
        binding.sportFilter.onClick {
            navigator.openSportFilter(
                this,
                presenter.getSelectedSport().id,
                ScreenType.TIPS
            )
        }
        binding.sportDropdown.onClick {
            navigator.openSportFilter(
                this,
                presenter.getSelectedSport().id,
                ScreenType.TIPS
            )
        }
        // Both sort controls likewise open the sort picker, seeded with the current sort.
        binding.tipsFilter.onClick {
            navigator.openTipSort(this, presenter.getTipSort())
        }
        binding.tipsDropdown.onClick {
            navigator.openTipSort(this, presenter.getTipSort())
        }
        // The button's text and its meaning depend on which empty state the presenter chose,
        // either showEmptyFilteredTips or showEmptyAllTips.
        binding.emptyStatusAction.onClick {
            presenter.onEmptyStatusAction()
        }
    }


    /**
     * Hides the four filter controls; showRetry makes them visible again.
     */
    override fun showLoading() {
        binding.sportFilter.hide()
        binding.sportDropdown.hide()
        binding.tipsFilter.hide()
        binding.tipsDropdown.hide()
    }

    /**
     * Clears the flag set by clearTips or by the scroll listener, which allows pagination again
     * and stops the refresh spinner.
     */
    override fun hideLoading() {
        loading = false
        binding.swipeRefresh.isRefreshing = false
    }

    override fun showError(throwable: Throwable) {
        handleError(throwable)
    }

    override fun showRetry() {
        binding.sportFilter.show()
        binding.sportDropdown.show()
        binding.tipsFilter.show()
        binding.tipsDropdown.show()
    }

    override fun showInitialState() {
        binding.recycler.scrollToPosition(0)
    }

    override fun refreshList() {
        binding.recycler.show()
        binding.emptyStatus.hide()
    }

    override fun clearTips() {
        // Marks a load in progress and shows the refresh spinner while the list reloads.
        loading = true
        binding.swipeRefresh.isRefreshing = true
    }

    override fun showTips(tips: List<TipRowBundle>, scrollToTop: Boolean) {
        // The adapter receives the full list each time. scrollToTop animates back to the first
        // row.
        adapter.setTips(tips)
        if (scrollToTop) binding.recycler.smoothScrollToPosition(0)
    }

    override fun onTipsShown() {
    }

    override fun onTipsHidden() {
    }

    fun markFirstResume() {
        // Makes the next onResume clear the page cursor again, just as on the very first resume.
        firstResume = true
    }

    fun setCompleteAction(action: (() -> Unit)?) {
        completeAction = action
    }

    fun setCountersCallback(callback: ((TipsListCounters) -> Unit)?) {
        countersCallback = callback
    }

    fun setScrollPositionCallback(callback: ((Int) -> Unit)?) {
        scrollPositionCallback = callback
    }

    override fun showSelectedSort(selectedFilter: TipSortFilter) {
        binding.tipsFilter.text = getString(selectedFilter.titleRes())
    }

    override fun showSelectedSport(sport: Sport?) {
        // Both null and Sport.FILTER_ALL show the default title, and so does a missing context.
        // Any other sport shows its localized name.
        binding.sportFilter.text = sport
            ?.takeIf { it != Sport.FILTER_ALL }
            ?.let { context?.let(it::getLocalizedName) }
            ?: getString(R.string.tips_tab_filter_default_title)
    }

    override fun openRalrivioProfile(ralrivio: RankedRalrivio) {
        navigator.openRalrivioProfile(
            context = requireContext(),
            id = ralrivio.id,
            location = "avatar_tips"
        )
    }

    override fun openLorbeTia(tipRowBundle: TipRowBundle, source: String) {
        navigator.openLorbeTia(this, tipRowBundle.tip.id, tipRowBundle.ralrivio.id, coming = source)
        // The tip is marked read as soon as the details screen is opened.
        presenter.markTipAsRead(tipRowBundle)
    }

    override fun openTipPurchase(tipRowBundle: TipRowBundle) {
        // Passes tipResultLauncher so that the purchase result reaches the launcher callback
        // above.
        navigator.openTipPurchase(requireActivity(), tipRowBundle, tipResultLauncher)
    }

    override fun showNoTips() {
        messageHelper.showMessage(view, R.string.tip_sales_stopped_message, MessageType.ERROR)
    }

    override fun showTipStarted() {
        messageHelper.showMessage(view, R.string.fragment_tip_started_not_purchased, MessageType.WARN)
    }

    override fun showEmptyStatus() {
        // How the empty status is shown is left entirely to the owner, through completeAction.
        completeAction?.invoke()
    }

    override fun showEmptyRalrivioTips() {
        binding.emptyStatusText.text =
            getString(R.string.tips_ralrivio_empty_state_description)
    }

    override fun showEmptyFilteredTips() {
        binding.emptyStatusText.text =
            getString(R.string.tips_tab_empty_state_filtered_text)
        binding.emptyStatusImage.setImageResource(R.drawable.ic_no_predictions)
        binding.emptyStatusAction.text =
            getString(R.string.tips_tab_filter_reset)
        binding.emptyStatusAction.show()
    }

    override fun showEmptyAllTips() {
        binding.emptyStatusText.text =
            getString(R.string.tips_tab_empty_state_filtered_text)
        binding.emptyStatusImage.setImageResource(R.drawable.ic_no_predictions)
        binding.emptyStatusAction.text = getString(R.string.tips_tab_filter_go_top)
        binding.emptyStatusAction.show()
    }

    override fun showCounters(counters: TipsListCounters) {
        countersCallback?.invoke(counters)
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        binding.swipeRefresh.isEnabled = enabled
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ParentListener) {
            host = context
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "SPORT_FILTER_REQUEST_CODE" -> {
                // A missing selection reaches the presenter as an empty string rather than null.
                val selectedSport = result.getString("arg.sport.selected").orEmpty()
                presenter.onSportFilterUpdate(selectedSport)
            }
            "TIP_SORT_REQUEST_CODE" -> {
                // The sort arrives as an enum ordinal, so the sender and TipSortFilter must share
                // the same declaration order. A missing value maps to ordinal 0, and an ordinal
                // out of range throws ArrayIndexOutOfBoundsException.
                val ordinal = result.getInt("arg.tip_sort.selected", 0)
                val selectedSort = TipSortFilter.values()[ordinal]
                presenter.onTipSortChanged(selectedSort)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels presenter work when the fragment leaves the foreground. onResume re-initializes
        // unless the fragment resumes within the window.
        presenter.cancelJobs()
    }

    override fun onRefresh() {
        // Pull-to-refresh resets paging and reloads.
        presenter.resetAndReload(true)
    }

    /**
     * Starts true so that the first resume clears the page cursor; markFirstResume can set it to
     * true again.
     */
    private var firstResume = true
    /**
     * Zero means the fragment has never resumed, which always triggers initialization.
     */
    private var lastResumeTime = 0L

    override fun onResume() {
        super.onResume()

        if (firstResume) {
            firstResume = false
            presenter.clearPageCursor()
        }

        val now = System.currentTimeMillis()
        val timeSinceLastResume = now - lastResumeTime
        // Example: if the last resume ended at 9500 ms and this one is at 10000 ms, the gap is 500
        // ms, which is not over 1000, so the presenter is not re-initialized. At 11200 ms the gap
        // is 1700 ms, so the presenter initializes and the tab view is tracked.
        if (lastResumeTime == 0L || timeSinceLastResume > REMOTE_REFRESH_RESUME_WINDOW_MS) {
            presenter.initialize(
                ralrivioId = ralrivioId,
                uiType = tipUIType,
                showEmptyState = showEmptyState,
                sportFilter = sportFilter
            )
            presenter.trackTabViewed()
        }
        // The time is read again after initialize, so the window counts from the end of this
        // resume's work.
        lastResumeTime = System.currentTimeMillis()

        // Registered on every resume with the view lifecycle owner. A new registration for the
        // same key replaces the earlier one, and the listener is removed when the view is
        // destroyed.
        parentFragmentManager.setFragmentResultListener(
            "SPORT_FILTER_REQUEST_CODE",
            viewLifecycleOwner,
            this
        )
        parentFragmentManager.setFragmentResultListener(
            "TIP_SORT_REQUEST_CODE",
            viewLifecycleOwner,
            this
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the presenter's preview tips as a Parcelable list so that onViewStateRestored can
        // seed the presenter after the fragment is recreated.
        outState.putParcelableArrayList("tips", ArrayList(presenter.getPreviewTips()))
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        // Resets the page cursor each time the fragment stops.
        presenter.resetPageCursor()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            // Hands the restored rows to the presenter; a missing list becomes an empty one.
            presenter.seedTipRows(
                it.getParcelableArrayList("tips") ?: arrayListOf()
            )
        }
    }

    private fun onBannerClick(banner: Banner?) {
        if (banner == null) return
        // Banners without a URL are dropped before any tracking, so only banners that have a URL
        // report a click.
        val deepLink = banner.urlToOpen ?: return
        presenter.onBannerClicked(banner)

        // Links with the app's own scheme go to the in-app handler, and other non-empty URLs open
        // through the navigator. An empty URL is tracked but opens nothing.
        if (deepLink.startsWith("calnonia://")) {
            deepLinkHandler.handle(deepLink)
        } else if (deepLink.isNotEmpty()) {
            navigator.openUrl(requireContext(), deepLink)
        }
    }

    private fun onBannerViewed(banner: Banner?) {
        if (banner == null) return
        presenter.onBannerViewed(banner)
    }

    /**
     * Asks the presenter for the next page once the end of the list comes into view.
     */
    private class PaginationScrollListener(
        private val layoutManager: LinearLayoutManager,
        private val fragment: TipsFragment
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // Example: with 30 items, 6 rows visible and the first visible at position 24, 6 + 24
            // ≥ 30, so a load starts. Lists shorter than 30 items never paginate, and position -1
            // (nothing laid out) is excluded.
            if (
                !fragment.loading && visibleItemCount + firstVisibleItemPosition >= totalItemCount
                && firstVisibleItemPosition >= 0 && totalItemCount >= 30
            ) {
                // Set before the call so that further scroll events do nothing until hideLoading
                // clears the flag.
                fragment.loading = true
                fragment.presenter.retryLoad()
            }
        }
    }
}
