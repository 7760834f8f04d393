/*
 * Shows a feed of tip rows in a RecyclerView and connects it to NordeVelPresenter, a view model
 * that drives the screen through the NordeVelView methods implemented here. Clicks and other
 * events from NordeVelAdapter go to the presenter. The presenter calls back to fill or clear the
 * list, switch the empty state, show snackbars or open other screens through AppNavigator. A
 * parent pushes tips, filters and loading state in through the public methods, and it supplies
 * refresh and retry callbacks. bindObservers must run before loadTips or clearTips because it
 * creates the adapter. onResume re-initialises the presenter and registers a listener for unfollow
 * confirmations.
 */
package com.calnonia.presentation.tips.feed

import ralrivio.feed.NordeVelAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import app.banner.openCard
import com.calnonia.R
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.tip.TipsFilter
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.navigation.AppNavigator
import com.calnonia.navigation.DeeplinkRouter
import com.calnonia.presentation.base.BaseFragment
import com.calnonia.presentation.main.TabSelectionListener
import com.calnonia.presentation.premium.purchase.openPremiumPurchase
import com.calnonia.presentation.tips.feed.NordeVelPresenter.NordeVelView
import com.calnonia.presentation.tips.openRalrivioMenu
import com.calnonia.presentation.tips.openRalrivioProfile
import com.calnonia.presentation.tips.openTipDetails
import com.calnonia.presentation.tips.openTipView
import com.calnonia.view.WrappedLinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ContentListBinding
import app.recyclerview.decoration.BottomSpacingDecoration
import app.recyclerview.decoration.ConditionalItemDecoration
import app.recyclerview.decoration.TopSpacingDecoration
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import javax.inject.Inject
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView
import ticketpurchase.launchTicketPurchase
import unfollow.UnfollowOption

