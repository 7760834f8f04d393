/*
 * Runs a chat channel screen as the view half of a presenter pair. The presenter comes from
 * viewModels() and is attached in bindViewModel. It calls the ChatView methods here to push
 * messages, status bars, banners, mentions and upload placeholders into the binding. Taps,
 * lifecycle callbacks, activity results and fragment results go the other way, back to the
 * presenter or the navigator. Bottom-sheet results arrive in onFragmentResult under the string
 * keys registered in initResultListeners. Scrolling to a loaded position is staged: showMessages
 * submits the list, scrollToMessage jumps and posts a delayed highlight, and scrollAfterLoad then
 * corrects the position once layout exists. Runnables posted on views are kept in fields so onStop
 * can remove them before they touch a stopped screen.
 */
package com.calnonia.presentation.chat

import chat.adapter.ChatAdapter
import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.banner.openCard
import chatactions.goToMessage
import chatactions.onDeleteOption
import chatactions.onPublishOption
import chatactions.onTipDetailResult
import chatactions.onTipPublished
import chatactions.uploadImage
import chatui.addUploadingMessage
import chatui.bindPublisher
import chatui.hideRecording
import chatui.isRecordingVisible
import chatui.removeUploadingMessage
import chatui.resetRecording
import chatui.scrollToBottom
import chatui.setupChat
import extensions.toColor
import com.github.dhaval2404.imagepicker.ImagePicker
import com.calnonia.R
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.spaces.SpaceSectionType
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.user.LoggedUser
import com.calnonia.navigation.AppNavigator
import com.calnonia.navigation.DeeplinkRouter
import com.calnonia.presentation.chat.quick_access.openQuickAccess
import com.calnonia.presentation.chat.report.ReportAction
import com.calnonia.presentation.chat.report.ReportOption
import com.calnonia.presentation.chat.status.showRalrivioStatusSheet
import com.calnonia.presentation.premium.purchase.openPremiumPurchase
import com.calnonia.presentation.brarivex.openBrariVex
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ChatFragmentBinding
import app.extensions.hasCameraPermission
import extensions.hide
import extensions.highlight
import extensions.onClick
import extensions.reveal
import app.extensions.setTint
import extensions.show
import extensions.showIf
import app.audio3.SoundPlayer
import app.audio3.VibrationHelper
import io.sentry.ITransaction
import io.sentry.Sentry
import javax.inject.Inject
import kotlin.math.abs
import ui.ralrivio.ranking.RankedRalrivioAdapter
import app.model.composer.ComposerMode
import model.spaces.SpaceVisibility
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView
import lorbetia.openTipWithResult
import com.calnonia.presentation.chat.status.ChannelStatus as RalrivioStatus
import com.calnonia.presentation.chat.status.TipsterStatusOption as RalrivioStatusOption
import app.audio2.AudioPlayer
import app.audio2.AudioRecorder
import utils.DialogHelper
import utils.LogInfo
import com.calnonia.presentation.base.BaseFragment

/**
 * One instance serves as the ChatView, the swipe-refresh listener, the injected audio player's
 * listener and the fragment-result listener. Every request key therefore lands in the same
 * onFragmentResult and is told apart there by its string.
 */
