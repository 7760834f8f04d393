/*
 * Runs the edit screen for a tip's argument, which holds a text, four image slots and one audio
 * clip, as the view half of EditArgumentPresenter. User actions go to the presenter, and the
 * presenter answers through the EditArgumentView callbacks implemented here (show*,
 * enableSave/disableSave, clearAudio, finishScreen). loadData reads the tip id from the host
 * activity's intent and starts loading. Image results come back from an options sheet through
 * onFragmentResult, from an ImagePicker crop flow and from the system photo picker. Each is turned
 * into (path, height, width) triples for saveImages. LoggedUser.isNavigating is set to true before
 * each image picker launch and reset to false in that launcher's result handler.
 */
package com.calnonia.presentation.tips.edit_argument

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.IntentCompat
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.github.dhaval2404.imagepicker.ImagePicker
import com.calnonia.R
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.user.LoggedUser
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.base.BaseFragment
import app.audio4.AudioController
import app.audio3.ThemeResources as DimensionConverter
import app.audio3.SoundPlayer
import app.audio3.WaveformExtractor
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SearchScreenBinding
import app.extensions.disable
import app.extensions.enable
import app.extensions.loadCornered
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.saveBitmapToTemp
import app.extensions.setDebouncedClickListener
import app.extensions.setVisibleIf
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.audio2.logVerbose
import com.calnonia.presentation.tips.edit_argument.options.ImagePublishOption
import app.tip.status.getResourceDrawable
import app.tip.status.randomAlphanumeric

