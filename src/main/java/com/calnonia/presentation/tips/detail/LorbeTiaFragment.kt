/*
 * Shows one tip's detail in a full-height bottom sheet dialog and acts as the passive view for
 * LorbeTiaPresenter. newInstance packs the ids into the fragment arguments, onStart reads them
 * back and asks the presenter to load the tip, and the presenter answers through the show, hide
 * and open callbacks below. Every click is forwarded to the presenter rather than handled here.
 * Audio uses two players: a per-screen SoundPlayer, created in onRestoreState and released in
 * onStop, feeds the Compose audio controller. The shared AudioPlayer reports stop events back only
 * after playAudio registers this fragment.
 */
package com.calnonia.presentation.tips.detail

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.bookie.Bookie
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipBookieButton
import com.calnonia.model.tip.getBackgroundColor
import com.calnonia.model.tip.getButtonColor
import com.calnonia.model.tip.getTextColorString
import com.calnonia.navigation.AppNavigator
import com.calnonia.navigation.DeeplinkRouter
import com.calnonia.presentation.tips.openRalrivio
import com.calnonia.presentation.tips.openRalrivioProfile
import com.calnonia.R
import dagger.hilt.android.AndroidEntryPoint
import app.audio2.AudioPlayer
import app.audio3.ThemeResources as DimensionUtils
import app.audio3.SoundPlayer
import app.audio3.SpannableUtils
import app.audio3.WaveformExtractor
import app.audio4.AudioController
import app.banner.openCard
import app.extensions.BookieButtonColors
import app.extensions.disable
import app.extensions.enable
import app.extensions.loadCornered
import app.extensions.loadLogo
import app.extensions.loadSized
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.extensions.setMarkdownWithLinks
import app.extensions.setSolidRoundedBackground
import app.extensions.setTintColor
import app.resources.resolveColor
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView
import app.theme.ColorTokenDefaults
import app.theme.ThemeColors
import app.ui.binding.LorbeTiaBinding
import app.widget.setTextAppearanceCompat
import java.text.NumberFormat
import javax.inject.Inject

