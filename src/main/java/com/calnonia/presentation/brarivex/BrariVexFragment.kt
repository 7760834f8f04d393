/*
 * Shows one space as a header plus a tab strip of its sections paged by a ViewPager2, acting as
 * the view that BrariVexPresenter drives. loadData passes the launch extras from the host
 * activity's intent to the presenter. The presenter then calls back into the show and open methods
 * to fill the header, build the pager and navigate. The pager adapter only exists once
 * showSpaceContent has run, so showSections called before that changes nothing. Tab styling is set
 * when each tab is configured and redone by pageChangeListener on every page change. The toolbar
 * menu and the unfollow-confirmation result listener are both registered in showNotificationStatus
 * and are tied to the view lifecycle.
 */
package com.calnonia.presentation.brarivex

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.MenuProvider
import androidx.core.view.children
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.calnonia.R
import com.calnonia.model.spaces.ChannelNotificationStatus
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.spaces.SpaceSectionModel
import com.calnonia.model.spaces.isChat
import com.calnonia.model.spaces.isPremium
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.base.BaseFragment
import com.calnonia.presentation.chat.quick_access.openMyLinks
import com.calnonia.presentation.special.openDraleTor
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.TabbedPagerBinding
import dialogs.AccountStore
import extensions.getTypeIconRes
import app.extensions.loadBitmap
import app.extensions.loadCornered
import app.extensions.loadImageTransformed
import app.extensions.loadSized
import app.extensions.setDebouncedClickListener
import app.extensions.setVisibleIf
import java.text.NumberFormat
import javax.inject.Inject
import app.tip.status.getResourceColor
import app.tip.status.getResourceDrawable
import app.audio3.setGradientText
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * The fragment is the presenter's view and also receives the fragment result sent back by the
 * unfollow confirmation that showSpaceHeader opens.
 */
