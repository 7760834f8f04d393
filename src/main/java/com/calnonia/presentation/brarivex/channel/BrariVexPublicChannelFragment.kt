/*
 * Runs the public chat channel screen of a space or a ralrivio as the view half of
 * BrariVexPublicChannelPresenter. The presenter drives the screen through the BrariVexChannelView
 * callbacks, and the fragment sends user actions back to it: clicks, refresh, picked media, and
 * results from option sheets. Picked images and videos go to the presenter's submit calls and
 * usually add an uploading row keyed by the file path; the failure callbacks later pass that same
 * path to removePendingMessage. Result listeners, sheet request keys and onFragmentResult all
 * build their keys from getSpaceIdOrRalrivioName, so the presenter must be initialized in loadData
 * before any key is built. AudioPlayer callbacks update the audio header between onStart and
 * onStop, and a Sentry transaction runs from bindObservers to loadMessages.
 */
package com.calnonia.presentation.brarivex.channel

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.audio2.AudioPlayer
import app.audio2.AudioRecorder
import app.audio2.logVerbose
import app.audio.deleteAudioFile
import app.audio.isAudioViewHidden
import app.audio.scheduleShowAudioView
import app.banner.BannerNavigator
import channelactions.handleTrackInfo
import app.ralrivio.messages.loadLatestMessages
import chat.adapter.ChatAdapter
import brarivex.addPendingMessage
import brarivex.addUploadedMedia as removePendingMessage
import brarivex.scrollToBottom as scrollToLastMessage
import brarivex.setupChat
import com.calnonia.R
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.spaces.SpaceSectionType
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.user.LoggedUser
import com.calnonia.navigation.AppNavigator
import com.calnonia.navigation.DeeplinkRouter
import com.calnonia.presentation.chat.publish.recommended_live.showRecommendedTipPublish
import com.calnonia.presentation.chat.report.ReportAction as DeleteOption
import com.calnonia.presentation.chat.report.ReportOption
import com.calnonia.presentation.chat.status.showRalrivioStatusSheet
import com.calnonia.presentation.premium.purchase.openPremiumPurchase
import com.calnonia.presentation.brarivex.navigateToBrariVexWithIntent
import app.ui.binding.ChatLayoutBinding
import app.extensions.animateBackgroundTint
import app.extensions.disable
import app.extensions.enable
import extensions.gone
import app.extensions.saveBitmapToTemp
import app.extensions.setDebouncedClickListener
import app.extensions.setVisibleIf
import extensions.visible
import app.tip.status.getFilePath
import app.tip.status.getResourceColor
import io.sentry.ITransaction
import io.sentry.Sentry
import java.util.Date
import javax.inject.Inject
import kotlin.math.abs
import app.channel.actions.handleReportOption as handleDeleteOption
import app.channel.actions.handlePublishOption
import app.channel.actions.submitImageMessage
import app.channel.actions.submitMediaMessage
import app.channel.actions.submitVideoMessage
import ui.ralrivio.ranking.RankedRalrivioAdapter
import mylinks.showMyLinks
import app.model.composer.ComposerMode as PublishOption
import app.brarivex.chat.requestAudioPermission
import publisher.setupPublisher
import ticketpurchase.launchTicketPurchase
import app.scope.AppScope
import shimmer.ShimmerComposables
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView
import status.TipsterStatus
import com.calnonia.presentation.chat.status.TipsterStatusOption as TipsterStatusSelection
import app.evrivan.actions.refreshAndScrollToTip
import app.tip.usecase.trackMessageEvent
import app.audio3.SoundPlayer
import app.audio3.SpannableUtils
import app.audio3.VibrationHelper
import app.audio3.formatDayMonthLong
import com.calnonia.presentation.chat.adapter.messages
import com.calnonia.view.ChatPublisherView

/**
 * Fragment for a space or ralrivio public channel. It is the presenter's view, and it also receives
 * sheet results, pull-to-refresh and audio player callbacks.
 */