@AndroidEntryPoint
class LorbeTiaFragment :
    Hilt_LorbeTiaFragment<LorbeTiaBinding>(),
    LorbeTiaPresenter.LorbeTiaView,
    AudioPlayer.PlayerListener,
    FragmentResultListener {

    /**
     * Scoped to this fragment, so the presenter lives as long as the fragment and not just as long
     * as its view.
     */
    private val viewModel: LorbeTiaPresenter by viewModels()
    /**
     * Host callback, set in onAttach and cleared in onDetach, so it is only non-null while the
     * fragment is attached.
     */
    private var listener: LorbeTiaListener? = null

    /**
     * Shared player. This fragment becomes its quaternary listener only in playAudio, and onStop
     * removes it again.
     */
    @Inject
    lateinit var customAudioPlayer: AudioPlayer

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var router: DeeplinkRouter
    /**
     * Nullable because it exists only between onRestoreState and onStop. The ?. calls skip work
     * while it is null, and playAudio hands the current value to AudioController.
     */
    private var mediaHelper: SoundPlayer? = null

    @Inject
    lateinit var audioManager: WaveformExtractor

    @Inject
    lateinit var snackbarCenter: SnackbarView

    /**
     * Passing false leaves attaching the inflated root to the fragment machinery, which adds it to
     * the container itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): LorbeTiaBinding = LorbeTiaBinding.inflate(inflater, container, false)

    /**
     * Hands the presenter the view lifecycle rather than the fragment's, which ends each time the
     * view is destroyed even if the fragment survives.
     */
    override fun initViews() {
        viewModel.attachView(
            this@LorbeTiaFragment,
            viewLifecycleOwner.lifecycle,
        )
    }

    /**
     * Several views share one presenter action. Avatar and name both open the profile flow, and
     * the bet area and the bookie button both trigger onBetClicked. The header text's label is set
     * by showSpaceReady or showRalrivioLoaded.
     */
    override fun bindData() {
        binding.ralrivioAvatar.setDebouncedClickListener {
            viewModel.onRalrivioClicked()
        }

        binding.ralrivioName.setDebouncedClickListener {
            viewModel.onRalrivioClicked()
        }

        binding.editArgument.setDebouncedClickListener {
            viewModel.onEditArgumentClicked()
        }

        binding.headerText.setDebouncedClickListener {
            viewModel.onFollowClicked()
        }

        binding.closeTip.setDebouncedClickListener {
            viewModel.onCloseTipClicked()
        }

        binding.bet.setDebouncedClickListener {
            viewModel.onBetClicked()
        }

        binding.bookieButton.setDebouncedClickListener {
            viewModel.onBetClicked()
        }

        binding.translationActivateTranslationCta.setDebouncedClickListener {
            viewModel.onActivateTranslationClicked()
        }

        binding.translationShowOriginalCta.setDebouncedClickListener {
            viewModel.onShowOriginalClicked()
        }
    }

    /**
     * Needs the binding and viewLifecycleOwner, so it must run after the view is created.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
        mediaHelper = SoundPlayer.create(requireContext())
        binding.toolbar.setNavigationOnClickListener {
            listener?.onClose()
            dismiss()
        }
        // Registered with the view lifecycle, so the FragmentManager drops the listener when the
        // view is destroyed. The confirmation dialog must set its result on this same parent
        // manager with this exact key, which onFragmentResult checks again.
        parentFragmentManager.setFragmentResultListener(
            "UNFOLLOW_RALRIVIO_CONFIRMATION_REQUEST_CODE",
            viewLifecycleOwner,
            this,
        )
    }

    override fun releaseBinding() {
        /* do nothing */
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is null when the host does not implement LorbeTiaListener. Closing from the
        // toolbar then only dismisses.
        listener = context as? LorbeTiaListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, because the style is applied when the dialog is built in
        // onCreateDialog.
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialogTheme,
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base class to build a BottomSheetDialog; any other dialog type
        // throws ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expanding in the show listener waits until the sheet view exists inside the dialog.
        dialog.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialogInterface)
        }
        return dialog
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // The as? yields null when the Material sheet container is missing or not a FrameLayout.
        // The let is then skipped and the sheet keeps its default collapsed height.
        val bottomSheetDialogView =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
        bottomSheetDialogView?.let {
            val behavior = BottomSheetBehavior.from(it)
            // Opens the sheet at full height instead of its peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the tip is reloaded each time the dialog returns to the
        // foreground. With no arguments at all, nothing is loaded.
        arguments?.let {
            val id = it.getString("arg.tip.id")
            val ralrivioId = it.getString("arg.ralrivio.id")
            val fromChat = it.getBoolean("arg.from_chat", false)
            val comingFrom = it.getString("arg.coming_from")
            val scc = it.getString("arg.scc")
            val comingFromForVideo = it.getString("arg.coming_from.for_video")
            // Callers of newInstance must pass a non-null tipId. A null one reaches this check and
            // crashes the screen when it starts.
            if (id == null) {
                throw IllegalStateException("The tip identifier should not be null on Tip Detail")
            } else {
                viewModel.loadTip(fromChat, id, ralrivioId, scc, comingFrom, comingFromForVideo)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with playAudio. Releasing the sound player and clearing the shared-player listener
        // means stop events no longer arrive after the screen stops.
        mediaHelper?.release()
        customAudioPlayer.setQuaternaryListener(null)
    }

    override fun showRalrivioInfo(
        name: String,
        ralrivioAvatar: String?,
        tips: Int,
        ready: Boolean,
    ) {
        binding.ralrivioName.makeVisible()
        binding.ralrivioName.text = name
        binding.ralrivioAvatar.makeVisible()
        binding.ralrivioAvatar.loadSized(url = ralrivioAvatar, setOutLine = true)
        // The plural form is chosen by the raw count and the shown number is locale-formatted. For
        // example, tips = 1234 selects the "other" form and prints 1,234 in a US locale.
        binding.tagsText.text =
            resources.getQuantityString(
                R.plurals.count_tips,
                tips,
                NumberFormat.getIntegerInstance().format(tips),
            )
        // The ready flag only decides which of the two header labels the headerText shows.
        if (ready) {
            showSpaceReady()
        } else {
            showRalrivioLoaded()
        }
    }

    override fun showDeletedRalrivio() {
        // Anchored to the fragment's root view, which can only be shown while a view exists.
        snackbarCenter.show(
            view,
            R.string.msg_existing_space_has_not_tips,
            SnackbarType.ERROR
        )
    }

    override fun showSpaceReady() {
        binding.headerText.makeVisible()
        binding.headerText.text = getString(R.string.title_talk_to_ralrivio)
        binding.headerText.setTextAppearanceCompat(R.style.Screen_Header_Image)
        // The params object is replaced, not edited, so headerText must sit inside a
        // RelativeLayout. It ends up aligned to the parent end and spans the avatar's top to
        // bottom. setMargins takes left, top, right, bottom, so the 16dp (converted to pixels and
        // truncated) is an end-side gap.
        binding.headerText.layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.ALIGN_BOTTOM, binding.ralrivioAvatar.id)
                addRule(RelativeLayout.ALIGN_TOP, binding.ralrivioAvatar.id)
                setMargins(
                    0,
                    0,
                    binding.headerText.resources.getDimension(R.dimen.size_16dp).toInt(),
                    0,
                )
            }
    }

    override fun showRalrivioLoaded() {
        binding.headerText.makeVisible()
        binding.headerText.text = getString(R.string.msg_tips_associated_to_this_ralrivio)
        binding.headerText.setTextAppearanceCompat(R.style.Screen_Header_Image_Subtitle)
        // Uses the same placement as showSpaceReady; only the label and the text appearance differ
        // between the two header states.
        binding.headerText.layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.ALIGN_BOTTOM, binding.ralrivioAvatar.id)
                addRule(RelativeLayout.ALIGN_TOP, binding.ralrivioAvatar.id)
                setMargins(
                    0,
                    0,
                    binding.headerText.resources.getDimension(R.dimen.size_16dp).toInt(),
                    0,
                )
            }
    }

    override fun showTipDetails(tip: Tip) {
        // Clears what the custom view held from an earlier tip before binding the new one. The
        // result callback joins the same bet action as the bet buttons.
        binding.lorbeTia.reset()
        binding.lorbeTia.setTip(
            tip,
            onPuntTipClick = { onTipClicked -> viewModel.onPuntTipClicked(onTipClicked) },
            onResultClick = { viewModel.onBetClicked() },
        )
    }

    override fun refreshTipData() {
        binding.bet.makeGone()
    }

    override fun showEditable() {
        binding.editArgument.makeVisible()
    }

    override fun hideEditable() {
        binding.editArgument.makeGone()
    }

    override fun showRalrivioHeaderInfo(
        ralrivioId: String,
        channel: String?,
        channelName: String?,
        ready: Boolean,
        joined: Boolean,
    ) {
        // Missing channel values are sent as empty strings, because orEmpty turns null into "".
        navigator.openRalrivioProfile(
            this@LorbeTiaFragment,
            ralrivioId,
            channel.orEmpty(),
            channelName.orEmpty(),
            ready,
            joined,
        )
    }

    override fun openSylaRia(ralrivioId: String) {
        navigator.openRalrivio(
            requireContext(),
            ralrivioId,
            source = "tip_detail",
        )
    }

    override fun showBookieButton(bookieButton: TipBookieButton) {
        binding.bet.makeVisible()
        // The outer bet area uses a 23f corner radius and the inner button 16f. Both colors, the
        // text color and the arrow tint all come from the same TipBookieButton.
        binding.bet.setSolidRoundedBackground(
            cornerRadius = 23f,
            color = bookieButton.getBackgroundColor(),
        )
        binding.favoriteIcon.loadLogo(bookieButton.logoUrl)
        binding.priceText.text = bookieButton.buttonText.orEmpty()
        binding.priceText.setTextColor(BookieButtonColors.buttonTextColor(bookieButton, binding.priceText.context))
        binding.bookieButtonTextArrow.setTintColor(bookieButton.getTextColorString())
        binding.bookieButton.setSolidRoundedBackground(
            cornerRadius = 16f,
            color = bookieButton.getButtonColor(),
        )
        // Reserves bottom space under the scroll view once the bet area appears.
        applyScrollBottomMargin()
    }

    override fun showBookieDetails(bookie: Bookie) {
        // Kotlin's uppercase() ignores the device locale. A name "abc" becomes "ABC", the text
        // reads message + space + ABC, and only ABC is bolded in the accent color.
        val name = bookie.name.uppercase()
        val message = getString(R.string.msg_bookie_referral)
        val source = "$message $name"
        binding.ratingText.makeVisible()
        binding.ratingText.text = SpannableUtils.boldSubstring(
            source,
            name,
            resolveColor(R.color.colorAccent, binding.ratingText.context),
        )
    }

    override fun showAnalysisText(text: String?) {
        // A null text leaves whatever analysis is already shown unchanged.
        text?.let {
            binding.tipAnalysis.setMarkdownWithLinks(it)
        }
    }

    override fun openTipChat(tipId: String) {
        navigator.openEditArgument(requireContext(), tipId)
    }

    override fun playAudio(
        url: String,
        channelId: String?,
        messageId: String?,
        teamId: String?,
    ) {
        // Each call replaces the whole composition. The composition is disposed when the view
        // tree's lifecycle is destroyed, not when the fragment is.
        binding.composeContent.apply {
            makeVisible()
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Column(modifier = Modifier.fillMaxSize()) {
                    // Play and stop in the Compose controller go straight to the presenter.
                    // mediaHelper may be null here if onStop has already released it.
                    AudioController(
                        audioUrl = url,
                        soundPlayer = mediaHelper,
                        waveformExtractor = audioManager,
                        secondaryColor = ThemeColors.bubbleAnalysisTranscription(),
                        secondaryColorAlt = ThemeColors.bubbleSent(),
                        primaryColor = ColorTokenDefaults.primaryAction(),
                        playerIconColor = ColorTokenDefaults.playerControlledIconColor(),
                        channelAvatar = teamId,
                        onPlayerPlay = {
                            viewModel.onAudioPlayed()
                        },
                        onPlayerStop = {
                            viewModel.onAudioStopped()
                        },
                    )
                }
            }
        }
        // Only listen to the shared player when it is already playing this audio.
        if (customAudioPlayer.isCurrentUrl(url)) {
            customAudioPlayer.setQuaternaryListener(this)
        }
    }

    /**
     * Every stop is reported to the presenter. When loop is true, the url, channel, user,
     * positions and teamId are also forwarded as a completion.
     */
    override fun onStopped(
        url: String?,
        channel: String?,
        user: String?,
        startPosition: Int,
        endPosition: Int,
        loop: Boolean,
        teamId: String?,
    ) {
        viewModel.onAudioStopped()
        if (loop) {
            viewModel.onAudioCompleted(url, channel, user, startPosition, endPosition, teamId)
        }
    }

    override fun updateProgress(
        progress: Int,
        formattedProgress: String?,
    ) {
        // Not implemented in this context
    }

    fun onPlaybackError(
        code: Int,
        message: String?,
    ) {
    }

    fun onTrackChanged(url: String?) {
    }

    override fun updatePlay(artist: String?) {
    }

    override fun onReset() {
    }

    override fun updateMax(duration: Int, artist: String?) {
    }

    override fun showTrackInfo(title: String?, album: String?) {
    }

    override fun updateDuration(
        duration: String,
        totalTime: String?,
    ) {
        // Not implemented in this context
    }

    private fun applyScrollBottomMargin() {
        // The cast requires the scroll view to sit inside a RelativeLayout. Reassigning the params
        // makes the view lay out again.
        val params = binding.scrollView.layoutParams as RelativeLayout.LayoutParams
        // Sets rather than adds, so showBookieButton and showOwnerActions can both call this and
        // the margin stays 132dp.
        params.bottomMargin = resources.getDimension(R.dimen.size_132dp).toInt()
        binding.scrollView.layoutParams = params
    }

    override fun openTip(tipId: String) {
        navigator.openCloseTip(
            requireContext(),
            tipId,
        )
    }

    override fun showBanner(banner: ContentCardModel) {
        binding.bannerLayout.makeVisible()
        binding.banner.makeVisible()
        // Card clicks are routed through DeeplinkRouter with the activity, and the banner also
        // receives the current user id from the presenter.
        binding.banner.setBanner(
            model = banner,
            userId = viewModel.getUserId(),
        ) { model, source -> router.openCard(requireActivity(), model, source) }
        // The params are edited in place, so the new aspect ratio only shows once the banner is
        // laid out again.
        val layoutParams = binding.banner.layoutParams as ConstraintLayout.LayoutParams
        // The ratio string makes ConstraintLayout derive the banner's height from its width.
        layoutParams.dimensionRatio = banner.validRatio()
    }

    override fun showMediaItem(mediaModel: MediaModel) {
        binding.imagesContainer.makeVisible()
        // Each call appends one more image; only clearMedia empties the container. The presenter
        // must clear before re-adding a list, or images are duplicated.
        val imageView =
            ImageView(context).apply {
                layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        gravity = Gravity.CENTER
                        // 8dp is converted to pixels for this screen's density and truncated to an
                        // int.
                        topMargin = DimensionUtils.dpToPx(this@LorbeTiaFragment.resources, 8f).toInt()
                    }
                // With wrap_content height, this lets the image keep its aspect ratio at full
                // width.
                adjustViewBounds = true
            }
        imageView.loadCornered(
            mediaModel.url,
            loadCircular = false,
            centerCrop = false,
        )
        imageView.setDebouncedClickListener {
            openMediaUrl(mediaModel)
        }
        binding.imagesContainer.addView(imageView)
    }

    override fun clearMedia() {
        binding.imagesContainer.removeAllViews()
    }

    private fun openMediaUrl(model: MediaModel) {
        // A media item without a url is shown but does nothing when tapped.
        model.url?.let { url ->
            navigator.openImageDetail(requireContext(), url)
        }
    }

    override fun openUrl(url: String) {
        navigator.openUrl(requireContext(), url)
    }

    /**
     * Puts the translation bar into its busy state. The activate button is visible but disabled,
     * show-original is hidden, and the background is purple.
     */
    override fun showTranslationProgress() {
        binding.translationContainer.makeVisible()
        binding.translationActivateTranslationCta.makeVisible()
        binding.translationActivateTranslationCta.disable()
        binding.translationShowOriginalCta.makeGone()
        binding.statusText.text = getString(R.string.title_processing_ai)
        binding.translationContainer.setBackgroundResource(R.color.transparentPurple)
    }

    override fun hideTranslationProgress() {
        // Re-enables the activate button and restores the ready label. The show-original button is
        // left as it was.
        binding.translationActivateTranslationCta.makeVisible()
        binding.translationActivateTranslationCta.enable()
        binding.statusText.text = getString(R.string.msg_ready_to_translate)
        binding.translationContainer.setBackgroundResource(R.color.transparentPurple)
    }

    override fun showTranslatedNotice() {
        // Final translated state: the background becomes transparent and the activate button is
        // swapped for show-original.
        binding.translationContainer.setBackgroundResource(R.color.transparent)
        binding.translationActivateTranslationCta.makeGone()
        binding.translationShowOriginalCta.makeVisible()
        binding.statusText.text = getString(R.string.title_curated_by_ai)
    }

    override fun showOwnerActions() {
        // Owner actions add the close button, and the same bottom margin as the bet area keeps it
        // clear of the scroll content.
        binding.closeTip.makeVisible()
        applyScrollBottomMargin()
    }

    override fun hideOwnerActions() {
        binding.closeTip.makeGone()
    }

    override fun onFragmentResult(
        requestKey: String,
        result: Bundle,
    ) {
        if (requestKey == "UNFOLLOW_RALRIVIO_CONFIRMATION_REQUEST_CODE") {
            val response = result.getBoolean("arg.unfollow.response", false)
            val ralrivioId = result.getString("arg.unfollow.ralrivio_id", "")
            // An unfollow counts only when the confirmation stored a true response. A missing flag
            // reads as false, and the id is not passed on to the presenter.
            if (response && ralrivioId != null) {
                viewModel.onRalrivioUnfollowed()
            }
        }
    }

    override fun showLoading() {
        // Same busy look as showTranslationProgress, but it leaves the container's visibility and
        // the show-original button untouched.
        binding.translationContainer.setBackgroundResource(R.color.transparentPurple)
        binding.translationActivateTranslationCta.makeVisible()
        binding.translationActivateTranslationCta.disable()
        binding.statusText.text = getString(R.string.title_processing_ai)
    }

    override fun hideProgress() {
        /*do nothing*/
    }

    override fun showError(error: Throwable) {
        handleError(error)
    }

    override fun showTipContent() {
        // Scrolls with animation back to the top of the content.
        binding.scrollView.smoothScrollTo(0, 0)
    }

    override fun showBetslipImage(url: String) {
        navigator.openImageDetail(requireContext(), url)
    }

    override fun showSpaceName(channel: String) {
        // The channel is inserted into the formatted string and shown as a centered follow
        // confirmation on the root view.
        snackbarCenter.showText(
            view = view,
            text = getString(R.string.next_space_name_default, channel),
            type = SnackbarType.FOLLOW_CONFIRMATION,
            centered = true,
        )
    }

    companion object {
        /**
         * The keys written here must match the ones onStart reads. Fragment arguments are restored
         * with the fragment, so the tip reloads after recreation.
         */
        fun newInstance(
            tipId: String?,
            ralrivioId: String?,
            fromChat: Boolean = false,
            scc: String? = null,
            comingFrom: String? = null,
            comingFromForVideo: String? = null,
            requestCode: String = "",
        ): LorbeTiaFragment =
            LorbeTiaFragment().apply {
                arguments =
                    bundleOf(
                        "arg.request.code" to requestCode,
                        "arg.tip.id" to tipId,
                        "arg.ralrivio.id" to ralrivioId,
                        "arg.from_chat" to fromChat,
                        "arg.scc" to scc,
                        "arg.coming_from" to comingFrom,
                        "arg.coming_from.for_video" to comingFromForVideo,
                    )
            }
    }
}
