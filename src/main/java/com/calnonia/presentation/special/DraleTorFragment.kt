/*
 * Drives a channel chat screen as the view side of ChatScreen: the view model calls the
 * DraleTorView methods, and each updates the binding, the adapters or the snackbars, or hands off
 * to the navigator. Picked photos, picked videos and cropped images come back through
 * activity-result launchers, are decoded or queried for their size, and go to the view model for
 * upload while a placeholder row is added to the list. Option dialogs answer as fragment results
 * under keys suffixed with the view model's unique id, so the key built when a dialog opens must
 * match the one registered in initArguments. Scroll and audio-bar work is posted as runnables that
 * onStop cancels, and the audio player's tertiary listener is set only between onStart and onStop.
 */
package com.calnonia.presentation.special

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.provider.OpenableColumns
import android.service.notification.StatusBarNotification
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import audioview.clearAudioRecording
import audioview.isAudioViewHidden
import audioview.showAudioView
import image.AvatarImage
import app.banner.openCard as openContentCard
import chat.addPendingUpload
import chat.removePendingUpload
import ralsavo.scrollToBottom as scrollChatToBottom
import ralsavo.setupChatList
import chat.adapter.ChatAdapter as SpecialChannelAdapter
import com.github.dhaval2404.imagepicker.ImagePicker
import com.calnonia.R
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.spaces.ChannelNotificationStatus
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.user.LoggedUser
import com.calnonia.navigation.DeeplinkRouter
import com.calnonia.navigation.AppNavigator as Navigator
import com.calnonia.presentation.chat.publish.recommended_live.showRecommendedTipPublish as openRecommendedLive
import com.calnonia.presentation.chat.report.ReportAction as DeleteOption
import com.calnonia.presentation.chat.report.ReportOption
import com.calnonia.presentation.premium.purchase.openPremiumPurchase
import com.calnonia.presentation.brarivex.openBrariVex
import com.calnonia.view.WrappedLinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSpecialChannelBinding
import app.extensions.disable
import app.extensions.enable
import extensions.gone
import extensions.highlight
import extensions.loadImage
import extensions.saveToCache
import extensions.setSafeOnClickListener
import extensions.visible
import follow.followSpace
import app.tip.status.getResourceDrawable as getDrawableCompat
import app.tip.status.getFilePath as getRealPath
import io.sentry.ITransaction
import io.sentry.Sentry
import java.text.NumberFormat
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import app.scope.AppScope
import app.audio3.SoundPlayer as MediaAudioPlayer
import app.audio3.VibrationHelper
import ui.ralrivio.ranking.RankedRalrivioAdapter
import playback.handlePlaybackFinished
import app.model.composer.ComposerMode as PublishOption
import publisher.deleteMessage
import publisher.onPublishOptionSelected
import publisher.sendImage
import publisher.uploadImage
import publisher.uploadVideo
import recording.initRecorder
import recording.requestAudioPermission
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView
import lorbetia.openLorbeTia
import tips.onTipSelected
import tracking.trackAudioStopped
import app.audio2.AudioPlayer
import app.audio2.AudioRecorder
import utils.DialogHelper
import util.Logger

/**
 * Implements the view contract for the view model, FragmentResultListener for the option dialogs,
 * the swipe-to-refresh listener and the audio player's listener; Hilt fills the injected fields
 * when the fragment attaches.
 */
