package com.calnonia.presentation.explore

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.tip.status.getResourceColor
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.calnonia.R
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.explore.ExploreSectionListItem
import com.calnonia.model.tutorial.TutorialModelType
import com.calnonia.navigation.AppNavigator
import com.calnonia.navigation.DeeplinkRouter
import com.calnonia.presentation.base.BaseFragment
import com.calnonia.presentation.explore.view.ExploreCarouselHighlightedView
import com.calnonia.presentation.explore.view.ExploreCarouselView
import com.calnonia.presentation.main.PageSelectable
import com.calnonia.presentation.main.TabSelectionListener
import com.calnonia.presentation.search.SearchType
import com.calnonia.presentation.tutorial.openTutorial
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CollapsingHeaderBinding
import app.recyclerview.decoration.BottomSpacingDecoration
import app.recyclerview.decoration.ConditionalItemDecoration
import app.extensions.animateCarouselTint
import app.extensions.animateHighlightedCarouselTint
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.extensions.setVisibleIf
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import io.intercom.android.sdk.UnreadConversationCountListener
import javax.inject.Inject
import app.banner.openCard as handleContentCard
import app.explore.list.ExploreSectionAdapter
import snackbar.SnackbarCenter
import app.snackbar.SnackbarType
import app.rx.subscribers.ExploreScreen

