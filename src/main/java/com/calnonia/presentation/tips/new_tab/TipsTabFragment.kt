package com.calnonia.presentation.tips.new_tab

import adapter.FilterAdapter
import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.calnonia.R
import com.calnonia.model.signals.TipsTabClickFlow
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.tip.TipsFilter
import com.calnonia.model.tutorial.TutorialModelType
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.base.BaseFragment
import com.calnonia.presentation.main.PageSelectable
import com.calnonia.presentation.main.TabSelectionListener
import com.calnonia.presentation.tips.feed.NordeVelFragment
import com.calnonia.presentation.tutorial.launchTutorial
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CollapsingHeaderBinding2
import app.recyclerview.decoration.ConditionalItemDecoration
import app.recyclerview.decoration.LeftSpacingDecoration
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.extensions.setVisibleIf
import feature.flag.FeatureFlagSystem
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import io.intercom.android.sdk.UnreadConversationCountListener
import javax.inject.Inject
import app.audio2.logVerbose

@AndroidEntryPoint
class TipsTabFragment : Hilt_TipsTabFragment<CollapsingHeaderBinding2>(), TipsTabPresenter.TipsTabView,
    PageSelectable {

    companion object

    private val viewModel by viewModels<TipsTabPresenter>()

    @Inject
    override lateinit var navigator: AppNavigator

    @Inject
    lateinit var featureFlags: FeatureFlagSystem
    private lateinit var filterAdapter: FilterAdapter
    private var feedBadge: BadgeDrawable? = null
    private var chatBadge: BadgeDrawable? = null
    private val unreadListener = UnreadConversationCountListener {
        onUnreadCountChanged(it)
    }

    private var listener: TabSelectionListener? = null


    override fun setTutorialVisible(isVisible: Boolean) {
        binding.floating.setVisibleIf(isVisible)
    }

    override fun setPromotedFilterVisible(isVisible: Boolean) {
        binding.fragmentNordeVel.getFragment<NordeVelFragment>().setTipsLoading(isVisible)
    }

    override fun openTutorial() {
        launchTutorial(navigator, requireContext(), TutorialModelType.TIPS_TAB)
    }

    override fun initViews() {
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun bindObservers() {
        val filter = activity?.intent?.extras?.getString("arg.tips.tab.section", "") ?: ""
        viewModel.setSection(filter)
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.filters.layoutManager = layoutManager
        val tipsTypeViewHolderList = mutableListOf<TipsFilter>()
        filterAdapter = FilterAdapter(tipsTypeViewHolderList) {
            applyFilterSelection(it)
        }
        binding.filters.adapter = filterAdapter
        val lindeSpace = resources.getDimension(R.dimen.margin_eight).toInt()
        val offsetRules = arrayOf(
            object : ConditionalItemDecoration.OffsetRule {
                override fun matches(position: Int): Boolean {
                    return true
                }
            }
        )
        binding.filters.addItemDecoration(LeftSpacingDecoration(lindeSpace, offsetRules))
        binding.toolbar.setOnMenuItemClickListener { onMenuItemSelected(it) }
        binding.fragmentNordeVel.getFragment<NordeVelFragment>().setRetryCallback {
            onLoadMoreClicked()
        }
        binding.fragmentNordeVel.getFragment<NordeVelFragment>().setRefreshCallback {
            onRetryClicked()
        }
    }

    override fun setPremiumUser(isPremiumUser: Boolean) {
        binding.toolbar.menu.clear()
        if (!NotificationManagerCompat.from(requireContext())
                .areNotificationsEnabled() && isPremiumUser
        ) {
            binding.toolbar.inflateMenu(R.menu.tips_tab_tips_tab_pemium_user_menu)
        } else {
            binding.toolbar.inflateMenu(R.menu.tips_tab_tips_tab_menu)
        }
        val count = Intercom.client().unreadConversationCount
        updateChatBadge(count)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = CollapsingHeaderBinding2.inflate(inflater, container, false)

    override fun onTabSelected() {
        lifecycleScope.launchWhenResumed {
            TipsTabClickFlow.publish()
        }
    }


    override fun loadData() {
        Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
        Intercom.client().setInAppMessageVisibility(Intercom.Visibility.VISIBLE)
    }

    override fun showPromotedTips() {
        binding.fragmentWelsaVio.makeVisible()
    }

    override fun showTips(tipRows: List<TipRowBundle>) {
        binding.fragmentNordeVel.getFragment<NordeVelFragment>().setTips(tipRows)
    }


    override fun clearViewRefs() {
        logVerbose("BI_EVENTS", "TipsTabFragment::onViewDestroyed::isAdded::$isAdded::$this")
        logVerbose("BI_EVENTS", "TipsTabFragment::onViewDestroyed::isRemoving::$isRemoving::$this")
    }

    override fun onDestroy() {
        super.onDestroy()
        logVerbose("BI_EVENTS", "TipsTabFragment::onDestroy::$this")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TabSelectionListener) {
            listener = context
        }
    }

    override fun onResume() {
        super.onResume()
        logVerbose("BI_EVENTS", "TipsTabFragment::onResume::isAdded::$isAdded::$this")
        logVerbose("BI_EVENTS", "TipsTabFragment::onResume::isRemoving::$isRemoving::$this")
        viewModel.trackTabViewed()
    }

    override fun onStart() {
        super.onStart()
        logVerbose("BI_EVENTS", "TipsTabFragment::onStart::isAdded::$isAdded::$this")
        logVerbose("BI_EVENTS", "TipsTabFragment::onStart::isRemoving::$isRemoving::$this")
        viewModel.onStart()
        Intercom.client().addUnreadConversationCountListener(unreadListener)
    }

    override fun onStop() {
        super.onStop()
        logVerbose("BI_EVENTS", "TipsTabFragment::onStop::isAdded::$isAdded::$this")
        logVerbose("BI_EVENTS", "TipsTabFragment::onStop::isRemoving::$isRemoving::$this")
        viewModel.cancelUnreadNotifications()
        Intercom.client().removeUnreadConversationCountListener(unreadListener)
    }

    private fun onRetryClicked() {
        viewModel.selectPromotedFilter()
    }


    private fun onLoadMoreClicked() {
        viewModel.selectDefaultFilter()
    }


    override fun hideTipsList() {
        binding.fragmentWelsaVio.makeGone()
    }

    override fun showNoFilters() {
        binding.filters.makeGone()
    }

    override fun showTipsList() {
        binding.fragmentNordeVel.makeVisible()
        binding.fragmentNordeVel.getFragment<NordeVelFragment>().resetList()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun setupAdapters() {
        binding.title.setDebouncedClickListener {
            onEmptyStateAction()
        }
        binding.ncAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                logVerbose("Animation:", "onAnimationCancel")
            }

            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                super.onAnimationEnd(animation, isReverse)
                logVerbose("Animation:", "onAnimationEnd")
            }

            override fun onAnimationRepeat(animation: Animator) {
                logVerbose("Animation:", "onAnimationRepeat")
            }

            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                super.onAnimationStart(animation, isReverse)
                logVerbose("Animation:", "onAnimationStart")
            }

            override fun onAnimationEnd(animation: Animator) {
                logVerbose("Animation:", "onAnimationEnd")
            }

            override fun onAnimationStart(animation: Animator) {
                logVerbose("Animation:", "onAnimationStart")
            }
        })
    }

    override fun showError(ex: Exception) {
        manageGenericError(ex)
    }

    override fun hideLoading() {

    }


    override fun refreshUnreadBadge() {
        if (feedBadge != null) {
            hideAnimation()
            feedBadge?.run {
                clearNumber()
                isVisible = false
            }
            BadgeUtils.detachBadgeDrawable(feedBadge, binding.toolbar, R.id.navigation_feed)
        }
        if (isVisible && viewModel.getUnreadCount() > 0) {
            feedBadge?.run {
                BadgeUtils.detachBadgeDrawable(this, binding.toolbar, R.id.navigation_feed)
            }
            val badge = BadgeDrawable.create(requireContext())
            feedBadge = badge
            badge.number = viewModel.getUnreadCount()
            BadgeUtils.attachBadgeDrawable(badge, binding.toolbar, R.id.navigation_feed)
            showAnimation()
        }
    }

    override fun showFilterSelected(filter: TipsFilter?) {
        binding.fragmentNordeVel.getFragment<NordeVelFragment>().applyFilter(filter)
    }

    override fun hideFilters() {
        binding.fragmentNordeVel.getFragment<NordeVelFragment>().clearTips()
        binding.fragmentNordeVel.makeGone()
    }

    override fun showFilters(filters: List<TipsFilter>) {
        binding.filters.makeVisible()
        filterAdapter.updateFilters(filters)
    }

    private fun onEmptyStateAction() {
        viewModel.onTutorialHelperClicked()
    }

    private fun applyFilterSelection(filter: TipsFilter) {
        viewModel.selectFilter(filter)
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_settings -> {
                navigator.openAccount(requireContext())
            }
            R.id.navigation_feed -> {
                hideAnimation()
                feedBadge?.run {
                    clearNumber()
                    isVisible = false
                }
                BadgeUtils.detachBadgeDrawable(feedBadge, binding.toolbar, R.id.navigation_feed)
                navigator.openTab(requireContext(), "tips")
            }
            R.id.navigation_chat -> {
                chatBadge?.isVisible = false
                BadgeUtils.detachBadgeDrawable(chatBadge, binding.toolbar, R.id.navigation_chat)
                viewModel.trackHelpCenterView()
                Intercom.client().present(IntercomSpace.Home)
            }
        }
        return false
    }

    private fun updateChatBadge(unreadCount: Int) {
        if (unreadCount > 0) {
            BadgeUtils.detachBadgeDrawable(chatBadge, binding.toolbar, R.id.navigation_chat)
            val badge = BadgeDrawable.create(requireContext())
            chatBadge = badge
            BadgeUtils.attachBadgeDrawable(
                badge,
                binding.toolbar, R.id.navigation_chat
            )
            badge.number = unreadCount
        } else {
            chatBadge?.isVisible = false
            BadgeUtils.detachBadgeDrawable(
                chatBadge,
                binding.toolbar, R.id.navigation_chat
            )
        }
    }

    private fun hideAnimation() {
        binding.ncAnimation.clearAnimation()
        binding.ncAnimation.makeGone()
    }

    private fun showAnimation() {
        binding.ncAnimation.makeVisible()
        binding.ncAnimation.playAnimation()
    }

    private fun onUnreadCountChanged(unreadCount: Int) {
        updateChatBadge(unreadCount)
    }
}