@AndroidEntryPoint
class DraleTorFragment : Hilt_DraleTorFragment<FragmentSpecialChannelBinding>(),
    DraleTorView,
    FragmentResultListener, SwipeRefreshLayout.OnRefreshListener, AudioPlayer.PlayerListener {

    /**
     * Scoped to this fragment by viewModels(), so it survives view recreation but not the
     * fragment; its getUniqueId() suffixes every fragment-result request key used here and names
     * cached images.
     */
    val viewModel by viewModels<ChatScreen>()

    @Inject
    lateinit var router: DeeplinkRouter
    @Inject
    override lateinit var navigator: Navigator
    @Inject
    lateinit var snackbarCenter: SnackbarView
    /**
     * Plays message audio; the header's play, pause and close buttons control it, and it reports
     * back through this fragment only while the fragment is started.
     */
    @Inject
    lateinit var customAudioPlayer: AudioPlayer
    @Inject
    lateinit var appScope: AppScope
    @Inject
    lateinit var adapter: SpecialChannelAdapter
    @Inject
    lateinit var chatMentionsAdapter: RankedRalrivioAdapter
    /**
     * Set in initViews only when a context is available; as with any lateinit, reading it before
     * then throws.
     */
    lateinit var audioRecorder: AudioRecorder
    /**
     * A player apart from customAudioPlayer; initViews makes its completion reset the publisher's
     * audio state.
     */
    lateinit var audioPlayer: MediaAudioPlayer
    /**
     * Cleared when an audio placeholder row is added in addUploadingAudio.
     */
    var pendingMediaPath: String? = null
    /**
     * Reset to false whenever the audio header is hidden, in onStop and in hideAudioRoot.
     */
    var overlayVisible = false
    /**
     * The delayed highlight posted by scrollToMessagePosition, kept so onStop can cancel it.
     */
    private var scrollRunnable: Runnable? = null
    var layoutRunnable: Runnable? = null
    var delayedRunnable: Runnable? = null
    /**
     * Posted by onStopped to hide the audio header, kept so onStop can cancel it.
     */
    private var hideRootRunnable: Runnable? = null
    /**
     * Started in initViews and finished in loadMessages, so it spans view setup to the first
     * message list shown.
     */
    private var performanceTransaction: ITransaction? = null

    /**
     * Builds the toolbar menu from the view model's ownership and silencing state;
     * updateNotificationStatus registers it again so the menu is rebuilt with the current state.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            val isNotificationEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
            // The owner and the user's own space get no menu; everyone else gets one of three
            // menus: system notifications off, channel silenced, or the normal one.
            if (!viewModel.isOwnSpace && !viewModel.isCurrentUserOwner) {
                if (!isNotificationEnabled) {
                    // Inflates into binding.toolbar, which initViews installed as the support
                    // action bar, rather than into the menu passed in.
                    binding.toolbar.inflateMenu(R.menu.menu_tips_notifications_disabled)
                } else {
                    if (viewModel.isSilenced()) {
                        binding.toolbar.inflateMenu(R.menu.menu_tips_notifications_silenced)
                    } else {
                        binding.toolbar.inflateMenu(R.menu.menu_tips_notifications)
                    }
                }
            }

        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // Read afresh at each tap, so a change in the system setting since the menu was built
            // is passed on to the view model.
            val isNotificationEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
            when (menuItem.itemId) {
                R.id.action_notifications -> viewModel.onNotificationToggled(isNotificationEnabled)
                R.id.action_edit -> viewModel.updateSpaceHeader()
            }
            // Always returns false, so the selection counts as not consumed and other menu
            // handlers may still receive it.
            return false
        }

    }

    /**
     * Smooth-scrolls to an offset built from i and the first visible row, falling back to scrollTo
     * when that offset is 0 or less or past the end; for example i = 5 with row 2 first visible
     * gives 5 - 2 + 5 - 1 = 7, used when the list holds more than 7 messages. If the fallback
     * applies and i is itself past the end, nothing scrolls.
     */
    private fun scrollToMessage(
        i: Int,
        messages: List<RalrivioMessage>,
        scrollTo: Int
    ) {

        val layoutManager = binding.tipsList.layoutManager as LinearLayoutManager
        // position relative to the first visible item
        val position = i - layoutManager.findFirstVisibleItemPosition() + i - 1
        if (position > 0 && position < messages.size) {
            binding.tipsList.smoothScrollToPosition(position)
        } else {
            if (i < messages.size) {
                binding.tipsList.smoothScrollToPosition(scrollTo)
            }
        }
    }

    /**
     * Runs scrollToMessage at once when the list is already past its first row, otherwise once
     * after the next global layout, so the offset is computed from rows that are laid out.
     */
    private fun scrollToMessageWhenLaidOut(
        i: Int,
        messages: List<RalrivioMessage>,
        scrollTo: Int
    ) {
        val layoutManager = binding.tipsList.layoutManager as LinearLayoutManager
        // A first visible position of 0, or -1 when nothing is laid out yet, defers the scroll to
        // the layout callback.
        if (layoutManager.findFirstVisibleItemPosition() > 0) {
            scrollToMessage(i, messages, scrollTo)
        } else {
            binding.tipsList.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    scrollToMessage(i, messages, scrollTo)
                    // Removing the listener inside its own callback makes it fire once; left
                    // registered, every later layout pass would scroll again.
                    binding.tipsList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
        // The scroll-down button is shown and the messages are marked read right away, even when
        // the scroll itself is still waiting for layout.
        binding.fab.show()
        viewModel.markMessagesAsRead()
    }

    /**
     * Handles images chosen through pickPhoto: the image is decoded, copied to the cache and sent
     * with its size; unlike mediaPickerLauncher it goes through sendImage and adds no
     * pending-upload row.
     */
    private val photoPickerLauncher =
        registerForActivityResult(PickVisualMedia()) { uri ->
            LoggedUser.navigating = false
            if (uri != null && uri.path != null) {

                // Persisting read access can throw for a URI that does not offer it; the exception
                // is swallowed, so the image is still read within this callback.
                try {
                    requireContext().contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                } catch (e: Exception) {
                }

                // Log the Uri
                Logger.d("PhotoPicker", "Selected URI: $uri")
                Logger.d("PhotoPicker", "Selected URI path: ${uri.path}")

                val mimeType = requireContext().contentResolver.getType(uri)
                Logger.d("PhotoPicker", "Selected type: $mimeType")
                if (mimeType != null) {
                    // Only image types go on; a null or other type leaves the selection without
                    // effect.
                    if (mimeType.startsWith("image")) {
                        // Open an input stream on the content 
                        // URI of the media resource
                        val inputStream =
                            requireContext().contentResolver.openInputStream(uri)
                        // Decode the input stream to a bitmap
                        val bitmap = BitmapFactory.decodeStream(inputStream)
                        // Close the input stream
                        inputStream?.close()

                        // The cached copy is preferred; if decoding gives no bitmap or saving
                        // returns null, the URI's own path is sent, and height and width are null
                        // only when decoding failed.
                        val newPath = if (bitmap != null) {
                            bitmap.saveToCache(
                                requireContext(),
                                viewModel.getUniqueId()
                            ) ?: uri.path!!
                        } else {
                            uri.path!!
                        }

                        viewModel.sendImage(
                            mediaPath = newPath,
                            mediaHeight = bitmap?.height,
                            mediaWidth = bitmap?.width
                        )
                        // Release the bitmap if needed
                        bitmap?.recycle()
                    }
                }


            } else {
                // Log a message if no 
                // media was selected
                Logger.d("PhotoPicker", "No media selected")
            }
        }

    /**
     * Sends the toolbar's up arrow through the back dispatcher, so registered back callbacks run
     * just as for a system back press.
     */
    private fun onNavigationBack(v: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Result of the runtime audio permission request; both outcomes only show a toast, and nothing
     * else is started here.
     */
    val audioPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                Toast.makeText(
                    requireContext(),
                    "AUDIO GRANTED",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    requireContext(),
                    R.string.permission_denied_audio_message,
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }

    /**
     * Header play and pause drive the injected player; the icons swap later in updatePlay and
     * updatePause, not here.
     */
    private fun onPlayTap() {
        customAudioPlayer.start()
    }

    private fun onPauseTap() {
        customAudioPlayer.pause()
    }

    /**
     * Receives the cropped image from the ImagePicker intent that pickImage launches through
     * launchCropIntent; the file is decoded only to read its size for the upload.
     */
    private val imageCaptureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            LoggedUser.navigating = false
            val resultCode = result.resultCode
            val data = result.data
            // A cancelled or failed result, or one without a file URI or path, is dropped with no
            // message.
            if (resultCode == Activity.RESULT_OK) {
                val fileUri = data?.data
                if (fileUri != null) {
                    val newPath = fileUri.path

                    if (newPath != null) {


                        val avatarBitmap = BitmapFactory.decodeFile(newPath)
                        viewModel.uploadImage(
                            newPath,
                            avatarBitmap?.height,
                            avatarBitmap?.width
                        )
                        // Keyed by newPath, the same path later given to removePendingUpload when
                        // the upload succeeds or fails.
                        addPendingUpload(
                            newPath,
                            ChatViewType.UPLOADING_IMAGE
                        )
                        avatarBitmap?.recycle()

                    }

                }
            }
        }

    /**
     * Handles media of either kind: a video is size-checked and uploaded by its real file path, an
     * image is cached and uploaded, and each accepted item gets a pending-upload row keyed by the
     * path that was sent.
     */
    val mediaPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(PickVisualMedia()) { uri ->
            LoggedUser.navigating = false
            if (uri != null && uri.path != null) {

                try {
                    requireContext().contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                } catch (e: Exception) {
                }

                // Log the Uri
                Logger.d("PhotoPicker", "Selected URI: $uri")
                Logger.d("PhotoPicker", "Selected URI path: ${uri.path}")

                val mimeType = requireContext().contentResolver.getType(uri)
                Logger.d("PhotoPicker", "Selected type: $mimeType")

                // The MIME type picks the branch; a null type, or one that is neither video nor
                // image, does nothing.
                if (mimeType != null && mimeType.startsWith("video")) {
                    // Reads the file size through OpenableColumns.SIZE; when the query returns
                    // null the video is dropped with no message.
                    val cursor = requireContext().contentResolver.query(uri, null, null, null, null);

                    if (cursor != null) {
                        cursor.moveToFirst();
                        val size = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE));
                        cursor.close()
                        Logger.d("PhotoPicker", "VIDEO FILE IMAGE SIZE: $size")

                        // Bytes become mebibytes by dividing by 1,048,576: 157,286,400 bytes gives
                        // 150.0 and is refused, 52,428,800 bytes gives 50.0 and is uploaded.
                        val sizeInMb = size / (1024.0 * 1024);
                        Logger.d("PhotoPicker", "VIDEO FILE IMAGE SIZE sizeInMb: $sizeInMb")

                        // videos above 100 MB are rejected
                        if (sizeInMb > 100) {
                            snackbarCenter.show(
                                view,
                                R.string.vide_exceed_the_max_allowed_size,
                                SnackbarType.ERROR,
                                0
                            );
                        } else {
                            // Height and width come from the video's metadata as strings; a
                            // missing key becomes a null dimension.
                            val mMMR = MediaMetadataRetriever();
                            mMMR.setDataSource(requireContext(), uri);
                            val height =
                                mMMR.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                            val width =
                                mMMR.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                            // The resolved file path, not the content URI, is what is uploaded and
                            // what keys the placeholder row.
                            val pathReal =
                                getRealPath(requireContext(), uri, true);

                            Logger.d("PhotoPicker", "Selected File pathReal: $pathReal")

                            viewModel.uploadVideo(
                                mediaPath = pathReal,
                                mediaHeight = height?.toInt(),
                                mediaWidth = width?.toInt()
                            )


                            addPendingUpload(
                                pathReal,
                                ChatViewType.UPLOADING_VIDEO,
                            )
                        }
                    }

                } else if (mimeType != null && mimeType.startsWith("image")) {
                    // Open an input stream on the content 
                    // URI of the media resource
                    val inputStream =
                        requireContext().contentResolver.openInputStream(uri)

                    // Decode the input stream to a bitmap
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    // Close the input stream
                    inputStream?.close()

                    // Same fallback as in photoPickerLauncher: the cached copy first, then the
                    // URI's own path.
                    val newPath = if (bitmap != null) {
                        bitmap.saveToCache(
                            requireContext(),
                            viewModel.getUniqueId()
                        ) ?: uri.path!!
                    } else {
                        uri.path!!
                    }

                    viewModel.uploadImage(
                        newPath,
                        bitmap?.height,
                        bitmap?.width
                    )
                    addPendingUpload(
                        newPath,
                        ChatViewType.UPLOADING_IMAGE
                    )
                    bitmap?.recycle()
                }

            } else {
                // Log a message if no 
                // media was selected
                Logger.d("PhotoPicker", "No media selected")
            }
        }

    /**
     * Given to openLorbeTia in openTipRow; only an OK result carrying arg.tip_id reaches the view
     * model.
     */
    private val lorbeTiaLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                data?.getStringExtra("arg.tip_id")?.let {
                    viewModel.onTipSelected(it)
                }
            }

        }

    /**
     * Shared by the video recording in onRetryClicked and the audio recording in copyToClipboard;
     * an OK result refreshes the publisher.
     */
    val refreshResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            LoggedUser.navigating = false
            if (result.resultCode == Activity.RESULT_OK) {
                binding.chatPublisher.refresh()
            }
        }

    /**
     * Runs from a delayed runnable, so it first checks that the binding still exists; the row is
     * highlighted only if its holder is attached, but onScrolled runs either way while the view
     * exists.
     */
    private fun highlightMessage(position: Int, onScrolled: (() -> Unit)?) {
        if (getBindingOrNull() != null) {
            val holder = binding.tipsList.findViewHolderForAdapterPosition(position)
            holder?.itemView?.let {
                it.highlight()
            }
            onScrolled?.invoke()
        }
    }

    /**
     * Dispatches on the request key; each key is a fixed prefix plus the view model's unique id,
     * matching those registered in initArguments, and any other key falls through untouched.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == "UNFOLLOW_RALRIVIO_CONFIRMATION_REQUEST_CODE_" + viewModel.getUniqueId()) {
            // The unfollow runs only when the dialog confirmed and an id came back; the false
            // default means a missing flag counts as declined.
            val response = result.getBoolean("arg.unfollow.response", false)
            val ralrivioId = result.getString("arg.unfollow.ralrivio_id", "")
            if (response && ralrivioId != null) {
                // only do this if confirmed
                viewModel.unfollow(ralrivioId)
            }
        } else if (requestKey == "PUBLISH_OPTIONS_REQUEST_CODE_" + viewModel.getUniqueId()) {
            Logger.d("SPACE_RALRIVIO", "received result for $requestKey")
            // A missing option reads as 0 and selects the first PublishOption entry; an index past
            // the last entry would throw.
            val responseOption = result.getInt("arg_publish_option", 0)
            val option = PublishOption.entries[responseOption]
            viewModel.onPublishOptionSelected(
                option, "https://webapp.example/pc",
                "https://webapp.example/my-bets"
            )
        } else if (requestKey == "REPORT_OPTIONS_REQUEST_CODE_" + viewModel.getUniqueId()) {
            // Here -1 marks a missing option. The result is dropped unless an option, a message id
            // and a ralrivio id are all present.
            val responseOption = result.getInt("arg_report_option", -1)
            val reportedRalrivioId = result.getString("arg_report_ralrivio_id")
            val responseMessageId = result.getString("arg_report_message_id")
            if (responseOption != -1 && !responseMessageId.isNullOrBlank() && !reportedRalrivioId.isNullOrBlank()) {
                // The ordinal is taken as an index into ReportOption, so it must follow the order
                // the report dialog wrote it in.
                val option = ReportOption.entries[responseOption]
                // The context is null once the fragment is detached, and the report is then
                // dropped.
                val context = context
                if (context != null) {
                    navigator.reportMessage(context, reportedRalrivioId, responseMessageId, option)
                }
            }
        } else if (requestKey == "DELETE_OPTIONS_REQUEST_CODE_" + viewModel.getUniqueId()) {
            // The delete branch uses the same -1 marker, but here only the option and a non-blank
            // message id are required.
            val responseOption = result.getInt("arg_delete_option", -1)
            val responseMessageId = result.getString("arg_delete_message_id")
            if (responseOption != -1 && !responseMessageId.isNullOrBlank()) {
                val option = DeleteOption.entries[responseOption]
                viewModel.deleteMessage(option, responseMessageId)
            }
        }
    }

    /**
     * Opens the card through the deeplink router with the button's url; openContentCard also lands
     * here.
     */
    override fun openBanner(banner: ContentCardModel, url: String) {
        router.openContentCard(requireActivity(), banner, url)
    }

    /**
     * Skipped once the fragment is no longer added, since the navigator receives the fragment
     * itself.
     */
    override fun navigateToSpace(spaceId: String) {
        if (isAdded) {
            navigator.openSpaceDetail(this, spaceId, true)
        }
    }

    override fun openTip(tipId: String) {
        navigator.showTip(requireContext(), tipId, true)
    }

    /**
     * Vibrates, then opens the premium info screen for tipId; skipped once the fragment is
     * detached.
     */
    override fun showUnfollowConfirmation(tipId: String) {
        if (isAdded) {
            VibrationHelper.vibrate(requireContext())
            navigator.showTipPremiumInfo(
                this@DraleTorFragment,
                tipId
            )
        }
    }

    /**
     * Each progress report reveals the audio header if hidden, hiding the status container at that
     * moment, and shows pause instead of play while the player is playing.
     */
    override fun updateProgress(currentDuration: Int, currentTime: String?) {

        if (isAudioViewHidden()) {
            Logger.d("AUDIO_RALRIVIO", "updateProgress showAudioView ")
            showAudioView()

            binding.statusContainer.gone()
        }

        if (customAudioPlayer.isPlaying()) {
            binding.headerBinding.play.gone()

            binding.headerBinding.pause.visible()
        }

        binding.headerBinding.time.text = currentTime
    }

    override fun disableFollow() {
        binding.follow.disable()
    }

    /**
     * Adds a video placeholder row keyed by path and clears the publisher's input.
     */
    override fun openLink(path: String) {
        adapter.addUploadingMessage(path, ChatViewType.UPLOADING_VIDEO)
        binding.chatPublisher.clearInput()
    }

    /**
     * Rebuilds the menu by removing and adding menuProvider, so onCreateMenu reads the view
     * model's current silenced state; removing first keeps a single registration, and with
     * viewLifecycleOwner and RESUMED the provider is active only while the view is resumed.
     */
    override fun updateNotificationStatus(status: ChannelNotificationStatus?) {
        val menuHost: MenuHost = requireActivity()
        menuHost.removeMenuProvider(menuProvider)
        menuHost.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Reveals the audio header when hidden and shows the formatted duration, not the raw one.
     */
    override fun updateDuration(duration: String, formattedDuration: String?) {
        if (isAudioViewHidden()) {
            Logger.d("AUDIO_RALRIVIO", "updateDuration showAudioView ")
            showAudioView()
        }
        binding.headerBinding.time.text = formattedDuration
    }

    override fun openTipStats(tipId: String) {
        navigator.openTipStatistics(requireContext(), tipId)
    }

    /**
     * Adds an image placeholder row keyed by path and clears the publisher's input.
     */
    override fun addUploadingImage(path: String) {
        adapter.addUploadingMessage(path, ChatViewType.UPLOADING_IMAGE)
        binding.chatPublisher.clearInput()
    }

    override fun updatePlay(currentTime: String?) {
        if (isAudioViewHidden()) {
            Logger.d("AUDIO_RALRIVIO", "updatePlay showAudioView ")
            showAudioView()
        }
        binding.headerBinding.play.gone()
        binding.headerBinding.pause.visible()
        binding.headerBinding.time.text = currentTime
    }

    /**
     * A confirmation dialog with the name in its title; the two callbacks report the choice back
     * to the view model.
     */
    override fun showRalrivioDialog(ralrivioName: String) {
        DialogHelper.showConfirmationDialog(
            requireContext(),
            getString(2131952473, ralrivioName),
            getString(2131952472),
            getString(2131952471),
            getString(2131951656),
            { viewModel.onRalrivioDialogConfirmed() },
            { viewModel.onRalrivioDialogCancelled() }
        )
    }

    override fun hideFollowContainer() {
        binding.containerFollow.gone()
    }

    /**
     * Shows the scroll-down button with the count beside it; hideUnreadCount hides only the count.
     */
    override fun showUnreadCount(count: Int) {
        binding.fab.show()
        binding.unreadCount.apply {
            visible()
            text = count.toString()
        }
    }

    /**
     * Scrolls to a position, either jumping or animating, and highlights the row after a delay
     * that grows with distance; onScrolled runs after the highlight when one is scheduled,
     * otherwise right after the scroll call.
     */
    override fun scrollToMessagePosition(
        position: Int,
        immediate: Boolean,
        highlight: Boolean,
        currentPosition: Int,
        skipPrevious: Boolean,
        onScrolled: (() -> Unit)?
    ) {
        // A negative position does nothing, and onScrolled is not called.
        if (position > -1) {
            // With skipPrevious the scroll stops one row short: position 8 scrolls to 7, while
            // positions 0 and 1 are used as given.
            val target = if (skipPrevious && position > 1) position - 1 else position
            // Any exception from scrolling or posting is swallowed, and onScrolled is then
            // skipped.
            try {
                if (immediate) {
                    binding.tipsList.scrollToPosition(target)
                } else {
                    binding.tipsList.smoothScrollToPosition(target)
                }
                // The highlight needs a row strictly inside the list, so position 0 is never
                // highlighted.
                if (highlight && position > 0 && position < adapter.getMessages().size) {
                    // the further the target, the longer the wait before highlighting
                    val delay = (abs(position - currentPosition) / 10 * 300 + 300).toLong()
                    scrollRunnable = Runnable { highlightMessage(position, onScrolled) }
                    binding.tipsList.postDelayed(scrollRunnable, delay)
                    // Returns so that onScrolled runs once, from highlightMessage, and not here as
                    // well.
                    return
                }
                onScrolled?.invoke()
            } catch (e: Exception) {
            }
        }
    }

    override fun updateReferencedMessage(ralrivioMessageId: String, data: String) {
        binding.chatPublisher.updateReferencedMessage(ralrivioMessageId, data)
    }

    /**
     * The key built here must equal the one registered in initArguments for the answer to reach
     * onFragmentResult; a null image url and verified flag become empty and false.
     */
    override fun confirmUnfollow(spaceId: String, name: String, imageUrl: String?, verified: Boolean?, isPremium: Boolean) {
        val requestKey = "UNFOLLOW_RALRIVIO_CONFIRMATION_REQUEST_CODE_" + viewModel.getUniqueId()
        navigator.showUnfollowDialog(this, spaceId, name, imageUrl ?: "", verified ?: false, isPremium, requestKey)
    }

    /**
     * Translation available: the activate button is shown and enabled; the show-original button is
     * left as it was.
     */
    override fun showTranslationAvailable() {
        binding.translationContainer.visible()
        binding.translationContainer.setBackgroundResource(2131100871)
        binding.translationActivateTranslationCta.visible()
        binding.translationActivateTranslationCta.enable()
        binding.translationText.text = getString(2131954042)
    }

    override fun navigateToRecommendedLive(sectionId: String, path: String, height: Int?, width: Int?) {
        navigator.openRecommendedLive(this, sectionId, path, height, width)
    }

    override fun navigateToLorbeTia(tipId: String, ralrivioId: String, comingFrom: String) {
        Logger.d("CHAT_ADAPTER", "ChatFragment :: navigateToLorbeTia")
        // Opens with fixed screen and channel labels; only comingFrom varies with the caller.
        navigator.showLorbeTia(requireContext(), tipId, ralrivioId, true, "space", comingFrom, "ralrivio_channel")
    }

    /**
     * The tracking callback is empty, and the link goes to the router as soon as the tracking call
     * returns.
     */
    override fun openExternalLink(link: String) {
        viewModel.trackLinkClick(link) { }
        router.handleLink(link)
    }

    override fun openBrowserLink(link: String) {
        navigator.openBrowser(requireContext(), link)
    }

    /**
     * Shows play and hides pause; onReset ends here too.
     */
    override fun updatePause() {
        binding.headerBinding.play.visible()
        binding.headerBinding.pause.gone()
    }

    override fun enableFollow() {
        binding.follow.enable()
    }

    /**
     * Vibrates and opens the report options under the report request key, whose answer comes back
     * to onFragmentResult.
     */
    override fun showReportOptions(message: RalrivioMessage, spaceId: String) {
        if (isAdded) {
            VibrationHelper.vibrate(requireContext())
            navigator.openReportOptions(this, message, spaceId, "REPORT_OPTIONS_REQUEST_CODE_" + viewModel.getUniqueId())
        }
    }

    /**
     * Binds the view model to the view's lifecycle, not the fragment's, so it follows each
     * recreated view.
     */
    override fun attachViewModel() {
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun updatePublisherText(updateText: String) {
        binding.chatPublisher.updateText(updateText)
    }

    /**
     * Opens the system photo picker for images only; the answer arrives in photoPickerLauncher.
     */
    override fun pickPhoto() {
        LoggedUser.navigating = true
        photoPickerLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
    }

    /**
     * Starts the load transaction, installs the toolbar as the action bar with an up arrow,
     * obtains the recorder and player, sets up the list and shows the Compose shimmer until
     * hideShimmer.
     */
    override fun initViews() {
        performanceTransaction = Sentry.startTransaction("space", "space-load-public-channel")
        appCompatActivity?.setSupportActionBar(binding.toolbar)
        if (appCompatActivity?.supportActionBar != null) {
            appCompatActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbar.navigationIcon = getDrawableCompat(2131231331, requireContext())
        binding.toolbar.setNavigationOnClickListener { onNavigationBack(it) }
        // Without a context the recorder and player stay unset, and any later use of them would
        // throw.
        val context = context
        if (context != null) {
            audioRecorder = AudioRecorder.getInstance(context)
            audioPlayer = MediaAudioPlayer.getInstance(context)
            audioPlayer.setOnCompletion { binding.chatPublisher.onAudioCompleted() }
        }
        setupChatList()
        binding.shimmer.apply {
            visible()
            // The composition is disposed when the view tree's lifecycle is destroyed, along with
            // the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { DraleTorShimmer() }
        }
    }

    override fun observeState() {}

    override fun showDeleteOptions(ralrivioMessage: RalrivioMessage, canDelete: Boolean, canEdit: Boolean, isOwner: Boolean) {
        if (isAdded) {
            VibrationHelper.vibrate(requireContext())
            navigator.openDeleteOptions(
                this, ralrivioMessage, canDelete, canEdit, isOwner,
                "DELETE_OPTIONS_REQUEST_CODE_" + viewModel.getUniqueId()
            )
        }
    }

    override fun openRalrivioProfile(ralrivioId: String, from: String) {
        navigator.openRalrivio(requireContext(), ralrivioId, from = from)
    }

    /**
     * A fresh manager with rows laid out from the top; setting it replaces the previous manager,
     * and hidePrompt calls this.
     */
    override fun setupListLayout() {
        val manager = WrappedLinearLayoutManager(context)
        manager.stackFromEnd = false
        binding.tipsList.layoutManager = manager
    }

    /**
     * Reads the screen's inputs from the host activity's intent extras, not from fragment
     * arguments, and hands them to viewModel.init; missing strings default to empty, except
     * messageId, which stays null. The four result listeners are registered even without extras
     * and are removed when the view lifecycle is destroyed.
     */
    override fun initArguments() {
        val extras = activity?.intent?.extras
        if (extras != null) {
            val spaceId = extras.getString("arg.space.id", "")
            val ralrivioName = extras.getString("arg.ralrivio_name", "")
            val follow = extras.getBoolean("arg.follow", false)
            val deeplinkUrl = extras.getString("arg.deeplink_url", "")
            val followShared = extras.getBoolean("arg.follow.shared", false)
            val fromPush = extras.getBoolean("arg.from_push", false)
            val toNotifications = extras.getBoolean("arg.to_notifications", false)
            val messageId = extras.getString("arg.message_id")
            val formerRalrivioId = extras.getString("arg.former.ralrivio_id", "")
            val formerRalrivioName = extras.getString("arg.former.ralrivio_name", "")
            val formerSectionId = extras.getString("arg.former.section_id", "")
            viewModel.init(
                spaceId, ralrivioName, fromPush, follow, deeplinkUrl, followShared, toNotifications,
                formerSectionId, formerRalrivioId, formerRalrivioName, messageId
            )
        }
        // getUniqueId must give the same value here as when the dialogs open, or their results
        // never arrive.
        parentFragmentManager.setFragmentResultListener("UNFOLLOW_RALRIVIO_CONFIRMATION_REQUEST_CODE_" + viewModel.getUniqueId(), viewLifecycleOwner, this)
        parentFragmentManager.setFragmentResultListener("PUBLISH_OPTIONS_REQUEST_CODE_" + viewModel.getUniqueId(), viewLifecycleOwner, this)
        parentFragmentManager.setFragmentResultListener("REPORT_OPTIONS_REQUEST_CODE_" + viewModel.getUniqueId(), viewLifecycleOwner, this)
        parentFragmentManager.setFragmentResultListener("DELETE_OPTIONS_REQUEST_CODE_" + viewModel.getUniqueId(), viewLifecycleOwner, this)
    }

    /**
     * Shows the error and removes the placeholder row by the same path and type it was added with.
     */
    override fun showVideoUploadError(path: String) {
        snackbarCenter.showText(view, getString(2131952850), SnackbarType.ERROR)
        removePendingUpload(path, ChatViewType.UPLOADING_VIDEO)
    }

    override fun dismissSnackbar() {
        snackbarCenter.dismiss()
    }

    override fun openSpaceById(id: String) {
        if (isAdded) {
            navigator.openSpaceDetail(this, id, true)
        }
    }

    /**
     * attachToParent is false because the fragment machinery adds the returned root itself.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): FragmentSpecialChannelBinding {
        return FragmentSpecialChannelBinding.inflate(inflater, group, false)
    }

    /**
     * Finishes the whole host activity instead of popping the fragment.
     */
    override fun onBackPressedCustom() {
        requireActivity().finish()
    }

    override fun showConfirmationSnackbar() {
        snackbarCenter.showText(view, getString(2131952635), SnackbarType.CONFIRMATION, -2)
    }

    /**
     * The hide is posted to the header root so it runs after the current pass of the message loop;
     * the runnable is kept so onStop can cancel it.
     */
    override fun onStopped(
        chatId: String?,
        url: String?,
        audioDuration: String?,
        currentDuration: Int,
        maxDuration: Int,
        sendEvent: Boolean,
        type: String?
    ) {
        hideRootRunnable = Runnable {
            hideAudioRoot()
        }
        binding.headerBinding.root.post(hideRootRunnable)

        // The stop is tracked only when the player asked for it through sendEvent.
        if (sendEvent) {
            viewModel.trackAudioStopped(
                chatId,
                url,
                audioDuration,
                currentDuration,
                maxDuration,
                type
            )
        }
    }

    override fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun showErrorMessage() {
        snackbarCenter.show(view, 2131954082, SnackbarType.ERROR)
    }

    override fun setTitleText(name: String) {
        binding.titleText.text = name
    }

    override fun onRefreshStarted() {
        binding.statusContainer.gone()
    }

    override fun openBookie(bookieButtonUrl: String) {
        navigator.openBrowser(requireContext(), bookieButtonUrl)
    }

    override fun showTextError(text: String) {
        snackbarCenter.showText(view, getString(2131952844), SnackbarType.ERROR)
    }

    override fun showFollowContainer() {
        binding.containerFollow.visible()
        binding.follow.enable()
    }

    override fun openSpace(link: String) {
        navigator.openDeeplink(requireActivity(), link)
    }

    /**
     * Replaces the adapter's list, then scrolls to the bottom when scrollTo is -1 or else aims at
     * the row after scrollTo when one exists, and finishes the load transaction in both cases.
     */
    override fun loadMessages(
        messages: List<RalrivioMessage>,
        scrollTo: Int
    ) {
        Logger.d("TRACK_BC", "loadMessages size: ${messages.size} - scrollTo: $scrollTo")
        adapter.setMessages(messages)
        if (scrollTo == -1) {
            scrollToBottom()
        } else {

            // Picks the next row when there is one: 20 messages with scrollTo 5 gives 6, and with
            // scrollTo 19 it stays 19.
            val i = if (messages.size > scrollTo + 1 && messages.size > scrollTo) {
                scrollTo + 1
            } else {
                scrollTo
            }

            // After this first scroll, onScrolled calls scrollToMessageWhenLaidOut with the two
            // positions swapped: its i is the original scrollTo, and its fallback target is i.
            scrollToMessagePosition(
                i,
                false,
                onScrolled = {
                    scrollToMessageWhenLaidOut(scrollTo, messages, i)
                }
            )
        }


        // Finished on every call; the transaction is started only once, in initViews.
        performanceTransaction?.finish()
    }

    /**
     * Translation on: the activate button is hidden and show-original is offered.
     */
    override fun showTranslationOn() {
        binding.translationContainer.visible()
        binding.translationContainer.setBackgroundResource(2131099852)
        binding.translationActivateTranslationCta.gone()
        binding.translationShowOriginalCta.visible()
        binding.translationText.text = getString(2131954040)
    }

    override fun onPlaybackFinished() {
        viewModel.handlePlaybackFinished()
    }

    override fun openTipDetails(tipId: String) {
        navigator.openTipPage(requireContext(), tipId)
    }

    /**
     * Shows the status container and the banner; text changes go to onBannerTextChanged, and the
     * banner's shape follows the card's ratio through the constraint layout's dimensionRatio.
     */
    override fun showChannelBanner(channelBanner: ContentCardModel) {
        binding.statusContainer.visible()
        binding.channelBanner.apply {
            visible()
            setBannerData(channelBanner, onMessageTextChange = ::onBannerTextChanged)
            (layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = channelBanner.validRatio()
        }
    }

    override fun showActionError() {
        snackbarCenter.show(view, 2131954145, SnackbarType.ERROR)
    }

    override fun navigateToPremiumPurchase(ralrivioId: String, ralrivioName: String, from: String) {
        navigator.openPremiumPurchase(requireContext(), ralrivioId, ralrivioName, from)
    }

    /**
     * Rows stack from the bottom; finishScreen calls this, and as in setupListLayout the manager
     * is replaced.
     */
    override fun setupReversedListLayout() {
        val manager = WrappedLinearLayoutManager(context)
        manager.stackFromEnd = true
        binding.tipsList.layoutManager = manager
    }

    override fun onError(error: Throwable, isFatal: Boolean) {
        showError(error, isFatal)
    }

    /**
     * Translation off: the same text and background as the available state, with show-original
     * hidden.
     */
    override fun showTranslationOff() {
        binding.translationContainer.visible()
        binding.translationActivateTranslationCta.visible()
        binding.translationActivateTranslationCta.enable()
        binding.translationShowOriginalCta.gone()
        binding.translationText.text = getString(2131954042)
        binding.translationContainer.setBackgroundResource(2131100871)
    }

    override fun showRequestError() {
        snackbarCenter.show(view, 2131953081, SnackbarType.ERROR)
    }

    override fun updateMax(maxDuration: Int, audioDuration: String?) {
        if (isAudioViewHidden()) {
            Logger.d("AUDIO_RALRIVIO", "updateMax showAudioView ")
            showAudioView()
        }
        binding.headerBinding.time.text = audioDuration
    }

    /**
     * A swipe to refresh first scrolls to the bottom, then asks the view model to reload.
     */
    override fun onRefresh() {
        scrollToBottom()
        viewModel.refresh()
    }

    /**
     * Clears the pending path and the recorded audio, adds an audio placeholder keyed by path, and
     * resets both the publisher's text and its audio.
     */
    override fun addUploadingAudio(path: String) {
        pendingMediaPath = null
        clearAudioRecording()
        adapter.addUploadingMessage(path, ChatViewType.UPLOADING_AUDIO)
        binding.chatPublisher.clearInput()
        binding.chatPublisher.resetAudio()
    }

    /**
     * A null model passes null as the format argument of the confirmation text.
     */
    override fun showFollowConfirmation(model: SpaceModel?) {
        snackbarCenter.showText(
            view,
            getString(2131954427, model?.name),
            SnackbarType.FOLLOW_CONFIRMATION,
            showIcon = true
        )
    }

    /**
     * viewModel.onViewCreated runs on every resume, not just once per view.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onViewCreated()
    }

    /**
     * The player's tertiary listener is set here and cleared in onStop, so player callbacks reach
     * this fragment only while it is started.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onScreenStart()
        customAudioPlayer.setTertiaryListener(this)
    }

    /**
     * Undoes onStart and stops the view model's space listening, hides the audio header, and
     * cancels each runnable posted on the list or the header, so none runs against a stopped
     * screen.
     */
    override fun onStop() {
        super.onStop()
        viewModel.stopListeningActiveSpace()
        binding.headerBinding.root.gone()

        overlayVisible = false
        customAudioPlayer.setTertiaryListener(null)
        binding.tipsList.removeCallbacks(scrollRunnable)
        binding.tipsList.removeCallbacks(layoutRunnable)
        binding.headerBinding.root.removeCallbacks(delayedRunnable)

        binding.headerBinding.root.removeCallbacks(hideRootRunnable)
    }

    override fun requestRecordPermission() {
        requestAudioPermission()
    }

    /**
     * Cancels the first active notification whose group equals the space id, by id alone; if
     * reading the active notifications throws, nothing is cancelled, and further notifications of
     * the same group stay.
     */
    override fun cancelSpaceNotifications(spaceId: String) {
        val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        if (manager != null) {
            var notifications: Array<StatusBarNotification>? = null
            try {
                notifications = manager.activeNotifications
            } catch (e: Exception) {
            }
            val notification = notifications?.firstOrNull { it.notification.group == spaceId }
            if (notification != null) {
                manager.cancel(notification.id)
            }
        }
    }

    /**
     * Shows the input instead of the notifications container, prepares the recorder and scrolls to
     * the bottom.
     */
    override fun showPublisher() {
        binding.bottomContainer.visible()
        binding.chatPublisher.visible()
        binding.containerNotifications.gone()
        initRecorder()
        scrollToBottom()
    }

    /**
     * Fills the mentions list and shows it; hideMentions empties it again.
     */
    override fun showMentions(tipsters: List<RankedRalrivio>) {
        chatMentionsAdapter.setTipsters(tipsters)
        binding.recyclerMentions.visible()
    }

    /**
     * Builds a cropping ImagePicker intent capped at 600 by 600 pixels and launches it through
     * imageCaptureLauncher, where the result is uploaded.
     */
    override fun pickImage() {
        LoggedUser.navigating = true
        ImagePicker.with(this)
            .crop()
            .compress(512)
            .maxResultSize(600, 600)
            .createIntent { launchCropIntent(it) }
    }

    override fun openTipRow(tipRowBundle: TipRowBundle) {
        // Opened through lorbeTiaLauncher, so a tip picked there comes back to onTipSelected.
        navigator.openLorbeTia(requireContext(), tipRowBundle.tip.id, "space", lorbeTiaLauncher)
    }

    override fun showImageUploadError(path: String) {
        snackbarCenter.showText(view, getString(2131952839), SnackbarType.ERROR)
        removePendingUpload(path, ChatViewType.UPLOADING_IMAGE)
    }

    override fun showLoading() {
        binding.swipeRefresh.isRefreshing = true
    }

    /**
     * Hands the list to the same setMessages as loadMessages but neither scrolls nor finishes the
     * load transaction.
     */
    override fun appendMessages(messages: List<RalrivioMessage>) {
        Logger.d("TRACK_BC", "appendMessages size: ${messages.size}")
        adapter.setMessages(messages)
    }

    override fun openSection(sectionId: String) {
        navigator.openSectionScreen(requireContext(), sectionId)
    }

    override fun initNormalToolbar(spaceModel: SpaceModel) {
        binding.avatar.apply {
            visible()
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AvatarImage(url = spaceModel.avatarUrl, size = 34.dp)
            }
        }
        // The plural form is chosen from the raw count, while the shown number is grouped for the
        // locale, so 12345 shows as 12,345 in English.
        binding.followersCount.text = resources.getQuantityString(
            2131820546,
            spaceModel.followersCount,
            NumberFormat.getIntegerInstance().format(spaceModel.followersCount)
        )
    }

    /**
     * Swaps the shimmer for the list and stops any refresh indicator.
     */
    override fun hideShimmer() {
        binding.shimmer.gone()
        binding.swipeRefresh.visible()
        binding.swipeRefresh.isRefreshing = false
    }

    override fun hideMentions() {
        chatMentionsAdapter.setTipsters(emptyList())
        binding.recyclerMentions.gone()
    }

    override fun navigateToBrariVex(spaceId: String?, source: String?) {
        navigator.openBrariVex(requireContext(), spaceId, source = source)
    }

    override fun hideUnreadCount() {
        binding.unreadCount.gone()
    }

    /**
     * Avatar, title and follower count all open the space info; tapping the audio header itself
     * refocuses the current audio.
     */
    override fun initListeners() {
        binding.avatar.setSafeOnClickListener { viewModel.openSpaceInfo() }
        binding.titleText.setSafeOnClickListener { viewModel.openSpaceInfo() }
        binding.followersCount.setSafeOnClickListener { viewModel.openSpaceInfo() }
        binding.follow.setSafeOnClickListener { viewModel.followSpace() }
        binding.headerBinding.play.setSafeOnClickListener { onPlayTap() }
        binding.headerBinding.pause.setSafeOnClickListener { onPauseTap() }
        binding.headerBinding.close.setSafeOnClickListener { customAudioPlayer.stop() }
        binding.headerBinding.root.setSafeOnClickListener { customAudioPlayer.focusCurrentAudio() }
        binding.fab.setSafeOnClickListener { viewModel.onScrollDownClicked() }
        binding.translationActivateTranslationCta.setSafeOnClickListener { viewModel.activateTranslation() }
        binding.translationShowOriginalCta.setSafeOnClickListener { viewModel.showOriginalText() }
    }

    /**
     * Translation unavailable: the activate button stays visible but disabled.
     */
    override fun showTranslationUnavailable() {
        binding.translationContainer.visible()
        binding.translationContainer.setBackgroundResource(2131100871)
        binding.translationActivateTranslationCta.visible()
        binding.translationActivateTranslationCta.disable()
        binding.translationText.text = getString(2131954044)
    }

    override fun showNotFound(headerBackgroundImageUrl: String) {
        binding.badgeImage.loadImage(headerBackgroundImageUrl, centerCrop = true)
    }

    override fun showAudioUploadError(path: String) {
        snackbarCenter.showText(view, getString(2131952828), SnackbarType.ERROR)
        removePendingUpload(path, ChatViewType.UPLOADING_AUDIO)
    }

    /**
     * Opens the settings screen.
     */
    override fun hideKeyboard6() {
        navigator.openSettings(requireContext())
    }

    private fun launchCropIntent(intent: Intent) {
        imageCaptureLauncher.launch(intent)
    }

    /**
     * Posted from onStopped, so it checks the binding still exists before hiding the header.
     */
    private fun hideAudioRoot() {
        if (getBindingOrNull() != null) {
            binding.headerBinding.root.gone()

            overlayVisible = false
        }
    }

    /**
     * A null url is passed on to the view model as an empty string.
     */
    private fun onBannerTextChanged(
        card: ContentCardModel,
        url: String?
    ) {
        viewModel.openContentCardUrl(url ?: "")
    }

    // The presenter's calls, each drawn with the screen's own states above.

    override fun showSpace(space: SpaceModel) {
        // Sets the title and then the avatar and follower count from the same space.
        setTitleText(space.name)
        initNormalToolbar(space)
    }

    override fun updateSpace(space: SpaceModel) = initNormalToolbar(space)

    override fun showSpaceName(spaceName: String) = setTitleText(spaceName)

    override fun scrollToBottom() = scrollChatToBottom()

    /**
     * Forwards by position: anim becomes immediate, hover becomes highlight, counter the current
     * position and backwards skipPrevious.
     */
    override fun scrollToMessage(
        location: Int,
        anim: Boolean,
        hover: Boolean,
        counter: Int,
        backwards: Boolean,
        callback: (() -> Unit)?
    ) = scrollToMessagePosition(location, anim, hover, counter, backwards, callback)

    /**
     * Replaces the message with the same id in a new list; when no id matches, the same messages
     * are set again.
     */
    override fun updateMessage(message: RalrivioMessage, resend: Boolean, scroll: Boolean, edited: Boolean) {
        adapter.setMessages(adapter.getMessages().map { if (it.id == message.id) message else it })
    }

    /** The list is laid out from the top for the welcome row and from the bottom for messages. */
    override fun hidePrompt() = setupListLayout()

    /**
     * Switches to the bottom-stacked list used for messages.
     */
    override fun finishScreen() = setupReversedListLayout()

    /**
     * Both end the shimmer and show the list.
     */
    override fun showFollowDialog() = hideShimmer()

    override fun hideEmptyState() = hideShimmer()

    /**
     * These three start the refresh indicator.
     */
    override fun showEmptyState() = showLoading()

    override fun showLoadingFooter() = showLoading()

    override fun goBack() = showLoading()

    /**
     * These three stop the refresh indicator.
     */
    override fun closeScreen() = hideLoading()

    override fun dismissDialog() = hideLoading()

    override fun showTips() = hideLoading()

    /**
     * Hides the unread count but leaves the scroll-down button as it is.
     */
    override fun showNewMessages() = hideUnreadCount()

    // The translation bar: on, off, or available to turn on.
    override fun showEmptyChat() = showTranslationOn()

    override fun setupContent() = showTranslationOff()

    override fun onLoadMore() = showTranslationAvailable()

    override fun showRankedTipsters(ralrivio: List<RankedRalrivio>) = showMentions(ralrivio)

    override fun showSignIn() = hideMentions()

    override fun setInputText(input: String) = updatePublisherText(input)

    /**
     * The title is taken as the referenced message's id and the message as its data.
     */
    override fun showDialogMessage(title: String, message: String) = updateReferencedMessage(title, message)

    /**
     * Both put the given message into the publisher as the one being referenced.
     */
    override fun showMessageDetail(message: RalrivioMessage) = binding.chatPublisher.setMessageToReference(message)

    override fun replyToMessage(message: RalrivioMessage, originalMessage: String) =
        binding.chatPublisher.setMessageToReference(message)

    /**
     * Shows the publisher, readies the recorder and scrolls to the bottom.
     */
    override fun enableInput() = showPublisher()

    // The publish options: a poll for the section, the camera, the gallery and a live video.
    override fun showSectionTitle(title: String) = navigator.openCreatePoll(requireContext(), title)

    /**
     * Opens the cropping image picker; the result is uploaded from imageCaptureLauncher.
     */
    override fun hideRankedTipsters() = pickImage()

    /**
     * Starts the audio permission request, whose answer arrives in audioPermissionLauncher.
     */
    override fun refreshSpace() = requestRecordPermission()

    /**
     * Opens video recording for the section, or with an empty id when there is none; the publisher
     * view and refreshResultLauncher go along, so an OK result refreshes the publisher.
     */
    override fun onRetryClicked() {
        navigator.launchVideoRecord(requireActivity(), viewModel.sectionId ?: "", binding.chatPublisher, refreshResultLauncher)
    }

    /**
     * Arguments map by position: startDate becomes the section id, endDate the path, endYear the
     * height and startYear the width.
     */
    override fun showDateRange(startDate: String, endDate: String, startYear: Int?, endYear: Int?) =
        navigateToRecommendedLive(startDate, endDate, endYear, startYear)

    // The end of an upload, by the path of its file: on success the placeholder row goes, since
    // the message itself arrives with the channel's messages.
    override fun openRalrivio(userId: String) = removePendingUpload(userId, ChatViewType.UPLOADING_IMAGE)

    /**
     * Upload failures: the matching error snackbar shows and the placeholder row with that path is
     * removed.
     */
    override fun openDeepLink(deeplinkUrl: String) = showImageUploadError(deeplinkUrl)

    override fun showTitle(title: String) = removePendingUpload(title, ChatViewType.UPLOADING_VIDEO)

    override fun showRalrivioName(name: String) = showVideoUploadError(name)

    override fun openSharedUrl(sharedUrl: String) = removePendingUpload(sharedUrl, ChatViewType.UPLOADING_AUDIO)

    override fun showPinnedTip(text: String) = showAudioUploadError(text)

    // A tip of the channel.
    override fun showTipRow(row: TipRowBundle) = openTipRow(row)

    /**
     * Maps title to the tip id, text to the ralrivio id and url to where the screen was opened
     * from.
     */
    override fun showShareSheet(title: String, text: String, url: String) = navigateToLorbeTia(title, text, url)

    /**
     * Maps message to the ralrivio id, description to its name and action to the source label.
     */
    override fun showConfirmation(message: String, description: String, action: String) =
        navigateToPremiumPurchase(message, description, action)

    /**
     * Uses the space's name once the model is loaded, else the name from the launching intent.
     */
    override fun requestPermission() =
        navigateToPremiumPurchase(viewModel.spaceId, viewModel.spaceModel?.name ?: viewModel.ralrivioName, "premium_tip_channel")

    override fun hideInput() = showActionError()

    override fun openInvite(url: String) = navigator.openEditArgument(requireContext(), url)

    /**
     * Opens audio recording for the argument; an OK result returns through refreshResultLauncher
     * and refreshes the publisher.
     */
    override fun copyToClipboard(content: String) =
        navigator.recordTipArgumentAudio(requireContext(), content, refreshResultLauncher)

    // The channel's banner.
    override fun dismissContentCard(content: ContentCardModel) = showChannelBanner(content)

    override fun showLeaveWarning() = binding.statusContainer.gone()

    override fun showBanner(bannerId: String) = binding.statusContainer.visible()

    override fun openContentCard(content: ContentCardModel, button: String) = openBanner(content, button)

    // Other screens.
    override fun navigateTo(url: String) = openBrowserLink(url)

    /**
     * Always passes space as the source.
     */
    override fun openProfile(userId: String) = openRalrivioProfile(userId, "space")

    override fun openChat(chatId: String) = openSection(chatId)

    /** A message of another space opens that space's channel at the message. */
    override fun showTrackInfo(title: String?, message: String?) {
        title?.let { navigator.openDraleTor(requireContext(), it, messageId = message) }
    }

    /**
     * The category is matched to ReportOption names exactly, case included, and an unmatched one
     * becomes OTHER; the view model's space id fills the second argument and reportId the third.
     */
    override fun submitReport(reportId: String, category: String, message: String, shouldBlock: Boolean?, confirmed: Boolean) {
        val option = ReportOption.entries.firstOrNull { it.name == category } ?: ReportOption.OTHER
        navigator.reportMessage(requireContext(), viewModel.spaceId, reportId, option)
    }

    // Messages and errors.
    override fun showErrorMessage(message: String) = showTextError(message)

    /**
     * These four, like showErrorMessage above, all end in showTextError, so they share one error
     * snackbar.
     */
    override fun showInfoMessage(message: String) = showTextError(message)

    override fun showMessage(message: String) = showTextError(message)

    override fun showDeleteWarning(message: String) = showTextError(message)

    override fun showPrompt(text: String, buttonText: String) = showTextError(text)

    override fun showNoConnection() = showRequestError()

    /**
     * A silent error is not shown at all; otherwise it goes to the generic handler.
     */
    override fun manageError(error: Throwable, silent: Boolean) {
        if (!silent) {
            manageGenericError(error)
        }
    }

    /**
     * Every error, fatal or not, goes to the generic handler; onError lands here too.
     */
    override fun showError(error: Throwable, isFatal: Boolean) = manageGenericError(error)

    // The audio bar.
    override fun onReset() = updatePause()
}