@AndroidEntryPoint
class ChatFragment: Hilt_ChatFragment<ChatFragmentBinding>(), ChatView, SwipeRefreshLayout.OnRefreshListener,
    AudioPlayer.Listener, FragmentResultListener {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes. bindViewModel
     * attaches the fragment to it together with the view lifecycle, not the fragment lifecycle.
     */
    val viewModel: ChatPresenter by viewModels()

    @Inject lateinit var router: DeeplinkRouter

    @Inject override lateinit var navigator: AppNavigator

    @Inject lateinit var snackbarCenter: SnackbarView

    /**
     * Its listener is set to this fragment in onStart and cleared in onStop, so the onAudio*
     * callbacks arrive only while the screen is started.
     */
    @Inject lateinit var customAudioPlayer: AudioPlayer

    /**
     * Used by showMessages, scrollToBottom, scrollToMessage and the showUploading methods; as with
     * any lateinit, reading it before it is assigned throws.
     */
    lateinit var adapter: ChatAdapter
    lateinit var chatMentionsAdapter: RankedRalrivioAdapter
    /**
     * Both are created in initViews only when context is non-null; otherwise they stay unassigned
     * and any later access throws.
     */
    lateinit var audioRecorder: AudioRecorder
    lateinit var audioPlayer: SoundPlayer
    /**
     * Cleared to null when an audio upload starts in showUploadingAudio.
     */
    var draftText: String? = null
    var isLoadingMessages: Boolean = false

    // Runnable that highlights the scrolled-to message after a delay.
    private var scrollToPositionRunnable: Runnable? = null

    /**
     * Never posted in this class, but onStop still removes it from messageList.
     */
    var scrollToTopRunnable: Runnable? = null

    /**
     * Removed from the audio player bar's root in onStop.
     */
    var layoutRunnable: Runnable? = null

    /**
     * Posted in onAudioStarted and removed in onStop, so clearHighlight cannot run after the
     * screen stops.
     */
    private var clearHighlightRunnable: Runnable? = null
    /**
     * Started in initViews and finished in showMessages, so it spans view setup up to the first
     * time messages are drawn.
     */
    private var transaction: ITransaction? = null

    override fun inflateBinding( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ChatFragmentBinding =
        ChatFragmentBinding.inflate(inflater, container, false)

    override fun initObservers() {}

    /**
     * All six keys use this fragment as the listener and are tied to viewLifecycleOwner, so they
     * are dropped when the view is destroyed. Each key must match both the string given to the
     * navigator when a sheet is opened and a branch in onFragmentResult.
     */
    override fun initResultListeners() {
        parentFragmentManager.setFragmentResultListener(
            "PUBLISH_OPTIONS_REQUEST_CODE",
            viewLifecycleOwner,
            this
        )
        parentFragmentManager.setFragmentResultListener(
            "REPORT_OPTIONS_REQUEST_CODE",
            viewLifecycleOwner,
            this
        )
        parentFragmentManager.setFragmentResultListener(
            "DELETE_OPTIONS_REQUEST_CODE",
            viewLifecycleOwner,
            this
        )
        parentFragmentManager.setFragmentResultListener(
            "TIP_DETAIL",
            viewLifecycleOwner,
            this
        )
        parentFragmentManager.setFragmentResultListener(
            "RALRIVIO_STATUS_REQUEST_CODE",
            viewLifecycleOwner,
            this
        )
        parentFragmentManager.setFragmentResultListener(
            "ACTIVATION_ROOM_REQUEST_CODE",
            viewLifecycleOwner,
            this
        )

    }

    override fun initViews() {
        // Opens the performance span named "channel" / "channel-load" that showMessages later
        // finishes.
        transaction = Sentry.startTransaction("channel", "channel-load")
        context?.let {
            audioRecorder = AudioRecorder.create(it)
            audioPlayer = SoundPlayer.create(it)
            // When a played sound completes, the publisher is told so it can reset its own audio
            // controls.
            audioPlayer.setOnComplete {
                binding.chatPublisher.onAudioFinished()
            }
        }
        // Runs after the recorder and player are created, so chat setup can see them when a
        // context was present.
        setupChat()
    }

    override fun initListeners() {
        // Several targets share a presenter call: notificationsButton and notificationsIcon both
        // report whether system notifications are enabled. The three status views all lead to the
        // status sheet or to onStatusActionTap.
        binding.run {
            emptyText.onClick { onPublishTap() }
            audioPlayerBar.play.onClick { onAudioPlayTap() }
            audioPlayerBar.pause.onClick { onAudioPauseTap() }
            audioPlayerBar.close.onClick { onAudioStopTap() }
            audioPlayerBar.root.onClick { onMentionsCleared() }
            changeStatusIndicator.onClick { onStatusTapDialog() }
            changeStatusText.onClick { onStatusTapDialogAlt() }
            statusActionRenew.onClick { onStatusTapPublisher() }
            statusActionBuy.onClick { onPublisherTapAlt() }
            notificationsButton.onClick { onMicTap() }
            notificationsIcon.onClick { onCameraTap() }
            headerAction.onClick { onVideoTap() }
            bottomContainer.onClick { onAttachTap() }
        }
    }

    /**
     * Called for every picker result. It clears the navigating flag set in pickImage even when the
     * pick was cancelled.
     */
    private fun onImagePicked(result: ActivityResult) {
        LoggedUser.isNavigating = false
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing intent, URI or path skips the upload silently.
            result.data?.data?.path?.let { path ->
                val bitmap = BitmapFactory.decodeFile(path)
                viewModel.uploadImage(path, bitmap?.height, bitmap?.width)
                addUploadingMessage(path, ChatViewType.UPLOADING_IMAGE)
                // Recycled at once because only its dimensions were needed.
                bitmap?.recycle()
            }
        }
    }

    /**
     * Clears the navigating flag for any result, but tells the publisher only on RESULT_OK.
     */
    private fun onChatPublisherResult(result: ActivityResult) {
        LoggedUser.isNavigating = false
        if (result.resultCode == Activity.RESULT_OK) {
            binding.chatPublisher.onPublished()
        }
    }

    /**
     * Only a RESULT_OK result that carries a tip id string reaches the presenter; anything else is
     * ignored.
     */
    private fun onTipDetailResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("arg.tip_id")?.let { tipId ->
                viewModel.onTipPublished(tipId)
            }
        }
    }

    override fun onTipSelected(tipId: String?, telemetricEventId: String?) {
        viewModel.onTipSelected(tipId, telemetricEventId)
    }

    override fun openBanner(card: ContentCardModel, disclaimer: String?) {
        router.openCard(requireActivity(), card, disclaimer)
    }

    override fun openRalrivioProfile(id: String) {
        // Navigation needs an attached fragment. A presenter call that arrives after detach does
        // nothing instead of failing.
        if (isAdded) {
            navigator.openRalrivioProfile(this, id)
        }
    }

    override fun showTipOptions(tipId: String) {
        if (isAdded) {
            // Gives haptic feedback before the tip options sheet opens.
            VibrationHelper.vibrate(requireContext())
            navigator.showTipOptions(this, tipId)
        }
    }

    /**
     * Playback progress hides any visible recording UI along with the status bar. Play/pause is
     * swapped only when the player confirms it is actually playing.
     */
    override fun onAudioPlaying(position: Int, durationFormatted: String?) {
        if (isRecordingVisible()) {
            hideRecording()
            binding.statusContainer.hide()
        }
        if (customAudioPlayer.isPlaying()) {
            binding.audioPlayerBar.play.hide()
            binding.audioPlayerBar.pause.show()
        }
        binding.audioPlayerBar.duration.text = durationFormatted
    }

    override fun disableEmptyText() {
        binding.emptyText.isEnabled = false
    }

    override fun showUploadingVideo(path: String) {
        // The placeholder is keyed by path and type. onVideoUploadFailed removes it using the same
        // pair.
        adapter.addUploading(path, ChatViewType.UPLOADING_VIDEO)
        binding.chatPublisher.resetInput()
    }

    override fun onAudioPrepared(duration: String, durationFormatted: String?) {
        if (isRecordingVisible()) {
            hideRecording()
        }
        binding.audioPlayerBar.duration.text = durationFormatted
    }

    override fun showUploadingImage(path: String) {
        adapter.addUploading(path, ChatViewType.UPLOADING_IMAGE)
        binding.chatPublisher.resetInput()
    }

    override fun showReportOptions(message: RalrivioMessage) {
        if (isAdded) {
            VibrationHelper.vibrate(requireContext())
            // Passes the current room and the REPORT_OPTIONS key, so the chosen option comes back
            // through the REPORT branch of onFragmentResult.
            navigator.showReportOptions(this, message, viewModel.currentRoom(), "REPORT_OPTIONS_REQUEST_CODE")
        }
    }

    override fun replyToMessage(message: RalrivioMessage) {
        binding.chatPublisher.setMessageToReference(message)
    }

    override fun onAudioResumed(durationFormatted: String?) {
        if (isRecordingVisible()) {
            hideRecording()
        }
        binding.audioPlayerBar.play.hide()
        binding.audioPlayerBar.pause.show()
        binding.audioPlayerBar.duration.text = durationFormatted
    }

    override fun openChatInfo() {
        navigator.openChatInfo(requireContext())
    }

    override fun showStatusExtensionDialog(ralrivioName: String) {
        // The first lambda accepts the status extension through onRalrivioStatusTap. The second
        // declines it through onRalrivioStatusLongTap.
        DialogHelper.showDialog(
            requireContext(),
            getString(R.string.TCM_chat_status_info_change, ralrivioName),
            getString(R.string.common_status_extension_se),
            getString(R.string.common_status_extension),
            getString(R.string.common_later_btn_text),
            { onRalrivioStatusTap() },
            { onRalrivioStatusLongTap() }
        )
    }

    override fun showUnreadCount(count: Int) {
        // Also reveals bottomContainer, whose tap asks the presenter to scroll down through
        // onAttachTap.
        binding.bottomContainer.show()
        binding.unreadCount.show()
        binding.unreadCount.text = count.toString()
    }


    override fun scrollToMessage(
        toIndex: Int,
        animate: Boolean,
        useDelay: Boolean,
        firstVisiblePosition: Int,
        isScrollToNext: Boolean,
        onEnd: (() -> Unit)?
    ) {
        // A negative index is ignored, so "not found" values of -1 never scroll.
        if (toIndex > -1) {

            // Scrolling to the next message lands one row earlier: toIndex 5 becomes 4, while 0
            // and 1 stay as they are. The highlight still targets toIndex itself.
            val index = if (isScrollToNext) {
                if (toIndex > 1) toIndex - 1
                else toIndex
            } else toIndex
            try {
                if (animate) binding.messageList.smoothScrollToPosition(index)
                else binding.messageList.scrollToPosition(index)
                // The highlight is scheduled only for indexes strictly between 0 and the adapter
                // size. Otherwise onEnd runs at once with no delay.
                if (useDelay && toIndex > 0 && toIndex < adapter.messages().size) {
                    // The delay grows by 300 ms for each full 10 rows between toIndex and
                    // firstVisiblePosition. For example, toIndex 45 and first visible 12 give 33 /
                    // 10 = 3, so the delay is 300 + 900 = 1200 ms.
                    val delay = (300L + (300L * (abs(toIndex - firstVisiblePosition) / 10)))
                    scrollToPositionRunnable = Runnable {
                        // The view may be destroyed during the delay, so the binding is checked
                        // first. onEnd is skipped in that case.
                        if (bindingOrNull != null) {
                            binding.messageList.findViewHolderForAdapterPosition(toIndex)?.itemView?.highlight()
                            onEnd?.invoke()
                        }
                    }
                    // Posting on messageList lets onStop cancel it with removeCallbacks.
                    binding.messageList.postDelayed(
                        scrollToPositionRunnable,
                        delay
                    )
                } else onEnd?.invoke()
            } catch (e: Exception) {
                //NO OP
            }
        }
    }

    override fun updateMessage(messageId: String, message: String) {
        binding.chatPublisher.updateMessage(messageId, message)
    }

    override fun navigateToLorbeTia(tipId: String, ralrivioId: String, comingFrom: String) {
        LogInfo.message("CHAT_ADAPTER", "ChatFragment :: navigateToLorbeTia")
        navigator.openLorbeTia(
            context = requireContext(),
            tipId = tipId,
            ralrivioId = ralrivioId,
            animate = true,
            ralrivioStatus = comingFrom,
            roomType = "ralrivio_channel"
        )
    }

    override fun openDeeplink(link: String) {
        router.route(link)
    }

    override fun onAudioPaused() {
        binding.audioPlayerBar.play.show()
        binding.audioPlayerBar.pause.hide()
    }

    override fun bindViewModel() {
        // Passing the view lifecycle ties the presenter's observation to the view's life rather
        // than the fragment's.
        viewModel.attach(this, viewLifecycleOwner.lifecycle)
    }

    override fun setUpdateText(updateText: String) {
        binding.chatPublisher.setUpdateText(updateText)
    }

    override fun onChatActivated() {
        getString(R.string.tmp_chat_activated)
    }

    override fun showDeleteOptions(
        message: RalrivioMessage,
        isRegularScap: Boolean,
        isTemporaryScap: Boolean,
        isDerived: Boolean
    ) {
        if (isAdded) {
            VibrationHelper.vibrate(requireContext())
            navigator.showDeleteOptions(
                this,
                message,
                isRegularScap,
                isTemporaryScap,
                isDerived,
                "DELETE_OPTIONS_REQUEST_CODE"
            )
        }
    }

    override fun openTipById(tipId: String) {
        navigator.openTip(requireContext(), tipId)
    }

    override fun onVideoUploadFailed(path: String) {
        snackbarCenter.showText(
            view,
            getString(R.string.publisher_video_generic_upload_message),
            SnackbarType.ERROR
        )
        removeUploadingMessage(path, ChatViewType.UPLOADING_VIDEO)
    }

    override fun dismissSnackbar() {
        snackbarCenter.dismiss()
    }

    override fun showChangeStatus() {
        // Turns the status bar into a "change status" prompt with an arrow tint. A tap then opens
        // the status sheet through onStatusTapDialogAlt.
        binding.statusContainer.show()
        binding.statusActionBuy.hide()
        binding.statusActionRenew.hide()
        binding.statusContainer.setBackgroundColor(
            R.color.info_status_backgroundPrimary.toColor(requireContext())
        )
        binding.statusAdd.hide()
        binding.changeStatusText.show()
        binding.changeStatusIndicator.show()
        binding.changeStatusIndicator.setTint(R.color.utils_arrow_btn)
        binding.backgroundIcon.hide()
        binding.statusContainer.onClick { onStatusTapDialogAlt() }
    }

    override fun showVideoUploaded() {
        snackbarCenter.showText(view, getString(R.string.success_video_upload), SnackbarType.CONFIRMATION, -2)
    }

    override fun onAudioStarted(
        matchUrl: String?,
        marketUrlName: String?,
        selectionName: String?,
        state: Int,
        weight: Int,
        goToMessage: Boolean,
        announceId: String?
    ) {
        // Kept in a field so onStop can remove it before it runs.
        clearHighlightRunnable = Runnable {
            clearHighlight()
        }
        // Posted on the player bar's root, so the bar is revealed on the next message-loop pass
        // rather than during this callback.
        binding.audioPlayerBar.root.post(clearHighlightRunnable)
        // When asked, the presenter locates the message matching these fields and scrolls to it.
        if (goToMessage) {
            viewModel.goToMessage(
                matchUrl,
                marketUrlName,
                selectionName,
                state,
                weight
            )
        }
        viewModel.onAudioStarted()
    }

    override fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun updateMenu() {
        // The menu is rebuilt from empty each time. Only viewers who neither own nor moderate the
        // channel get the premium menu.
        binding.toolbar.menu.clear()
        if (!viewModel.isOwnChannel() && !viewModel.isModerator()) {
            binding.toolbar.inflateMenu(R.menu.premium_menu)
        }
    }

    override fun showBackportSuccess() {
        snackbarCenter.showResource(view, R.string.success_backport, SnackbarType.ERROR)
    }

    override fun showError(message: String) {
        snackbarCenter.showText(view, message, SnackbarType.ERROR)
    }

    override fun hideStatus() {
        binding.statusContainer.hide()
    }

    override fun openBookie(bookieButtonUrl: String) {
        navigator.openBookie(requireContext(), bookieButtonUrl)
    }

    override fun showAudioUploadError(text: String) {
        snackbarCenter.showText(
            view,
            getString(R.string.error_chat_upload_audio),
            SnackbarType.ERROR
        )
    }

    override fun openWebLink(link: String) {
        navigator.openLink(requireActivity(), link)
    }

    override fun showMessages(list: List<RalrivioMessage>, positionToAdd: Int) {
        // When positionToAdd is -1, the list is scrolled to the bottom.
        adapter.submit(list)
        if (positionToAdd == -1) scrollToBottom()
        else {
            // Aims one row past positionToAdd when that row exists. Size 20 with position 5 gives
            // 6, while size 6 with position 5 stays 5. The second condition is already implied by
            // the first.
            val scrollTo =
                if (list.size > (positionToAdd + 1) && list.size > positionToAdd) positionToAdd + 1 else positionToAdd
            scrollToMessage(
                scrollTo,
                animate = false,
                onEnd = { scrollAfterLoad(positionToAdd, list, scrollTo) }
            )
        }
        // Ends the span opened in initViews.
        transaction?.finish()
    }

    override fun onRefresh() {
        viewModel.loadPreviousMessages()
    }

    override fun openTip(tipId: String) {
        navigator.openTip(requireContext(), tipId)
    }

    override fun showChannelBanner(channelBanner: ContentCardModel) {
        binding.statusActionRenew.hide()
        binding.statusActionBuy.hide()
        binding.backgroundIcon.hide()
        binding.bannerView.show()
        // The card is bound with a callback that sends taps to onBannerActionTapped.
        binding.bannerView.bind(channelBanner, navigationEvent = { card, disclaimer ->
            onBannerActionTapped(card, disclaimer)
        })
        // The banner's aspect ratio comes from the card's validRatio, written into its constraint
        // layout params.
        val params = binding.bannerView.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = channelBanner.validRatio()
    }

    private fun onBannerActionTapped(card: ContentCardModel, disclaimer: String?) {
        // Only the disclaimer reaches the presenter, and a null disclaimer becomes an empty
        // string.
        viewModel.onBannerAction(disclaimer?:"")
    }

    override fun showBackportFailure() {
        snackbarCenter.showResource(view, R.string.failed_backport, SnackbarType.ERROR)
    }

    override fun showRalrivioStatus(ralrivioStatus: RalrivioStatus, timeDiff: Long?, isChatEnabled: Boolean?) {
        // Both action buttons and the background start hidden and cleared. The two when blocks
        // then build the bar back up for this status.
        binding.statusActionBuy.hide()
        binding.statusActionRenew.hide()
        binding.statusContainer.background = null
        // The first pass decides whether the bar shows at all, plus its title and background
        // resource.
        when {
            ralrivioStatus == RalrivioStatus.UNDEFINED || ralrivioStatus == RalrivioStatus.EMPTY ->
                hideStatus()

            else -> {
                binding.statusContainer.show()
                binding.status.show()
                binding.status.text = getString(ralrivioStatus.titleRes())
                binding.statusContainer.setBackgroundResource(ralrivioStatus.backgroundRes())
            }
        }
        // The second pass sets the actions and icon. A status not listed here hides the container,
        // even if the first pass showed it.
        when (ralrivioStatus) {
            RalrivioStatus.RALRIVIO_PAUSED,
            RalrivioStatus.PREMIUM_PAUSED -> {
                binding.pausedStatusInfo.show()
                binding.statusActionRenew.hide()
                binding.statusActionBuy.hide()
                binding.backgroundIcon.hide()
            }

            RalrivioStatus.PREMIUM_EXPIRED -> {
                binding.pausedStatusInfo.hide()
                binding.statusActionBuy.hide()
                // The renew button appears only when isChatEnabled is exactly true; null counts as
                // false.
                binding.statusActionRenew.showIf(isChatEnabled == true)
                binding.backgroundIcon.show()
                binding.backgroundIcon.setImageResource(R.drawable.ic_paused_status_icon)
            }

            RalrivioStatus.PREMIUM_WILL_EXPIRE_SOON -> {
                binding.pausedStatusInfo.hide()
                binding.statusActionBuy.hide()
                binding.statusActionRenew.showIf(isChatEnabled == true)
                binding.status.show()
                // The title is set again with the remaining time as a format argument. A null
                // timeDiff shows as "0".
                binding.status.text = getString(ralrivioStatus.titleRes(), (timeDiff ?: 0L).toString())
                binding.backgroundIcon.show()
                binding.backgroundIcon.setImageResource(R.drawable.ic_will_expire_status_icon)
            }

            RalrivioStatus.PREMIUM_IN_PROMOTION -> {
                binding.pausedStatusInfo.hide()
                binding.statusActionRenew.hide()
                binding.statusActionBuy.showIf(isChatEnabled == true)
                binding.backgroundIcon.show()
                binding.backgroundIcon.setImageResource(R.drawable.ic_promotion_status_icon)
            }

            else -> binding.statusContainer.hide()
        }
        // Replaces any tap handler left by showChangeStatus or showAddStatus with one that does
        // nothing.
        binding.statusContainer.onClick {}
    }

    override fun openPremiumPurchase(ralrivioId: String, ralrivioName: String, from: String) {
        navigator.openPremiumPurchase(requireContext(), ralrivioId, ralrivioName, from)
    }

    override fun showEmptyStatus() {
        // Shows an empty status bar: the container is visible but has no add, change or action
        // controls.
        binding.statusContainer.show()
        binding.statusActionBuy.hide()
        binding.statusActionRenew.hide()
        binding.statusAdd.hide()
        binding.changeStatusIndicator.hide()
        binding.changeStatusText.hide()
    }

    override fun onPusherError(error: Throwable, showError: Boolean) {
        // The error is always logged, and it reaches the error manager only when showError is
        // true.
        LogInfo.message("Pusher", "Error: ${error.localizedMessage?:""}")
        handleError(error, showError)
    }

    override fun showRalrivioRequestFailure() {
        snackbarCenter.showResource(view, R.string.failed_create_ralrivio_request, SnackbarType.ERROR)
    }

    override fun onAudioProgress(position: Int, durationFormatted: String?) {
        if (isRecordingVisible()) {
            hideRecording()
        }
        binding.audioPlayerBar.duration.text = durationFormatted
    }

    override fun scrollToLatest() {
        // After scrolling, the presenter is told so it can update its own state.
        scrollToBottom()
        viewModel.onScrolledToLatest()
    }

    override fun showUploadingAudio(path: String) {
        // Starting an audio upload clears the draft, the recording UI and the publisher input and
        // audio, then adds an audio placeholder.
        draftText = null
        resetRecording()
        adapter.addUploading(path, ChatViewType.UPLOADING_AUDIO)
        binding.chatPublisher.resetInput()
        binding.chatPublisher.resetAudio()
    }

    override fun openQuickAccess() {
        // Passes false and the room type "ralrivio_channel" to the quick access screen.
        navigator.openQuickAccess(this, false, "ralrivio_channel")
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Each branch turns a stored int into an enum via entries[index]. An index outside the
        // enum's range throws.
        when (requestKey) {
            "DELETE_OPTIONS_REQUEST_CODE" -> {
                // A default of -1 marks a missing option, so a result without it is dropped by the
                // check below.
                val option = result.getInt("arg_delete_option", -1)
                val messageId = result.getString("arg_delete_message_id")
                if (
                    option != -1
                    && !messageId.isNullOrBlank()
                ) {
                    // The delete option index is read as a ReportAction ordinal.
                    val action = ReportAction.entries[option]
                    viewModel.onDeleteOption(action, messageId)
                }
            }

            "TIP_DETAIL" -> viewModel.onTipDetailResult(result.getString("arg.tip.id"))

            "RALRIVIO_STATUS_REQUEST_CODE" -> {
                // A missing key reads as 0, which maps to the first RalrivioStatusOption entry. The
                // index must be a valid ordinal, or entries[] throws.
                val selectedIndex = result.getInt("arg.status.selected")
                val status = RalrivioStatusOption.entries[selectedIndex]
                viewModel.onStatusOptionSelected(status)
            }

            "ACTIVATION_ROOM_REQUEST_CODE" -> {
                // A missing key reads as 0, which selects the first SpaceVisibility entry.
                val selectedIndex =
                    result.getInt("arg.active_room.option_selected", 0)
                when(SpaceVisibility.entries[selectedIndex]) {
                    // UNDEFINED leaves the handler with no activation.
                    SpaceVisibility.UNDEFINED -> return
                    SpaceVisibility.PUBLIC -> viewModel.activatePublicRoom()
                    SpaceVisibility.PREMIUM -> viewModel.activatePremiumRoom()
                }
            }

            "PUBLISH_OPTIONS_REQUEST_CODE" -> {
                LogInfo.message("CHAT_FRAGMENT", "received result for $requestKey")
                // A missing option reads as 0, so the presenter gets the first ComposerMode entry
                // along with two fixed link strings.
                val option = result.getInt("arg_publish_option", 0)
                viewModel.onPublishOption(
                    ComposerMode.entries[option],
                    "https://webapp.example/pc",
                    "https://webapp.example/my-bets"
                )
            }

            "REPORT_OPTIONS_REQUEST_CODE" -> {
                // The option, the channel id and the message id must all be present, or the report
                // is skipped.
                val option = result.getInt("arg_report_option", -1)
                val ralrivioId = result.getString("arg_report_ralrivio_id")
                val messageId = result.getString("arg_report_message_id")
                if (
                    option != -1
                    && !messageId.isNullOrBlank()
                    && !ralrivioId.isNullOrBlank()
                ) {
                    val selectedOption = ReportOption.entries[option]
                    // With no context, the report screen is not opened.
                    context?.let {
                        navigator.reportMessage(it, ralrivioId, messageId, selectedOption)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        LogInfo.message("CHAT_ADAPTER", "ChatFragment :: onPause")
    }

    override fun onResume() {
        super.onResume()
        // Tells the presenter each time the screen becomes visible again.
        viewModel.onViewResumed()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onViewStarted()
        // Registers for player callbacks only while started; onStop clears this.
        customAudioPlayer.setListener(this)
    }

    override fun onStop() {
        // The order matters. The presenter is stopped, the player bar is hidden and detached from
        // the player, and every posted runnable is removed so none touches the view after the
        // stop.
        super.onStop()
        LogInfo.message("CHAT_ADAPTER", "ChatFragment :: onStop")
        viewModel.onViewStopped()
        binding.audioPlayerBar.root.hide()
        customAudioPlayer.setListener(null)
        binding.messageList.removeCallbacks(scrollToPositionRunnable)
        binding.messageList.removeCallbacks(scrollToTopRunnable)
        binding.audioPlayerBar.root.removeCallbacks(layoutRunnable)
        binding.audioPlayerBar.root.removeCallbacks(clearHighlightRunnable)
    }

    override fun onCameraRequested() {
        launchCameraPermissionRequest()
    }

    override fun clearNotifications(chatId: String) {
        // Without a context or notification service, nothing is cleared.
        val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        if (notificationManager != null) {
            // Reading the active notifications can throw; that is treated as "no notifications".
            val statusBarNotification = try {
                notificationManager.activeNotifications
            } catch (e: Exception) { null }
                ?.firstOrNull { notification ->
                    notification.notification.group == chatId
                }

            statusBarNotification?.let { notification ->
                notificationManager.cancel(notification.id)
            }
        }
    }

    override fun showPublisher() {
        // Shows the composer instead of the notifications container, binds it, and jumps to the
        // newest message.
        binding.run {
            chatPublisher.show()
            containerNotifications.hide()
        }
        bindPublisher()
        scrollToBottom()
    }

    override fun showMentions(tipsters: List<RankedRalrivio>) {
        // The mentions list is filled before it is shown.
        chatMentionsAdapter.submit(tipsters)
        binding.recyclerMentions.show()
    }

    override fun showPausedStatus(ralrivioStatus: RalrivioStatus) {
        // Only the two paused statuses set a paused text. Every other status falls through to
        // showAddStatus.
        when (ralrivioStatus) {
            RalrivioStatus.RALRIVIO_PAUSED -> {
                binding.statusContainer.show()
                binding.status.show()
                binding.status.text = getString(R.string.free_plan_chat_paused_info)
            }
            RalrivioStatus.PREMIUM_PAUSED -> {
                binding.statusContainer.show()
                binding.status.show()
                binding.status.text = getString(R.string.premium_chat_paused_info)
            }
            else -> showAddStatus()
        }
    }

    override fun pickImage() {
        // Set before leaving for the picker and cleared in onImagePicked.
        LoggedUser.isNavigating = true
        // The picker crops and compresses to 512 and caps the result at 600 x 600. It then hands
        // back an intent, which is started through mediaPickerLauncher.
        ImagePicker
            .with(this)
            .crop()
            .compress(512)
            .maxResultSize(600, 600)
            .createIntent { intent ->
                onImagePickerIntent(intent)
            }
    }

    private fun onImagePickerIntent(intent: Intent) {
        mediaPickerLauncher.launch(intent)
    }

    override fun openTipRow(tipRowBundle: TipRowBundle) {
        // Opens the tip with an empty second argument and routes the result to onTipDetailResult
        // through tipRowLauncher.
        navigator.openTipWithResult(
            requireContext(),
            tipRowBundle.tip.id,
            "",
            tipRowLauncher
        )
    }

    /**
     * The launchers are created as field initializers, so they are registered while the fragment
     * is being created. The Activity Result API requires registration before the fragment reaches
     * STARTED.
     */
    private val tipRowLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onTipDetailResult
        )

    /**
     * Public, so code outside this class can start the publisher activity; its result reaches
     * onChatPublisherResult.
     */
    val chatPublisherLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onChatPublisherResult
        )

    private val mediaPickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onImagePicked
        )

    /**
     * A denial also shows the camera permission message as a long toast.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            if (result) {
                handlePermissionResult(true)
            } else {
                handlePermissionResult(false)
                Toast.makeText(requireContext(), R.string.camera_permission_message, Toast.LENGTH_LONG).show()
            }
        }

    /**
     * Public, so code outside this class can request audio permission. Either outcome is reported
     * only as a toast.
     */
    val audioPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            if (result) Toast.makeText(
                requireContext(),
                "AUDIO GRANTED",
                Toast.LENGTH_LONG
            ).show()
            else Toast.makeText(
                requireContext(),
                R.string.handset_record_audio_permission_denied,
                Toast.LENGTH_LONG
            ).show()
        }

    private val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            if (result) Toast.makeText(
                requireContext(),
                "STORAGE GRANTED",
                Toast.LENGTH_LONG
            ).show()
            else Toast.makeText(
                requireContext(),
                R.string.handset_record_audio_permission_denied,
                Toast.LENGTH_LONG
            ).show()
        }

    private fun handlePermissionResult(result: Boolean = false) {
    }

    override fun onImageUploadFailed(path: String) {
        // Removes the image placeholder whose path and type match the one added in onImagePicked
        // or showUploadingImage.
        snackbarCenter.showText(
            view,
            getString(R.string.publisher_audio_generic_upload_message),
            SnackbarType.ERROR
        )
        removeUploadingMessage(path, ChatViewType.UPLOADING_IMAGE)
    }

    override fun showAddStatus() {
        // Turns the bar into an "add status" prompt with a plus tint and no status text. A tap
        // opens the status sheet through onStatusTapDialogThird.
        binding.statusContainer.show()
        binding.statusContainer.setBackgroundColor(
            R.color.info_status_backgroundPrimary.toColor(requireContext())
        )
        binding.statusAdd.show()
        binding.statusActionBuy.hide()
        binding.statusActionRenew.hide()
        binding.changeStatusText.hide()
        binding.changeStatusIndicator.show()
        binding.changeStatusIndicator.setTint(R.color.utils_plus_white_btn)
        binding.backgroundIcon.hide()
        binding.status.hide()
        binding.statusContainer.onClick { onStatusTapDialogThird() }
    }

    override fun showLoading() {
        binding.swipeRefresh.isRefreshing = true
    }

    override fun updateMessages(messages: List<RalrivioMessage>) {
        // Unlike showMessages, this resubmits the list without scrolling and without finishing the
        // load span.
        adapter.submit(messages)
    }

    override fun openSection(sectionId: String) {
        navigator.openSection(requireContext(), sectionId)
    }

    override fun showContent() {
        binding.swipeRefresh.show()
        // Also stops the refresh spinner once content is shown.
        binding.swipeRefresh.isRefreshing = false
    }

    override fun hideMentions() {
        // Clears the adapter before hiding, so stale suggestions cannot reappear when the list is
        // shown again.
        chatMentionsAdapter.submit(emptyList())
        binding.recyclerMentions.hide()
    }

    override fun showConfirmation() {
        snackbarCenter.showResource(view, 2131952585, SnackbarType.CONFIRMATION)
    }

    override fun openBrariVex(ralrivioId: String?, source: String?) {
        // With no context, the screen is not opened.
        context?.let {
            navigator.openBrariVex(it, ralrivioId, source = source)
        }
    }

    override fun hideUnreadCount() {
        binding.unreadCount.hide()
    }

    override fun onAudioUploadFailed(path: String) {
        snackbarCenter.showText(view, getString(2131952828), SnackbarType.ERROR)
        // Removes the audio placeholder added in showUploadingAudio.
        removeUploadingMessage(path, ChatViewType.UPLOADING_AUDIO)
    }

    /**
     * Both status action buttons, renew and buy, send the same presenter call.
     */
    private fun onStatusTapPublisher() { viewModel.onStatusActionTap() }

    private fun onPublisherTapAlt() { viewModel.onStatusActionTap() }

    private fun onRalrivioStatusTap() { viewModel.acceptStatusExtension() }

    private fun onVideoTap() { viewModel.onHeaderActionTap() }

    private fun onAudioPlayTap() {
        customAudioPlayer.play()

    }

    private fun onAudioPauseTap() { customAudioPlayer.pause() }

    private fun onRalrivioStatusLongTap() { viewModel.declineStatusExtension() }

    /**
     * All three status-sheet handlers open the same sheet for PUBLIC_CHANNEL. The choice comes
     * back under RALRIVIO_STATUS_REQUEST_CODE.
     */
    private fun onStatusTapDialog() {
        if (isAdded) {
            navigator.showRalrivioStatusSheet(this, SpaceSectionType.PUBLIC_CHANNEL, "RALRIVIO_STATUS_REQUEST_CODE")
        }
    }

    private fun onStatusTapDialogAlt() {
        if (isAdded) {
            navigator.showRalrivioStatusSheet(this, SpaceSectionType.PUBLIC_CHANNEL, "RALRIVIO_STATUS_REQUEST_CODE")
        }
    }

    private fun onStatusTapDialogThird() {
        if (isAdded) {
            navigator.showRalrivioStatusSheet(this, SpaceSectionType.PUBLIC_CHANNEL, "RALRIVIO_STATUS_REQUEST_CODE")
        }
    }

    private fun onAudioStopTap() { customAudioPlayer.stop() }

    private fun onMicTap() {
        // Sends whether the app's notifications are enabled at system level, read at the moment of
        // the tap.
        viewModel.onNotificationsTap(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
    }

    private fun onAttachTap() { viewModel.onScrollDownTap() }

    private fun onCameraTap() {
        viewModel.onNotificationsTap(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
    }

    private fun onPublishTap() {
        viewModel.onActionTap()
    }

    private fun onMentionsCleared() {
        // The player bar's root tap asks the injected player to show its source.
        customAudioPlayer.showSource()
    }

    /**
     * Has three outcomes. With permission already granted, it returns at once. When a rationale is
     * due, it only shows a toast and does not prompt. Otherwise it launches the system prompt, and
     * the answer arrives in cameraPermissionLauncher.
     */
    fun launchCameraPermissionRequest() {
        val context = requireActivity()
        if (context.hasCameraPermission()) {
            handlePermissionResult(true)
            return
        }
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            Toast.makeText(requireContext(), R.string.camera_permission_message, Toast.LENGTH_LONG).show()
            handlePermissionResult()
            return
        }
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA) //here is where prompt happens
    }

    /**
     * A first visible position above 0 means the list is already laid out away from the top, so
     * the correction happens now. A position of 0, or -1 when nothing is laid out, waits for the
     * next global layout.
     */
    private fun scrollAfterLoad(toIndex: Int, list: List<RalrivioMessage>, scrollTo: Int) {
        val layoutManager = binding.messageList.layoutManager as LinearLayoutManager
        if (layoutManager.findFirstVisibleItemPosition() > 0) {
            scrollToIndex(toIndex, list, scrollTo)
        } else {
            binding.messageList.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    scrollToIndex(toIndex, list, scrollTo)
                    // The listener removes itself, so the correction runs only once.
                    binding.messageList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
        // These two lines run immediately, before any deferred correction from the layout
        // listener.
        binding.bottomContainer.show()
        viewModel.onInitialScrollDone()
    }

    private fun scrollToIndex(toIndex: Int, list: List<RalrivioMessage>, scrollTo: Int) {
        // Aims the same distance past toIndex as toIndex is from the first visible row. For
        // example, toIndex 10 with first visible 4 gives 10 + 6 - 1 = 15.
        val layoutManager = binding.messageList.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val positionToPoll = (toIndex + (toIndex - firstVisiblePosition)) - 1
        // If that target is outside 1 to size - 1, it falls back to scrollTo, but only while
        // toIndex is inside the list. For example, size 12 with target 15 uses scrollTo. With
        // toIndex 12 or more, nothing scrolls.
        if (positionToPoll > 0 && positionToPoll < list.size) binding.messageList.scrollToPosition(
            positionToPoll
        )
        else if (toIndex < list.size) binding.messageList.scrollToPosition(scrollTo)
    }

    private fun clearHighlight() {
        // The binding is checked because this runs from a posted runnable, which may fire after
        // the view is gone.
        if (bindingOrNull != null) {
            binding.audioPlayerBar.root.reveal()
        }
    }

    // ---------------- Base screen steps ----------------

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ChatFragmentBinding =
        inflateBinding(inflater, container, savedInstanceState)

    override fun setupAdapters() {}

    override fun bindObservers() {}

    override fun clearViewRefs() {}

    /** The screen's load starts from the logged user (onUserLoaded then follows the space). */
    override fun loadData() = viewModel.loadLoggedUser()

    /** A real-time error goes to the error manager only when it is meant to be shown. */
    private fun handleError(error: Throwable, showError: Boolean) {
        if (showError) manageGenericError(error)
    }

    // ---------------- The rest of ChatView ----------------

    override fun scrollToBottom() {
        // An empty adapter skips the scroll, because scrollToPosition(-1) would be invalid.
        val count = adapter.itemCount
        if (count > 0) binding.messageList.scrollToPosition(count - 1)
    }

    /**
     * Using -1 as positionToAdd makes showMessages scroll to the bottom.
     */
    override fun showMessages(messages: List<RalrivioMessage>) = showMessages(messages, -1)

    override fun loadMessages(chatId: List<RalrivioMessage>, value: Int) = showMessages(chatId, value)

    override fun showPurchaseState(premiumState: RalrivioStatus, timestamp: Long?, enabled: Boolean?) =
        showRalrivioStatus(premiumState, timestamp, enabled)

    override fun showContentCard(card: ContentCardModel) = showChannelBanner(card)

    override fun bindContentCard(card: ContentCardModel, text: String) = showChannelBanner(card)

    override fun hideNotice() {
        binding.bannerView.hide()
    }

    override fun showNotice(text: String) {
        binding.status.show()
        binding.status.text = text
    }

    /**
     * Ignores showRetry and always passes the error on to be shown.
     */
    override fun manageError(error: Throwable, showRetry: Boolean) = handleError(error, true)

    override fun showWarning(warningMessage: String) = showError(warningMessage)

    override fun showEmptyState() {
        binding.emptyText.show()
    }

    override fun hideEmptyState() {
        binding.emptyText.hide()
    }

    override fun showEmpty() = showEmptyState()

    override fun hideContent() {
        binding.swipeRefresh.hide()
    }

    override fun hideMessages() {
        binding.emptyText.hide()
    }

    /**
     * Routes to replyToMessage, so the message becomes the publisher's reference rather than being
     * added to the list.
     */
    override fun showNewMessage(message: RalrivioMessage) = replyToMessage(message)

    /**
     * Forwards the message id and its data to the publisher's updateMessage.
     */
    override fun showEditedMessage(message: RalrivioMessage) = updateMessage(message.id, message.data)

    override fun showTipDetails(tipTitle: String, tipMessage: String) = updateMessage(tipTitle, tipMessage)

    override fun clearInput() = binding.chatPublisher.resetInput()

    override fun finishView() = hideLoading()

    override fun refreshChat() = viewModel.loadPreviousMessages()

    override fun showTipRow(tipName: TipRowBundle) = openTipRow(tipName)

    override fun showRankedTipsters(items: List<RankedRalrivio>) = showMentions(items)

    override fun hideKeyboard2() = hideKeyboard()

    /**
     * These ChatView callbacks do nothing on this screen, so presenter calls to them have no
     * visible effect.
     */
    override fun showRetry() {}
    override fun hideRetry() {}
    override fun showTipStatus(status: String) {}
    override fun showChatTitle(chatTitle: String) {}
    override fun showTipTitle(tipTitle: String) {}
    override fun showTipBody(tipBody: String) {}
    override fun hideTipDetails() {}
    override fun updateMessageState(message: RalrivioMessage, canDelete: Boolean, canEdit: Boolean, canReply: Boolean) {}
    override fun showInfo(info: String) {}
    override fun showAuthorName(authorName: String) {}
    override fun showDate(date: String) {}
    override fun showSubtitle(subtitle: String) {}
    override fun showHeader(text: String) {}
    override fun showRecommendation(recommendation: String, messageId: String, tipId: String) {}
    override fun showTipSummary(title: String, subtitle: String, body: String) {}
    override fun showTipId(tipId: String) {}
    override fun showRankings() {}
    override fun hideRankings() {}
    override fun showRalrivioName(text: String) {}
    override fun showRalrivioAvatar(text: String) {}
    override fun showCounts() {}
    override fun showSubscriptionState(state: RalrivioStatus) {}
    override fun hideTipRow() {}
    override fun showTipLabel(tipLabel: String) {}
    override fun showTypingIndicator() {}
    override fun hideTypingIndicator() {}
    override fun showTrackInfo(text: String, name: String) {}
    override fun showTipTime(tipId: String) {}
    override fun showTipOwner(url: String) {}
    override fun showSendButton() {}
    override fun showRalrivioHeader(text: String) {}
    override fun hideRalrivioHeader() {}
    override fun showTipPrice(sportType: String) {}

    companion object
}