@AndroidEntryPoint
class BrariVexFragment :
    Hilt_BrariVexFragment<TabbedPagerBinding>(), BrariVexPresenter.BrariVexView, FragmentResultListener {

    @Inject
    override lateinit var navigator: AppNavigator

    /**
     * The presenter is scoped to this fragment through viewModels(), so it outlives view
     * recreation; initViews reattaches the view each time against the new view lifecycle.
     */
    private val viewModel: BrariVexPresenter by viewModels()

    /**
     * The adapter stays null until showSpaceContent creates it, and the safe call in showSections
     * relies on that.
     */
    private var adapter: SpaceSectionsAdapter? = null

    override fun bindObservers() = setupCustomActionBar()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): TabbedPagerBinding {
        return TabbedPagerBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    fun setupCustomActionBar() {
        // When the host is not an AppCompatActivity, appCompatActivity is null and these two calls
        // are skipped, but the navigation icon and click handler below are still set on the
        // toolbar.
        appCompatActivity?.setSupportActionBar(binding.toolbar)
        appCompatActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.navigationIcon = getResourceDrawable(R.drawable.vector_generic_back, requireContext())
        binding.toolbar.setNavigationOnClickListener {
            // Going through the dispatcher lets any registered back callbacks run before the
            // activity handles back itself.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun clearViewRefs() {
        // This removes the callback that showSpaceContent registers on the pager.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun loadData() {
        // Extras are read from the activity's intent, not from fragment arguments. If the intent
        // has no extras, setupSpace is never called. A missing key falls back to an empty string
        // or false.
        activity?.intent?.extras?.let { bundle ->
            val spaceId = bundle.getString("arg.space.id", "")
            val sectionId = bundle.getString("arg.section.id", "")
            val ralrivioName = bundle.getString("arg.ralrivio_name", "")
            val shouldFollow = bundle.getBoolean("arg.follow", false)
            val followSource = bundle.getString("arg.follow.source", "")
            val followButton = bundle.getString("arg.follow.detail", "")
            val followShared = bundle.getBoolean("arg.follow.shared", false)
            val deeplinkUrl = bundle.getString("arg.deeplink.url", "")
            val fromNotification = bundle.getBoolean("arg.from_push", false)
            val shouldOpenChat = bundle.getBoolean("arg.to.chat", false)
            val openNotifications = bundle.getBoolean("arg.to_notifications", false)
            val prevRalrivioId = bundle.getString("arg.former.ralrivio_id", "")
            val prevRalrivioName = bundle.getString("arg.former.ralrivio_name", "")
            val prevSectionId = bundle.getString("arg.former.section_id", "")
            viewModel.setupSpace(
                spaceId = spaceId,
                initialSectionId = sectionId,
                ralrivioName = ralrivioName,
                fromNotification = fromNotification,
                shouldOpenChat = shouldOpenChat,
                shouldFollow = shouldFollow,
                followSource = followSource,
                followButton = followButton,
                deeplinkUrl = deeplinkUrl,
                followShared = followShared,
                openNotifications = openNotifications,
                prevSectionId = prevSectionId,
                prevRalrivioId = prevRalrivioId,
                prevRalrivioName = prevRalrivioName
            )
        }
    }

    override fun setupAdapters() {
        // The avatar, title and subtitle all trigger the same presenter action, so the whole
        // header acts as one tap target.
        binding.avatar.setDebouncedClickListener {
            viewModel.showRalrivioSpace()
        }
        binding.titleText.setDebouncedClickListener {
            viewModel.showRalrivioSpace()
        }
        binding.subtitle.setDebouncedClickListener {
            viewModel.showRalrivioSpace()
        }
    }

    override fun openSection(ralrivioId: String, from: String) {
        navigator.openRalrivioProfile(requireContext(), ralrivioId, from = from)
    }

    override fun onResume() {
        super.onResume()
        // The presenter is notified at three points: onAttached when the fragment starts,
        // startRealTimeOnLoad on every resume, and stopListening on stop. Resume can repeat
        // several times within one start.
        viewModel.startRealTimeOnLoad()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onAttached()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopListening()
    }

    override fun showError(exception: Throwable) {
        manageGenericError(exception)
    }

    override fun hideLoading() {
        requireActivity().finish()
    }

    override fun openSpaceChannel(id: String) {
        // Presenter callbacks can arrive after the fragment has been detached, and the navigator
        // needs an attached fragment, so the call is dropped in that case.
        if (isAdded) {
            navigator.openChannel(this, id)
        }
    }

    override fun showOnlineStatus(online: Boolean) {
        binding.ownerOnline.setVisibleIf(online)
    }

    override fun showHeaderTitle(name: String) {
        binding.titleText.text = name
    }

    override fun showSpaceHeader(spaceId: String, name: String, followersCount: String?, hasInPromotionPlans: Boolean?, shouldFollow: Boolean) {
        // This key must match the one registered in showNotificationStatus and checked in
        // onFragmentResult. All three build it from getSpaceIdOrRalrivioName(), so if that value
        // changes between calls the confirmation result is ignored.
        val requestCode = "UNFOLLOW_RALRIVIO_CONFIRMATION_REQUEST_CODE_" + viewModel.getSpaceIdOrRalrivioName()
        // Null follower counts and promotion flags are passed on as an empty string and false.
        navigator.showUnfollowConfirmation(this, spaceId, name, followersCount ?: "", hasInPromotionPlans ?: false, shouldFollow, requestCode)
    }

    override fun showHeaderBackground(headerBackgroundImageUrl: String?) {
        binding.rightIcon.loadCornered(headerBackgroundImageUrl, centerCrop = true)
    }

    override fun showNotificationStatus(notificationStatus: ChannelNotificationStatus?) {
        // Removing the provider before adding it again keeps a repeated status update from
        // registering the same menu twice. The new registration lasts only while the view
        // lifecycle is at least RESUMED.
        requireActivity().removeMenuProvider(menuProvider)
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
        val unfollowRequestCode = "UNFOLLOW_RALRIVIO_CONFIRMATION_REQUEST_CODE_" + viewModel.getSpaceIdOrRalrivioName()
        // The listener sits on the parent fragment manager and is tied to the view lifecycle, so
        // results that arrive while the view is gone are not delivered here. Registering again
        // with the same key replaces the earlier listener.
        parentFragmentManager.setFragmentResultListener(unfollowRequestCode, viewLifecycleOwner, this)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val unfollowRequestCode = "UNFOLLOW_RALRIVIO_CONFIRMATION_REQUEST_CODE_" + viewModel.getSpaceIdOrRalrivioName()
        if (requestKey == unfollowRequestCode) {
            // Only a confirmed unfollow that carries a ralrivio id reaches the presenter; a
            // missing response flag counts as not unfollowed.
            val unfollowed = result.getBoolean("arg.unfollow.response", false)
            val ralrivioId = result.getString("arg.unfollow.ralrivio_id", "")
            if (unfollowed && ralrivioId != null) {
                viewModel.unsubscribeFromSpace(ralrivioId)
            }
        }
    }

    override fun showSections(sections: List<SpaceSectionModel>) {
        // The presenter's list is copied before it is handed to the adapter, so later changes to
        // the presenter's list do not reach the adapter.
        adapter?.updateSections(sections.toList())
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem)
    }

    override fun openDeviceSettings() {
        navigator.openAppSettings(requireContext())
    }

    override fun showPremiumSpace(spaceModel: SpaceModel) {
        // A premium header uses a rimmed avatar with a green border and an orange gradient
        // subtitle showing the remaining promotion days.
        val primaryColor = getResourceColor(R.color.orange_primary, requireContext())
        val secondaryColor = getResourceColor(R.color.orange_primary_50, requireContext())
        binding.ownerOnline.setVisibleIf(spaceModel.isRalrivioOnline)
        binding.avatar.loadBitmap(
            imgUrl = spaceModel.avatarUrl,
            imgPlaceHolderRes = R.drawable.vector_avatar_small,
            widthDimen = R.dimen.ic_mini,
            height = R.dimen.ic_tiny,
            rimDrawable = primaryColor,
            paddingRes = R.dimen.stroke_small,
            strokeColor = getResourceColor(R.color.green_trial, requireContext())
        )
        val daysRemaining = resources.getString(R.string.promotion_days_remaining, spaceModel.premiumRemainingDays().toString())
        binding.subtitle.setGradientText(daysRemaining, secondaryColor, primaryColor)
    }

    override fun showSpaceContent(
        spaceModel: SpaceModel,
        openChat: Boolean,
        sectionId: String,
        activeSections: Boolean,
        openNotifications: Boolean
    ) {
        // The adapter is rebuilt from scratch on each call, and the previous one is simply
        // replaced.
        val sections = spaceModel.activatedSections(activeSections)
        adapter = SpaceSectionsAdapter(this, sections.toMutableList())
        binding.viewPager.adapter = adapter
        // Swiping is turned off, so the page changes only through tab clicks or setCurrentItem.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        // With autoRefresh true, the tabs are rebuilt and this block runs again whenever the
        // adapter reports a data change. With smoothScroll false, a tab click jumps straight to
        // its page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false) { tab, position ->
            val sectionItem = viewModel.getSectionAt(position)
            tab.setCustomView(R.layout.item_tab_space_section_item)
            tab.customView?.findViewById<ImageView>(R.id.sectionImage)?.let { image ->
                if (spaceModel.isPremium() && sectionItem.type.isPremium) {
                    image.loadBitmap(
                        imgUrl = sectionItem.iconUrl,
                        imgPlaceHolderRes = sectionItem.getTypeIconRes(),
                        imgDefaultRes = sectionItem.getTypeIconRes(),
                        widthDimen = R.dimen.ic_mini,
                        height = R.dimen.ic_mini_light,
                        rimDrawable = getResourceColor(R.color.orange_primary, requireContext()),
                    )
                } else {
                    image.loadImageTransformed(
                        imgUrl = sectionItem.iconUrl,
                        imgDefaultRes = sectionItem.getTypeIconRes(),
                        imgPlaceHolderRes = sectionItem.getTypeIconRes(),
                        circle = true
                    )
                }
            }
            tab.customView?.findViewById<TextView>(R.id.sectionTitle)?.let { title ->
                title.text = sectionItem.title
                title.setTextColor(
                    if (position == binding.viewPager.currentItem) {
                        getResourceColor(R.color.selected_section_text, requireContext())
                    } else {
                        getResourceColor(R.color.base_dark_lighter, requireContext())
                    }
                )
                if (position == binding.viewPager.currentItem) {
                    title.setTypeface(title.typeface, Typeface.BOLD)
                } else {
                    title.setTypeface(title.typeface, Typeface.NORMAL)
                }
            }
            tab.customView?.background = if (position == binding.viewPager.currentItem) {
                getResourceDrawable(R.drawable.rounded_square_navigation_tab_indicator, requireContext())
            } else {
                ColorDrawable(getResourceColor(R.color.transparent, requireContext()))
            }
            tab.customView?.findViewById<TextView>(R.id.notificationsBadge)?.let { view ->
                view.setVisibleIf(sectionItem.unreadMessagesCount != 0)
                view.text = " ${sectionItem.unreadMessagesCount} "
            }
            tab.customView?.findViewById<ImageView>(R.id.notificationPicker)?.let { imageView ->
                imageView.setVisibleIf(sectionItem.hasInPromotionPlans && sectionItem.unreadMessagesCount == 0)
            }
        }.attach()

        val contentSection = sections.indexOfFirst { it.id == sectionId }
        val chatSection = sections.indexOfFirst { it.isChat() }
        val normalSection = sections.indexOfFirst { it.type.isPremium && !it.isChat() }
        // For example, with sections [chat, premium A, free B], an empty sectionId, openChat false
        // and openNotifications true, page starts at -1. chatSection is 0 and normalSection is 1,
        // so the fallback picks 1. The same happens when sectionId is set but matches no section.
        var page = if (sectionId.isNotEmpty() && contentSection >= 0) contentSection else -1

        // No requested section found: fall back to chat, then first premium content section, then the first page
        if (page == -1) {
            page = if (openChat && chatSection >= 0) {
                chatSection
            } else if (openNotifications && normalSection >= 0) {
                normalSection
            } else 0
        }
        // The jump happens without animation, and because the callback was registered above, the
        // selected-tab styling is applied to the chosen page.
        binding.viewPager.setCurrentItem(page, false)
    }

    override fun showChallengeSpace(spaceId: String, isAvailable: Boolean, deeplinkUrl: String) {
        navigator.openDraleTor(requireContext(), spaceId, follow = isAvailable, deeplinkUrl = deeplinkUrl)
    }

    override fun shareChannelLink(title: String?, moderatorName: String?, currentChannelLink: String?, from: String) {
        // A null title is handed to the format string as it is, while a null moderator name
        // becomes an empty string. The navigator receives empty strings in place of a null title
        // or link.
        var textToShare = getString(R.string.share_service_context, title, moderatorName ?: "")
        navigator.shareText(requireContext(), title ?: "", textToShare, currentChannelLink ?: "", from)
    }

    override fun shareRalrivioLink(channelId: String?, moderatorName: String?, from: String) {
        navigator.openMyLinks(this, false, from)
    }

    /**
     * Confirming calls shareRalrivioLinkConfirmed, and any dismissal reports unfollowCancelled.
     */
    override fun showSpaceTitle(ralrivioName: String) {
        AccountStore.showConfirmDialog(
            requireContext(),
            title = getString(R.string.unfollowalert, ralrivioName),
            message = getString(R.string.unfollowalert_description),
            positiveButton = getString(R.string.unfollowalert_unfollowbutton),
            negativeButton = getString(R.string.cancel),
            onPositive = {
                viewModel.shareRalrivioLinkConfirmed()
            },
            onDismiss = {
                viewModel.unfollowCancelled()
            }
        )
    }

    override fun showFreeSpace(spaceModel: SpaceModel) {
        binding.avatar.loadSized(spaceModel.avatarUrl, circleCrop = true)
        binding.ownerOnline.setVisibleIf(spaceModel.isRalrivioOnline)
        // The plural form is picked from the raw count, and the number shown is grouped for the
        // default locale; for example, 1234 becomes "1,234" in a US locale and uses the "other"
        // plural form.
        binding.subtitle.text = resources.getQuantityString(R.plurals.ralrivio_followers, spaceModel.followersCount,
            NumberFormat.getIntegerInstance().format(spaceModel.followersCount)
        )
        binding.subtitle.setTextColor(getResourceColor(R.color.base_light_darker, requireContext()))
    }

    /**
     * Every selection restyles all tabs, not just the old and new ones, so the icon overlay,
     * background, text colour and weight always match the current page.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            for (i in 0 until binding.tabLayout.tabCount) {
                val tab = binding.tabLayout.getTabAt(i)
                val isSelected = i == position
                tab?.customView?.findViewById<ImageView>(R.id.sectionImage)?.foreground = if (isSelected) {
                    getResourceColor(R.color.transparent, requireContext()).toDrawable()
                } else {
                    getResourceColor(R.color.color_hover, requireContext()).toDrawable()
                }
                tab?.customView?.background = if (isSelected) {
                    getResourceDrawable(R.drawable.rounded_square_navigation_tab_indicator, requireContext())
                } else {
                    ColorDrawable(getResourceColor(R.color.transparent, requireContext()))
                }
                tab?.customView?.findViewById<TextView>(R.id.sectionTitle)?.let { text ->
                    text.setTextColor(
                        if (isSelected) {
                            getResourceColor(R.color.selected_section_text, requireContext())
                        } else {
                            getResourceColor(R.color.base_dark_lighter, requireContext())
                        }
                    )
                    if (isSelected) {
                        // A null base typeface makes the title use the default family in the
                        // chosen style. Tab configuration, by contrast, starts from the title's
                        // current typeface.
                        text.setTypeface(null, Typeface.BOLD)
                    } else {
                        text.setTypeface(null, Typeface.NORMAL)
                    }
                }
            }
        }
    }

    private val menuProvider = object : MenuProvider {
        // Items are inflated straight into the toolbar instead of the passed menu. Notifications
        // turned off at system level take precedence over the presenter's silenced state, and
        // nothing is added for the user's own space.
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            val notificationsEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
            val ownSpace = viewModel.isOwnSpace()
            if (!notificationsEnabled && !ownSpace) {
                binding.toolbar.inflateMenu(R.menu.menu_notifications_action_bar)
            } else if (viewModel.isSilenced() && !ownSpace) {
                binding.toolbar.inflateMenu(R.menu.menu_notifications_off_action_bar)
            } else if (!ownSpace) {
                binding.toolbar.inflateMenu(R.menu.menu_notifications_on_action_bar)
            }
        }

        override fun onPrepareMenu(menu: Menu) {
            val ownSpace = viewModel.isOwnSpace()
            val shouldHide = viewModel.isInTrial() || ownSpace
            // The info item stays visible but is disabled during a trial or on the user's own
            // space. If the inflated menu has no info item, nothing happens.
            menu.children.firstOrNull { it.itemId == R.id.action_info }?.isEnabled = !shouldHide
            super.onPrepareMenu(menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // The system-wide notification setting is read at tap time and handed to the
            // presenter, so the toggle can react to permission being off.
            val notificationsEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
            when (menuItem.itemId) {
                R.id.action_notifications -> {
                    viewModel.onNotificationToggle(notificationsEnabled)
                }
                R.id.action_info -> {
                    viewModel.showSpaceInfo()
                }
                R.id.action_share -> {
                    viewModel.shareSpace()
                }
            }
            // Returning false marks every item as unhandled, so the menu host keeps offering the
            // selection to other handlers.
            return false
        }
    }
}

/** The hosting activity, when it is an AppCompatActivity. */
private val Fragment.appCompatActivity: AppCompatActivity?
    get() = activity as? AppCompatActivity

