/*
 * Shows promotion cards either as a spaced RecyclerView list or as one full-screen Compose card,
 * depending on which View callback the presenter calls. initViews binds the presenter to the view
 * lifecycle, and bindObservers then builds the adapter, item decorations and toolbar click
 * handling. Two toolbar badges are kept in fields: one on the help item for the Intercom unread
 * count and one on the bookies item driven by the presenter's currentIndex. The Intercom unread
 * listener is registered only between onStart and onStop, while resume and pause are forwarded to
 * the presenter.
 */
package com.calnonia.presentation.promotions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import adapters.PromotionsAdapter
import app.banner.openCard
import app.ui.binding.CoordinatorScreenBinding
import dagger.hilt.android.AndroidEntryPoint
import app.recyclerview.decoration.BottomSpacingDecoration
import app.recyclerview.decoration.ConditionalItemDecoration
import app.recyclerview.decoration.TopSpacingDecoration
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.extensions.setVisibleIf
import app.audio2.logVerbose
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.calnonia.R
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.tutorial.TutorialModelType
import com.calnonia.navigation.AppNavigator
import com.calnonia.navigation.DeeplinkRouter
import com.calnonia.presentation.in_app.InAppScreen
import com.calnonia.presentation.in_app.InAppViewModel
import com.calnonia.presentation.main.PageSelectable
import com.calnonia.presentation.main.TabSelectionListener
import com.calnonia.presentation.tutorial.openTutorial
import com.calnonia.view.WrappedLinearLayoutManager
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import io.intercom.android.sdk.UnreadConversationCountListener
import javax.inject.Inject

/**
 * Hilt injects the navigator and router fields; the presenter comes from viewModels(), so it is
 * scoped to the fragment rather than to its view.
 */
