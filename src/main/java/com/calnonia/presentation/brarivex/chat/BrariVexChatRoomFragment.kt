/*
 * Runs a space's chat room screen as the view half of DrataTixPresenter. The presenter drives the
 * screen by calling the many show and hide callbacks here, which toggle containers, set texts,
 * start countdowns and open bottom sheets through AppNavigator. Each sheet reports back as a
 * Fragment Result under a request key ending in the space id from resolveSpaceId().
 * onFragmentResult turns the option integer in that result into an enum entry and forwards it to
 * the presenter. Picked or captured images pass through one of two activity launchers to sendMedia
 * as a file path with optional bitmap sizes. Countdown timers and presenter jobs live until
 * onStop, which cancels them.
 */
package com.calnonia.presentation.brarivex.chat

import app.chatroom.adapter.ChatRoomMessageAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.banner.openCard as openContentCard
import app.belnemex.setupChatRoomList
import app.belnemex.scrollToLatestMessage
import app.belnemex.bindMemberPublisher
import app.belnemex.bindRalrivioPublisher
import com.github.dhaval2404.imagepicker.ImagePicker
import com.calnonia.R
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.chat_room.ChatRoomMemberStatusRole
import com.calnonia.model.chat_room.ReportChatRoomType
import com.calnonia.model.chat_room.messages.ChatRoomListMessage
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.spaces.SpaceSectionType
import com.calnonia.model.user.LoggedUser
import com.calnonia.navigation.AppNavigator
import com.calnonia.navigation.DeeplinkRouter
import com.calnonia.presentation.base.BaseFragment
import com.calnonia.presentation.chat_room.activation.showActivationSheet
import com.calnonia.presentation.chat_room.message_moderation.showMessageModerationSheet
import com.calnonia.presentation.chat_room.message_options.showMessageDeletionOptions
import com.calnonia.presentation.chat_room.message_options.showMessageReportOptions
import com.calnonia.presentation.chat_room.profile.openChatRoomProfile
import com.calnonia.presentation.chat_room.username.launchUserNameScreen
import com.calnonia.presentation.premium.purchase.openPremiumPurchase
import app.chatroom.compose.ChatRoomComposables
import app.model.composer.ComposerMode
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ChatRoomScreenBinding
import app.audio3.millisFromNow
import app.extensions.disable
import app.extensions.enable
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.saveBitmapToTemp
import app.extensions.setDebouncedClickListener
import app.chat.kinds.DeleteKind
import app.chat.kinds.QuoteKind
import app.chat.kinds.ReportKind
import model.message.action.MessageModerationAction
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView
import app.dratatix.sendMedia
import app.dratatix.loadOlderMessages
import app.audio2.DurationFormatter
import app.audio2.Logger
import model.spaces.SpaceVisibility
import java.util.Date
import javax.inject.Inject

/**
 * Fragment principal de chatroom para Space Ralrivio.
 *
 * Responsabilidades:
 * - Gerenciar UI e interações do usuário
 * - Lidar com resultados de bottom sheets via Fragment Results
 * - Gerenciar ciclo de vida do shimmer e estados de loading
 */
