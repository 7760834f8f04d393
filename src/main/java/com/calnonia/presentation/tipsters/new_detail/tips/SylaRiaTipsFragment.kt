/*
 * Shows one ralrivio's tips as a paged list with pull-to-refresh, and forwards every row action to
 * the view-model-scoped TipsPresenter. The presenter reports back through the TipsView methods,
 * such as loadTips, the empty-state screens and the loading calls. bindObservers reads the
 * arguments and builds the adapter, spacing decoration and scroll pager, and onResume asks the
 * presenter for tips. The lateinit adapter is set in bindObservers, so loadTips and the decoration
 * rule need that step to have run first. showLoading and hideLoading set the
 * isPaginationInProgress flag, which the scroll listener reads to avoid starting a second page
 * load.
 */
package com.calnonia.presentation.tipsters.new_detail.tips

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ralrivio.lorbetia.TipsAdapter
import com.calnonia.R
import com.calnonia.model.premium.PremiumRalrivioPlan
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.navigation.AppNavigator
import com.calnonia.navigation.DeeplinkRouter
import com.calnonia.presentation.base.BaseFragment
import com.calnonia.presentation.main.TabSelectionListener
import com.calnonia.presentation.premium.purchase.openPremiumPurchase
import com.calnonia.view.WrappedLinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RecyclerListBinding
import app.recyclerview.decoration.BottomSpacingDecoration
import app.recyclerview.decoration.ConditionalItemDecoration
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.extensions.setupRefresh
import app.audio3.VibrationHelper
import javax.inject.Inject
import app.audio2.logInfo
import app.tips.list.TipsPresenter
import snackbar.SnackbarCenter
import app.snackbar.SnackbarType
import source.TipsSource
import ticketpurchase.launchTicketPurchase
import app.rx.subscribers.ListItemInflater