@AndroidEntryPoint
class PromotionsFragment : Hilt_PromotionsFragment<CoordinatorScreenBinding>(),
    PageSelectable,
    PromotionsPresenter.View {

    @Inject
    override lateinit var navigator: AppNavigator

    @Inject
    lateinit var router: DeeplinkRouter

    private var host: TabSelectionListener? = null
    /**
     * Badge on the bookies menu item; refreshBadge rebuilds it, and tapping the item clears and
     * detaches it.
     */
    private var bookiesBadge: BadgeDrawable? = null

    private val viewModel: PromotionsPresenter by viewModels()
    /**
     * Assigned in bindObservers; showPromotions and the bottom-spacing rule read it, so they must
     * not run before bindObservers.
     */
    private lateinit var adapter: PromotionsAdapter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): CoordinatorScreenBinding {
        return CoordinatorScreenBinding.inflate(inflater, container, false)
    }

    override fun onPageSelected() {
        // No action needed for page selection
    }
    /**
     * Only the retry label and the animation listener are wired here; the list adapter is created
     * later in bindObservers.
     */
    override fun setupAdapters() {
        with(binding) {
            // retryLoad forwards to the presenter's onTutorialHelperClicked.
            txtRetry.setDebouncedClickListener { retryLoad() }
            ncAnimation.addAnimatorListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    logVerbose("Animation:" , "onAnimationEnd")
                    // Clearing and hiding at the end means the animation view is visible only
                    // while a run started by playBadgeAnimation is in progress.
                    hideAnimation()
                }

                override fun onAnimationStart(animation: android.animation.Animator) {
                    logVerbose("Animation:" , "onAnimationStart")
                }

                override fun onAnimationCancel(animation: android.animation.Animator) {
                    logVerbose("Animation:" , "onAnimationCancel")
                }

                override fun onAnimationRepeat(animation: android.animation.Animator) {
                    logVerbose("Animation:" , "onAnimationRepeat")
                }

                override fun onAnimationEnd(animation: android.animation.Animator, isReverse: Boolean) {
                    // The default two-argument callback forwards to the one-argument
                    // onAnimationEnd, so this path also hides the view and the end is logged
                    // twice.
                    super.onAnimationEnd(animation, isReverse)
                    logVerbose("Animation:" , "onAnimationEnd")
                }

                override fun onAnimationStart(animation: android.animation.Animator, isReverse: Boolean) {
                    // As with the end callback, the default implementation forwards to the
                    // one-argument onAnimationStart, so the start is logged twice.
                    super.onAnimationStart(animation, isReverse)
                    logVerbose("Animation:" , "onAnimationStart")
                }
            })
        }
    }

    override fun initViews() {
        // The presenter is tied to this fragment's view lifecycle.
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    /**
     * Badge on the help item showing Intercom's unread count; updateUnreadBadge replaces it on
     * every positive count.
     */
    private var intercomBadge: BadgeDrawable? = null

    /**
     * Kept in a field so the same instance is passed to both add and remove in onStart and onStop.
     */
    private val unreadCountListener = UnreadConversationCountListener { count ->
        updateUnreadBadge(count)
    }

    override fun bindObservers() {
        // Setup RecyclerView
        binding.recyclerView.layoutManager = WrappedLinearLayoutManager(context)
        // The adapter starts empty; showPromotions fills it later through setItems.
        val items = mutableListOf<ContentCardModel>()
        adapter = PromotionsAdapter(items) { model, url ->
            onClick(model, url)
        }
        binding.recyclerView.adapter = adapter
        // The dimension is converted to whole pixels by truncation.
        val smallSpacingPromotions = resources.getDimension(R.dimen.normal_spacing).toInt()
        // A rule that matches every position, so each item gets top spacing.
        val spaceRules = arrayOf<ConditionalItemDecoration.OffsetRule>(
            object : ConditionalItemDecoration.OffsetRule {
                override fun matches(position: Int): Boolean {
                    // Target all children (true means we add the space)
                    return true // Matches every item
                }
            }
        )
        binding.recyclerView.addItemDecoration(TopSpacingDecoration(smallSpacingPromotions, *spaceRules))

        val smallSpacingPromotionsBottom = resources.getDimension(R.dimen.normal_spacing).toInt()
        val spaceRulesPromotions = arrayOf<ConditionalItemDecoration.OffsetRule>(
            object : ConditionalItemDecoration.OffsetRule {
                override fun matches(position: Int): Boolean {
                    // Evaluated at layout time against the adapter's current items, so it follows
                    // setItems. With 5 items only position 4 gets bottom spacing; with no items it
                    // compares against -1, which no position matches.
                    return position == adapter.items.size - 1 // Matches the last item
                }
            }
        )
        binding.recyclerView.addItemDecoration(BottomSpacingDecoration(smallSpacingPromotionsBottom, *spaceRulesPromotions))
        // Setup Toolbar items
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // The badge is cleared and detached before navigating, so it stays hidden until
                // refreshBadge attaches a new one.
                R.id.action_bookies -> {
                    // Navigate to bookies
                    hideAnimation()
                    bookiesBadge?.clearNumber()
                    bookiesBadge?.isVisible = false
                    BadgeUtils.detachBadgeDrawable(bookiesBadge, binding.toolbar, R.id.action_bookies)
                    navigator.openSection(requireContext(), "bookies")
                }
                R.id.action_notifications -> {
                    // Navigate to notifications
                    navigator.openNotifications(requireContext())
                }
                // The unread badge is hidden before the presenter tracks the view and the Intercom
                // home space opens.
                R.id.action_help -> {
                    intercomBadge?.isVisible = false
                    BadgeUtils.detachBadgeDrawable(intercomBadge, binding.toolbar, R.id.action_help)
                    viewModel.trackRewardsHelpView()
                    Intercom.client().present(IntercomSpace.Home)
                }
            }
            // Returning false reports the click as not consumed, for every item including the ones
            // handled above.
            false
        }
    }


    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The host is kept only when the attaching context implements TabSelectionListener;
        // onDetach clears it.
        if (context is TabSelectionListener) host = context
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    private fun retryLoad() {
        viewModel.onTutorialHelperClicked()
    }

    private fun onClick(promotion: ContentCardModel, url: String?) {
        // A null url is passed on as an empty string.
        viewModel.onPromotionClicked(promotion, url ?: "")
    }

    override fun showPromotions(
        promotions: List<ContentCardModel>
    ) {
        // The list and the full-screen card are exclusive: each show method hides the other view.
        binding.fullScreenBono.makeGone()
        binding.recyclerView.makeVisible()
        adapter.setItems(promotions)
    }

    /**
     * The menu is rebuilt on every call. The close variant is used only when the user is logged in
     * and notifications are disabled for the app. Clearing the menu removes the help item's badge,
     * so it is recreated from Intercom's current count; the bookies badge is not reattached here.
     */
    override fun showEligibility(isLogged: Boolean) {
        binding.toolbar.menu.clear()
        val notsClosed = !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        if (notsClosed && isLogged) {
            binding.toolbar.inflateMenu(R.menu.promotion_menu_close)
        } else {
            binding.toolbar.inflateMenu(R.menu.promotion_menu)
        }
        updateUnreadBadge(Intercom.client().unreadConversationCount)
    }

    override fun showFullscreenPromotion(card: ContentCardModel) {
        binding.recyclerView.makeGone()
        binding.fullScreenBono.makeVisible()
        // Each call replaces any previous composition with one for the new card.
        binding.fullScreenBono.setContent {
            // Throws IllegalStateException when no ViewModelStoreOwner is available in
            // composition.
            val viewModelStoreOwner = LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val inAppViewModel = hiltViewModel<InAppViewModel>(viewModelStoreOwner)
            InAppScreen(
                viewModel = inAppViewModel,
                card = card,
                isBannerMode = true,
                onGoBack = { },
                onGoToUrl = { card, url, _ ->
                    router.openCard(requireActivity() , card, url)
                }
            )
        }
    }

    override fun showRedeemResult(success: Boolean) {
        // The floating view is shown on success and hidden otherwise.
        binding.floating.setVisibleIf(success)
    }

    override fun openTutorial() {
        // Launch the promotions tutorial.
        navigator.openTutorial(requireContext(), TutorialModelType.PROMOS_TAB)
    }

    override fun openPromotionLink(promotion: ContentCardModel, url: String) {
        router.openCard(
            // router is the receiver above
            activity = requireActivity(),
            card = promotion,
            deeplink = url
        )
    }

    /**
     * A positive count detaches the current badge and attaches a new one. Zero or less hides and
     * detaches the current one.
     */
    private fun updateUnreadBadge(count: Int) {
        if (count > 0) {
            BadgeUtils.detachBadgeDrawable(intercomBadge, binding.toolbar, R.id.action_help)
            // The old badge is detached first, so only one badge sits on the help item. For
            // example, a count of 3 attaches a new badge showing 3.
            intercomBadge = BadgeDrawable.create(requireContext())
            intercomBadge?.also { badge ->
                BadgeUtils.attachBadgeDrawable(badge, binding.toolbar, R.id.action_help)
                badge.number = count
            }
        } else {
            intercomBadge?.isVisible = false
            BadgeUtils.detachBadgeDrawable(intercomBadge, binding.toolbar, R.id.action_help)
        }
    }

    override fun showLoading() {
        binding.includedLayout.root.makeVisible()
    }

    override fun hideLoading() {
        binding.includedLayout.root.makeGone()
    }

    override fun showError(exception: Throwable) {
        manageGenericError(exception)
    }

    override fun loadData() {
        // The promo code is read from the hosting activity's intent; if it is absent, an empty
        // string is still passed to redeemCode.
        val arguments = activity?.intent?.extras
        val promoCode = arguments?.getString("arg.promotions.code").orEmpty()
        viewModel.redeemCode(promoCode)
        // Hides the Intercom launcher on this screen while still allowing in-app messages.
        Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
        Intercom.client().setInAppMessageVisibility(Intercom.Visibility.VISIBLE)
    }


    override fun scrollToPromotion(index: Int) {
        binding.recyclerView.scrollToPosition(index)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun refreshBadge() {
        // Any existing bookies badge is first cleared and detached, together with the animation.
        if(bookiesBadge != null) {
            hideAnimation()
            bookiesBadge?.clearNumber()
            bookiesBadge?.isVisible = false
            BadgeUtils.detachBadgeDrawable(bookiesBadge, binding.toolbar, R.id.action_bookies)
        }
        // A new badge is attached only while the fragment is visible and currentIndex is positive.
        // With currentIndex 2, the badge shows 2 and the animation plays; with 0, the badge stays
        // removed.
        if(isVisible && viewModel.currentIndex > 0) {
            bookiesBadge?.also { badge ->
                BadgeUtils.detachBadgeDrawable(badge, binding.toolbar, R.id.action_bookies)
            }
            bookiesBadge = BadgeDrawable.create(requireContext())
            bookiesBadge?.also { badge ->
                badge.number = viewModel.currentIndex
                // Attach the badge drawable to the menu item
                BadgeUtils.attachBadgeDrawable(badge, binding.toolbar, R.id.action_bookies)
                playBadgeAnimation()
            }
        }
    }

    private fun playBadgeAnimation() {
        binding.ncAnimation.makeVisible()
        binding.ncAnimation.playAnimation()
    }

    private fun hideAnimation() {
        // The view is set to gone, so it no longer takes layout space in the toolbar area.
        binding.ncAnimation.clearAnimation()
        binding.ncAnimation.makeGone()
    }

    override fun onStart() {
        super.onStart()
        // The presenter starts watching notifications on every start; nothing on the stop path
        // here reverses that call.
        viewModel.observeUnreadNotifications()
        Intercom.client().addUnreadConversationCountListener(unreadCountListener)
    }
    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so unread updates arrive only while the fragment
        // is started.
        Intercom.client().removeUnreadConversationCountListener(unreadCountListener)
    }
    override fun clearViewRefs() {}

    companion object {
        /**
         * No arguments are attached; loadData reads the promo code from the activity intent
         * instead.
         */
        fun newInstance(): PromotionsFragment {
            return PromotionsFragment()
        }
    }
}
