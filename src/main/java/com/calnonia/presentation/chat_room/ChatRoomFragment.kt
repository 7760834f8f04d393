/*
 * Drives a chat room screen as the passive view of ChatRoomPresenter: the presenter is attached
 * with the view lifecycle, then calls the ChatRoomView methods, which toggle view visibility, fill
 * texts and hand message lists to the adapter. Button taps, pull-to-refresh and the toolbar header
 * go back to the presenter. Bottom sheets opened through the navigator return their choices as
 * fragment results under fixed request strings, which onFragmentResult decodes into presenter
 * calls. Two activity result launchers bring back the username screen and image picker outcomes.
 * Countdown timers for block and deactivation ends tick every second, share one list, are
 * cancelled in onStop, and each reloads the room when it finishes.
 */
package com.calnonia.presentation.chat_room

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.chatroom.bindMemberPublisher
import app.chatroom.bindRalrivioPublisher
import app.chatroom.scrollToLatestMessage
import app.chatroom.setupMessageList
import app.chatroom.showPublishOptions
import androidx.appcompat.widget.Toolbar
import com.github.dhaval2404.imagepicker.ImagePicker
import com.calnonia.R
import com.calnonia.model.chat_room.ChatRoom
import com.calnonia.model.chat_room.ChatRoomMemberStatusRole
import com.calnonia.model.chat_room.ReportChatRoomType
import com.calnonia.model.chat_room.isTopic
import com.calnonia.model.chat_room.messages.ChatRoomListMessage
import com.calnonia.model.user.LoggedUser
import com.calnonia.navigation.AppNavigator
import com.calnonia.navigation.DeeplinkRouter
import com.calnonia.presentation.chat_room.activation.showActivationSheet
import com.calnonia.presentation.chat_room.message_moderation.showMessageModerationSheet
import com.calnonia.presentation.chat_room.message_options.showMessageDeletionOptions
import com.calnonia.presentation.chat_room.message_options.showMessageReportOptions
import com.calnonia.presentation.chat_room.profile.openChatRoomProfile
import com.calnonia.presentation.chat_room.rules.showChatRoomRules
import com.calnonia.presentation.chat_room.username.launchUserNameScreen
import com.calnonia.presentation.premium.purchase.openPremiumPurchase
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ChatRoomScreenBinding
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.tip.status.formatCountCompact
import java.util.Date
import javax.inject.Inject
import app.chatroom.adapter.ChatRoomMessageAdapter
import app.chat.kinds.DeleteKind
import app.chat.kinds.QuoteKind
import app.chat.kinds.ReportKind
import model.message.action.MessageModerationAction
import app.model.composer.ComposerMode
import model.spaces.SpaceVisibility
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView
import app.audio3.millisFromNow
import app.audio2.DurationFormatter
import app.audio2.logVerbose

/**
 * Implements the presenter's view contract plus the fragment-result and pull-to-refresh listeners,
 * so this one object receives every callback; the generic base class works with the binding that
 * getViewBinding inflates.
 */