@AndroidEntryPoint
class EditArgumentFragment : Hilt_EditArgumentFragment<SearchScreenBinding>(), EditArgumentPresenter.EditArgumentView,
    FragmentResultListener {

    @Inject
    override lateinit var navigator: AppNavigator

    @Inject
    lateinit var audioManager: WaveformExtractor

    /**
     * Scoped to this fragment through viewModels(), so the presenter outlives view recreation
     * while binding does not.
     */
    private val viewModel: EditArgumentPresenter by viewModels()
    /**
     * Created in bindObservers and released and nulled in clearViewRefs, so it only exists while
     * the view does; showAudioUrl passes whatever value it holds when the composition is built.
     */
    private var audioPlayer: SoundPlayer? = null
    /**
     * Kept as one instance so the same listener can be removed in onClearTextClicked and added
     * again in showAnalysis.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            // Trimmed before sending, so typing "  hi " stores "hi", and input made only of spaces
            // counts as empty and hides the delete button.
            val argument = binding.argument.text.toString().trim()
            viewModel.setArgument(argument)
            binding.delete.setVisibleIf(argument.isNotEmpty())
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

        }

    }

    /**
     * The launchers are fields because registerForActivityResult has to be called while the
     * fragment is being created, not later from a click.
     */
    private val mediaSelectionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleMediaSelected(result)
    }
    private val mediaPickerLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        handlePickedUri(uri)
    }
    private val imageCropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleCropResult(result)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): SearchScreenBinding {
        return SearchScreenBinding.inflate(inflater, container, false)
    }

    override fun enableSave() {
        binding.save.enable()
    }

    /**
     * A null image shows the placeholder centred with 18dp padding; a real image is stretched with
     * FIT_XY and only 1dp padding. The other three slot methods apply the same rule to their own
     * view.
     */
    override fun showFirstImage(image: MediaModel?) {
        binding.image1.loadCornered(image?.url, placeholder = R.drawable.ic_audio, cornerRadius = R.dimen.image_corner_radius)
        binding.image1.scaleType = if (image == null) ImageView.ScaleType.CENTER_INSIDE else ImageView.ScaleType.FIT_XY
        val pad = DimensionConverter.dpToPx(resources, if (image == null) 18f else 1f).toInt()
        binding.image1.setPadding(pad, pad, pad, pad)
    }

    /**
     * Swaps the record prompt for the player. DisposeOnViewTreeLifecycleDestroyed ends the
     * composition along with the view, the same point at which clearViewRefs releases audioPlayer.
     */
    override fun showAudioUrl(audioUrl: String) {
        binding.audioInfo.makeGone()
        binding.recordAudioCta.makeGone()
        binding.recordAudioContainer.makeGone()
        binding.deleteAudio.makeVisible()
        binding.audioComposeView.makeVisible()
        binding.audioComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.audioComposeView.setContent {

            Column(modifier = Modifier.fillMaxWidth()) {
                AudioController(
                    audioUrl = audioUrl,
                    soundPlayer = audioPlayer,
                    audioManager = audioManager,
                    onStart = { viewModel.onStart5() },
                    onStop = { viewModel.onStop5() }
                )
            }
        }
    }

    override fun initViews() {
        // Attaching with the view lifecycle, not the fragment's own, ties presenter callbacks to
        // the period when binding is valid.
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun showFourthImage(image: MediaModel?) {
        binding.image4.loadCornered(image?.url, placeholder = R.drawable.ic_audio, cornerRadius = R.dimen.image_corner_radius)
        binding.image4.scaleType = if (image == null) ImageView.ScaleType.CENTER_INSIDE else ImageView.ScaleType.FIT_XY
        val pad = DimensionConverter.dpToPx(resources, if (image == null) 18f else 1f).toInt()
        binding.image4.setPadding(pad, pad, pad, pad)
    }

    override fun bindObservers() {
        // The player is created here, before any audio is shown, so that showAudioUrl has a player
        // to hand to AudioController.
        audioPlayer = SoundPlayer.create(requireContext())
        initToolbar(
            toolbar = binding.toolbar,
            title = getString(R.string.edit_argument_header),
            showBack = true,
            centerTitle = true,
            backIcon = getResourceDrawable(R.drawable.ic_arrow_back, requireContext())
        )
    }

    override fun clearViewRefs() {
        audioPlayer?.release()
        audioPlayer = null
    }

    /**
     * If the activity has no extras, nothing is loaded, but the result listener is still
     * registered. Extras that lack a tip id throw and stop the screen. "arg.to_audio" defaults to
     * false.
     */
    override fun loadData() {
        val extras = activity?.intent?.extras
        if (extras != null) {
            val tipId = extras.getString("arg.tip.id")
            val toAudio = extras.getBoolean("arg.to_audio", false)
            if (tipId != null) {
                viewModel.loadArgument(tipId, toAudio)
            } else {
                throw IllegalStateException("The tip identifier should not be null on Edit Argument")
            }
        }
        // Registered with viewLifecycleOwner so the listener is removed with the view; results
        // posted on the parent manager under this key reach onFragmentResult.
        parentFragmentManager.setFragmentResultListener("TIP_ARGUMENT_EDIT_MEDIA", viewLifecycleOwner, this)
    }

    /**
     * Launches ImagePicker's crop and compress flow with results capped at 600x600; the result is
     * handled in handleCropResult.
     */
    override fun showPendingImageType(imageType: ImageType) {
        LoggedUser.isNavigating = true
        ImagePicker.with(this).crop().compress(512).maxResultSize(600, 600).createIntent { intent ->
            imageCropLauncher.launch(intent)
        }
    }

    /**
     * A tile tap only reports its slot to the presenter; no picker is opened directly from here.
     */
    private fun onImage1Tapped() {
        viewModel.selectImage(ImageType.IMAGE_1)
    }

    private fun onImage2Tapped() {
        viewModel.selectImage(ImageType.IMAGE_2)
    }

    private fun onImage3Tapped() {
        viewModel.selectImage(ImageType.IMAGE_3)
    }

    private fun onImage4Tapped() {
        viewModel.selectImage(ImageType.IMAGE_4)
    }

    override fun showError(error: Throwable) {
        manageGenericError(error)
    }

    /**
     * Null or empty text hides the field and shows the write-text prompt. Otherwise the text is
     * set and the cursor moved to its end.
     */
    override fun showAnalysis(argument: String?) {
        if (argument.isNullOrEmpty()) {
            binding.argument.makeGone()
            binding.writeTextContainer.makeVisible()
            binding.argument.setText("")

        } else {
            binding.writeTextContainer.makeGone()
            binding.argument.makeVisible()
            binding.argument.setText(argument)
            binding.argument.setSelection(argument.length)
        }
        // Added after setText, so filling the field here does not call setArgument through the
        // watcher.
        binding.argument.addTextChangedListener(textWatcher)
        binding.delete.setVisibleIf(argument.isNullOrEmpty().not())
    }

    override fun finishScreen() {
        requireActivity().finish()
    }

    override fun showSecondImage(image: MediaModel?) {
        binding.image2.loadCornered(image?.url, placeholder = R.drawable.ic_audio, cornerRadius = R.dimen.image_corner_radius)
        binding.image2.scaleType = if (image == null) ImageView.ScaleType.CENTER_INSIDE else ImageView.ScaleType.FIT_XY
        val pad = DimensionConverter.dpToPx(resources, if (image == null) 18f else 1f).toInt()
        binding.image2.setPadding(pad, pad, pad, pad)
    }

    /**
     * Reverses showAudioUrl, bringing back the record controls and hiding the player and its
     * delete button.
     */
    override fun clearAudio() {
        binding.deleteAudio.makeGone()
        binding.audioComposeView.makeGone()
        binding.recordAudioCta.makeVisible()
        binding.audioInfo.makeVisible()
        binding.recordAudioContainer.makeVisible()
    }

    override fun disableSave() {
        binding.save.disable()
    }

    /**
     * Opens the system photo picker limited to images; the chosen URI goes to handlePickedUri.
     */
    override fun showImageCleared(imageType: ImageType) {
        LoggedUser.isNavigating = true
        mediaPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * Passes mediaSelectionLauncher so that the recording screen's result lands in
     * handleMediaSelected.
     */
    override fun showArgumentText(tipId: String) {
        navigator.recordTipArgumentAudio(requireContext(), tipId, mediaSelectionLauncher)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "TIP_ARGUMENT_EDIT_MEDIA" -> {
                // Both values are enum ordinals, and a missing key falls back to 0, the first
                // entry. An index past the end of entries throws IndexOutOfBoundsException.
                val publishOptionIndex = result.getInt("arg_publish_option", 0)
                val imageTypeIndex = result.getInt("arg_image_type", 0)
                val imageType = ImageType.entries[imageTypeIndex]
                val publishOption = ImagePublishOption.entries[publishOptionIndex]
                // TAKE, DELETE and CHANGE each map to one presenter call; any other option is
                // ignored.
                when (publishOption) {
                    ImagePublishOption.TAKE -> {
                        viewModel.requestImageType(imageType)
                    }

                    ImagePublishOption.DELETE -> {
                        viewModel.removeImage(imageType)
                    }

                    ImagePublishOption.CHANGE -> {
                        viewModel.clearImage(imageType)
                    }

                    else -> {}
                }
            }
        }
    }

    override fun showImageExists(imageType: ImageType) {
        // The navigator is handed this fragment, so the sheet is skipped when the fragment is no
        // longer added.
        if (!isAdded) return
        navigator.showArgumentImageOptions(this, imageType)
    }

    /**
     * All clicks are debounced, so rapid repeated taps do not start duplicate saves or pickers.
     */
    override fun setupAdapters() {
        binding.save.setDebouncedClickListener {
            onSaveClicked()
        }
        binding.recordAudioCta.setDebouncedClickListener {
            onRecordAudioClicked()
        }
        binding.delete.setDebouncedClickListener {
            onClearTextClicked()
        }
        binding.footerText.setDebouncedClickListener {
            onTextOptionClicked()
        }
        binding.deleteAudio.setDebouncedClickListener {
            onDeleteAudioClicked()
        }
        binding.image1.setDebouncedClickListener { onImage1Tapped() }
        binding.image2.setDebouncedClickListener { onImage2Tapped() }
        binding.image3.setDebouncedClickListener { onImage3Tapped() }
        binding.image4.setDebouncedClickListener { onImage4Tapped() }
    }

    override fun showThirdImage(image: MediaModel?) {
        binding.image3.loadCornered(image?.url, placeholder = R.drawable.ic_audio, cornerRadius = R.dimen.image_corner_radius)
        binding.image3.scaleType = if (image == null) ImageView.ScaleType.CENTER_INSIDE else ImageView.ScaleType.FIT_XY
        val pad = DimensionConverter.dpToPx(resources, if (image == null) 18f else 1f).toInt()
        binding.image3.setPadding(pad, pad, pad, pad)
    }

    /**
     * Resets the navigation flag whether or not the crop succeeded. Only RESULT_OK with a URI that
     * has a path goes on.
     */
    private fun handleCropResult(result: ActivityResult) {
        LoggedUser.isNavigating = false
        val resultCode = result.resultCode
        val data = result.data
        if (resultCode == Activity.RESULT_OK) {
            val data: Uri? = data?.data
            if (data != null) {
                data.path?.let { path ->
                    val bitmap = BitmapFactory.decodeFile(path)
                    val triple = Triple(
                        first = path,
                        second = bitmap?.height ?: 0,
                        third = bitmap?.width ?: 0
                    )
                    viewModel.saveImages(listOf(triple))
                    // Recycled right after, since only the dimensions were needed and the
                    // presenter receives the path, not the bitmap.
                    bitmap?.recycle()
                }
            }
        }
    }

    private fun handlePickedUri(uri: Uri?) {
        LoggedUser.isNavigating = false
        if (uri != null && uri.path != null) {
            // Any exception from taking the persistable permission is swallowed, so the selection
            // still goes on.
            try {
                requireContext().contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } catch (ex: Exception) {

            }
            logVerbose("PhotoPicker", "Selected URI: $uri")
            logVerbose("PhotoPicker", "Selected URI path: ${uri.path}")
            val type = requireContext().contentResolver.getType(uri)
            logVerbose("PhotoPicker", "Selected type: $type")
            // Only MIME types starting with "image" go on; any other type, or an unknown one, ends
            // the handler without a call to the presenter.
            if (type != null && type.startsWith("image")) {
                val inputStream = requireContext().contentResolver.openInputStream(uri)
                // Decoded here, then written to a temp file off the main thread on
                // Dispatchers.Default under a random alphanumeric name.
                val bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream?.close()
                lifecycleScope.launch(Dispatchers.Default) {
                    // If decoding failed, or saving returned null, the URI's own path is used. A
                    // failed decode therefore sends (uri.path, 0, 0).
                    val pathReal = if (bitmap != null) {
                        val filePath = bitmap.saveBitmapToTemp(
                            context = requireContext(),
                            fileName = randomAlphanumeric()
                        )
                        filePath ?: uri.path!!
                    } else {
                        uri.path!!
                    }
                    logVerbose("PhotoPicker", "Selected File pathReal: $pathReal")
                    val triple = Triple(
                        first = pathReal,
                        second = bitmap?.height ?: 0,
                        third = bitmap?.width ?: 0
                    )
                    viewModel.saveImages(listOf(triple))
                }
            }
        } else {
            logVerbose("PhotoPicker", "No media selected")
        }
    }

    /**
     * On RESULT_OK the MediaModel under "arg.media.selected" is read. A missing extra gives null,
     * which is still passed to setAudio; a cancelled result does nothing.
     */
    private fun handleMediaSelected(result: ActivityResult) {
        LoggedUser.isNavigating = false
        if (result.resultCode == Activity.RESULT_OK) {
            val mediaModel = result.data?.let { data ->
                IntentCompat.getParcelableExtra(data, "arg.media.selected", MediaModel::class.java)
            }
            viewModel.setAudio(mediaModel)
        }
    }

    private fun onSaveClicked() {
        viewModel.saveArgument()
    }

    /**
     * Does not open the recorder itself; the recording screen is opened in showArgumentText when
     * the presenter calls it.
     */
    private fun onRecordAudioClicked() {
        viewModel.showTipArgument()
    }

    private fun onClearTextClicked() {
        // The watcher is removed first so that showAnalysis("") does not send the empty text
        // through afterTextChanged. setArgument("") sends it explicitly instead, and showAnalysis
        // then adds the watcher again.
        binding.argument.removeTextChangedListener(textWatcher)
        viewModel.setArgument("")
        showAnalysis("")
    }

    /**
     * Reveals the field hidden by the write-text prompt, then focuses it and opens the keyboard so
     * typing can start at once.
     */
    private fun onTextOptionClicked() {
        binding.writeTextContainer.makeGone()
        binding.argument.makeVisible()
        binding.argument.requestFocus()
        showKeyboard(binding.argument)
    }

    /**
     * Only asks the presenter to drop the audio; no views are changed in this method.
     */
    private fun onDeleteAudioClicked() {
        viewModel.removeAudio()
    }
}
