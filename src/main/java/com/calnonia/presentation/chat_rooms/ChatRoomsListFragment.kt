/*
 * Shows the user's chat rooms with a collapsible section of recommended rooms, plus a toolbar
 * carrying a notification badge and a looping notice animation. Taps from both adapters, the
 * toolbar menu and the buttons are forwarded to the presenter, which calls back through the screen
 * and view interfaces to fill lists, switch the recommended section between expanded, collapsed
 * and hidden, show states and refresh the badge. The presenter is driven by the lifecycle:
 * initialize on each start, a tab-viewed event on each resume and onViewStopped on each stop.
 * Leave-room choices from the room options dialog come back through a fragment result keyed
 * "LEAVE_ROOM_REQUEST_CODE". Two flags, scrolled and toolbarDark, remember the last toolbar colour
 * so it is repainted only when the app bar crosses between collapsed and expanded.
 */
package com.calnonia.presentation.chat_rooms

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import chatlist.ChatRoomsAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.calnonia.R
import com.calnonia.model.banner.Banner
import com.calnonia.model.chat_room.ChatRoom
import com.calnonia.model.chat_room.ChatRoomElement
import com.calnonia.presentation.base.BaseFragment
import com.calnonia.presentation.base.KoinBindingFragment
import com.calnonia.presentation.chat_rooms.leave.LeaveRoomOption
import contracts.ChatRoomsView
import contracts.ParentListener
import databinding.FragmentChatRoomsListBinding
import decoration.SpacingDecoration
import dialogs.showRoomOptions
import extensions.hide
import extensions.resolve
import extensions.show
import logging.Logger
import navigation.ChatNavigator
import navigation.DeepLinkHandler
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import recommended.RecommendedChatRoomsAdapter
import routes.openChatRoom