@AndroidEntryPoint
class NordeVelFragment :
    Hilt_NordeVelFragment<ContentListBinding>(),
    NordeVelView,
    FragmentResultListener {

    /**
     * Set in onAttach only when the attaching context implements TabSelectionListener, and cleared
     * again in onDetach.
     */
    private var host: TabSelectionListener? = null
    /**
     * Assigned in bindObservers, so calling loadTips or clearTips before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: NordeVelAdapter
    /**
     * Run by hideBanner. When it is null, hiding the banner does nothing.
     */
    private var refreshCallback: (() -> Unit)? = null
    /**
     * Run when the title is tapped while the empty state is showing.
     */
    private var retryCallback: (() -> Unit)? = null
    /**
     * Zero means the fragment has not resumed yet. onResume uses it to skip presenter.init when
     * resumes come close together.
     */
    private var lastResumeMillis: Long = 0

    @Inject
    lateinit var router: DeeplinkRouter
    @Inject
    lateinit var snackbarCenter: SnackbarView
    @Inject
    override lateinit var navigator: AppNavigator

    /**
     * Scoped to this fragment through viewModels(), so the presenter outlives configuration
     * changes and the views it drives.
     */
    private val presenter: NordeVelPresenter by viewModels()

    fun setRefreshCallback(callback: (() -> Unit)?) {
        this.refreshCallback = callback
    }

    fun setRetryCallback(callback: (() -> Unit)?) {
        this.retryCallback = callback
    }

    fun setTipsLoading(loading: Boolean) {
        presenter.setButtonRowEnabled(loading)
    }

    fun setTips(tips: List<TipRowBundle>) {
        presenter.setTips(tips)
    }

    override fun initViews() {
        // Gives the presenter the view lifecycle, not the fragment lifecycle, so its attachment
        // follows the lifetime of the current view.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun clearViewRefs() = Unit

    override fun setupAdapters() = Unit

    fun applyFilter(filter: TipsFilter?) {
        presenter.applyFilter(filter)
    }

    override fun loadData() = Unit

    /**
     * Creates the adapter and sets its spacing. Each adapter callback, except the banner click,
     * only passes its arguments on to the matching presenter method.
     */
    override fun bindObservers() {
        // Setup RecyclerView
        binding.recycler.layoutManager = WrappedLinearLayoutManager(context)
        // Starts with an empty list, and loadTips fills it later.
        adapter = NordeVelAdapter(
            items = mutableListOf(),
            lifecycle = viewLifecycleOwner.lifecycle,
            onTipClick = { tip, coming ->
                presenter.onTipClicked(tip, coming)
            },
            onTipCheckClick = {
                presenter.loadTip(tipId = it.tip.id)
            },
            onTipRalrivioClick = {
                presenter.onRalrivioClicked(it)
            },
            onCheckChanged = { tipId, isHorizontal ->
                presenter.trackTipViewed(tipId, isHorizontal)
            },
            onBannerClick = ::onBannerClick,
            onBookieClick = { tip, ralrivio ->
                presenter.onBookieClicked(tip, ralrivio)
            },
            onSubscribeClick = {
                presenter.subscribeToRalrivio(it)
            },
            onShowClick = {
                presenter.showRalrivio(it)
            },
            onRefresh = {
                presenter.trackTipOfTheDayView()
            },
            onLoadMore = {
                presenter.trackTipOfTheDayClick()
            },
            onCardClick = {
                presenter.openOwnedTip(it)
            },
            onShare = {
                presenter.onAddAnalysisAudio(it)
            },
            onCardLongClick = {
                presenter.toggleLike(it)
            }
        )
        binding.recycler.adapter = adapter

        // Item spacing: top offset for every item but the first, bottom offset for the last item only
        val topRadius = resources.getDimension(R.dimen.spacing_ultra_micro).toInt()
        binding.recycler.addItemDecoration(TopSpacingDecoration(topRadius, ConditionalItemDecoration.OffsetRule { position ->
            position > 0
        }))
        val bottomRadius = resources.getDimension(R.dimen.spacing_small).toInt()
        // The rule reads adapter.itemCount at layout time, so it follows list updates. With 5
        // items, positions 1 to 4 get the top offset and only position 4 gets the bottom offset.
        binding.recycler.addItemDecoration(
            BottomSpacingDecoration(bottomRadius, ConditionalItemDecoration.OffsetRule { position ->
                position == adapter.itemCount - 1
            })
        )
    }

    override fun showSubscribed(channel: String) {
        snackbarCenter.showText(
            view = view,
            text = getString(R.string.subscribe_to_space, channel),
            type = SnackbarType.FOLLOW_CONFIRMATION,
            showIcon = true
        )
    }

    /**
     * Only scrolls back to the top; the presenter decides when this is needed.
     */
    override fun refreshFeed() {
        binding.recycler.scrollToPosition(0)
    }

    override fun showEmptyState() {
        binding.recycler.makeGone()
        binding.emptyStatus.makeVisible()
        binding.emptyStatusText.makeVisible()
        binding.emptyStatusImage.makeVisible()
        // The title text comes from a raw resource id rather than an R.string constant.
        binding.title.text = getString(2131954188)
        // Tapping the title asks the parent to retry through retryCallback, and the debounce stops
        // repeated taps from firing it many times.
        binding.title.setDebouncedClickListener { retryCallback?.invoke() }
    }

    override fun showTipDetails(tipRowBundle: TipRowBundle, coming: String) {
        navigator.openTipDetails(
            requireContext(),
            tipRowBundle.tip.id,
            tipRowBundle.ralrivio.id,
            source = "feed",
            coming = coming,
            screen = "feed"
        )
        // The row is marked after navigation has been started.
        presenter.markTipRow(tipRowBundle = tipRowBundle)
    }

    override fun showRalrivioHeader(
        ralrivioId: String,
        ralrivioName: String?,
        link: String?,
        subscribed: Boolean,
        ndSubscribed: Boolean
    ) {
        // A null name or link is sent as an empty string.
        navigator.openRalrivioMenu(
            from = this,
            ralrivioId = ralrivioId,
            ralrivioName = ralrivioName ?: "",
            link = link ?: "",
            subscribed = subscribed,
            ndSubscribed = ndSubscribed
        )
    }

    /**
     * Only reverses the recycler and emptyStatus visibility set by showEmptyState. The text, image
     * and title listener are left as they are.
     */
    override fun hideEmptyState() {
        binding.recycler.makeVisible()
        binding.emptyStatus.makeGone()
    }

    override fun openRalrivioProfile(ralrivio: RankedRalrivio) {
        navigator.openRalrivioProfile(
            activity = requireContext(),
            ralrivioId = ralrivio.id,
            source = "feed"
        )
    }

    /**
     * Makes the list visible again after clearTips hid it, then has the presenter apply its
     * current filter again.
     */
    fun resetList() {
        binding.recycler.makeVisible()
        presenter.reapplyFilter()
    }

    override fun showUnavailable() {
        snackbarCenter.show(
            view = view,
            textResId = R.string.premium_error_message,
            type = SnackbarType.WARN
        )
    }

    override fun showPaidTip(tipRowBundle: TipRowBundle) {
        navigator.launchTicketPurchase(
            requireContext(),
            tipRowBundle.tip.id,
            ""
        )
    }

    override fun showPremiumPrompt(ralrivioId: String, ralrivioName: String) {
        navigator.openPremiumPurchase(
            context = requireContext(),
            ralrivioId = ralrivioId,
            ralrivioName = ralrivioName
        )
    }

    override fun openBookieUrl(bookieButtonUrl: String) {
        navigator.openUrl(
            context = requireContext(),
            url = bookieButtonUrl
        )
    }

    override fun openOwnedTipView(tipId: String) {
        navigator.openTipView(requireContext(), tipId)
    }

    override fun showAddAnalysis(tipId: String) {
        navigator.openTipView(requireContext(), tipId, true)
    }

    override fun showSalesPaused() {
        snackbarCenter.show(
            view = view,
            textResId = R.string.ticket_action_disabled,
            type = SnackbarType.ERROR
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TabSelectionListener) {
            host = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Only the unfollow request key is handled, and other keys are ignored.
        if (requestKey == "UNFOLLOW_RALRIVIO_REQUEST_CODE") {
            // A missing option defaults to 0, which maps to the first UnfollowOption entry.
            val unfollowOption = result.getInt("arg.unfollow.ralrivio.option", 0)
            // An index outside the entries range throws IndexOutOfBoundsException.
            val unfollowRalrivio = UnfollowOption.entries[unfollowOption]
            when (unfollowRalrivio) {
                UnfollowOption.UNFOLLOW -> presenter.unsubscribeFromRalrivio()
                UnfollowOption.SILENCE -> presenter.disableNotifications()
                UnfollowOption.UN_SILENCE -> presenter.enableNotifications()
                else -> Unit
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the presenter's running work and drops any pending result under this key, so it is
        // not delivered on a later resume.
        presenter.cancelJobs()
        parentFragmentManager.clearFragmentResult("UNFOLLOW_RALRIVIO_REQUEST_CODE")
    }

    override fun onResume() {
        super.onResume()
        val currentTime = System.currentTimeMillis()
        // Runs init on the first resume, or when more than 1000 ms have passed since the previous
        // resume. For example, a resume 600 ms after the last one skips init, while one 1500 ms
        // after it runs init.
        if (lastResumeMillis == 0L || (currentTime - lastResumeMillis) > 1000L) {
            presenter.init()
        }
        // Updated on every resume, including skipped ones, so rapid pause and resume cycles keep
        // init from running.
        lastResumeMillis = System.currentTimeMillis()
        // Registered on the activity's fragment manager and tied to viewLifecycleOwner, so the
        // listener is removed when the view is destroyed. Registering again on a later resume
        // replaces the listener for the same key.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "UNFOLLOW_RALRIVIO_CONFIRMATION_REQUEST_CODE",
            viewLifecycleOwner
        ) { _, result ->
            val confirmed = result.getBoolean("arg.unfollow.response", false)
            val ralrivioId = result.getString("arg.unfollow.ralrivio_id", "")
            // Unsubscribes only when the confirmation flag is true. A missing flag counts as
            // false.
            if (confirmed && ralrivioId != null) {
                presenter.unsubscribeFromRalrivio()
            }
        }
    }

    override fun hideBanner() {
        // Hiding the banner is left to the parent through refreshCallback.
        refreshCallback?.invoke()
    }

    private fun onBannerClick(card: ContentCardModel?, source: String?) {
        // A null card is ignored.
        card?.let {
            router.openCard(requireActivity(), it, source)
        }
    }

    override fun showError(e: Throwable) {
        // Passes the error to the base fragment's generic error handling.
        manageGenericError(e)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ContentListBinding {
        // Uses false for attachToParent because the fragment manager adds the view to the
        // container itself.
        return ContentListBinding.inflate(inflater, container, false)
    }

    override fun loadTips(tips: List<TipRowBundle>, isFilterApplied: Boolean) {
        adapter.updateTips(tips)
        // The list jumps to the top only after a filter change; a plain update keeps the current
        // scroll position.
        if (isFilterApplied) {
            binding.recycler.scrollToPosition(0)
        }
    }

    fun clearTips() {
        // Removes the current child views and hides the list before emptying the adapter.
        // resetList shows the list again.
        binding.recycler.removeAllViews()
        binding.recycler.makeGone()
        adapter.clearTips()
    }

    companion object
}