@AndroidEntryPoint
class SylaRiaTipsFragment :
    Hilt_SylaRiaTipsFragment<RecyclerListBinding>(),
    SwipeRefreshLayout.OnRefreshListener,
    TipsPresenter.TipsView {
    companion object {
        @JvmStatic
        fun newInstance(showEmptyState: Boolean,ralrivioId:String?) = SylaRiaTipsFragment().apply {
            arguments = bundleOf(ARG_SHOW_EMPTY_STATE to showEmptyState, ARG_TIPPER_ID to ralrivioId)
        }
        private const val ARG_SHOW_EMPTY_STATE = "arg.tip_ui.empty_state"
        /**
         * The same key is also looked up in the host activity's intent extras.
         */
        private const val ARG_TIPPER_ID = "arg.ralrivio.id"
    }

    @Inject
    lateinit var snackbarCenter: SnackbarCenter

    @Inject
    override lateinit var navigator: AppNavigator

    @Inject
    lateinit var deeplinkRouter: DeeplinkRouter

    @Inject
    lateinit var imageLoader: ListItemInflater

    private lateinit var adapter: TipsAdapter
    /**
     * Passed unchanged, possibly null, to presenter.loadTips on resume.
     */
    private var tipperId:String? =null

    /**
     * Stays true when no arguments were given or the key is absent.
     */
    private var showEmptyState = true
    /**
     * True from showLoading until hideLoading; it covers pull-to-refresh loads as well as page
     * loads, and while set the scroll listener does not call loadMore.
     */
    private var isPaginationInProgress: Boolean = false
    /**
     * Set only when the host context implements TabSelectionListener, and cleared in onDetach so
     * the host is not held after detaching.
     */
    private var hostRef: TabSelectionListener? = null
    private var firstResume=true
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): RecyclerListBinding =
        RecyclerListBinding.inflate(inflater, container, false)
    /**
     * Zero means this instance has not resumed yet, which always allows the first load.
     */
    private var lastResumeTime = 0L
    /**
     * viewModels() scopes the presenter to this fragment, so it outlives view recreation and
     * configuration changes.
     */
    private val presenter: TipsPresenter by viewModels()
    override fun initViews() {
        // The presenter gets this fragment as its TipsView and the view lifecycle, not the
        // fragment's own lifecycle.
        presenter.initialize(this, viewLifecycleOwner.lifecycle)
    }

    override fun bindObservers() {
        arguments?.let {
            showEmptyState = it.getBoolean(ARG_SHOW_EMPTY_STATE, true)
            tipperId = it.getString(ARG_TIPPER_ID)
        }
        // A ralrivio id in the host activity's intent extras overrides the one from the fragment
        // arguments, so this must run after the arguments are read.
        activity?.intent?.extras?.getString(ARG_TIPPER_ID)?.let { id ->
            tipperId = id
        }
        // Kept in a local so the scroll listener below can read item counts from it.
        val manager = WrappedLinearLayoutManager(context)
        binding.recyclerView.layoutManager = manager

        // The adapter starts empty and is filled only through loadTips; each row callback simply
        // delegates to the matching presenter method.
        adapter = TipsAdapter(
            dataSet = mutableListOf(),
            lifecycle = viewLifecycleOwner.lifecycle,
            onClick = { tip,id-> presenter.onTipRowTapped(tip,id) },
            onTipButtonActionClick = { tip,id-> presenter.onTipRowClicked(tip,id) },
            onTimerFinished = { presenter.loadLorbeTia(it) },
            onTipViewed  = {item,boolean-> presenter.trackTipViewed(item,boolean) },
            onBookieButtonClick = { item,id->presenter.onBookieClicked(item,id) },
            onTipLiked = { presenter.onLikeToggled(it) },
            onEditAnalysis = { presenter.onTipInfoClicked(it) },
            onAddAudioAnalysis = { presenter.onAnalysisAudioClicked(it) },

            onDiscount ={ tip, purchaseType, id ->
                presenter.onTipDiscountClicked(tip, purchaseType, id)
                                       },
            onFinishTip = {presenter.openTip(it) }
        )
        binding.recyclerView.adapter = adapter

        val spacingPx = resources.getDimension(R.dimen.margin_narrow).toInt()

        // spacing applied only to the last item
        val decoration = BottomSpacingDecoration(
            spacingPx,
            object : ConditionalItemDecoration.OffsetRule {
                // This is evaluated against the current itemCount, so after a page is appended the
                // spacing moves to the new last row. For example, with 30 items only position 29
                // gets it.
                override fun matches(position: Int) =
                    position == adapter.itemCount - 1
            }
        )

        // attach to RecyclerView
        binding.recyclerView.addItemDecoration(decoration)
        // This fragment is the refresh listener, so a pull calls onRefresh.
        setupRefresh(binding.swipeRefresh,this)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // Worked example: total 30, 8 visible children, first visible 22 gives last = 30 ≥
                // 30, so the next page is requested. A list shorter than 30 rows never paginates,
                // and a first-visible value of -1 (no laid-out rows) is excluded.
                val total = manager.itemCount
                val last = manager.childCount + manager.findFirstVisibleItemPosition()
                val pageSize = 30

                // request the next page once the end of a full page is visible
                if (!isPaginationInProgress
                    && last >= total
                    && manager.findFirstVisibleItemPosition() >= 0
                    && total >= pageSize
                ) {
                    presenter.loadMore()
                }
            }
        })
    }

    override fun setupAdapters() {
        binding.emptyStatusAction.setDebouncedClickListener {
            presenter.onEmptyStatusAction()
        }
    }

    override fun loadData() {
    }

    override fun clearViewRefs() {
    }

    /**
     * The whole dataset is replaced rather than appended to; resetList also jumps back to the top.
     */
    override fun loadTips(tips: List<TipRowBundle>, resetList: Boolean,) {
        logInfo("RALRIVIO_TIPS", "LOADTIPS")
        adapter.replaceItems(tips)
        if(resetList) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    override fun showBookie(tipRowBundle: TipRowBundle) {
      navigator.launchTicketPurchase(requireContext(), tipRowBundle.tip.id, "profile")
    }

    override fun showMessage(link: String) {
        navigator.openCustomTab(requireActivity(),link)
    }

    override fun showBookieLink(bookieButtonUrl: String) {
        navigator.openBookieButtonUrl(requireContext(), bookieButtonUrl)
    }

    override fun showLorbeTia(tipRowBundle: TipRowBundle, coming: String) {
        // The presenter's flag update runs after the navigation call is issued.
        navigator.showRalrivioSelectTip(requireContext(),tipRowBundle.tip.id,tipRowBundle.ralrivio.id, source = "ralrivio_profile", coming = coming, screen = "profile")
        presenter.updateTipFlag(tipRowBundle)
    }

    override fun openPremiumTip(tipId:String) {
        // requireContext throws when detached, so both calls are skipped if the presenter answers
        // late.
        if (isAdded) { // ensure we're still attached
                VibrationHelper.vibrate(requireContext())
            navigator.showTipPremiumInfo(this,tipId)
        }
    }

    override fun showTipInfo(tipId: String) {
       navigator.openTipInfo(requireContext(),tipId)
    }

    override fun showPausedSales() {
        snackbarCenter.show(view, R.string.paused_sales_mgs, SnackbarType.ERROR)
    }

    /**
     * Differs from showEmptyState in hiding the action button and using the generic empty texts
     * and image.
     */
    override fun showEmptyList() {
        binding.emptyStatus.makeVisible()
        binding.textViewRetry.setText(getString(R.string.empty_state_ralrivio_title))
        binding.textEmptyMessage.makeVisible()
        binding.textEmptyMessage.setText(getString(R.string.empty_list_message))
        binding.imageEmptyState.makeVisible()
        binding.imageEmptyState.setImageResource(R.drawable.ic_quality_gem)
        binding.emptyStatusAction.makeGone()
    }

    /**
     * The action button shown here was wired in setupAdapters to presenter.onEmptyStatusAction.
     */
    override fun showEmptyState() {
        binding.emptyStatus.makeVisible()
        binding.textViewRetry.setText(getString(R.string.empty_state_ralrivio_tips_title))
        binding.textEmptyMessage.makeVisible()
        binding.textEmptyMessage.setText(getString(R.string.empty_state_ralrivio_tips_subtitle))
        binding.imageEmptyState.makeVisible()
        binding.imageEmptyState.setImageResource(R.drawable.quality_gem_star)
        binding.emptyStatusAction.makeVisible()
        binding.emptyStatusAction.setText(getString(R.string.empty_state_ralrivio_tips_message))
    }

    override fun showDisclaimer() {
        binding.recyclerView.smoothScrollToPosition(0)
    }
    override fun showContent() {
        binding.recyclerView.makeVisible()
        binding.emptyStatus.makeGone()
    }

    override fun showLoading() {
        // One flag serves both as the refresh spinner state and as the pagination guard.
        isPaginationInProgress=true
        binding.swipeRefresh.isRefreshing = true
    }

    override fun hideLoading() {
        isPaginationInProgress=false
        binding.swipeRefresh.isRefreshing = false
    }

    override fun showError(error: Throwable) {
        manageGenericError(error)
    }

    override fun onRefresh() {
        // Passes true to refresh, unlike the plain loadTips call made on resume.
        presenter.refresh(true)
    }
    override fun showUnavailable() {
        snackbarCenter.show(view, R.string.ralrivio_unavailable, SnackbarType.WARN)
    }
    override fun showAnalysisAudio(tipId: String) {
        navigator.openEditArgument(requireContext(),tipId,true)
    }
    override fun openLorbeTia(tipId: String) {
        navigator.openCloseTip(requireContext(),tipId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TabSelectionListener) {
            hostRef = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        hostRef = null
    }

    override fun onPause() {
        super.onPause()
        presenter.cancelStatsListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs once per fragment instance; a recreated fragment starts with firstResume true again
        // and clears the last tip id again.
        if (firstResume) {
            firstResume = false
            presenter.clearLastTipId()
        }
      val now = System.currentTimeMillis()
       // Reloads on every resume unless the previous resume was at most 1000 ms earlier. For
       // example, resumes at 5000 and 5600 ms load only once. The timestamp is updated even when
       // the load is skipped, so resumes every 600 ms keep skipping.
       if(lastResumeTime == 0L  || (now - lastResumeTime) > 1000L ){
           presenter.loadTips(tipperId,TipsSource.RALRIVIO,showEmptyState)
       }
        lastResumeTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        presenter.listenStopUserEvents()
    }

    override fun showPremiumRalrivioPrompt(ralrivioId: String, ralrivioName: String) {
        navigator.openPremiumPurchase(requireContext(), ralrivioId, ralrivioName)
    }
}