@AndroidEntryPoint
class BrariVexChatRoomFragment :
    Hilt_BrariVexChatRoomFragment<ChatRoomScreenBinding>(),
    DrataTixPresenter.DrataTixView,
    FragmentResultListener,
    SwipeRefreshLayout.OnRefreshListener {

    // ==================== DEPENDENCIES ====================

    @Inject
    override lateinit var navigator: AppNavigator

    /**
     * Used only by onBannerClicked, which opens a content card through the openContentCard
     * extension with the host activity.
     */
    @Inject
    lateinit var router: DeeplinkRouter

    /**
     * Shows every confirmation snackbar on this screen. Each call passes the fragment's current
     * root view from getView().
     */
    @Inject
    lateinit var snackbarCenter: SnackbarView

    /**
     * The only holder of the displayed messages: showMessages and updateMessages hand it whole
     * lists, and this class keeps no copy.
     */
    @Inject
    lateinit var adapter: ChatRoomMessageAdapter

    /**
     * Not injected. bindObservers assigns it from the context, and the countdown ticks in
     * showLastSeen and showBlockedCountdown read it. Those methods must therefore run after
     * bindObservers, or the lateinit access throws.
     */
    lateinit var customDateTimeFormatter: DurationFormatter

    // ==================== VIEW MODEL ====================

    val viewModel by viewModels<DrataTixPresenter>()

    // ==================== ACTIVITY LAUNCHERS ====================

    private val usernameLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK without the extra, or with an empty name, goes the same way as a
                // cancel: both fall through to startSpaceFlow.
                val username = result.data?.getStringExtra("arg.username")
                if (!username.isNullOrEmpty()) {
                    viewModel.onScreenResume()
                } else {
                    viewModel.startSpaceFlow()
                }
            } else {
                // Any result code other than RESULT_OK restarts the space flow.
                viewModel.startSpaceFlow()
            }
        }

    /**
     * Handles the system visual media picker opened by showCamera. The navigating flag is cleared
     * first, so it resets on cancel as well as on a pick.
     */
    private val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            LoggedUser.navigating = false
            // This check on uri.path is what lets the uri.path!! fallback below hold when decoding
            // fails.
            if (uri != null && uri.path != null) {
                try {
                    // If the persistable read grant is refused, the exception is swallowed, and
                    // the stream below is opened right away under the grant that came with the
                    // result.
                    requireContext().contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } catch (ignored: Exception) {
                }
                Logger.logVerbose("PhotoPicker","Selected URI: $uri")
                Logger.logVerbose("PhotoPicker","Selected URI path: ${uri.path}")
                // Only MIME types starting with "image" are sent. A null type or any other type is
                // dropped without feedback.
                val mediaType = requireContext().contentResolver.getType(uri)
                Logger.logVerbose("PhotoPicker","Selected type: $mediaType")
                if (mediaType != null) {
                    if (mediaType.startsWith("image")) {
                        // The whole image is decoded into memory. A null stream or undecodable
                        // data yields a null bitmap rather than an exception.
                        val inputStream = requireContext().contentResolver.openInputStream(uri)
                        val real = BitmapFactory.decodeStream(inputStream)
                        inputStream?.close()

                        // With a bitmap, the image is written to a temp file keyed by the space
                        // id. Without one, the content URI's own path is sent and height and width
                        // go out as null.
                        val pathReal = real?.saveBitmapToTemp(requireContext(),
                            viewModel.resolveSpaceId()
                        ) ?: uri.path!!

                        Logger.logVerbose("PhotoPicker","Selected File pathReal: $pathReal")
                        viewModel.sendMedia(
                            pathReal,
                            real?.height,
                            real?.width,
                        )
                        // sendMedia receives only the path and the two sizes, so the bitmap's
                        // pixels can be released right after the call.
                        real?.recycle()
                    }
                }
            } else {
                Logger.logVerbose("PhotoPicker","No media selected")
            }
        }

    /**
     * Handles the ImagePicker intent started by showPhotoPicker. The result URI's path is treated
     * as a file-system path, because it goes straight to BitmapFactory.decodeFile.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            LoggedUser.navigating = false
            val resultCode = result.resultCode
            val data = result.data
            if (resultCode == Activity.RESULT_OK) {
                val path = data?.data?.path
                if (path != null) {
                    // The file is decoded only to read its sizes. If decoding fails, the path is
                    // still sent, with null height and width.
                    val pathReal = BitmapFactory.decodeFile(path)
                    viewModel.sendMedia(
                        path,
                        pathReal?.height,
                        pathReal?.width,
                    )
                    pathReal?.recycle()
                }
            }
        }

    // ==================== PRIVATE STATE ====================

    var pendingRunnable: Runnable? = null
    /**
     * Every countdown started by showLastSeen or showBlockedCountdown is added here. Earlier
     * timers are not cancelled when a new one starts, so several can run at once until onStop
     * clears the list.
     */
    private val countdownTimers = mutableListOf<CountDownTimer>()

    companion object {
        /**
         * Cria uma nova instância do fragment com tipo de seção (Space Ralrivio).
         */
        fun newInstance(type: SpaceSectionType): BrariVexChatRoomFragment {
            val args = Bundle()
            // The section type is stored by enum name. bindObservers reads it back with
            // SpaceSectionType.getFromName.
            args.putString("arg.section.type", type.name)

            val fragment = BrariVexChatRoomFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // ==================== COLLECTORS ====================

    override fun bindObservers() {
        // Created before anything else, because the countdown callbacks need it.
        customDateTimeFormatter = DurationFormatter(requireContext())
        setupChatRoomList()
        binding.shimmer.apply {
            makeVisible()
            // The composition is disposed with the view tree's lifecycle. It follows the
            // fragment's view rather than the fragment, so it is recreated along with the view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )

            // The shimmer stays visible until showShimmerState, showMessages or showBlockedMessage
            // hides it.
            setContent(ChatRoomComposables.content)
        }

        // initialize runs only when the host activity carries extras. A missing space id, ralrivio
        // name or section type falls back to an empty string.
        activity?.intent?.extras?.let { extras ->
            val spaceId = extras.getString("arg.space.id", "")
            val ralrivioName = extras.getString("arg.ralrivio_name", "")
            // Unlike the space id and name, which come from the host activity's intent, the
            // section type comes from this fragment's own arguments set in newInstance.
            val type = arguments?.getString("arg.section.type", "") ?: ""
            val section = SpaceSectionType.getFromName(type)
            viewModel.initialize(spaceId, section, ralrivioName)
        }
    }

    // ==================== INITIALIZATION ====================

    override fun initViews() {
        // Bound to the view lifecycle, so the presenter's view reference follows the fragment's
        // view rather than the fragment instance.
        viewModel.attachView(this, viewLifecycle = viewLifecycleOwner.lifecycle)
    }

    /**
     * Despite its name, this method only wires two click listeners. goDown asks the presenter to
     * refresh messages, and the activation bar asks it to request activation.
     */
    override fun setupAdapters() {
        binding.goDown.setDebouncedClickListener {
            viewModel.refreshMessages()
        }
        binding.activationBottomContainer.setDebouncedClickListener {
            viewModel.requestActivation()
        }
    }

    override fun onStart() {
        super.onStart()
        // At onStart the presenter's onScreenPause is called. The matching onPause call below goes
        // to onResume6.
        viewModel.onScreenPause()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onResume6()
    }

    override fun onStop() {
        super.onStop()
        // Teardown order: presenter jobs stop first, then any pending list runnable is removed,
        // then the countdowns are cancelled.
        viewModel.releaseJobs()
        // pendingRunnable is public and is posted on recyclerList outside this class. Only its
        // removal happens here.
        binding.recyclerList.removeCallbacks(pendingRunnable)
        // Cancelling stops onFinish from calling onScreenStart after the screen has stopped.
        // Clearing the list means a restarted screen begins with no stale timers.
        countdownTimers.forEach { it.cancel() }
        countdownTimers.clear()
    }

    override fun clearViewRefs() {
    }

    /**
     * Registers this fragment for all seven request keys on parentFragmentManager. The sheets must
     * set their results on that same manager. Each listener is bound to viewLifecycleOwner and is
     * removed when the view is destroyed.
     */
    override fun loadData() {
        // resolveSpaceId() is read here and again in onFragmentResult. Both reads must give the
        // same id, or a result arrives under a key that no branch matches.
        parentFragmentManager.setFragmentResultListener(
            "ACTIVATION_ROOM_REQUEST_CODE_${viewModel.resolveSpaceId()}",
            viewLifecycleOwner,
            this,
        )

        // Rules results carry a room id that is passed unchanged to acceptRoomRules.
        parentFragmentManager.setFragmentResultListener(
            "RULES_ROOM_REQUEST_CODE_${viewModel.resolveSpaceId()}",
            viewLifecycleOwner,
            this,
        )

        // Publish-option results carry an ordinal into ComposerMode.entries.
        parentFragmentManager.setFragmentResultListener(
            "PUBLISH_OPTIONS_CHAT_ROOM_REQUEST_CODE_${viewModel.resolveSpaceId()}",
            viewLifecycleOwner,
            this,
        )

        parentFragmentManager.setFragmentResultListener(
            "MESSAGE_MODERATION_ROOM_REQUEST_CODE_${viewModel.resolveSpaceId()}",
            viewLifecycleOwner,
            this,
        )
        parentFragmentManager.setFragmentResultListener(
            "MESSAGE_DELETION_ROOM_REQUEST_CODE_${viewModel.resolveSpaceId()}",
            viewLifecycleOwner,
            this,
        )
        parentFragmentManager.setFragmentResultListener(
            "MESSAGE_REPORT_ROOM_REQUEST_CODE_${viewModel.resolveSpaceId()}",
            viewLifecycleOwner,
            this,
        )
        // Quote results use the same handler as the moderation sheet's QUOTE option.
        parentFragmentManager.setFragmentResultListener(
            "MESSAGE_QUOTE_ROOM_REQUEST_CODE_${viewModel.resolveSpaceId()}",
            viewLifecycleOwner,
            this,
        )
    }

    // ==================== USER INTERACTIONS ====================

    override fun enableFollow() {
        binding.follow.enable()
    }

    override fun onBannerClicked(banner: ContentCardModel, url: String?) {
        // The card opens from the host activity, not from this fragment's context.
        router.openContentCard(requireActivity(), banner, url)
    }

    // ==================== SPACE MANAGEMENT ====================

    override fun showNoAccess() {
        binding.messagesContainer.makeVisible()
    }

    // ==================== UI - UTILITIES ====================

    override fun showRetry() {
        // Each call replaces the follow button's listener. Repeated calls leave one handler, which
        // reloads the space.
        binding.containerFollow.makeVisible()
        binding.follow.setDebouncedClickListener {
            viewModel.loadSpace()
        }
    }

    override fun refreshList() {
        // Only confirms the refresh. The list itself is updated through showMessages or
        // updateMessages.
        snackbarCenter.show(getView(), R.string.success_chat_message_list_refresh, SnackbarType.CONFIRMATION)
    }

    override fun shareSpaceLink(title: String?, message: String?, url: String?, from: String) {
        // A null message is formatted as an empty string. Null title and url become empty strings
        // when passed to shareText.
        val text = getString(R.string.text_space_share, title, message ?: "")
        navigator.shareText(requireContext(), title ?: "", text, url ?: "", from)
    }

    override fun hideKeyboard5() {
        // Only scrolls the list to its newest message.
        scrollToLatestMessage()
    }

    override fun setWriteBlocked(isBlocked: Boolean) {
        // The publisher is made visible before its blocked state is set and it is bound.
        binding.memberPublisher.makeVisible()
        binding.memberPublisher.setWriteBlocked(isBlocked)
        bindMemberPublisher()
    }

    override fun clearInput() {
        // Opens the activation sheet under the ACTIVATION key, and its choice comes back to
        // onFragmentResult. The sheet is skipped if the fragment is no longer attached, so a late
        // presenter callback opens nothing.
        if (isAdded) {
            navigator.showActivationSheet(
                fragment = this,
                code = "ACTIVATION_ROOM_REQUEST_CODE_${viewModel.resolveSpaceId()}",
            )
        }
    }

    /**
     * Swaps the member publisher and activation bar for the status bar and shows time remaining
     * until parsedDate.
     */
    override fun showLastSeen(parsedDate: Date?) {
        binding.memberPublisher.makeGone()
        binding.activationBottomContainer.makeGone()
        binding.bottomContainer.makeVisible()
        binding.statusBottomContainer.makeVisible()
        // Start countdown timer
        if (parsedDate != null) {
            val millisUntilFinished = parsedDate.millisFromNow()
            // Example: a date 90 seconds ahead starts a timer of about 90000 ms that reformats the
            // text every 1000 ms. When it ends, the presenter's onScreenStart runs. A date that is
            // already past gives 0 or less and shows "00:00" without a timer.
            if (millisUntilFinished > 0) {
                val timer =
                    object :
                        CountDownTimer(millisUntilFinished, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            val timeFormatted =
                                customDateTimeFormatter.formatElapsed(millisUntilFinished)
                            binding.emptyText.text = getString(R.string.live_down, timeFormatted)
                        }

                        override fun onFinish() {
                            viewModel.onScreenStart()
                        }
                    }
                timer.start()
                countdownTimers.add(timer)
            } else {
                binding.emptyText.text = getString(R.string.live_down, "00:00")
            }
        } else {
            // A null date shows "00:00" without starting a timer.
            binding.emptyText.text = getString(R.string.live_down, "00:00")
        }
    }

    /**
     * Shows the blocked banner without its premium marks and counts down to date the same way as
     * showLastSeen, writing into titleText with the member name.
     */
    override fun showBlockedCountdown(name: String, date: Date?) {
        binding.blockedInfoContainer.makeVisible()
        binding.blockedIndicator.makeGone()
        binding.blockedLabelPremium.makeGone()
        binding.labelTwo.text = getString(R.string.blocked_room_title)
        // Start countdown timer
        if (date != null) {
            val millisUntilFinished = date.millisFromNow()
            // A zero or negative remaining time writes "00:00" once. When a timer finishes, it
            // asks the presenter for onScreenStart.
            if (millisUntilFinished > 0) {
                val timer =
                    object :
                        CountDownTimer(millisUntilFinished, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            val timeFormatted =
                                customDateTimeFormatter.formatElapsed(millisUntilFinished)
                            binding.titleText.text =
                                getString(R.string.blocked_room_countdown, name, timeFormatted)
                        }

                        override fun onFinish() {
                            viewModel.onScreenStart()
                        }
                    }
                timer.start()
                countdownTimers.add(timer)
            } else {
                binding.titleText.text = getString(R.string.blocked_room_countdown, name, "00:00")
            }
        } else {
            binding.titleText.text = getString(R.string.blocked_room_countdown, name, "00:00")
        }
    }

    /**
     * Only hides the member publisher. No other container changes.
     */
    override fun showPremiumPrompt() {
        binding.memberPublisher.makeGone()
    }

    override fun dismiss() {
        // Finishing the activity closes the whole host screen, not only this fragment.
        requireActivity().finish()
    }

    override fun showSendSuccess() {
        snackbarCenter.show(getView(), R.string.write_chat_message_success, SnackbarType.CONFIRMATION)
    }

    override fun showSpace(space: SpaceModel?) {
        // Uses the follow-confirmation style with its icon. A null space is still formatted into
        // the text.
        snackbarCenter.show(
            getView(),
            getString(R.string.member_is_live_now, space?.name),
            SnackbarType.FOLLOW_CONFIRMATION,
            showIcon = true,
        )
    }

    override fun showMemberActions(messageId: String, memberId: String) {
        if (isAdded) {
            // Opens the report sheet under the REPORT key, and its choice returns to
            // onFragmentResult. The sheet is skipped when the fragment is detached.
            navigator.showMessageReportOptions(
                fragment = this,
                messageId = messageId,
                memberId = memberId,
                code = "MESSAGE_REPORT_ROOM_REQUEST_CODE_${viewModel.resolveSpaceId()}",
            )
        }
    }

    override fun showChatEmpty() {
        binding.blockedInfoContainer.makeGone()
    }

    // ==================== UI - LIFECYCLE & LOADING ====================

    override fun showLoading() {
        // Shows the swipe-refresh spinner, and showProgress below hides it again.
        binding.swipeRefresh.isRefreshing = true
    }

    override fun showProgress() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun hideLoading() {
        // Disables the follow button. enableFollow turns it back on.
        binding.follow.disable()
    }

    override fun showSection(sectionType: SpaceSectionType) {
        binding.ralrivioPublisher.makeVisible()
        // The section type decides how bindRalrivioPublisher sets up the publisher.
        bindRalrivioPublisher(sectionType)
    }

    override fun showPicker() {
        binding.activationBottomContainer.makeGone()
        binding.statusBottomContainer.makeVisible()
        // The status bar replaces the activation bar and shows a fixed hint text.
        binding.emptyText.text = getString(R.string.white_the_card)
    }

    override fun showSearch() {
        binding.activationBottomContainer.makeVisible()
    }

    /**
     * The banned member's name is formatted into a confirmation snackbar.
     */
    override fun showBannedMember(name: String) {
        val text = getString(R.string.banned_member, name)
        snackbarCenter.show(getView(), text, SnackbarType.CONFIRMATION)
    }

    /**
     * Shows the premium lock banner with its indicator and label. Unlike the other listeners in
     * this class, this one is a plain click listener without debouncing.
     */
    override fun showTitle(name: String) {
        binding.blockedInfoContainer.makeVisible()
        binding.blockedIndicator.makeVisible()
        binding.blockedLabelPremium.makeVisible()
        binding.labelTwo.text = getString(R.string.premium_room)
        binding.titleText.text = getString(R.string.locked_content, name)
        binding.blockedInfoContainer.setOnClickListener{
            viewModel.updateTitle()
        }
    }

    /**
     * attachToParent is false because the fragment framework adds the returned root to the
     * container itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ChatRoomScreenBinding.inflate(inflater, container, false)

    /**
     * isRetry is not used. Every error goes to the shared manageGenericError handler.
     */
    override fun showException(error: Throwable, isRetry: Boolean) {
        manageGenericError(error)
    }

    override fun showEmptyState() {
        binding.containerFollow.makeGone()
    }

    override fun showContentCard(channelBanner: ContentCardModel) {
        binding.statusContainer.makeVisible()
        binding.banner.makeVisible()
        // The card's source is the space id. Its click goes through viewModel.openUrl, with a null
        // url passed as an empty string, rather than through onBannerClicked.
        binding.banner.bindCard(
            card = channelBanner,
            source = viewModel.resolveSpaceId(),
            onClick = fun(_: ContentCardModel, url: String?) {
                viewModel.openUrl(url ?: "")
            },
        )
    }

    override fun showContent() {
        binding.statusBottomContainer.makeGone()
    }

    /**
     * Replaces the live list with the fakeMessages placeholder. The spinner is stopped before the
     * refresh layout is hidden.
     */
    override fun showBlockedMessage() {
        binding.shimmer.makeGone()
        binding.swipeRefresh.isRefreshing = false
        binding.swipeRefresh.makeGone()
        binding.fakeMessages.makeVisible()
    }

    override fun showSuccess() {
        snackbarCenter.show(getView(), R.string.success_remove_user_room, SnackbarType.CONFIRMATION)
    }

    override fun showSpaceId(spaceId: String) {
        navigator.openChatRoomProfile(requireContext(), spaceId)
    }

    override fun showUsernameScreen() {
        navigator.launchUserNameScreen(requireContext(), usernameLauncher)
    }

    /**
     * Ends the loading state: the shimmer is hidden, and the list container is shown with its
     * spinner off.
     */
    override fun showShimmerState() {
        binding.shimmer.makeGone()
        binding.swipeRefresh.makeVisible()
        binding.swipeRefresh.isRefreshing = false
    }

    // ==================== FRAGMENT RESULT LISTENER ====================

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Keys are rebuilt from the current space id on each result. A key built from a different
        // id matches no branch, and the result is dropped.
        when (requestKey) {
            "ACTIVATION_ROOM_REQUEST_CODE_${viewModel.resolveSpaceId()}" -> {
                // The integer is an ordinal index into SpaceVisibility.entries. A missing value
                // reads as 0. Any value outside the entry range throws instead of being ignored.
                val type =
                    result.getInt("arg.active_room.option_selected", 0)
                val activationType = SpaceVisibility.entries[type]
                when (activationType) {
                    // UNDEFINED means no option was chosen, so nothing happens.
                    SpaceVisibility.UNDEFINED -> {}
                    SpaceVisibility.PUBLIC -> viewModel.activatePublic()
                    SpaceVisibility.PREMIUM -> {
                        viewModel.activatePremium()
                    }
                }
            }

            "RULES_ROOM_REQUEST_CODE_${viewModel.resolveSpaceId()}" -> {
                // The room id may be null when the extra is missing, and it is forwarded as is.
                val roomId = result.getString("arg.room_rules.accept.room_id")
                viewModel.acceptRoomRules(roomId)
            }

            "PUBLISH_OPTIONS_CHAT_ROOM_REQUEST_CODE_${viewModel.resolveSpaceId()}" -> {
                val option =
                    result.getInt("arg_publish_option", 0)
                // Same ordinal rule as above: the default is 0, and an out-of-range option throws.
                val composerType = ComposerMode.entries.get(option)
                viewModel.handlePublishOption(composerType)
            }

            "MESSAGE_MODERATION_ROOM_REQUEST_CODE_${viewModel.resolveSpaceId()}" -> {
                // The message id stays nullable. Member id and name default to empty strings when
                // missing.
                val option =
                    result.getInt("arg.message_moderation.option_selected", 0)
                val id =
                    result.getString("arg.message_moderation.msg_id")
                val memberId =
                    result.getString("arg.message_moderation.member_id") ?: ""
                val memberName =
                    result.getString("arg.message_moderation.member_name") ?: ""

                val actionType = MessageModerationAction.entries[option]
                when (actionType) {
                    MessageModerationAction.UNDEFINED -> {}
                    // QUOTE from moderation passes the message id to onSpaceUpdated, the same call
                    // used by the quote sheet.
                    MessageModerationAction.QUOTE -> viewModel.onSpaceUpdated(id)
                    // Promotion to moderator uses the member's name, not the member id.
                    MessageModerationAction.CONVERT_MODERATOR ->
                        viewModel.addModerator(memberName)

                    MessageModerationAction.MODERATE ->
                        viewModel.moderateMessage(id)

                    // The two ban levels differ only in the severity string sent with the member
                    // id.
                    MessageModerationAction.BAN_USER_YELLOW ->
                        viewModel.banMember(memberId, "YELLOW")

                    MessageModerationAction.BAN_USER_RED ->
                        viewModel.banMember(memberId, "RED")
                }
            }

            "MESSAGE_DELETION_ROOM_REQUEST_CODE_${viewModel.resolveSpaceId()}" -> {
                val option =
                    result.getInt("arg.deletion.option", 0)
                val id =
                    result.getString("arg.deletion.option.message_id")

                // Only DELETE acts, using the possibly null message id.
                val actionType = DeleteKind.entries[option]
                when (actionType) {
                    DeleteKind.DELETE -> viewModel.deleteMessage(id)

                    DeleteKind.UNDEFINED -> {}
                }
            }

            "MESSAGE_REPORT_ROOM_REQUEST_CODE_${viewModel.resolveSpaceId()}" -> {
                val option =
                    result.getInt("arg.report.option", 0)
                val id =
                    result.getString("arg.report.option.message_id") ?: ""
                val memberId = result.getString("arg.report.option.member_id") ?: ""

                // REPORT_USER sends the member id, and REPORT_MESSAGE sends the message id. Both
                // default to empty strings.
                val actionType = ReportKind.entries[option]
                when (actionType) {
                    ReportKind.REPORT_USER ->
                        viewModel.reportElement(memberId, ReportChatRoomType.USER)

                    ReportKind.REPORT_MESSAGE ->
                        viewModel.reportElement(id, ReportChatRoomType.MESSAGE)

                    ReportKind.UNDEFINED -> {}
                }
            }

            "MESSAGE_QUOTE_ROOM_REQUEST_CODE_${viewModel.resolveSpaceId()}" -> {
                val option =
                    result.getInt("arg.quote.option", 0)
                val id = result.getString("arg.quote.option.message_id")

                // Only QUOTE acts, with the possibly null message id.
                val actionType = QuoteKind.entries[option]
                when (actionType) {
                    QuoteKind.QUOTE -> viewModel.onSpaceUpdated(id)

                    QuoteKind.UNDEFINED -> {}
                }
            }
        }
    }

    // ==================== UI - MESSAGE LIST ====================

    override fun showMessages(
        messages: List<ChatRoomListMessage>,
        totalCount: Int,
    ) {
        // Calls showShimmerState first, so the first list to arrive also ends the loading shimmer
        // and spinner.
        showShimmerState()
        binding.messagesContainer.makeVisible()
        binding.swipeRefresh.makeVisible()
        binding.fakeMessages.makeGone()
        adapter.updateMessages(messages)

        // A totalCount of -1 requests a jump to the newest message. It is skipped while goDown is
        // visible. Example: -1 with goDown gone scrolls the list, -1 with goDown visible returns
        // early, and any other count never scrolls.
        if (totalCount == -1) {
            if (binding.goDown.visibility == View.VISIBLE) {
                return
            }
            scrollToLatestMessage()
        }
    }

    /**
     * Unlike showMessages, this neither ends the shimmer nor scrolls the list.
     */
    override fun updateMessages(messages: List<ChatRoomListMessage>) {
        binding.swipeRefresh.makeVisible()
        binding.fakeMessages.makeGone()
        adapter.updateMessages(messages)
    }

    override fun onRefresh() {
        // A swipe down loads older messages. The spinner started by the gesture is cleared by
        // showProgress, showShimmerState or showBlockedMessage.
        viewModel.loadOlderMessages()
    }

    override fun removeMessageView(messageId: String) {
        if (isAdded) {
            // Opens the deletion sheet under the DELETION key. The chosen option and message id
            // come back to onFragmentResult.
            navigator.showMessageDeletionOptions(
                fragment = this,
                code = "MESSAGE_DELETION_ROOM_REQUEST_CODE_${viewModel.resolveSpaceId()}",
                messageId = messageId,
            )
        }
    }

    override fun setInputEnabled(canWrite: Boolean) {
        binding.activationBottomContainer.makeGone()
        binding.statusBottomContainer.makeVisible()
        // The text shown depends on whether the member can write.
        binding.emptyText.text = if (canWrite) {
            getString(R.string.content_info)
        } else {
            getString(R.string.live)
        }
    }

    override fun showSpaceTitle(
        ownerId: String,
        spaceName: String?,
    ) {
        // Opens the premium purchase screen for the room owner, tagged with "chat_room" as its
        // origin.
        navigator.openPremiumPurchase(
            requireContext(),
            ralrivioId = ownerId,
            ralrivioName = spaceName,
            from = "chat_room",
        )
    }

    override fun showMessageActions(
        messageId: String,
        memberId: String?,
        memberName: String?,
        isSelectedByUser: Boolean,
        memberType: ChatRoomMemberStatusRole?,
        showContentMenu: Boolean,
    ) {
        if (isAdded) {
            // showContentMenu is passed as isOwnerRalrivio and isSelectedByUser as isOwner. The
            // sheet's choice returns under the MODERATION key.
            navigator.showMessageModerationSheet(
                fragment = this,
                isOwnerRalrivio = showContentMenu,
                code = "MESSAGE_MODERATION_ROOM_REQUEST_CODE_${viewModel.resolveSpaceId()}",
                messageId = messageId,
                memberId = memberId,
                memberName = memberName,
                isOwner = isSelectedByUser,
                role = memberType,
            )
        }
    }

    override fun showMoreOptions() {
        // Hides the whole bottom bar, and showBottomContainer restores it.
        binding.bottomContainer.makeGone()
    }

    override fun showBottomContainer() {
        binding.bottomContainer.makeVisible()
    }

    override fun showSectionLoading() {
        binding.activationBottomContainer.makeGone()
    }

    override fun showSectionPicker() {
        // Brings back the live list in place of the placeholder without changing its contents.
        binding.swipeRefresh.makeVisible()
        binding.fakeMessages.makeGone()
    }

    override fun showReportSent(type: ReportChatRoomType) {
        // The when covers both report types, so each one has its own confirmation text.
        val text = when (type) {
            ReportChatRoomType.MESSAGE -> R.string.message_sent_moderation
            ReportChatRoomType.USER -> R.string.user_report_sent_moderation
        }
        snackbarCenter.show(getView(), text, SnackbarType.CONFIRMATION)
    }

    override fun showCamera() {
        // Sets the navigating flag before leaving the screen. photoPickerLauncher's callback
        // clears it on any outcome.
        LoggedUser.navigating = true
        // Restricts the system picker to images, so getType in the callback should report an image
        // type.
        val media = ActivityResultContracts.PickVisualMedia.ImageOnly
        photoPickerLauncher.launch(PickVisualMediaRequest(media))
    }

    override fun showPhotoPicker() {
        // Sets the navigating flag for the whole capture flow, and cameraLauncher's callback
        // clears it.
        LoggedUser.navigating = true
        // Asks ImagePicker to crop, compress with a limit of 512 and cap the result at 1280 by
        // 1280. The built intent goes to cameraLauncher, so the result comes back through that
        // callback.
        ImagePicker.with(this)
            .crop()
            .compress(512)
            .maxResultSize(1280, 1280)
            .createIntent { intent ->
                cameraLauncher.launch(intent)
            }
    }
}