/** The profile of a ralrivio, opened from one of its space's sections. */
private fun AppNavigator.openRalrivioProfile(context: Context, ralrivioId: String, from: String) =
    openSylaRia(context, ralrivioId, from = from)

/** The notification settings of a space's channel. */
private fun AppNavigator.openChannel(fragment: Fragment, spaceId: String) =
    showChatNotifications(fragment, spaceId)

/**
 * A circle avatar with a coloured rim: widthDimen is its size, height the size of the rim's fill,
 * rimDrawable the fill colour, paddingRes the border width and strokeColor the border colour.
 */
private fun ImageView.loadBitmap(
    imgUrl: String?,
    imgPlaceHolderRes: Int,
    imgDefaultRes: Int = imgPlaceHolderRes,
    widthDimen: Int,
    height: Int,
    rimDrawable: Int,
    paddingRes: Int = 0,
    strokeColor: Int = 0
) = loadBitmap(
    imgUrl,
    placeholderRes = imgPlaceHolderRes,
    errorDrawableRes = imgDefaultRes,
    fillColorRes = height,
    imageSizeRes = widthDimen,
    fillColor = rimDrawable,
    borderRes = paddingRes,
    borderColor = strokeColor
)

/**
 * Named arguments map the default resource to the error drawable and the circle flag to circular
 * loading, even though the parameters are declared in a different order from the wrapped call.
 */