@AndroidEntryPoint
class ExploreFragment : Hilt_ExploreFragment<CollapsingHeaderBinding>(), ExplorePresenter.ExploreView,
    PageSelectable, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    override lateinit var navigator: AppNavigator

    @Inject
    lateinit var router: DeeplinkRouter

    @Inject
    lateinit var snackbarCenter: SnackbarCenter

    private lateinit var exploreAdapter: ExploreSectionAdapter
    private var mainCallbacks: TabSelectionListener? = null
    private var inboxBadge: BadgeDrawable? = null
    private var unreadBadge: BadgeDrawable? = null
    private val viewModel: ExplorePresenter by viewModels()
    private var toolbarScrolled = true
    private var toolbarCollapsed = false
    /**
     * Kept as one instance so onStop removes the same listener that onStart registered.
     */
    private val unreadCountListener = UnreadConversationCountListener {
        onUnreadCountChanged(it)
    }

    private fun onUnreadCountChanged(
        count: Int
    ) {
        updateUnreadBadge(count)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mainCallbacks stays null when the host does not implement TabSelectionListener. Callers
        // must tolerate null.
        if (context is TabSelectionListener) {
            mainCallbacks = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment does not keep a reference to a detached host.
        mainCallbacks = null
    }

    override fun onPause() {
        super.onPause()
        viewModel.pause()
    }

    override fun onResume() {
        super.onResume()
        // The presenter is refreshed on every resume, not only on first creation.
        viewModel.refresh()
    }

    override fun onPageSelected2() {
    }

    override fun onStart() {
        super.onStart()
        viewModel.start()
        // Registered in onStart and removed in onStop, so badge updates only arrive while the
        // fragment is started.
        Intercom.client().addUnreadConversationCountListener(unreadCountListener)
    }

    override fun onStop() {
        super.onStop()
        viewModel.stop()
        Intercom.client().removeUnreadConversationCountListener(unreadCountListener)
    }

    override fun clearViewRefs() {
    }

    override fun bindObservers() {
        binding.footerText.setDebouncedClickListener {
            viewModel.onFooterClicked()
        }
        binding.titleText.setOnClickListener {
            onRefreshClicked(it)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CollapsingHeaderBinding {
        return CollapsingHeaderBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        viewModel.attach(this, viewLifecycleOwner.lifecycle)
    }

    override fun setupAdapters() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter starts empty. Content arrives through showSections.
        exploreAdapter = createExploreSectionAdapter(
            itemList = arrayListOf()
        )
        binding.recyclerView.adapter = exploreAdapter
        val spacing = resources.getDimension(R.dimen.content_inner_spacing).toInt()
        val defaultPaddingRule = object : ConditionalItemDecoration.OffsetRule {
            // Only the first position matches this rule.
            override fun matches(position: Int): Boolean = position == 0
        }
        binding.recyclerView.addItemDecoration(
            BottomSpacingDecoration(
                spacing,
                *arrayOf(defaultPaddingRule)
            )
        )
        // Tied to viewLifecycleOwner at RESUMED, so the provider is added each time the view
        // resumes and removed when it drops below RESUMED. That avoids stacking duplicate menus
        // across view recreations.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.refresh_view_menu_item) {
                    viewModel.onSearchRequested()
                }
                // Returning false leaves the item unconsumed, so other handlers still see it.
                return false
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.base_menu, menu)
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(
                appBarLayout,
                verticalOffset
            )
        }
        binding.toolbar.setOnMenuItemClickListener {
            onToolbarMenuItemClick(it)
        }
        // The floating launcher is hidden because support is reached from the toolbar's support
        // item instead.
        Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
        Intercom.client().setInAppMessageVisibility(Intercom.Visibility.VISIBLE)
        // Initial state: the empty view is hidden and the shimmer is shown. hideErrorState later
        // swaps the shimmer for the recycler.
        binding.emptyStatus.setVisibleIf(false)
        binding.shimmer.makeVisible()
        binding.shimmer.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ExploreScreen()
            }
        }
    }

    override fun hideTutorialHelper() {
        navigator.openTutorial(
            requireContext(),
            TutorialModelType.EXPLORE_TAB
        )
    }

    override fun loadData() {
        // The extra may be absent, in which case null is passed to setSearchQuery.
        val categoriesListType: String? = activity?.intent?.extras?.getString(
            "arg.explore.ranking_type"
        )
        viewModel.setSearchQuery(categoriesListType)
    }

    override fun showEmptyState() {
        binding.emptyStatus.makeVisible()
    }

    override fun setUserEligible(eligible: Boolean) {
        // The menu is cleared before inflating, so repeated calls do not duplicate items.
        binding.toolbar.menu.clear()
        // The tutorial menu is used only when notifications are off and the user is eligible.
        // Every other case gets the main menu.
        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() && eligible) {
            binding.toolbar.inflateMenu(R.menu.main_tutorial_menu)
        } else {
            binding.toolbar.inflateMenu(R.menu.main_menu)
        }
        // The menu was just rebuilt, so the support badge is reapplied from the current unread
        // count.
        updateUnreadBadge(Intercom.client().unreadConversationCount)
    }

    override fun showError(exception: Exception) {
        manageGenericError(exception)
    }

    private fun onRefreshClicked(text: View) {
        viewModel.refresh()
    }

    // Switches the toolbar background once the app bar is fully collapsed and back when it expands
    private fun onAppBarOffsetChanged(
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        // verticalOffset runs from 0 (fully expanded) down to -totalScrollRange (fully collapsed),
        // so offset reaches 0 only when fully collapsed. For example, with a range of 300 and an
        // offset of -300 the sum is 0, while -120 gives 180.
        val offset = verticalOffset + appBarLayout.totalScrollRange
        // The two flags make each colour change run once per transition instead of on every offset
        // callback. toolbarScrolled starts true, so the first expanded callback also sets the
        // surface colour once.
        if (offset <= 0 && !toolbarCollapsed) {
            toolbarCollapsed = true
            binding.toolbar.setBackgroundColor(
                getResourceColor(R.color.surface_container_high, requireContext())
            )
            toolbarScrolled = true
        } else if (toolbarScrolled && offset > 0) {
            binding.toolbar.setBackgroundColor(
                getResourceColor(R.color.surface, requireContext())
            )
            toolbarScrolled = false
            toolbarCollapsed = false
        }
    }

    override fun hideEmptyState() {
        binding.emptyStatus.makeGone()
    }

    private fun createExploreSectionAdapter(itemList: MutableList<ExploreSectionListItem>) =
        ExploreSectionAdapter(
            dataSet = itemList,
            onSeeMore = {
                onSeeMore(it)
            },
            onClick = { id, type, position ->
                onItemLike(id, type, position)
            },
            onFollow = { id, type, position ->
                onItemFollow(id, type, position)
            },
            onStartSearch = {
                onEmptyRetry()
            },
            onBannerClicked = { contentCard, parentScreen ->
                onBannerClicked(contentCard, parentScreen)
            }
        )

    override fun showSections(sections: List<ExploreSectionListItem>) {
        exploreAdapter.submitList(sections)
    }

    /**
     * A section may hold either carousel type. Each lookup is optional and only runs the tint that
     * matches.
     */
    override fun scrollToSection(index: Int) {
        binding.recyclerView.smoothScrollToPosition(index)
        // Aplica efecto "wow" si la sección tiene un carrusel de tipsters
        val visibleHolder = binding.recyclerView.findViewHolderForAdapterPosition(index)
        if (visibleHolder != null) {
            highlightSection(visibleHolder)
            return
        }
        // Sections not yet laid out are looked up once the smooth scroll settles.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.removeOnScrollListener(this)
                    highlightSection(recyclerView.findViewHolderForAdapterPosition(index))
                }
            }
        })
    }

    private fun highlightSection(viewHolder: RecyclerView.ViewHolder?) {
        // viewHolder can be null, and then neither tint runs. The safe casts skip views of other
        // types.
        val carouselView =
            viewHolder?.itemView?.findViewById<View>(R.id.carousel)
                    as? ExploreCarouselView
        if (carouselView != null) {
            animateCarouselTint(carouselView)
        }
        val highlightCarouselView =
            viewHolder?.itemView?.findViewById<View>(R.id.highlightedCarousel)
                    as? ExploreCarouselHighlightedView
        if (highlightCarouselView != null) {
            animateHighlightedCarouselTint(highlightCarouselView)
        }
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    override fun hideErrorState() {
        binding.shimmer.makeGone()
        binding.recyclerView.makeVisible()
    }

    override fun setTutorialVisible(visible: Boolean) {
        binding.floating.setVisibleIf(visible)
    }

    override fun openSearch() {
        navigator.openSearchRalrivio(requireActivity(), SearchType.EXPLORE)
    }

    override fun updateUnreadBadge() {
        // Any existing inbox badge and its animation are removed first, so at most one badge is
        // attached to the inbox item.
        if (inboxBadge != null) {
            hideNcAnimation()
            inboxBadge?.clearNumber()
            inboxBadge?.setVisible(false)
            BadgeUtils.detachBadgeDrawable(inboxBadge, binding.toolbar, R.id.inbox_menu_item)
        }
        // The badge is rebuilt only while the fragment is visible. Otherwise it stays detached
        // after the step above.
        if (isVisible) {
            // A count of zero or less leaves no badge and no animation.
            if (viewModel.getUnreadNotificationCount() > 0) {
                inboxBadge?.let {
                    BadgeUtils.detachBadgeDrawable(it, binding.toolbar, R.id.inbox_menu_item)
                }
                inboxBadge = BadgeDrawable.create(requireContext())
                inboxBadge?.let {
                    it.setNumber(viewModel.getUnreadNotificationCount())
                    BadgeUtils.attachBadgeDrawable(it, binding.toolbar, R.id.inbox_menu_item)
                    showNcAnimation()
                }
            }
        }
    }

    override fun openContentCard(
        ralrivioId: String,
        from: String,
        screenName: String?,
        tabIndex: Int
    ) {
        navigator.openList(
            requireContext(),
            ralrivioId,
            from = from,
            screenName = screenName,
            tabIndex = tabIndex
        )
    }

    private fun updateUnreadBadge(
        count: Int
    ) {
        // Any positive count shows the support badge. Zero or less takes the detach branch.
        if (count > 0) {
            unreadBadge = BadgeDrawable.create(requireContext())
            unreadBadge?.let {
                BadgeUtils.attachBadgeDrawable(
                    it,
                    binding.toolbar,
                    R.id.support_menu
                )
                it.setNumber(count)
            }
        } else {
            unreadBadge?.setVisible(false)
            BadgeUtils.detachBadgeDrawable(
                unreadBadge,
                binding.toolbar,
                R.id.support_menu
            )
        }
    }

    override fun onRefresh() {
        viewModel.refresh()
    }

    override fun setTitle(channel: String) {
        snackbarCenter.showText(
            view = view,
            text = getString(R.string.explore_following_text, channel),
            type = SnackbarType.FOLLOW_CONFIRMATION,
            dismissible = true
        )
    }

    private fun onToolbarMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            // The inbox badge is cleared before navigating. It only comes back through
            // updateUnreadBadge.
            R.id.inbox_menu_item -> {
                hideNcAnimation()
                inboxBadge?.clearNumber()
                inboxBadge?.setVisible(false)
                BadgeUtils.detachBadgeDrawable(inboxBadge, binding.toolbar, R.id.inbox_menu_item)
                navigator.openInbox(requireContext(), "explore")
            }
            R.id.settings_menu_item -> {
                navigator.openSettings(requireContext())
            }
            // The badge is cleared locally before presenting the support space, without waiting
            // for a count callback.
            R.id.support_menu -> {
                unreadBadge?.setVisible(false)
                BadgeUtils.detachBadgeDrawable(
                    unreadBadge,
                    binding.toolbar,
                    R.id.support_menu
                )
                viewModel.onSupportClicked()
                Intercom.client().present(IntercomSpace.Home)
            }
        }
        // Always false, so the click is never reported as consumed, even for handled items.
        return false
    }

    private fun showNcAnimation() {
        binding.ncAnimation.makeVisible()
        binding.ncAnimation.playAnimation()
    }

    private fun hideNcAnimation() {
        // Any running view animation is cleared before the view is hidden, so it does not continue
        // while gone.
        binding.ncAnimation.clearAnimation()
        binding.ncAnimation.makeGone()
    }

    private fun onBannerClicked(contentCard: ContentCardModel?, parentScreen: String?) {
        // A null card is ignored, and no routing happens.
        contentCard?.let {
            router.handleContentCard(requireActivity(), it, parentScreen)
        }
    }

    private fun onEmptyRetry() {
        viewModel.onSearchRequested()
    }

    private fun onItemLike(id: String, type: String?, position: Int) {
        viewModel.onLikeClicked(id, type, position)
    }

    private fun onItemFollow(id: String, type: String?, position: Int) {
        viewModel.onFollowClicked(id, type, position)
    }

    private fun onSeeMore(target: String) {
        navigator.openExploreDetail(requireContext(), target)
    }

    companion object {
        fun createInstance(): ExploreFragment {
            return ExploreFragment()
        }
    }
}