@AndroidEntryPoint
class ChatRoomFragment :
    Hilt_ChatRoomFragment<ChatRoomScreenBinding>(),
    ChatRoomPresenter.ChatRoomView,
    FragmentResultListener,
    SwipeRefreshLayout.OnRefreshListener {

    companion object

    @Inject
    override lateinit var navigator: AppNavigator

    @Inject
    lateinit var navigationRouter: DeeplinkRouter

    @Inject
    lateinit var snackbarCenter: SnackbarView

    /**
     * Read by showMessages and updateMessages, so it has to be assigned before the presenter
     * delivers its first message list, or the lateinit access throws.
     */
    lateinit var adapter: ChatRoomMessageAdapter
    /**
     * Any callback held here is removed from the message list in onStop, so it cannot run on a
     * stopped screen.
     */
    var scrollRunnable: Runnable? = null

    /**
     * The viewModels delegate scopes the presenter to this fragment, so it survives configuration
     * changes that recreate the fragment's view.
     */
    val viewModel: ChatRoomPresenter by viewModels()

    /**
     * Created in initView and used by both countdowns to turn the remaining milliseconds into the
     * ticking label text.
     */
    lateinit var customDateTimeFormatter: DurationFormatter

    /**
     * Every started countdown is added here so onStop can cancel all of them at once; clearing
     * afterwards stops the list from holding cancelled timers.
     */
    private var countDownTimers = mutableListOf<CountDownTimer>()

    /**
     * A username counts only when the result is RESULT_OK and carries a non-empty arg.username
     * extra; that refreshes the room, while a cancel, a missing extra or an empty name all fall
     * back to the deactivated state.
     */
    private val usernameLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val username = result.data?.getStringExtra("arg.username")
                if (username.isNullOrEmpty()) {
                    viewModel.showDeactivatedState()
                } else {
                    viewModel.refreshRoom()
                }
            } else {
                viewModel.showDeactivatedState()
            }
        }

    /**
     * Handles the picker's return by publishing the picked file's path together with its pixel
     * size.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            LoggedUser.navigating = false
            val resultCode = result.resultCode
            val data = result.data
            if (resultCode == Activity.RESULT_OK) {
                // Nothing is published when the result has no intent, no uri or no path.
                data?.data?.path?.let { contentPath ->
                    // Decoded only to read the picked image's size
                    val image = BitmapFactory.decodeFile(contentPath)
                    // If decoding fails the bitmap is null, so height and width are sent as null
                    // and the publish still happens.
                    viewModel.publishImage(
                        newPath = contentPath,
                        height = image?.height,
                        width = image?.width,
                    )
                    // Released right away because only its dimensions were needed.
                    image?.recycle()
                }
            }
        }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ChatRoomScreenBinding {
        return ChatRoomScreenBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Checks room access each time the screen becomes visible, pairing with the resetState
        // call in onStop.
        viewModel.checkRoomAccessOnResume()
        logVerbose("Pusher", "*********************")
        logVerbose("Pusher", "ChatRoomFragment onStart")
        logVerbose("Pusher", "*********************")
    }

    override fun onResume() {
        super.onResume()
        logVerbose("Pusher", "*********************")
        logVerbose("Pusher", "ChatRoomFragment onResume")
        logVerbose("Pusher", "*********************")
    }

    override fun onPause() {
        super.onPause()
        viewModel.onRoomResumed()
        logVerbose("Pusher", "*********************")
        logVerbose("Pusher", "ChatRoomFragment onPause")
        logVerbose("Pusher", "*********************")
    }

    override fun onStop() {
        super.onStop()
        logVerbose("Pusher", "*********************")
        logVerbose("Pusher", "ChatRoomFragment onStop")
        logVerbose("Pusher", "*********************")
        // Teardown order is presenter state, the pending scroll callback, then all countdowns, so
        // no timer's onFinish can call loadRoomOnStart while the screen is stopped.
        viewModel.resetState()
        binding.messagesList.removeCallbacks(scrollRunnable)
        countDownTimers.forEach { it.cancel() }
        countDownTimers.clear()
    }

    override fun initView() {
        val context = requireContext()
        // The formatter needs a context, so it is made here instead of in a field initializer,
        // which runs before the fragment is attached.
        customDateTimeFormatter = DurationFormatter(context)
        setupMessageList()
        binding.shimmer.apply {
            makeVisible()
            // Disposing with the view tree lifecycle ties the shimmer's composition to the
            // fragment's view, so it is released when the view is destroyed even if the fragment
            // stays.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LoadingShimmer()
            }
        }
    }

    override fun initObservers() {
    }

    override fun initViewModel() {
        // The presenter gets the view's lifecycle, which ends with the view, not the fragment's
        // longer one.
        viewModel.attachView(
            view = this,
            viewLifecycle = viewLifecycleOwner.lifecycle,
        )
    }

    override fun initUI() {
        // Starts with an empty title and no header click, so the plain toolbar shows until
        // updateRoomHeader replaces it with the room header.
        initToolbar(
            toolbar = binding.toolbar,
            title = "",
            showNavigation = true,
        )

        // All seven keys route to onFragmentResult; binding them to viewLifecycleOwner removes the
        // listeners with the view, and results are delivered only while that lifecycle is at least
        // started.
        parentFragmentManager.setFragmentResultListener(
            "ACTIVATION_ROOM_REQUEST_CODE",
            viewLifecycleOwner,
            this,
        )
        parentFragmentManager.setFragmentResultListener(
            "RULES_ROOM_REQUEST_CODE",
            viewLifecycleOwner,
            this,
        )
        parentFragmentManager.setFragmentResultListener(
            "PUBLISH_OPTIONS_REQUEST_CODE",
            viewLifecycleOwner,
            this,
        )
        parentFragmentManager.setFragmentResultListener(
            "MESSAGE_MODERATION_ROOM_REQUEST_CODE",
            viewLifecycleOwner,
            this,
        )
        parentFragmentManager.setFragmentResultListener(
            "MESSAGE_DELETION_ROOM_REQUEST_CODE",
            viewLifecycleOwner,
            this,
        )
        parentFragmentManager.setFragmentResultListener(
            "MESSAGE_REPORT_ROOM_REQUEST_CODE",
            viewLifecycleOwner,
            this,
        )
        parentFragmentManager.setFragmentResultListener(
            "MESSAGE_QUOTE_ROOM_REQUEST_CODE",
            viewLifecycleOwner,
            this,
        )
    }

    override fun setListeners() {
        binding.goDown.setDebouncedClickListener {
            viewModel.onInfoClicked()
        }
        binding.secondaryButton.setDebouncedClickListener {
            viewModel.requestPublicAccess()
        }
        binding.primaryButton.setDebouncedClickListener {
            viewModel.requestPremiumAccess()
        }
        binding.activationBottomContainer.setDebouncedClickListener {
            viewModel.onRetry()
        }
        binding.iconButton.setDebouncedClickListener {
            viewModel.joinRoom()
        }
    }

    /**
     * The pull-to-refresh spinner doubles as the screen's loading indicator.
     */
    override fun showLoading() {
        binding.swipeRefresh.isRefreshing = true
    }

    override fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun showError(error: Throwable) {
        manageGenericError(error)
    }

    override fun hideError() {

    }

    override fun updateRoomHeader(room: ChatRoom) {
        // Topic rooms show only the online count in the subtitle; other rooms show total and
        // online, both in the compact count format.
        val totalMembers = room.membersCount.formatCountCompact()
        val onlineMembers = room.membersOnlineCount.formatCountCompact()
        val status = if (room.isTopic()) {
            getString(
                R.string.chat_topic_status_placeholder,
                onlineMembers,
            )
        } else {
            getString(
                R.string.chat_room_status_placeholder,
                totalMembers,
                onlineMembers,
            )
        }
        // Passing a header click switches initToolbar to the custom action bar, so tapping the
        // room name opens its settings.
        initToolbar(
            toolbar = binding.toolbar,
            title = room.name,
            onHeaderClick = {
                viewModel.openRoomSettings()
            },
            imageUrl = room.imageUrl,
            showNavigation = true,
            subtitle = status,
        )
        setHasOptionsMenu(false)
    }

    /**
     * Leaves loading by hiding the shimmer and showing the list with its spinner stopped.
     */
    fun switchToContentState() {
        binding.shimmer.makeGone()
        binding.swipeRefresh.makeVisible()
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Replaces both shimmer and list with the fakeMessages placeholder; hideEmptyState brings back
     * the list and hides the placeholder but leaves the shimmer alone.
     */
    override fun showEmptyState() {
        binding.shimmer.makeGone()
        binding.swipeRefresh.isRefreshing = false
        binding.swipeRefresh.makeGone()
        binding.fakeMessages.makeVisible()
    }

    override fun hideEmptyState() {
        binding.swipeRefresh.makeVisible()
        binding.fakeMessages.makeGone()
    }

    /**
     * Also switches out of the loading state; any scrollDelay other than -1 only replaces the list
     * and never scrolls here.
     */
    override fun showMessages(messages: List<ChatRoomListMessage>, scrollDelay: Int) {
        switchToContentState()
        binding.messagesContainer.makeVisible()
        binding.swipeRefresh.makeVisible()
        binding.fakeMessages.makeGone()
        adapter.setMessages(messages = messages)
        // -1 follows the newest message unless the user has scrolled away from it
        if (scrollDelay == -1) {
            if (binding.goDown.visibility == View.VISIBLE) return
            scrollToLatestMessage()
        }
    }

    /**
     * Unlike showMessages this neither scrolls nor hides the shimmer, so it suits updates to a
     * list already on screen.
     */
    override fun updateMessages(messages: List<ChatRoomListMessage>) {
        binding.swipeRefresh.makeVisible()
        binding.fakeMessages.makeGone()
        adapter.setMessages(messages = messages)
    }

    override fun showMessagesContainer() {
        binding.messagesContainer.makeVisible()
    }

    override fun showJoinContainer() {
        binding.containerJoin.makeVisible()
    }

    override fun hideJoinContainer() {
        binding.containerJoin.makeGone()
    }

    override fun enableInput() {
        binding.bottomContainer.makeVisible()
    }

    override fun disableInput() {
        binding.bottomContainer.makeGone()
    }

    /**
     * Shows the status bar with an ends-in label; a null or already passed date shows 00:00 and
     * starts no timer.
     */
    override fun disableInputWithEndCountdown(date: Date?) {
        binding.memberPublisher.makeGone()
        binding.activationBottomContainer.makeGone()
        binding.bottomContainer.makeVisible()
        binding.statusBottomContainer.makeVisible()

        if (date == null) {
            binding.dateText.text = getString(R.string.countdown_format_ends_in, "00:00")
            return
        }
        // CountDownTimer reads this as milliseconds: with 90000 left the label updates about 90
        // times, once a second, and then onFinish reloads the room.
        val daysCounter = millisFromNow(date)
        if (daysCounter <= 0L) {
            binding.dateText.text = getString(R.string.countdown_format_ends_in, "00:00")
            return
        }
        val counter = object : CountDownTimer(daysCounter, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val timer = customDateTimeFormatter.formatElapsed(millisUntilFinished)
                binding.dateText.text = getString(R.string.countdown_format_ends_in, timer)
            }

            override fun onFinish() {
                viewModel.loadRoomOnStart()
            }
        }
        counter.start()
        // Kept so onStop cancels it; otherwise it would keep writing to the binding after the
        // screen stops.
        countDownTimers.add(counter)
    }

    /**
     * Reuses the status bar text for the ended campaign message and hides the activation
     * container.
     */
    override fun showCampaignEndedState() {
        binding.activationBottomContainer.makeGone()
        binding.statusBottomContainer.makeVisible()
        binding.dateText.text = getString(R.string.chat_employee_ended)
    }

    /**
     * The campaign flag only picks which string fills the status bar.
     */
    override fun showPremiumStatusMessage(isEmployeeCampaignActive: Boolean) {
        binding.activationBottomContainer.makeGone()
        binding.statusBottomContainer.makeVisible()
        binding.dateText.text = if (isEmployeeCampaignActive) {
            getString(R.string.chat_premium_valid_access_message)
        } else {
            getString(R.string.chat_premium_confirmation)
        }
    }

    override fun hideStatusMessage() {
        binding.statusBottomContainer.makeGone()
    }

    override fun showActivationContainer() {
        binding.activationBottomContainer.makeVisible()
    }

    override fun hideActivationContainer() {
        binding.activationBottomContainer.makeGone()
    }

    override fun showMemberPublisher(isWriteBlocked: Boolean) {
        binding.memberPublisher.makeVisible()
        // The blocked flag is set on the publisher before bindMemberPublisher wires it up.
        binding.memberPublisher.setWriteBlocked(isWriteBlocked)
        bindMemberPublisher()
    }

    override fun hideWriteTypeSelection() {
        binding.memberPublisher.makeGone()
    }

    override fun showRalrivioPublisher() {
        binding.ralrivioPublisher.makeVisible()
        bindRalrivioPublisher()
    }

    override fun showFirstActivation() {
        // First activation takes the place of the message list until showRoomActivated hides it
        // and shows the list again.
        binding.firstActivation.makeVisible()
        binding.messagesContainer.makeGone()
    }

    override fun hideFirstActivation() {
        binding.firstActivation.makeGone()
    }

    override fun scrollToBottom() {
        scrollToLatestMessage()
    }

    // Pulling to refresh loads older messages
    override fun onRefresh() {
        viewModel.loadOlderMessages()
    }

    /**
     * The navigating flag is set before the picker leaves the screen and cleared in
     * imagePickerLauncher's callback; the picker crops, compresses with a limit of 512 and caps
     * the result at 1280 by 1280 pixels before its intent is launched.
     */
    override fun showImagePicker() {
        LoggedUser.navigating = true
        ImagePicker.with(this)
            .crop()
            .compress(512)
            .maxResultSize(1280, 1280)
            .createIntent(imagePickerLauncher::launch)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Each sheet returns its choice as an int ordinal into the matching enum's entries; a
        // missing key reads as 0, the first entry, and the UNDEFINED branches do nothing.
        when (requestKey) {
            "ACTIVATION_ROOM_REQUEST_CODE" -> {
                when (SpaceVisibility.entries[result.getInt("arg.active_room.option_selected", 0)]) {
                    SpaceVisibility.UNDEFINED -> {}
                    // PUBLIC and PREMIUM send the same requests as the secondary and primary
                    // buttons.
                    SpaceVisibility.PUBLIC -> {
                        viewModel.requestPublicAccess()
                    }
                    SpaceVisibility.PREMIUM -> {
                        viewModel.requestPremiumAccess()
                    }
                }
            }
            "RULES_ROOM_REQUEST_CODE" -> {
                viewModel.onSearchTextChanged(
                    result.getString("arg.room_rules.accept.room_id"),
                )
            }
            "PUBLISH_OPTIONS_REQUEST_CODE" -> {
                // The chosen ordinal becomes a ComposerMode for the presenter.
                viewModel.onPublishOption(ComposerMode.entries[result.getInt("arg_publish_option", 0)])
            }
            "MESSAGE_MODERATION_ROOM_REQUEST_CODE" -> {
                // A missing msg_id is passed on as null, while a missing member name or id falls
                // back to an empty string.
                when (MessageModerationAction.entries[result.getInt("arg.message_moderation.option_selected", 0)]) {
                    MessageModerationAction.UNDEFINED -> {}
                    MessageModerationAction.QUOTE -> {
                        // Quoting puts the message id into the input through onInputChanged, the
                        // same path the quote sheet uses.
                        viewModel.onInputChanged(
                            text = result.getString("arg.message_moderation.msg_id"),
                        )
                    }
                    MessageModerationAction.CONVERT_MODERATOR -> {
                        viewModel.addModerator(
                            userName = result.getString(
                                "arg.message_moderation.member_name",
                                "",
                            ),
                        )
                    }
                    MessageModerationAction.MODERATE -> {
                        viewModel.moderateMessage(
                            messageId = result.getString("arg.message_moderation.msg_id"),
                        )
                    }
                    // Yellow and red bans differ only in the type string sent to banMember.
                    MessageModerationAction.BAN_USER_YELLOW -> {
                        viewModel.banMember(
                            memberId = result.getString("arg.message_moderation.member_id", ""),
                            type = "YELLOW",
                        )
                    }
                    MessageModerationAction.BAN_USER_RED -> {
                        viewModel.banMember(
                            memberId = result.getString("arg.message_moderation.member_id", ""),
                            type = "RED",
                        )
                    }
                }
            }
            "MESSAGE_DELETION_ROOM_REQUEST_CODE" -> {
                when (DeleteKind.entries[result.getInt("arg.deletion.option", 0)]) {
                    DeleteKind.UNDEFINED -> {}
                    DeleteKind.DELETE -> {
                        viewModel.deleteRemoteMessage(
                            messageId = result.getString("arg.deletion.option.message_id"),
                        )
                    }
                }
            }
            "MESSAGE_REPORT_ROOM_REQUEST_CODE" -> {
                // Both ids are read before the choice, as empty strings when absent; only the one
                // that matches the report kind is sent.
                val option = ReportKind.entries[result.getInt("arg.report.option", 0)]
                val messageId = result.getString("arg.report.option.message_id", "")
                val memberId = result.getString("arg.report.option.member_id", "")
                when (option) {
                    ReportKind.UNDEFINED -> {}
                    ReportKind.REPORT_MESSAGE -> {
                        viewModel.reportMessage(itemId = messageId, type = ReportChatRoomType.MESSAGE)
                    }
                    ReportKind.REPORT_USER -> {
                        viewModel.reportMessage(itemId = memberId, type = ReportChatRoomType.USER)
                    }
                }
            }
            "MESSAGE_QUOTE_ROOM_REQUEST_CODE" -> {
                val option = QuoteKind.entries[result.getInt("arg.quote.option", 0)]
                // A missing message id reaches onInputChanged as null.
                val messageId = result.getString("arg.quote.option.message_id")
                when (option) {
                    QuoteKind.UNDEFINED -> {}
                    QuoteKind.QUOTE -> {
                        viewModel.onInputChanged(text = messageId)
                    }
                }
            }
        }
    }

    override fun showRulesAcceptance(room: ChatRoom) {
        // launchWhenStarted waits until the fragment is at least started before opening the rules
        // sheet, so a call made while stopped is held until then.
        lifecycleScope.launchWhenStarted {
            navigator.showChatRoomRules(
                fragmentManager = parentFragmentManager,
                roomId = room.id,
                roomName = room.name,
                roomImage = room.imageUrl,
                rules = room.rules,
            )
        }
    }

    override fun showMessageOptions(
        messageId: String,
        memberId: String?,
        memberName: String?,
        isMessageHidden: Boolean,
        memberRole: ChatRoomMemberStatusRole?,
        isOwner: Boolean,
    ) {
        // Sheets open only while the fragment is added; a request that arrives while detached is
        // dropped and not retried, and the three methods below do the same.
        if (isAdded) {
            navigator.showMessageModerationSheet(
                fragment = this,
                messageId = messageId,
                memberId = memberId,
                memberName = memberName,
                isOwner = isMessageHidden,
                role = memberRole,
                isOwnerRalrivio = isOwner,
            )
        }
    }

    override fun showMessageDeletionOptions(messageId: String) {
        if (isAdded) {
            navigator.showMessageDeletionOptions(
                fragment = this,
                messageId = messageId,
            )
        }
    }

    override fun showMessageReportOptions(messageId: String, memberId: String) {
        if (isAdded) {
            navigator.showMessageReportOptions(
                fragment = this,
                messageId = messageId,
                memberId = memberId,
            )
        }
    }

    override fun showActivationSheet() {
        if (isAdded) {
            navigator.showActivationSheet(
                fragment = this,
            )
        }
    }

    /**
     * Tapping the blocked banner opens the ralrivio's profile.
     */
    override fun showBlockedState(userName: String) {
        // Blocked and deactivated states share one info container, so each sets the indicator and
        // premium label visibility itself.
        binding.blockedInfoContainer.makeVisible()
        binding.blockedIndicator.makeVisible()
        binding.blockedLabelPremium.makeVisible()
        binding.bioText.text = getString(R.string.chat_blocked_format)
        binding.titleText.text = getString(R.string.chat_blocked_title_format, userName)
        binding.blockedInfoContainer.setOnClickListener {
            viewModel.openRalrivioProfile()
        }
    }

    override fun hideBlockedState() {
        binding.blockedInfoContainer.makeGone()
    }

    /**
     * Works like the ends-in countdown but writes into the title with the user's name; a null or
     * passed end shows 00:00 and starts no timer.
     */
    override fun showDeactivatedState(userName: String, endsAt: Date?) {
        binding.blockedInfoContainer.makeVisible()
        binding.blockedIndicator.makeGone()
        binding.blockedLabelPremium.makeGone()
        binding.bioText.text = getString(R.string.chat_deactivated_badge_desc)
        if (endsAt != null) {
            val daysCounter = millisFromNow(endsAt)
            if (daysCounter <= 0L) {
                binding.titleText.text = getString(R.string.chat_deactivated_title, userName, "00:00")
                return
            }
            val counter = object : CountDownTimer(daysCounter, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val timer = customDateTimeFormatter.formatElapsed(millisUntilFinished)
                    binding.titleText.text = getString(R.string.chat_deactivated_title, userName, timer)
                }

                override fun onFinish() {
                    viewModel.loadRoomOnStart()
                }
            }
            counter.start()
            countDownTimers.add(counter)
        } else {
            binding.titleText.text = getString(R.string.chat_deactivated_title, userName, "00:00")
        }
    }

    override fun showUsernameScreen() {
        // The outcome returns through usernameLauncher.
        navigator.launchUserNameScreen(context = requireContext(), resultLauncher = usernameLauncher)
    }

    override fun showJoinSuccessMessage() {
        // parentView is the fragment's view, which is null once that view is destroyed.
        snackbarCenter.show(
            parentView = view,
            messageId = R.string.chat_join_confirmation,
            type = SnackbarType.CONFIRMATION,
        )
    }

    override fun showRoomReportedSuccessMessage(type: ReportChatRoomType) {
        // As an expression this when has to name every report type, so a new type needs its own
        // confirmation string here.
        val messageId = when (type) {
            ReportChatRoomType.MESSAGE -> R.string.chat_message_reported_confirmation
            ReportChatRoomType.USER -> R.string.chat_user_reported_confirmation
        }
        snackbarCenter.show(
            parentView = view,
            messageId = messageId,
            type = SnackbarType.CONFIRMATION,
        )
    }

    override fun showMessageDeletedSuccessMessage() {
        snackbarCenter.show(
            parentView = view,
            messageId = R.string.chat_message_deleted,
            type = SnackbarType.CONFIRMATION,
        )
    }

    override fun showModeratorAddedSuccessMessage(userName: String) {
        snackbarCenter.show(
            parentView = view,
            message = getString(R.string.chat_moderator_added_format, userName),
            type = SnackbarType.CONFIRMATION,
        )
    }

    override fun showUserBannedSuccessMessage() {
        snackbarCenter.show(
            parentView = view,
            messageId = R.string.chat_user_banned_message,
            type = SnackbarType.CONFIRMATION,
        )
    }

    override fun onRoomJoined(roomId: String) {
    }

    override fun onRoomLeft(roomId: String) {
    }

    override fun openPremiumScreen(ownerId: String, minModerationCategory: String?) {
        navigator.openPremiumPurchase(requireContext(), ownerId, minModerationCategory, from = "chat_room")
    }

    override fun openChatRoomProfile(roomId: String) {
        navigator.openChatRoomProfile(context = requireContext(), spaceId = roomId)
    }

    /**
     * The toolbar with a back arrow when showNavigation is set. A header click action shows the
     * room's header row (title, image, subtitle) in the action bar.
     */
    private fun initToolbar(
        toolbar: Toolbar,
        title: String?,
        showNavigation: Boolean,
        onHeaderClick: (() -> Unit)? = null,
        imageUrl: String? = null,
        subtitle: String? = null,
    ) = initToolbar(
        toolbar = toolbar,
        title = title,
        titleAction = onHeaderClick,
        iconUrl = imageUrl,
        circleIcon = true,
        showNavIcon = showNavigation,
        subtitle = subtitle,
        useCustomActionBar = onHeaderClick != null,
    )

    // The presenter's calls, each drawn with the screen's own states above.
    override fun showRoomHeader(room: ChatRoom) = updateRoomHeader(room)

    override fun showRalrivioRoom() = showRalrivioPublisher()

    /**
     * Activation hides both activation views and brings back the message list.
     */
    override fun showRoomActivated() {
        hideFirstActivation()
        hideActivationContainer()
        showMessagesContainer()
    }

    override fun showRulesDialog(room: ChatRoom) = showRulesAcceptance(room)

    override fun showRulesPrompt() = hideJoinContainer()

    override fun showWriteOptions() = showMemberPublisher(isWriteBlocked = false)

    override fun showMessageInput() = enableInput()

    override fun hideMessageInput() = disableInput()

    override fun showMessageList(messages: List<ChatRoomListMessage>) = updateMessages(messages)

    /**
     * The room name is not shown; only the end date drives the countdown.
     */
    override fun showBlockedNewMember(roomName: String, blockedUntil: Date?) =
        disableInputWithEndCountdown(blockedUntil)

    override fun showBlockedUntil(blockedUntil: Date?) = disableInputWithEndCountdown(blockedUntil)

    /**
     * The room name fills the name slot in the blocked title.
     */
    override fun showNonPremiumBlocked(roomName: String) = showBlockedState(roomName)

    /**
     * Shows the generic banned confirmation; the name is not used.
     */
    override fun showBannedMemberName(name: String) = showUserBannedSuccessMessage()

    override fun showBannedBanner() = disableInput()

    override fun showBannedState() = hideWriteTypeSelection()

    override fun showDeactivatedPrompt() = showActivationContainer()

    override fun showRalrivioControls() = showRalrivioPublisher()

    /**
     * These presenter calls draw nothing on this screen.
     */
    override fun showRalrivioOnboarding() {}

    override fun showRoomMenu() {}

    override fun showJoinRequest() = showJoinContainer()

    override fun showPremiumPrompt() = showPremiumStatusMessage(isEmployeeCampaignActive = false)

    override fun setWriteBlocked(write: Boolean) = binding.memberPublisher.setWriteBlocked(write)

    override fun showInfo() = scrollToBottom()

    override fun hideRoomLoading() = hideLoading()

    /**
     * Answers a retry request by refreshing at once, with no retry button.
     */
    override fun showRetry() = viewModel.refreshRoom()

    override fun showRoomName(roomId: String) = openChatRoomProfile(roomId)

    override fun showUsernameError() = showUsernameScreen()

    override fun showMessageModeration(
        messageId: String,
        memberId: String?,
        name: String?,
        isOwner: Boolean,
        role: ChatRoomMemberStatusRole?,
        isRoomOwner: Boolean
    ) = showMessageOptions(messageId, memberId, name, isOwner, role, isRoomOwner)

    override fun showMessageDetails(messageId: String) = showMessageDeletionOptions(messageId)

    override fun showMessageActions(messageId: String, memberId: String) =
        showMessageReportOptions(messageId, memberId)

    override fun showMessageModerated() {}

    /**
     * Topic settings and room sharing both open the room profile screen.
     */
    override fun showTopicSettings(roomId: String) = openChatRoomProfile(roomId)

    override fun showShareRoom(roomId: String) = openChatRoomProfile(roomId)

    override fun setRoomDeactivated(topic: Boolean) = showActivationContainer()

    /**
     * Clears the overlays; hideEmptyState also makes the message list visible again.
     */
    override fun clearRoomState() {
        hideBlockedState()
        hideStatusMessage()
        hideJoinContainer()
        hideEmptyState()
    }

    override fun reloadRoomMessages() = viewModel.refreshRoom()

    override fun showReportSuccess(type: ReportChatRoomType) = showRoomReportedSuccessMessage(type)

    override fun openRalrivioProfile(ownerId: String, name: String?) =
        navigator.openSylaRia(requireContext(), ownerId, from = "chat_room")

    /**
     * The named referencing argument resolves to the imported app.chatroom extension, not back to
     * this parameterless override.
     */
    override fun showPublishOptions() = showPublishOptions(referencing = false)

    /**
     * Gallery and camera requests both open the same picker setup.
     */
    override fun openGallery() = showImagePicker()

    override fun openCamera() = showImagePicker()
}
