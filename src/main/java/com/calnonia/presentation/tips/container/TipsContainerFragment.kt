/*
 * Hosts three tip lists in a tabbed pager and keeps the tab labels, an icon-only third tab and a
 * toolbar notifications badge in step with them. initView builds the pager and hooks each page's
 * callbacks back into this fragment, so counts become tab text and a finished page switches tabs;
 * it then styles the third tab and adds the menu. The presenter is attached to the view lifecycle,
 * and onStart asks it for unread notifications. When it answers through showUnreadBadge, the badge
 * is rebuilt and an animation plays, which bindFilterControls hides once it ends. Menu taps clear
 * the badge before navigating away.
 */
package com.calnonia.presentation.tips.container

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import extensions.ColorResolver
import extensions.ViewUtils
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.tabs.TabLayout
import com.calnonia.R
import com.calnonia.model.tip.TipsListCounters
import com.calnonia.presentation.base.BaseFragment
import com.calnonia.presentation.tips.list.TipsFragment
import dh.ChatNavigator
import app.ui.binding.FragmentTipsContainerBinding
import app.util.Logger
import kk.ThemeUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sj.TipUIType
import vj.TipsPagerAdapter
import zi.ContainerListener
import zi.ParentListener

class TipsContainerFragment : BaseFragment<FragmentTipsContainerBinding>(), ContainerListener,
    TipsContainerPresenter.UnreadBadgeView {
    /**
     * Koin's viewModel delegate creates this lazily, on first access.
     */
    private val presenter: TipsContainerPresenter by viewModel()
    private val navigator: ChatNavigator by inject()

    /**
     * Set only in onAttach, and only when the host context implements ParentListener; otherwise it
     * stays null.
     */
    private var parentListener: ParentListener? = null
    /**
     * Null until initTipsFragments runs, so anything reading it earlier sees no pages.
     */
    private var adapter: TipsPagerAdapter? = null
    /**
     * Holds the badge last attached to the notifications menu item; it stays null until an unread
     * count above zero is first shown.
     */
    private var badgeDrawable: BadgeDrawable? = null

    companion object {
        fun newInstance(): TipsContainerFragment = TipsContainerFragment()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedState: Bundle?,
    ): FragmentTipsContainerBinding {
        return FragmentTipsContainerBinding.inflate(inflater, parent, false)
    }

    /**
     * Order must match createFragments, because tabs take these titles by index: 0 is WITH_ARG, 1
     * is NEW_ALL, and 2 is left empty because that tab shows only a custom icon view.
     */
    private fun createTitles(): List<String> = mutableListOf(
        getString(TipUIType.WITH_ARG.titleResId),
        getString(TipUIType.NEW_ALL.titleResId),
        "" // Betfair 탭 - 이미지 아이콘만 사용, 빈 title
    )

    /**
     * The hard-coded indexes 0, 1 and 2 used by getItem and getTabAt in this class depend on this
     * order.
     */
    private fun createFragments(): MutableList<Fragment> = mutableListOf(
        TipsFragment.newInstance(TipUIType.WITH_ARG),
        TipsFragment.newInstance(TipUIType.NEW_ALL),
        TipsFragment.newInstance(TipUIType.BETFAIR)
    )

    override fun markFirstResume() {
        // With no adapter yet, count is 0 and the loop does nothing.
        val count = adapter?.count() ?: 0
        for (i in 0 until count) {
            (adapter?.getItem(i) as? TipsFragment)?.markFirstResume()
        }
    }

    // region override functions
    override fun attachView() {
        // The view's lifecycle is passed, not the fragment's, so the presenter follows the view
        // being destroyed and recreated.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ParentListener) {
            parentListener = context
        }
    }


    override fun onDetach() {
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        presenter.trackViewedTips()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the badge is refreshed each time the fragment comes back; the
        // result arrives through showUnreadBadge.
        presenter.loadUnreadNotifications()
    }

    override fun initView() {
        initTipsFragments()
    }


    override fun bindFilterControls() {
        // Only the one-argument onAnimationEnd hides the view. On platforms that call the
        // two-argument overloads, their default super implementation forwards to the one-argument
        // versions, so a log line can appear twice while hideAnimation still runs.
        binding.ncAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                Logger.log("Animation:", "onAnimationStart")
            }

            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                super.onAnimationStart(animation, isReverse)
                Logger.log("Animation:", "onAnimationStart")
            }

            override fun onAnimationEnd(animation: Animator) {
                Logger.log("Animation:", "onAnimationEnd")
                hideAnimation()
            }

            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                super.onAnimationEnd(animation, isReverse)
                Logger.log("Animation:", "onAnimationEnd")
            }

            override fun onAnimationCancel(animation: Animator) {
                Logger.log("Animation:", "onAnimationCancel")
            }

            override fun onAnimationRepeat(animation: Animator) {
                Logger.log("Animation:", "onAnimationRepeat")
            }
        })
    }

    private fun initTipsFragments() {
        val fragments = createFragments()

        adapter = TipsPagerAdapter(
            childFragmentManager,
            fragments,
            createTitles()
        )

        binding.viewPager.adapter = adapter
        // With three pages this gives 2, so every page stays alive and its counter callbacks keep
        // firing even while off screen.
        binding.viewPager.offscreenPageLimit = fragments.size - 1
        // This creates the tabs from the adapter titles; the getTabAt calls in setupBetfairTab,
        // showCounters and setBetfairCount return null before it runs.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // WITH_ARG 탭 리스너
        (adapter?.getItem(0) as? TipsFragment)?.setCompleteAction {
            // When page 0 or page 2 reports completion, selection moves to tab 1 (NEW_ALL).
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
        }

        // Betfair 탭 리스너
        (adapter?.getItem(2) as? TipsFragment)?.setCompleteAction {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
        }

        // WITH_ARG 카운터 업데이트
        (adapter?.getItem(0) as? TipsFragment)?.setCountersCallback { counters ->
            showCounters(counters)
        }

        // NEW_ALL 카운터 업데이트
        (adapter?.getItem(1) as? TipsFragment)?.setCountersCallback { counters ->
            showCounters(counters)
        }

        (adapter?.getItem(2) as? TipsFragment)?.setScrollPositionCallback { cnt ->
            setBetfairCount(cnt)
        }

        // Must follow setupWithViewPager so that tab 2 exists to receive the custom view.
        setupBetfairTab()

        // initView 마지막에 메뉴 설정
        binding.toolbar.inflateMenu(R.menu.tips_container_menu)
        binding.toolbar.setOnMenuItemClickListener { menuItem -> onMenuItemClick(menuItem) }
    }

    /**
     * Returns false in every case, so the click is reported as not consumed. For notifications,
     * the animation and badge are removed before the screen opens, so the toolbar shows no badge
     * on return until the next load.
     */
    private fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.notifications -> {
                hideAnimation()
                badgeDrawable?.clearNumber()
                badgeDrawable?.isVisible = false
                BadgeUtils.detachBadgeDrawable(badgeDrawable, binding.toolbar, R.id.notifications)
                navigator.openNotifications(requireContext())
            }

            R.id.settings -> {
                navigator.openSettings(requireContext())
            }
        }
        return false
    }

    /**
     * Always detaches and hides the current badge first. Example: fragment visible and unread
     * count 3 gives a fresh badge showing 3 plus the animation; count 0 leaves no badge shown, but
     * the old drawable stays referenced in badgeDrawable.
     */
    @SuppressLint("UnsafeOptInUsageError")
    override fun showUnreadBadge() {
        // 기존 배지 및 애니메이션 제거
        badgeDrawable?.let {
            hideAnimation()
            it.clearNumber()
            it.isVisible = false
            BadgeUtils.detachBadgeDrawable(it, binding.toolbar, R.id.notifications)
        }

        // 조건 충족 시 새로 표시
        if (isVisible && presenter.getUnreadCount() > 0) {
            badgeDrawable?.let {
                BadgeUtils.detachBadgeDrawable(it, binding.toolbar, R.id.notifications)
            }

            // A new drawable is created on each call rather than reusing the old one.
            badgeDrawable = BadgeDrawable.create(requireContext())
            badgeDrawable?.let {
                it.number = presenter.getUnreadCount()
                BadgeUtils.attachBadgeDrawable(
                    it,
                    binding.toolbar,
                    R.id.notifications
                )
                showAnimation()
            }
        }
    }

    private fun hideAnimation() {
        // Called both when the animation ends and when the badge is cleared.
        binding.ncAnimation.clearAnimation()
        ViewUtils.hide(binding.ncAnimation)
    }

    private fun showAnimation() {
        ViewUtils.show(binding.ncAnimation)
        binding.ncAnimation.playAnimation()
    }

    /**
     * Both ContainerListener callbacks are intentionally empty here.
     */
    override fun tipsShown() {}

    override fun tipsHidden() {}

    private fun setupBetfairTab() {
        // 색상 정의
        val whiteColor = ColorResolver.getColor(R.color.white, requireContext())
        val selectedColor = ColorResolver.getColor(R.color.macaroni_and_cheese, requireContext())
        // These three colors are resolved once and captured by the tab listener below.
        val unselectedColor = ThemeUtils.getAttrColor(requireContext(), R.attr.grey)

        // Inflated with no parent, so the TabLayout supplies the layout parameters when it becomes
        // the tab's custom view.
        val view = layoutInflater.inflate(R.layout.customtab, null)
        val icon = view.findViewById<ImageView>(R.id.icon)

        // 아이콘 설정
        icon.setImageResource(R.drawable.ic_betfair)
        // The first tint follows the selected state of the freshly inflated ImageView, not whether
        // tab 2 is currently selected.
        icon.setColorFilter(
            if (icon.isSelected) selectedColor else unselectedColor,
            android.graphics.PorterDuff.Mode.SRC_IN
        )

        // 탭 설정
        val tab = binding.tabLayout.getTabAt(2)
        tab?.customView = view
        // Only this tab gets a tag; the listener checks for 2 to tell it apart from the title
        // tabs, whose tag is null.
        tab?.tag = 2 // 리스너에서 Betfair 탭 구분용

        // 리스너 설정
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Title tabs get a white icon tint and a white indicator. Their icon is null here,
                // so only the indicator changes. The custom tab tints its icon and counter with
                // selectedColor and recolors the indicator to match.
                if (tab?.tag != 2) {
                    tab?.icon?.setColorFilter(whiteColor, PorterDuff.Mode.SRC_IN)
                    binding.tabLayout.setSelectedTabIndicatorColor(whiteColor)
                } else {
                    val customView = tab?.customView
                    customView?.findViewById<ImageView>(R.id.icon)
                        ?.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN)
                    customView?.findViewById<TextView>(R.id.counter)
                        ?.setTextColor(selectedColor)
                    binding.tabLayout.setSelectedTabIndicatorColor(selectedColor)
                }
            }

            // Only the tint is reset; the indicator color is left for the next onTabSelected to
            // set.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab?.tag != 2) {
                    tab?.icon?.setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN)
                } else {
                    val customView = tab?.customView
                    customView?.findViewById<ImageView>(R.id.icon)?.setColorFilter(
                        unselectedColor,
                        PorterDuff.Mode.SRC_IN
                    )
                    customView?.findViewById<TextView>(R.id.counter)?.setTextColor(unselectedColor)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

    }

    /**
     * Both list pages call this with their own counters object, and each call rewrites both
     * labels. Example: freeWithArg 4 and free 10 give "<title> (4)" and "<title> (10)".
     */
    private fun showCounters(counters: TipsListCounters) {
        val tab1 = binding.tabLayout.getTabAt(0)
        tab1?.text = getString(TipUIType.WITH_ARG.titleResId) + " (${counters.freeWithArg})"

        val tab2 = binding.tabLayout.getTabAt(1)
        tab2?.text = getString(TipUIType.NEW_ALL.titleResId) + " (${counters.free})"
    }

    /**
     * Writes into the counter TextView of the custom tab; for example, 12 becomes "(12)". Nothing
     * happens if the tab or its custom view is missing.
     */
    private fun setBetfairCount(cnt: Int) {
        binding.tabLayout.getTabAt(2)?.customView?.let { customView ->
            customView.findViewById<TextView>(R.id.counter)?.text = "(${cnt})"
        }
    }

    // endregion
}