class ChatRoomsListFragment : KoinBindingFragment<FragmentChatRoomsListBinding>(), ChatRoomsView,
    ChatRoomsListPresenter.Screen,
    FragmentResultListener {
    override fun onRefreshComplete() {
    }

    override fun onLoadMoreComplete() {
    }

    companion object Factory {
        fun create(): ChatRoomsListFragment {
            return ChatRoomsListFragment()
        }
    }

    /**
     * Listens on the parent fragment manager, so the key must match the one the options dialog
     * sets its result under. Tying the listener to viewLifecycleOwner removes it when the view is
     * destroyed, and it can only be called while a view exists, since viewLifecycleOwner throws
     * otherwise.
     */
    override fun setupResultListener() {
        parentFragmentManager.setFragmentResultListener(
            "LEAVE_ROOM_REQUEST_CODE",
            viewLifecycleOwner,
            this
        )
    }

    /**
     * Set in onAttach, and only when the hosting context implements ParentListener; otherwise it
     * stays null.
     */
    private var host: ParentListener? = null
    /**
     * Set on reaching the collapsed state and cleared on returning to expanded, so each collapse
     * paints the toolbar once.
     */
    private var scrolled = false
    private var badge: BadgeDrawable? = null
    private lateinit var adapter: ChatRoomsAdapter
    private lateinit var recommendedAdapter: RecommendedChatRoomsAdapter

    /**
     * Resolved as a Koin view model on first use, so the same presenter instance serves later
     * calls from this fragment.
     */
    private val presenter: ChatRoomsListPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel()
    }

    private val navigator: ChatNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }

    private val deepLinkHandler: DeepLinkHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The handler is built with requireContext() on first use, so it must first be touched
        // while the fragment is attached.
        getKoin().get { parametersOf(requireContext()) }
    }

    /**
     * Starts true so the first expanded offset callback repaints the toolbar with dark_bg.
     */
    private var toolbarDark = true

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentChatRoomsListBinding {
        return FragmentChatRoomsListBinding.inflate(inflater, container, false)
    }

    override fun attachPresenter() {
        presenter.attachView(this, this.viewLifecycleOwner.lifecycle)
    }

    override fun setupRecyclerViews() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        // In the main list both the row click and the join button go to onRoomClicked, while
        // long-press actions go to onRoomLongClicked.
        adapter = ChatRoomsAdapter(mutableListOf(),
            clickListener = {
                this.presenter.onRoomClicked(it)
            },
            onActionClickListener = {
                this.presenter.onRoomLongClicked(it)
            },
            onJoinClickListener = {
                this.presenter.onRoomClicked(it)
            },
            viewObserver = this::onBannerViewed,
            bannerClickListener = this::onBannerClick
        )
        binding.recycler.adapter = adapter
        // The predicate gives no spacing to position 0, so the first room has no divider; the
        // recommended list below uses >= 0 and spaces every item.
        binding.recycler.addItemDecoration(
            SpacingDecoration(
                context = requireContext(),
                color = R.color.warm_dark.resolve(requireContext()),
                thickness = 1f,
                hasSpacingPredicate = { position -> position > 0 }
            )
        )

        // SetupRecycler View
        binding.recyclerRecommended.layoutManager = LinearLayoutManager(context)
        recommendedAdapter = RecommendedChatRoomsAdapter(mutableListOf(), {
            // Recommended rows pass a source tag with the click, and their join button goes to
            // onJoinRoomClicked instead.
            presenter.onRoomClicked(it, "recommended_chat_rooms")
        }, {
            presenter.onJoinRoomClicked(it)
        })
        binding.recyclerRecommended.adapter = recommendedAdapter
        binding.recyclerRecommended.addItemDecoration(
            SpacingDecoration(
                requireContext(),
                color = R.color.warm_dark.resolve(requireContext()),
                1f, { position -> position >= 0 }
            )
        )

        binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            this.onAppBarOffsetChanged(
                appBarLayout, verticalOffset
            )
        }

        binding.toolbar.inflateMenu(R.menu.chats_rooms_menu)
        binding.toolbar.setOnMenuItemClickListener {
            return@setOnMenuItemClickListener onMenuItemClicked(it)
        }

    }

    private fun onBannerClick(banner: Banner?) {
        banner?.let {
            if (banner.urlToOpen != null) {
                presenter.onBannerClicked(banner)
                if (banner.urlToOpen.startsWith("exampleapp://")) {
                    deepLinkHandler.handle(banner.urlToOpen)
                } else {
                    if (banner.urlToOpen.isNotEmpty()) {
                        navigator.openUrl(requireContext(), banner.urlToOpen)
                    }
                }
            }
        }
    }

    override fun bindClickListeners() {
        // Tapping the toolbar jumps the room list to the top; the refresh button toggles the
        // recommended section rather than reloading.
        binding.toolbar.setOnClickListener(this::scrollToTop)
        binding.refreshButton.setOnClickListener(this::onRefreshClick)
        binding.searchButton.setOnClickListener(this::onSearchClick)

        binding.ncAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                Logger.log("Animation:", "onAnimationRepeat")
            }

            // Only this one-argument end callback hides the animation view; the other callbacks
            // just log.
            override fun onAnimationEnd(animation: Animator) {
                Logger.log("Animation:", "onAnimationEnd")
                hideNcAnimation()
            }

            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                // The platform interface's default two-argument version forwards to the
                // one-argument overload, so this path also reaches hideNcAnimation.
                super.onAnimationEnd(animation, isReverse)
                Logger.log("Animation:", "onAnimationEnd")
            }

            override fun onAnimationCancel(animation: Animator) {
                Logger.log("Animation:", "onAnimationCancel")
            }

            override fun onAnimationStart(animation: Animator) {
                Logger.log("Animation:", "onAnimationStart")
            }

            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                super.onAnimationStart(animation, isReverse)
                Logger.log("Animation:", "onAnimationStart")
            }

        })
    }


    private fun onRefreshClick(view: View) {
        presenter.toggleRecommended()
    }

    private fun onSearchClick(view: View) {
        navigator.openSearch(requireContext())
    }

    /**
     * The option is read as an ordinal of LeaveRoomOption, so the sender must store an index
     * within the enum's range, because values()[i] throws otherwise; a missing int reads as 0.
     * Only LEAVE acts, and only when a room id is present; a missing name is passed as an empty
     * string.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "LEAVE_ROOM_REQUEST_CODE" -> {
                val roomId = result.getString("arg.leave_room.room_id")
                val roomName = result.getString("arg.leave_room.name")
                val optionSelected = result.getInt("arg.leave_room.option_selected")
                when (LeaveRoomOption.values()[optionSelected]) {
                    LeaveRoomOption.LEAVE -> {
                        roomId?.let { presenter.onLeaveRoom(it, roomName ?: "") }
                    }

                    else -> {//Do nothing
                    }
                }
            }
        }
    }

    /**
     * verticalOffset is 0 fully expanded and -totalScrollRange fully collapsed. With a range of
     * 200, an offset of -200 gives 0 and paints warm_dark once; an offset of -50 gives 150 and
     * paints dark_bg once if the toolbar was dark.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val rangeToScroll = appBarLayout.totalScrollRange + verticalOffset
        if (rangeToScroll <= 0) {
            // Collapsed
            if (!scrolled) {
                scrolled = true
                binding.toolbar.setBackgroundColor(R.color.warm_dark.resolve(requireContext()))
                toolbarDark = true
            }
        } else {
            // Expanded
            if (toolbarDark && rangeToScroll > 0) {
                binding.toolbar.setBackgroundColor(R.color.dark_bg.resolve(requireContext()))
                toolbarDark = false
                scrolled = false
            }
        }
    }

    /**
     * The drop-up icon marks the open state; the presenter chooses between this,
     * collapseRecommended and hideRecommended when the refresh button toggles.
     */
    override fun expandRecommended() {
        binding.recommendedTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_drop_up,
            0
        )
        binding.recommendedTitle.show()
        binding.recommendedSubTitle.show()
        binding.recyclerRecommended.show()
    }

    /**
     * Keeps the title visible with a dropdown icon so the section can be reopened, while its
     * subtitle and list are hidden.
     */
    override fun collapseRecommended() {
        binding.recommendedTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_dropdown,
            0
        )
        binding.recommendedTitle.show()
        binding.recommendedSubTitle.hide()
        binding.recyclerRecommended.hide()
    }

    override fun hideRecommended() {
        binding.recommendedTitle.hide()
        binding.recommendedSubTitle.hide()
        binding.recyclerRecommended.hide()
    }

    private fun onMenuItemClicked(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.notifications -> {
                hideNcAnimation()
                badge?.clearNumber()
                badge?.setVisible(false)
                BadgeUtils.detachBadgeDrawable(badge, binding.toolbar, R.id.notifications)
                navigator.openNotifications(requireContext())
            }

            R.id.settings -> {
                navigator.openSettings(requireContext())
            }
        }
        // Returning false reports the item as not consumed to the toolbar's listener.
        return false
    }

    override fun onResume() {
        super.onResume()
        presenter.onChatRoomsTabViewed()
    }

    /**
     * Any existing badge and animation are removed first. A new badge is attached only while the
     * fragment is visible and the unread count is positive: a count of 3 shows "3" and starts the
     * animation, and a count of 0 leaves no badge. The lint suppression covers the opt-in
     * BadgeUtils attach and detach calls.
     */
    @SuppressLint("UnsafeOptInUsageError")
    override fun updateBadge() {
        if (badge != null) {
            hideNcAnimation()
            badge?.clearNumber()
            badge?.setVisible(false)
            BadgeUtils.detachBadgeDrawable(badge, binding.toolbar, R.id.notifications)
        }
        if (isVisible && presenter.getUnreadCount() > 0) {
            badge?.let { BadgeUtils.detachBadgeDrawable(it, binding.toolbar, R.id.notifications) }
            badge = BadgeDrawable.create(requireContext())
            badge?.let {
                it.setNumber(presenter.getUnreadCount())
                BadgeUtils.attachBadgeDrawable(it, binding.toolbar, R.id.notifications)
                showNcAnimation()
            }
        }
    }

    override fun showContent() {
        binding.container.show()
        binding.recycler.show()
        binding.emptyStatus.hide()
    }

    /**
     * Despite its name, this stops and hides the shimmer placeholder and reveals the room list.
     */
    override fun showLoading() {
        binding.shimmer.root.stopShimmer()
        binding.shimmer.root.hideShimmer()
        binding.shimmer.root.hide()
        binding.recycler.show()
    }

    override fun showEmptyState() {
        // Calls showLoading to clear the shimmer first, then swaps the container and list for the
        // empty status view.
        showLoading()
        binding.container.hide()
        binding.recycler.hide()
        binding.emptyStatus.show()
    }

    override fun showChatRooms(list: List<ChatRoomElement>, keepPosition: Boolean) {
        adapter.updateItems(list)
        // When keepPosition is false, the list returns to the top after new items arrive.
        if (!keepPosition) {
            binding.recycler.scrollToPosition(0)
        }
    }

    override fun showError(error: Throwable) {
        handleError(error)
    }

    override fun openChatRoom(roomId: String, isCreator: Boolean, from: String) {
        navigator.openChatRoom(requireContext(), roomId, isCreator, from)
    }

    override fun showRoomOptionsDialog(roomId: String, roomName: String, userId: String?) {
        // Skipped when the fragment is not attached, because the dialog needs it as a host; the
        // user's choice returns through onFragmentResult.
        if (isAdded) {
            navigator.showRoomOptions(
                this,
                roomId,
                roomName,
                userId
            )
        }
    }

    /**
     * Shows the title and subtitle but leaves the recommended list's visibility to the expand and
     * collapse methods.
     */
    override fun showRecommendedRooms(list: List<ChatRoom>) {
        binding.emptyStatus.hide()
        binding.recommendedTitle.show()
        binding.recommendedSubTitle.show()
        recommendedAdapter.updateItems(list)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, paired with onViewStopped in onStop.
        presenter.initialize()
    }

    override fun onStop() {
        super.onStop()
        presenter.onViewStopped()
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

    private fun scrollToTop(v: View) {
        binding.recycler.scrollToPosition(0)
    }


    private fun showNcAnimation() {
        binding.ncAnimation.show()
        binding.ncAnimation.playAnimation()
    }

    private fun hideNcAnimation() {
        // Clears and hides the view; called on a notifications tap, on each badge update and when
        // the animation ends.
        binding.ncAnimation.clearAnimation()
        binding.ncAnimation.hide()
    }

    private fun onBannerViewed(banner: Banner?) {
        // Null banners are not reported to the presenter.
        banner?.let {
            presenter.onBannerViewed(it)
        }
    }
}