private fun ImageView.loadImageTransformed(
    imgUrl: String?,
    imgDefaultRes: Int,
    imgPlaceHolderRes: Int,
    circle: Boolean
) = loadImageTransformed(
    image = imgUrl,
    placeholderDrawableRes = imgPlaceHolderRes,
    errorDrawableRes = imgDefaultRes,
    isImageLoadCircular = circle
)

/**
 * setupSpace with the names of the screen's extras, in the same order: a push opening forces the
 * refresh, the chat flag is the notification opening, a shared follow counts as a deeplink and the
 * notifications flag as a share.
 */
private fun BrariVexPresenter.setupSpace(
    spaceId: String,
    initialSectionId: String,
    ralrivioName: String,
    fromNotification: Boolean,
    shouldOpenChat: Boolean,
    shouldFollow: Boolean,
    followSource: String,
    followButton: String,
    deeplinkUrl: String,
    followShared: Boolean,
    openNotifications: Boolean,
    prevSectionId: String,
    prevRalrivioId: String,
    prevRalrivioName: String
) = setupSpace(
    spaceId, initialSectionId, ralrivioName, fromNotification, shouldOpenChat, shouldFollow,
    followSource, followButton, deeplinkUrl, followShared, openNotifications, prevSectionId,
    prevRalrivioId, prevRalrivioName
)