class BrariVexPublicChannelFragment : Hilt_BrariVexPublicChannelFragment<ChatLayoutBinding>(),
    BrariVexChannelView,
    FragmentResultListener, SwipeRefreshLayout.OnRefreshListener, AudioPlayer.PlayerListener {

    /**
     * Used in two places: showLink passes raw links to it, and showContentCard hands it to
     * BannerNavigator.
     */
    @Inject lateinit var router          : DeeplinkRouter
    @Inject override lateinit var navigator       : AppNavigator
    @Inject lateinit var snackbarCenter  : SnackbarView
    /**
     * This is the shared player behind the audio header. The fragment registers itself as its
     * tertiary listener only between onStart and onStop, so the update callbacks further down
     * reach the screen only while it is started.
     */
    @Inject lateinit var customAudioPlayer: AudioPlayer

    /**
     * Scoped to this fragment by viewModels(). Every request key on this screen is built from its
     * getSpaceIdOrRalrivioName, so the results of different channel screens stay separate.
     */
    val viewModel: BrariVexPublicChannelPresenter by viewModels()

    // ── state ─────────────────────────────────────────────────────────────
    lateinit var audioRecorder: AudioRecorder
    /**
     * Assigned in bindObservers only when a context exists. Because it is lateinit, reading it
     * before that assignment throws.
     */
    lateinit var audioPlayer  : SoundPlayer

    /**
     * Cleared in showLabel once the recorded clip has been handed over as an uploading row.
     */
    var pendingAudioPath: String? = null
    /**
     * Set to false everywhere in this file that the header root is hidden: in onStop and in
     * hideAudioRoot. The audio helpers see it as isAudioRootHidden.
     */
    var audioRootHidden : Boolean = false

    /**
     * The runnables are kept in fields so onStop can remove them from the same views they were
     * posted on. Otherwise a delayed scroll or header hide could run after the screen stops.
     */
    private var scrollRunnable   : Runnable? = null
    var layoutRunnable   : Runnable? = null
    var playbackRunnable : Runnable? = null
    private var audioHideRunnable: Runnable? = null

    /**
     * Started in bindObservers and finished by every loadMessages call.
     */
    private var loadTransaction: ITransaction? = null

    @Inject lateinit var appScope          : AppScope
    lateinit var adapter           : ChatAdapter
    lateinit var chatMentionsAdapter: RankedRalrivioAdapter

    /**
     * The layout is inflated without attaching it to the container. The container only supplies
     * layout params, and the base class decides where the root goes.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ChatLayoutBinding.inflate(inflater, container, false)

    // ── permission launchers ──────────────────────────────────────────────
    val audioPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) Toast.makeText(requireContext(), "AUDIO GRANTED", Toast.LENGTH_LONG).show()
        else         Toast.makeText(requireContext(), R.string.permission_microphone_required, Toast.LENGTH_LONG).show()
    }

    /**
     * Only a denial is reported. Whatever the answer, the callback then asks for the microphone
     * permission, so the notification request always comes before the audio one.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (!granted) Toast.makeText(requireContext(), R.string.permission_notifications_required, Toast.LENGTH_LONG).show()
        requestAudioPermission()
    }

    /**
     * Handles both image and video picks. The navigating flag is reset on every outcome, including
     * a cancelled pick.
     */
    val mediaPickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        LoggedUser.navigating = false
        // A null uri means nothing was picked, and only the log line in the else branch runs.
        if (uri != null && uri.path != null) {
            // Any exception from asking for a persistable read grant is swallowed, so the pick
            // goes on either way.
            try {
                requireContext().contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } catch (e: Exception) { }

            logVerbose("PhotoPicker", "Selected URI: $uri")
            logVerbose("PhotoPicker", "Selected URI path: ${uri.path}")
            // The MIME type from the content resolver chooses the branch. A null type, or one that
            // starts with neither prefix, submits nothing.
            val type = requireContext().contentResolver.getType(uri)
            logVerbose("PhotoPicker", "Selected type: $type")

            if (type != null && type.startsWith("video")) {
                // With a null projection every column comes back, and the byte count is read from
                // the "_size" column of the first row. If the query returns no cursor, the video
                // is neither submitted nor added.
                val cursor = requireContext().contentResolver.query(uri, null, null, null, null)
                cursor?.let { c ->
                    c.moveToFirst()
                    val size = c.getLong(c.getColumnIndex("_size"))
                    c.close()
                    logVerbose("PhotoPicker", "VIDEO FILE IMAGE SIZE: $size")
                    // Bytes become mebibytes by dividing by 1048576. For example, 157286400 bytes
                    // gives 150.0 and is rejected, while 52428800 gives 50.0 and goes on. Exactly
                    // 100.0 passes, because the check below is strictly greater than.
                    val sizeInMb = size / 1048576.0
                    logVerbose("PhotoPicker", "VIDEO FILE IMAGE SIZE sizeInMb: $sizeInMb")
                    // Videos above 100 MB are rejected
                    if (sizeInMb > 100.0) {
                        // When a video is rejected, only the warning is shown: nothing goes to the
                        // presenter and no uploading row is added.
                        snackbarCenter.show(view, R.string.chat_warning_video_exceeded,
                            SnackbarType.ERROR, 0)
                    } else {
                        // The retriever returns the dimensions as strings, or null when missing.
                        // The null-safe toInt calls then pass null heights and widths through to
                        // the presenter.
                        val mmr = MediaMetadataRetriever()
                        mmr.setDataSource(requireContext(), uri)
                        val height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                        val width  = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                        // The content uri is resolved to a file path. That path is what the
                        // presenter uploads and what keys the pending row, and showNotice later
                        // passes the same path with UPLOADING_VIDEO.
                        val pathReal = getFilePath(requireContext(), uri, true)
                        logVerbose("PhotoPicker", "Selected File pathReal: $pathReal")
                        viewModel.submitVideoMessage(pathReal, height?.toInt(), width?.toInt())
                        // The uploading row is added right after the submit call, so the list
                        // shows the video before the upload finishes.
                        addPendingMessage(pathReal, ChatViewType.UPLOADING_VIDEO)
                    }
                }
            } else if (type != null && type.startsWith("image")) {
                // The whole image is decoded just to learn its size and to save a copy.
                // decodeStream returns null when the data cannot be decoded.
                val inputStream = requireContext().contentResolver.openInputStream(uri)
                val bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream?.close()
                // The decoded bitmap is re-saved to a temp file named after the space id or
                // ralrivio name. If decoding fails, the raw uri.path is used instead.
                val path = bitmap?.saveBitmapToTemp(requireContext(), viewModel.getSpaceIdOrRalrivioName()) ?: uri.path!!
                // When decoding failed, the height and width are null and the raw uri path is
                // submitted.
                viewModel.submitMediaMessage(path, bitmap?.height, bitmap?.width)
                addPendingMessage(path, ChatViewType.UPLOADING_IMAGE)
                // The bitmap is only needed for saving and for its dimensions, so it is freed once
                // both are done.
                bitmap?.recycle()
            }
        } else {
            logVerbose("PhotoPicker", "No media selected")
        }
    }

    /**
     * A RESULT_OK result switches the publisher into video mode. Any other result only resets the
     * navigating flag.
     */
    val navigationResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        LoggedUser.navigating = false
        if (result.resultCode == Activity.RESULT_OK)
            binding.chatPublisher.showVideoMode()
    }

    /**
     * The image-only picker is launched by openPhotoPicker. Unlike the mixed picker, it calls
     * submitImageMessage and adds no uploading row here.
     */
    private val photoPickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        LoggedUser.navigating = false
        if (uri != null && uri.path != null) {
            try {
                requireContext().contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } catch (e: Exception) { }

            logVerbose("PhotoPicker", "Selected URI: $uri")
            logVerbose("PhotoPicker", "Selected URI path: ${uri.path}")
            val type = requireContext().contentResolver.getType(uri)
            logVerbose("PhotoPicker", "Selected type: $type")

            // openPhotoPicker asks for ImageOnly, so this branch is the expected path. Any other
            // type is ignored.
            if (type != null && type.startsWith("image")) {
                val inputStream = requireContext().contentResolver.openInputStream(uri)
                val bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream?.close()
                val path = bitmap?.saveBitmapToTemp(requireContext(), viewModel.getSpaceIdOrRalrivioName()) ?: uri.path!!
                viewModel.submitImageMessage(path, bitmap?.height, bitmap?.width)
                bitmap?.recycle()
            }
        } else {
            logVerbose("PhotoPicker", "No media selected")
        }
    }

    /**
     * Receives the result of the ticket purchase started in showTipRow. On RESULT_OK the returned
     * "arg.tip_id" is refreshed and scrolled to; a missing id does nothing.
     */
    private val tipResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val tipId = result.data?.getStringExtra("arg.tip_id")
            tipId?.let { viewModel.refreshAndScrollToTip(it) }
        }
    }

    /**
     * Receives the crop result from showIntentPicker. The returned uri's path is used directly as
     * a file path both for decoding and for the upload.
     */
    private val intentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        LoggedUser.navigating = false
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                uri.path?.let {
                    // decodeFile returns null for an unreadable path. The upload still goes ahead,
                    // with null dimensions.
                    val bitmap = BitmapFactory.decodeFile(it)
                    viewModel.submitMediaMessage(it, bitmap?.height, bitmap?.width)
                    addPendingMessage(it, ChatViewType.UPLOADING_IMAGE)
                    bitmap?.recycle()
                }
            }
        }
    }

    // ── lifecycle ─────────────────────────────────────────────────────────
    override fun bindObservers() {
        // The transaction measures the time from here until the first loadMessages call, which
        // finishes it.
        loadTransaction = Sentry.startTransaction("space", "space-load-public-channel")
        // Without a context, the recorder and the player stay unassigned, and later reads of these
        // lateinit fields would throw.
        context?.let { itContext ->
            audioRecorder = AudioRecorder.create(itContext)
            audioPlayer   =   SoundPlayer.create(itContext)
            // When a recorded clip finishes playing, the publisher switches back to its recorded
            // state.
            audioPlayer.setOnCompletion { binding.chatPublisher.onPlaybackCompleted() }
        }

        setupChat()

        // The shimmer stays up until showDate, showRetry, hideMessages or hidePremiumBanner hides
        // it.
        binding.shimmer.apply {
            visible()
            // Ties the composition to the view tree's lifecycle, so the shimmer is disposed
            // together with the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(ShimmerComposables.channelShimmer())
        }

    }

    /**
     * The fragment keeps no extra view references apart from the binding, so there is nothing to
     * clear here.
     */
    override fun clearViewRefs() {
    }

    /**
     * Screen parameters come from the hosting activity's intent extras. Only the section type
     * comes from this fragment's arguments, which newInstance writes.
     */
    override fun loadData() {
        // With no activity, intent or extras, initialize is skipped, but the result listeners
        // below are still registered.
        activity?.intent?.extras?.let {
            // Missing string extras fall back to empty strings and missing flags to false. Only
            // messageId can be null.
            val spaceId                     = it.getString("arg.space.id", "")
            val ralrivioName                 = it.getString("arg.ralrivio_name", "")
            val source                      = it.getBoolean("arg.follow", false)
            val sourceDetail                = it.getString("arg.follow.source", "")
            val detail                      = it.getString("arg.follow.detail", "")
            val shared                      = it.getBoolean("arg.follow.shared", false)
            val deeplinkUrl                 = it.getString("arg.deeplink.url", "")
            val fromPushNotification        = it.getBoolean("arg.from_push", false)
            val messageId                   = it.getString("arg.message_id")
            val openedFromPaywallWithFollow = it.getBoolean("arg.to_notifications", false)
            // When the arguments bundle or the key is missing, getFromName receives an empty
            // string.
            val sectionName                 = arguments?.getString("arg.section.type", "")
                ?: ""

            viewModel.initialize(
                spaceId                     = spaceId,
                sectionType                 = SpaceSectionType.getFromName(sectionName),
                ralrivioName                 = ralrivioName,
                source                      = source,
                sourceDetail                = sourceDetail,
                detail                      = detail,
                deeplinkUrl                 = deeplinkUrl,
                shared                      = shared,
                openedFromPaywallWithFollow = openedFromPaywallWithFollow,
                fromPushNotification        = fromPushNotification,
                messageId                   = messageId
            )
        }

        // Result keys carry the space id or ralrivio name so that several channel screens do not
        // receive each other's results. These keys are built after initialize. They must match the
        // keys passed in setSectionType, showReply and updateMessage, and the keys compared in
        // onFragmentResult. Using viewLifecycleOwner drops the listeners when the view is
        // destroyed.
        parentFragmentManager.setFragmentResultListener(
            "PUBLISH_OPTIONS_REQUEST_CODE_" + viewModel.getSpaceIdOrRalrivioName(),
            viewLifecycleOwner, this)
        parentFragmentManager.setFragmentResultListener(
            "REPORT_OPTIONS_REQUEST_CODE_" + viewModel.getSpaceIdOrRalrivioName(),
            viewLifecycleOwner, this)
        parentFragmentManager.setFragmentResultListener(
            "DELETE_OPTIONS_REQUEST_CODE_" + viewModel.getSpaceIdOrRalrivioName(),
            viewLifecycleOwner, this)
        // The status sheet opened by setSectionType reports back under this key.
        parentFragmentManager.setFragmentResultListener(
            "RALRIVIO_STATUS_REQUEST_CODE_" + viewModel.getSpaceIdOrRalrivioName(),
            viewLifecycleOwner, this)
    }

    /**
     * The presenter gets both this view and the view lifecycle, so it can follow the view's
     * lifecycle rather than the fragment's.
     */
    override fun initViews() {
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    /**
     * Runs through setupAdapters. Every click goes through the debounced listener, so rapid
     * repeated taps are filtered by that helper.
     */
    fun setupListeners() {
        binding.follow.setDebouncedClickListener { viewModel.follow() }
        // The header controls only send commands to the player. The visible play and pause state
        // changes later, when the player calls back through updatePlay, updateProgress and
        // onReset.
        binding.headerBinding.play.setDebouncedClickListener { customAudioPlayer.play() }
        binding.headerBinding.pause.setDebouncedClickListener { customAudioPlayer.pause() }
        binding.headerBinding.close.setDebouncedClickListener { customAudioPlayer.stop() }
        binding.headerBinding.root.setDebouncedClickListener { customAudioPlayer.openPlayer() }
        binding.statusAction.setDebouncedClickListener { viewModel.onStatusActionTapped() }
        // The floating button asks the presenter to scroll. The scroll itself happens when the
        // presenter calls back into scrollToMessage or scrollToBottom.
        binding.floatingButton.setDebouncedClickListener { viewModel.scrollToLatestMessage() }
        binding.translationActivateTranslationCta.setDebouncedClickListener { viewModel.activateTranslation() }
        binding.translationShowOriginalCta.setDebouncedClickListener { viewModel.showOriginalText() }
    }

    /**
     * The channel load is started again on every resume, not only the first time the screen shows.
     */
    override fun onResume() {
        super.onResume()
        viewModel.startChannelLoad()
    }
    /**
     * From here until onStop this fragment receives the shared player's callbacks.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onStart()
        customAudioPlayer.setTertiaryListener(this)
    }
    /**
     * Stops the presenter's realtime listeners, clears the player listener and removes all posted
     * runnables, so no delayed work touches the views while the screen is stopped.
     */
    override fun onStop() {
        super.onStop()
        logVerbose("CHAT_ADAPTER", "ChatFragment :: onStop")
        viewModel.stopRealTimeListeners()
        // Hiding the header and resetting the flag go together here, the same pair hideAudioRoot
        // performs.
        binding.headerBinding.root.gone(); audioRootHidden = false
        customAudioPlayer.setTertiaryListener(null)
        // A runnable that was never posted is still null here, and View.removeCallbacks accepts
        // null without effect.
        binding.primaryList.removeCallbacks(scrollRunnable)
        binding.primaryList.removeCallbacks(layoutRunnable)
        binding.headerBinding.root.removeCallbacks(playbackRunnable)
        binding.headerBinding.root.removeCallbacks(audioHideRunnable)
    }
    override fun onPause() {
        super.onPause()
        logVerbose("CHAT_ADAPTER", "ChatFragment :: onPause")
    }

    // ── BrariVexChannelView ──────────────────────────────────────────
    override fun showTitle(spaceId: String) {
        // isAdded guards the navigation, because the presenter may call this after the fragment
        // has been detached.
        if (isAdded) navigator.showBrariVex(this, spaceId)
    }

    override fun showSubtitle(tipId: String) {
        navigator.openEditArgument(requireContext(), tipId, true)
    }

    override fun showSectionTitle(link: String) {
        navigator.openCustomTab(requireContext(), link)
    }

    override fun openBookieButton(bookieButtonUrl: String) {
        navigator.openCustomTab(requireContext(), bookieButtonUrl)
    }

    /**
     * Replaces the shimmer with the becomePremium container. Its close button is wired to the
     * presenter's premium CTA.
     */
    override fun showDate() {
        binding.shimmer.gone()
        binding.becomePremium.visible()
        binding.closeButton.setDebouncedClickListener {
            viewModel.onPremiumCTATapped()
        }
    }

    /**
     * A vibration confirms the long press before the tip's premium info opens. Both steps are
     * skipped when the fragment is not attached.
     */
    override fun showDescription(tipId: String) {
        if (isAdded) {
            VibrationHelper.vibrate(requireContext())
            navigator.showTipPremiumInfo(this, tipId)
        }
    }

    /**
     * Shows the publisher for the given section, hides the notifications container, sets up the
     * publisher, and then jumps to the newest message.
     */
    override fun showSectionType(sectionType: SpaceSectionType) {
        binding.chatPublisher.visible()
        binding.chatPublisher.setPublishingSection(sectionType)
        binding.containerNotifications.gone()
        setupPublisher()
        scrollToLastMessage()
    }

    /**
     * Its key matches the listener registered in loadData, so the chosen status comes back through
     * the last branch of onFragmentResult.
     */
    override fun setSectionType(sectionType: SpaceSectionType) {
        navigator.showRalrivioStatusSheet(
            this, sectionType,
            "RALRIVIO_STATUS_REQUEST_CODE_" + viewModel.getSpaceIdOrRalrivioName()
        )
    }

    /**
     * The failed audio upload is reported, and removePendingMessage receives its path with
     * UPLOADING_AUDIO, the same path and type that showLabel added.
     */
    override fun showRalrivioStatus(path: String) {
        snackbarCenter.showText(view, getString(2131952828), SnackbarType.ERROR)
        removePendingMessage(path, ChatViewType.UPLOADING_AUDIO)
    }

    /**
     * Cancels the first active notification whose group equals spaceId; other notifications in the
     * same group stay. If the system call throws, nothing is cancelled.
     */
    override fun showFollowPurchase(spaceId: String) {
        val ctx = context ?: return
        val nm  = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        val active = try { nm.activeNotifications } catch (e: Exception) { null }
        val target = active?.firstOrNull { it.notification.group == spaceId }
        target?.let { nm.cancel(it.id) }
    }

    /**
     * The publisher switches to editing the given message and is preloaded with its text.
     */
    override fun showRalrivioName(ralrivioMessageId: String, data: String) {
        binding.chatPublisher.startEditing(ralrivioMessageId, data)
    }

    override fun showAvatar(tipId: String) {
        navigator.openRalrivioMedia(requireContext(), tipId)
    }

    override fun showTag(updateText: String) {
        binding.chatPublisher.setInputText(updateText)
    }

    /**
     * This pair moves the follow button between disabled and enabled. Only hideFollowContainer
     * removes the whole container.
     */
    override fun showFollowButton() {
        binding.containerFollow.visible()
        binding.follow.disable()
    }

    override fun hideFollowButton() {
        binding.follow.enable()
    }

    override fun hideFollowContainer() {
        binding.containerFollow.gone()
    }

    /**
     * The floating button is hidden while the badge shows the count; for example, 5 is shown as
     * "5".
     */
    override fun setUnreadCount(i: Int) {
        binding.floatingButton.hide()
        binding.unreadCount.visible()
        binding.unreadCount.text = i.toString()
    }

    override fun hideUnreadCount() {
        binding.unreadCount.gone()
    }

    /**
     * Each of the player's update callbacks first schedules the header to show when it is hidden,
     * and then writes the time text.
     */
    override fun updatePlay(sMax: String?) {
        if (isAudioViewHidden()) {
            logVerbose("AUDIO_RALRIVIO", "updatePlay showAudioView ")
            scheduleShowAudioView()
        }
        binding.headerBinding.play.gone()
        binding.headerBinding.pause.visible()
        binding.headerBinding.timeText.text = sMax
    }

    override fun updateMax(position: Int, sMax: String?) {
        if (isAudioViewHidden()) {
            logVerbose("AUDIO_RALRIVIO", "updateMax showAudioView ")
            scheduleShowAudioView()
        }
        binding.headerBinding.timeText.text = sMax
    }

    override fun updateDuration(duration: String, sMax: String?) {
        if (isAudioViewHidden()) {
            logVerbose("AUDIO_RALRIVIO", "updateDuration showAudioView ")
            scheduleShowAudioView()
        }
        binding.headerBinding.timeText.text = sMax
    }

    /**
     * The status container is hidden only when the header first appears. Play and pause are
     * swapped only while the player reports that it is playing.
     */
    override fun updateProgress(sProgress: Int, sSecond: String?) {
        if (isAudioViewHidden()) {
            logVerbose("AUDIO_RALRIVIO", "updateProgress showAudioView ")
            scheduleShowAudioView()
            binding.statusContainer.gone()
        }
        if (customAudioPlayer.isPlaying()) {
            binding.headerBinding.play.gone()
            binding.headerBinding.pause.visible()
        }
        binding.headerBinding.timeText.text = sSecond
    }

    /**
     * The presenter handles the track info; the player sends it back after the header asks through
     * openPlayer.
     */
    override fun updateTrackInfo(from: String?, trackUri: String?) {
        viewModel.handleTrackInfo(from, trackUri)
    }

    override fun showContentCard(banner: ContentCardModel, url: String) {
        BannerNavigator.openCard(router, requireActivity(), banner, url)
    }

    /**
     * Playback has reset, so the header goes back to showing play.
     */
    override fun onReset() {
        binding.headerBinding.play.visible()
        binding.headerBinding.pause.gone()
    }

    override fun closeScreen() {
        requireActivity().finish()
    }

    /**
     * The header is hidden on the next frame through a posted runnable. The runnable is kept in a
     * field so onStop can remove it. Tracking happens only for autoplayed items.
     */
    override fun onStopped(
        sourceTag: String?, spaceId: String?, prevTipId: String?, index: Int,
        total: Int, autoplay: Boolean, mainTipId: String?
    ) {
        audioHideRunnable = Runnable { hideAudioRoot() }
        binding.headerBinding.root.post(audioHideRunnable)
        if (autoplay) {
            viewModel.trackMessageEvent(sourceTag, spaceId, prevTipId, index, total, mainTipId)
        }
    }

    /**
     * Opens the channel by spaceId when there is one, and otherwise by ralrivioId.
     */
    override fun showTrackInfoPair(spaceId: String?, ralrivioId: String?) {
        navigator.navigateToBrariVexWithIntent(requireContext(), spaceId ?: ralrivioId)
    }

    /**
     * Opens the report sheet under the report key. onFragmentResult needs an option index, a
     * ralrivio id and a message id from it.
     */
    override fun showReply(message: RalrivioMessage, spaceId: String) {
        if (isAdded) {
            VibrationHelper.vibrate(requireContext())
            navigator.showReportMessage(
                this, message, spaceId,
                "REPORT_OPTIONS_REQUEST_CODE_" + viewModel.getSpaceIdOrRalrivioName()
            )
        }
    }

    /**
     * The presenter is told about the link first, with a callback that does nothing, and then the
     * router handles the same link as a deeplink.
     */
    override fun showLink(link: String) {
        viewModel.openExternalLink(link) { }
        router.handleDeeplink(link)
    }

    override fun openLink(link: String) {
        navigator.openBrowser(requireActivity(), link)
    }

    /**
     * The failed video upload is reported, and the row added for this path with UPLOADING_VIDEO is
     * passed to removePendingMessage.
     */
    override fun showNotice(path: String) {
        snackbarCenter.showText(view, getString(R.string.chat_exception_mp4), SnackbarType.ERROR)
        removePendingMessage(path, ChatViewType.UPLOADING_VIDEO)
    }

    override fun finishView() {
        snackbarCenter.show(view, 2131954082, SnackbarType.ERROR)
    }

    /**
     * The image uploading row is added straight to the adapter, and any message being edited is
     * cleared.
     */
    override fun showBanner(path: String) {
        adapter.addMessage(path, ChatViewType.UPLOADING_IMAGE)
        binding.chatPublisher.clearEditing()
    }

    override fun showUploadingVideo(path: String) {
        adapter.addMessage(path, ChatViewType.UPLOADING_VIDEO)
        binding.chatPublisher.clearEditing()
    }

    override fun showLabel(path: String) {
        // The recorded file is released and deleted before the uploading row is added. The row is
        // keyed by the same path that showRalrivioStatus removes on failure.
        pendingAudioPath = null
        deleteAudioFile()
        adapter.addMessage(path, ChatViewType.UPLOADING_AUDIO)
        binding.chatPublisher.clearEditing()
        binding.chatPublisher.clearInput()
    }

    /**
     * Only the tip, the ralrivio and where the action came from vary; all other arguments are
     * fixed for this channel.
     */
    override fun showPrice(tipId: String, ralrivioId: String, comingFrom: String) {
        logVerbose("CHAT_ADAPTER", "ChatFragment :: navigateToLorbeTia")
        navigator.openLorbeTia(
            requireContext(), tipId, ralrivioId,
            true, "space", comingFrom,
            "ralrivio_channel"
        )
    }

    override fun showMessage(message: RalrivioMessage) {
        binding.chatPublisher.setMessageToReference(message)
    }

    /**
     * Disables the follow button only; no empty-state view changes here.
     */
    override fun hideEmptyState() { binding.follow.disable() }
    /**
     * Shows the translation banner with its activate button visible but disabled and the
     * original-text button hidden.
     */
    override fun showEmptyState() {
        binding.translationContainer.visible()
        binding.translationContainer.setBackgroundResource(2131099738)
        binding.translationShowOriginalCta.gone()
        binding.translationActivateTranslationCta.visible()
        binding.translationActivateTranslationCta.disable()
        binding.translationText.text = getString(2131954042)
    }

    /**
     * Stops the swipe refresh spinner. hideLoading, hideProgress and hideMessages do the same.
     */
    override fun dismissDialog() { binding.swipeRefresh.isRefreshing = false }

    /**
     * A pull-to-refresh fetches nothing here: it jumps to the last message and marks everything
     * read. The spinner is stopped only when the presenter calls one of the hide callbacks.
     */
    override fun onRefresh() {
        scrollToLastMessage()
        viewModel.markAllMessagesRead()
    }

    override fun clearMessages() { snackbarCenter.dismiss() }

    override fun showConfirmation() {
        snackbarCenter.showText(view, getString(2131952635), SnackbarType.CONFIRMATION, -2)
    }

    /**
     * The text argument is not used; the same fixed message is shown every time.
     */
    override fun showImage(text: String) {
        snackbarCenter.showText(view, getString(R.string.chat_exception_mediaPathEmpty), SnackbarType.ERROR)
    }

    override fun showSummary(sectionId: String) {
        navigator.openCreatePoll(requireContext(), sectionId)
    }

    /**
     * Reuses the becomePremium container to show the short retry title and caption. Its button
     * keeps the premium CTA action.
     */
    override fun showRetry() {
        binding.shimmer.gone()
        binding.becomePremium.visible()
        binding.titleText.text    = getString(R.string.space_retry_error_title_short)
        binding.subtitleText.text = getString(R.string.space_retry_error_caption_short)
        binding.closeButton.setDebouncedClickListener {
            viewModel.onPremiumCTATapped()
        }
    }

    /**
     * The first successful load swaps the shimmer for the list and stops the spinner.
     */
    override fun hideMessages() {
        binding.shimmer.gone()
        binding.swipeRefresh.visible()
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * The translation banner switches to its translated state: activate is hidden and show
     * original is visible.
     */
    override fun hideRalrivioList() {
        binding.translationContainer.visible()
        binding.translationContainer.setBackgroundResource(2131099867)
        binding.translationActivateTranslationCta.gone()
        binding.translationShowOriginalCta.visible()
        binding.translationText.text = getString(2131954040)
    }

    override fun manageError(error: Throwable, messageLoading: Boolean) {
        showError(error, messageLoading)
    }

    /**
     * Empty listeners replace the earlier ones, so taps on the hidden banner and overlay do
     * nothing.
     */
    override fun hidePremiumBanner() {
        binding.shimmer.gone()
        binding.becomePremium.gone()
        binding.discountBadge.gone()
        binding.closeButton.setDebouncedClickListener { }
        binding.overlayLayout.setDebouncedClickListener { }
    }

    /**
     * With position 20 the badge text becomes the discount string, a line break and then "20%".
     * The "%" part is sized 12 and the main text 8. A tap passes the same 20 to the presenter.
     */
    override fun showPremiumDiscount(position: Int) {
        binding.discountBadge.visible()
        val mainText = resources.getString(R.string.space_premium_discount)
        val discount = "$position%"
        val text = "$mainText\n$discount"
        val spannable = SpannableUtils.sizeSpanIn(SpannableUtils.sizeSubstring(text, "%", 12), mainText, 8)
        binding.priceText.text = spannable
        binding.overlayLayout.setDebouncedClickListener { viewModel.onPremiumDiscountClicked(position) }
    }

    override fun showEmptyChat() {
        binding.translationContainer.visible()
        binding.translationContainer.setBackgroundResource(2131099738)
        binding.translationShowOriginalCta.gone()
        binding.translationActivateTranslationCta.visible()
        binding.translationActivateTranslationCta.disable()
        binding.translationShowOriginalCta.gone()
        binding.translationText.text = getString(2131954042)
    }

    /**
     * Opens the my-links screen with the channel as its source tag.
     */
    override fun hideMenu() {
        navigator.showMyLinks(this, "ralrivio_channel")
    }

    /**
     * Only the two paused statuses change the banner. Every other status leaves the status
     * container exactly as it is.
     */
    override fun showPurchase(statusType: TipsterStatus) {
        when (statusType) {
            TipsterStatus.RALRIVIO_PAUSED -> {
                binding.statusContainer.visible()
                binding.contentCardBanner.gone()
                binding.statusAction.gone()
                binding.statusContainer.setBackgroundResource(statusType.backgroundRes)
                binding.statusIcon.visible()
                binding.statusIcon.setImageResource(statusType.iconRes)
                binding.status.visible()
                binding.status.text = getString(statusType.titleRes)
                binding.status.setTextColor(getResourceColor(R.color.primary_text_red, requireContext()))
                binding.statusContainer.setDebouncedClickListener { }
            }
            TipsterStatus.PREMIUM_PAUSED -> {
                binding.statusContainer.visible()
                binding.contentCardBanner.gone()
                binding.statusAction.gone()
                binding.statusContainer.setBackgroundResource(statusType.backgroundRes)
                binding.statusIcon.visible()
                binding.statusIcon.setImageResource(statusType.iconRes)
                binding.status.visible()
                binding.status.text = getString(statusType.titleRes)
                binding.status.setTextColor(getResourceColor(R.color.primary_text_red, requireContext()))
                binding.statusContainer.setDebouncedClickListener { }
            }
            else -> {}
        }
    }

    override fun showPinned() {
        snackbarCenter.show(view, 2131954145, SnackbarType.ERROR)
    }

    override fun hidePinned() { binding.statusContainer.gone() }

    override fun hideMentions() {
        chatMentionsAdapter.submitList(emptyList())
        binding.recyclerMentions.gone()
    }

    override fun showChatRoom() {
        binding.translationContainer.visible()
        binding.translationContainer.setBackgroundResource(2131099738)
        binding.translationShowOriginalCta.gone()
        binding.translationActivateTranslationCta.visible()
        binding.translationActivateTranslationCta.enable()
        binding.translationText.text = getString(2131954044)
    }

    override fun showUserInfo(tipId: String) {
        navigator.openTip(requireContext(), tipId)
    }

    /**
     * The common setup shows the status container with this status's background and icon. Each
     * branch then sets the text, the color and what happens on click.
     */
    override fun showPurchaseDate(
        ralrivioStatus: TipsterStatus, sDays: Long?,
        showPauseInfo: Boolean?, date: Date?
    ) {
        binding.statusContainer.visible()
        (binding.contentCardBanner).gone()
        (binding.statusAction).gone()
        (binding.statusContainer).background = null
        binding.statusContainer.setBackgroundResource(ralrivioStatus.backgroundRes)
        binding.statusIcon.visible()
        binding.statusIcon.setImageResource(ralrivioStatus.iconRes)

        when (ralrivioStatus) {
            TipsterStatus.RALRIVIO_PAUSED -> {
                binding.statusContainer.setDebouncedClickListener { }
                binding.statusAction.gone()
                binding.status.setTextColor(getResourceColor(R.color.primary_text_red, requireContext()))
                // A null date formats as an empty string inside the main text.
                val formatedDate = date?.time?.formatDayMonthLong() ?: ""
                val mainText     = getString(ralrivioStatus.primaryTextRes, formatedDate)
                val secondText   = getString(ralrivioStatus.secondaryTextRes)
                binding.status.visible()
                binding.status.text = SpannableUtils.boldSubstring(mainText, secondText)
            }
            TipsterStatus.PREMIUM_PAUSED -> {
                binding.statusContainer.setDebouncedClickListener { }
                binding.statusAction.gone()
                binding.status.setTextColor(getResourceColor(R.color.primary_text_red, requireContext()))
                val formatedDate = date?.time?.formatDayMonthLong() ?: ""
                val mainText     = getString(ralrivioStatus.primaryTextRes, formatedDate)
                val secondText   = getString(ralrivioStatus.secondaryTextRes)
                val premiumText  = getString(R.string.entry_premium)
                binding.status.visible()
                val bold  = SpannableUtils.boldSubstring(mainText, secondText)
                binding.status.text = SpannableUtils.sizeSpanIn(bold, premiumText, 12)
            }
            TipsterStatus.PREMIUM_EXPIRED -> {
                // The action is shown only when showPauseInfo is false; both true and null make
                // the condition false. Tapping anywhere on the container goes to the presenter.
                binding.statusAction.setVisibleIf(showPauseInfo == false)
                binding.statusAction.setText(ralrivioStatus.actionText)
                binding.statusContainer.setDebouncedClickListener { viewModel.onStatusActionTapped() }
                binding.status.setTextColor(getResourceColor(R.color.button_color, requireContext()))
                val mainText   = getString(ralrivioStatus.primaryTextRes)
                val secondText = getString(ralrivioStatus.secondaryTextRes)
                binding.status.visible()
                binding.status.text = SpannableUtils.boldSubstring(mainText, secondText)
            }
            TipsterStatus.PREMIUM_WILL_EXPIRE_SOON -> {
                binding.statusAction.setVisibleIf(showPauseInfo == false)
                binding.statusAction.setText(ralrivioStatus.actionText)
                binding.statusContainer.setDebouncedClickListener { viewModel.onStatusActionTapped() }
                binding.status.setTextColor(getResourceColor(R.color.button_color, requireContext()))
                // The day count fills both strings. A null sDays is passed to the format as it is.
                val mainText   = getString(ralrivioStatus.primaryTextRes, sDays)
                val secondText = getString(ralrivioStatus.secondaryTextRes, sDays)
                binding.status.visible()
                binding.status.text = SpannableUtils.boldSubstring(mainText, secondText)
            }
            TipsterStatus.PREMIUM_IN_PROMOTION -> {
                binding.statusAction.setVisibleIf(showPauseInfo == false)
                binding.statusAction.setText(ralrivioStatus.actionText)
                binding.statusContainer.setDebouncedClickListener { viewModel.onStatusActionTapped() }
                binding.status.setTextColor(getResourceColor(R.color.button_color, requireContext()))
                val mainText   = getString(ralrivioStatus.primaryTextRes)
                val secondText = getString(ralrivioStatus.secondaryTextRes)
                binding.status.visible()
                binding.status.text = SpannableUtils.boldSubstring(mainText, secondText)
            }
            else -> {
                hidePinned()
                binding.statusContainer.setDebouncedClickListener { }
            }
        }
    }

    /**
     * The status container is reused to hold the content card: its status views are hidden and the
     * card shown. A card click sends the card's string, or an empty string, to the presenter.
     */
    override fun showCard(channelBanner: ContentCardModel) {
        binding.statusContainer.visible()
        binding.statusAction.gone()
        binding.statusIcon.gone()
        binding.status.gone()
        val banner = binding.contentCardBanner
        banner.visible()
        banner.bindCard(channelBanner) { card: ContentCardModel, s: String? ->
            viewModel.submitContentCard(s ?: "")
        }
        // The card's parent must be a ConstraintLayout for this cast. The ratio from validRatio
        // then sets the card's aspect.
        val params = banner.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = channelBanner.validRatio()
    }

    /**
     * The ranked suggestions fill the mentions list, which then becomes visible. hideMentions
     * clears both.
     */
    override fun showRankedTipsters(tipsters: List<RankedRalrivio>) {
        chatMentionsAdapter.submitList(tipsters)
        binding.recyclerMentions.visible()
    }

    /**
     * A null model passes a null name into the success string.
     */
    override fun showSpace(model: SpaceModel?) {
        val message = getString(R.string.chat_success_follow, model?.name)
        snackbarCenter.showText(view, message, SnackbarType.FOLLOW_CONFIRMATION, showIcon = true)
    }

    /**
     * A null spaceId becomes an empty string in the share text.
     */
    override fun showSpaceInfo(name: String, spaceId: String?, ralrivioId: String, from: String) {
        val text = getString(R.string.space_ralrivio_share_text, name, spaceId ?: "")
        navigator.shareText(requireContext(), name, text, ralrivioId, from)
    }

    /**
     * A scrollTo of -1 jumps to the last message. Otherwise the target is the row after scrollTo,
     * kept inside the list: with 10 messages, scrollTo 4 gives 5, and scrollTo 9 gives 10, which
     * is not below 10, so it falls back to 9.
     */
    override fun loadMessages(messages: List<RalrivioMessage>, scrollTo: Int) {
        logVerbose("TRACK_BC", "loadMessages size: ${messages.size} - scrollTo: $scrollTo")
        adapter.updateMessages(messages)
        if (scrollTo == -1) {
            scrollToLastMessage()
        } else {
            var position = scrollTo + 1
            if (messages.size <= position || messages.size <= scrollTo) position = scrollTo
            // This is the short scrollToMessage call, without the loading, index and direction
            // arguments; after the jump, the callback fine-tunes the position.
            scrollToMessage(position, false) {
                val lm = binding.primaryList.layoutManager as LinearLayoutManager
                // When rows below the top are already visible, the correction runs at once.
                // Otherwise it waits for the next layout pass through a one-shot listener that
                // removes itself.
                if (lm.findFirstVisibleItemPosition() > 0) {
                    scrollToIndex(scrollTo, messages, position)
                } else {
                    binding.primaryList.viewTreeObserver.addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                scrollToIndex(scrollTo, messages, position)
                                binding.primaryList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        })
                }
                binding.floatingButton.hide()
                viewModel.onMessagesScrolled()
            }
        }
        // Runs after every load, including the -1 case, so the transaction started in
        // bindObservers ends with the first load.
        loadTransaction?.finish()
    }

    /**
     * The new list replaces the adapter's messages without any scroll.
     */
    override fun showMessages(messages: List<RalrivioMessage>) {
        logVerbose("TRACK_BC", "appendMessages size: ${messages.size}")
        adapter.updateMessages(messages)
    }

    /**
     * A position below 0 does nothing, and the callback is never called. An exception from
     * scrolling is swallowed without calling it.
     */
    override fun scrollToMessage(
        position          : Int,
        smoothScroll      : Boolean,
        messageLoading    : Boolean,
        currentScrollIndex: Int,
        scrollDown        : Boolean,
        markAsDone        : (() -> Unit)?
    ) {
        if (position > -1) {
            // When scrolling down, the list lands one row above the target once the position is
            // above 1; for example, 5 becomes 4.
            val index = if (scrollDown && position > 1) position - 1 else position
            try {
                if (smoothScroll) binding.primaryList.smoothScrollToPosition(index)
                else binding.primaryList.scrollToPosition(index)

                // While messages load and the position is within the adapter, completion waits for
                // a delay based on distance. The integer division counts whole tens of rows: from
                // 12 to 45 is 33, so 3 × 300 + 300 = 1200 ms, and any distance under 10 waits 300
                // ms.
                if (messageLoading && position > 0 && position < adapter.messages.size) {
                    val delay = abs(position - currentScrollIndex) / 10 * 300 + 300
                    scrollRunnable = Runnable { finishScrollToPosition(position, markAsDone) }
                    binding.primaryList.postDelayed(scrollRunnable, delay.toLong())
                    return
                }
                // With no delay needed, completion runs right away.
                markAsDone?.invoke()
            } catch (e: Exception) {
            }
        }
    }

    override fun showPremiumPurchase(ralrivioId: String, ralrivioName: String, from: String) {
        openPremiumPurchase(navigator, requireContext(), ralrivioId, ralrivioName, from)
    }

    override fun showTipDetails(sectionId: String, path: String, height: Int?, width: Int?) {
        showRecommendedTipPublish(navigator, this, sectionId, path, height, width)
    }

    /**
     * The failed image upload is reported, and the row added for this path with UPLOADING_IMAGE is
     * passed to removePendingMessage.
     */
    override fun showStatus(path: String) {
        snackbarCenter.showText(view, getString(2131952839), SnackbarType.ERROR)
        removePendingMessage(path, ChatViewType.UPLOADING_IMAGE)
    }

    override fun loadLatest() { viewModel.loadLatestMessages() }

    /**
     * The purchase result comes back through tipResultLauncher, which refreshes the returned tip.
     */
    override fun showTipRow(tipRowBundle: TipRowBundle) {
        navigator.launchTicketPurchase(requireContext(), tipRowBundle.tip.id, "space", tipResultLauncher)
    }

    /**
     * The options sheet reports back under the delete key. onFragmentResult needs both an option
     * index and a message id from it.
     */
    override fun updateMessage(ralrivioMessage: RalrivioMessage, delete: Boolean, open: Boolean, operator: Boolean) {
        if (isAdded) {
            VibrationHelper.vibrate(requireContext())
            navigator.showMessageOptions(
                this, ralrivioMessage, delete, open, operator,
                "DELETE_OPTIONS_REQUEST_CODE_" + viewModel.getSpaceIdOrRalrivioName()
            )
        }
    }

    /**
     * The navigating flag is set before the picker opens, and photoPickerLauncher's callback
     * clears it.
     */
    override fun openPhotoPicker() {
        LoggedUser.navigating = true
        photoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    override fun showIntentPicker() {
        LoggedUser.navigating = true
        // The picker is asked to crop, to compress to 512 and to cap the result at 600 by 600. The
        // intent it builds goes to intentLauncher, which reads the resulting file path.
        com.github.dhaval2404.imagepicker.ImagePicker.with(this)
            .crop()
            .compress(512)
            .maxResultSize(600, 600)
            .createIntent { intent -> intentLauncher.launch(intent) }
    }

    override fun showAudioPermission() {
        requestAudioPermission()
    }

    override fun showDialog() {
        snackbarCenter.show(view, 2131953081, SnackbarType.ERROR)
    }

    override fun showLoading() {
        binding.swipeRefresh.isRefreshing = true
    }

    /**
     * The key is compared against all four prefixes with the current space id or ralrivio name, so
     * results meant for another channel match no branch.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == "PUBLISH_OPTIONS_REQUEST_CODE_" + viewModel.getSpaceIdOrRalrivioName()) {
            logVerbose("SPACE_RALRIVIO", "received result for $requestKey")
            // A missing index reads as 0, which selects the first publish option.
            val index = result.getInt("arg_publish_option", 0)
            val option = PublishOption.entries[index]
            viewModel.handlePublishOption(option, "https://webapp.betting.example/pc", "https://webapp.betting.example/my-bets")
            return
        }
        if (requestKey == "REPORT_OPTIONS_REQUEST_CODE_" + viewModel.getSpaceIdOrRalrivioName()) {
            val index = result.getInt("arg_report_option", -1)
            val ralrivioId = result.getString("arg_report_ralrivio_id")
            val messageId = result.getString("arg_report_message_id")
            // -1 marks a missing option. The report form opens only when the option, ralrivio id
            // and message id are all present.
            if (index != -1 && !messageId.isNullOrBlank() && !ralrivioId.isNullOrBlank()) {
                val option = ReportOption.entries[index]
                val ctx = context
                if (ctx != null) {
                    navigator.openReportForm(ctx, ralrivioId, messageId, option)
                    return
                }
            }
        } else if (requestKey == "DELETE_OPTIONS_REQUEST_CODE_" + viewModel.getSpaceIdOrRalrivioName()) {
            val index = result.getInt("arg_delete_option", -1)
            val messageId = result.getString("arg_delete_message_id")
            if (index != -1 && !messageId.isNullOrBlank()) {
                val option = DeleteOption.entries[index]
                viewModel.handleDeleteOption(option, messageId)
                return
            }
        } else if (requestKey == "RALRIVIO_STATUS_REQUEST_CODE_" + viewModel.getSpaceIdOrRalrivioName()) {
            // A missing status index reads as 0, which selects the first status entry.
            val index = result.getInt("arg.status.selected")
            val selection = TipsterStatusSelection.entries[index]
            viewModel.updateRalrivioStatus(selection)
        }
    }

    // ── private helpers ───────────────────────────────────────────────────

    private fun finishScrollToPosition(position: Int, markAsDone: (() -> Unit)?) {
        // The runnable can fire after the view is gone, so the binding is checked first. The row
        // is tinted only when its holder is still attached.
        if (bindingOrNull != null) {
            binding.primaryList.findViewHolderForAdapterPosition(position)?.itemView?.animateBackgroundTint()
            markAsDone?.invoke()
        }
    }

    /**
     * The target is twice adapterPosition minus the first visible row minus one. With
     * adapterPosition 8 and the first visible row at 3 it is 12: a list of 20 scrolls to 12, while
     * a list of 10 falls back to position. If neither case matches, nothing moves.
     */
    private fun scrollToIndex(adapterPosition: Int, list: List<RalrivioMessage>, position: Int) {
        val lm       = binding.primaryList.layoutManager as LinearLayoutManager
        val distance = adapterPosition - lm.findFirstVisibleItemPosition() + adapterPosition - 1
        when {
            distance > 0 && distance < list.size -> binding.primaryList.scrollToPosition(distance)
            adapterPosition < list.size          -> binding.primaryList.scrollToPosition(position)
        }
    }

    /**
     * Runs posted from onStopped, so the binding may be gone by then; the flag is reset together
     * with hiding the header.
     */
    private fun hideAudioRoot() {
        if (bindingOrNull != null) { binding.headerBinding.root.gone(); audioRootHidden = false }
    }

    /** audioRootHidden under the name the audio helpers use. */
    @set:JvmName("setIsAudioRootHidden")
    var isAudioRootHidden: Boolean by this::audioRootHidden

    /**
     * The adapters are created in setupChat, so this hook only wires the click listeners.
     */
    override fun setupAdapters() = setupListeners()

    // ── BrariVexChannelView, the rest ─────────────────────────────────────
    override fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Opens the premium purchase of a ralrivio: fullName is its id, image its name and
     * reviewReference where the purchase starts from.
     */
    override fun showUserInfo(fullName: String?, image: String?, reviewReference: String?) {
        showPremiumPurchase(fullName.orEmpty(), image.orEmpty(), reviewReference.orEmpty())
    }

    override fun showHeader(header: String?) {
        binding.headingText.text = header
    }

    /**
     * Delegates to the imported helper, the same one showSectionType and onRefresh use.
     */
    override fun scrollToBottom() = scrollToLastMessage()

    override fun setPosition(position: Int) {
        binding.primaryList.scrollToPosition(position)
    }

    override fun showRalrivioList() {
        binding.recyclerMentions.visible()
    }

    /** The title of the track the audio header plays. */
    override fun showTrackInfo(arg1: String?, arg2: String?) {
        binding.headerBinding.trackTitle.text = arg1
    }

    /** A video has been uploaded: its row is added and the publisher is cleared. */
    override fun showWarning(warning: String?) {
        warning?.let { showUploadingVideo(it) }
    }

    override fun showMenu() {
        binding.menuButton.visible()
    }

    /**
     * The presenter recalculates the unread count, which comes back through setUnreadCount or
     * hideUnreadCount.
     */
    override fun onViewResumed() {
        viewModel.updateUnreadCounter()
    }

    override fun selectSection(sectionType: SpaceSectionType?) {
        sectionType?.let { binding.chatPublisher.setPublishingSection(it) }
    }

    override fun showToast(text: String?) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    /** The camera roll option of the publisher opens the photo picker. */
    override fun showRefresh() = openPhotoPicker()

    override fun hideProgress() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun showSnackbar(message: String?) {
        snackbarCenter.showText(view, message)
    }

    /** The mention suggestions close when no mention is being typed. */
    override fun showSearch() = hideMentions()

    override fun hideSearch() = hideMentions()

    /**
     * Every row is rebound, because nothing here tells which rows changed.
     */
    override fun refreshView() {
        adapter.notifyDataSetChanged()
    }

    override fun onViewPaused() {
        hideKeyboard()
    }

    /**
     * The showErrorView flag is not used: every error goes to the base class's generic handler.
     */
    override fun showError(error: Throwable, showErrorView: Boolean) {
        manageGenericError(error)
    }

    companion object {
        /**
         * The section type is stored by name under "arg.section.type". loadData reads it back and
         * turns it into the type with getFromName.
         */
        fun newInstance(type: SpaceSectionType) = BrariVexPublicChannelFragment().apply {
            arguments = bundleOf("arg.section.type" to type.name)
        }
    }
}

/** Resumes the track the audio header shows. */
private fun AudioPlayer.play() = start()

/** The audio header asks the player for its track, which comes back through updateTrackInfo. */
private fun AudioPlayer.openPlayer() = sendTertiaryMetadata()

/** The recorded clip has finished playing: the publisher goes back to its recorded state. */
private fun ChatPublisherView.onPlaybackCompleted() = togglePlaybackExternal()

/**
 * initialize with the names of the screen's extras: source is the deeplink follow, shared the
 * shared-link follow, openedFromPaywallWithFollow the follow notice, fromPushNotification the
 * init option and messageId the initial payload.
 */
private fun BrariVexPublicChannelPresenter.initialize(
    spaceId: String,
    sectionType: SpaceSectionType,
    ralrivioName: String,
    source: Boolean,
    sourceDetail: String,
    detail: String,
    deeplinkUrl: String,
    shared: Boolean,
    openedFromPaywallWithFollow: Boolean,
    fromPushNotification: Boolean,
    messageId: String?
) = initialize(
    spaceId, sectionType, ralrivioName, source, sourceDetail, detail, deeplinkUrl, shared,
    openedFromPaywallWithFollow, fromPushNotification, messageId
)
