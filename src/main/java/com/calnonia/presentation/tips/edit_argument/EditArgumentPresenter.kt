/*
 * Holds the edit state of one tip's analysis: its argument text, four image slots and one audio
 * item, and sends them back together on save. loadArgument stores the tip id and starts a streamed
 * tip load. Each emitted Tip fills the argument, slots and audio, except where the user already
 * changed them. User actions set fields and change flags, and updateSaveState enables save while
 * any change holds. An image upload lands in whichever slot pendingImageType names, so a slot must
 * be requested before saveImages. saveArgument stops the stream and sends the argument with the
 * media ids; success finishes the screen and failure reloads the tip.
 */
package com.calnonia.presentation.tips.edit_argument

import analytics.usecase.TrackBIEventUseCase
import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.common.resultkit.Result
import app.common.resultkit.fold
import app.tip.request.GetStreamedTipByIdUseCase
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.media_files.MediaModelType
import com.calnonia.model.settings.MultipartRequest
import com.calnonia.model.tip.Tip
import domain.tips.UpdateTipArgumentUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import media.usecase.UpdateSeveralMediasUseCase

class EditArgumentPresenter(
    private val getStreamedTipByIdUseCase: GetStreamedTipByIdUseCase,
    private val updateTipArgumentUseCase: UpdateTipArgumentUseCase,
    private val updateSeveralMediasUseCase: UpdateSeveralMediasUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
    private val dispatcher: CoroutineDispatcher,
): BasePresenter<EditArgumentPresenter.EditArgumentView>() {

    /**
     * Last analysis text from the tip stream, compared with editedArgument to tell whether the
     * argument changed; it starts as an empty string, not null.
     */
    private var originalArgument: String? = ""
    /**
     * Text from setArgument; it only counts once argumentEdited is true.
     */
    private var editedArgument: String? = ""

    private var tipId: String? = null
    /**
     * When true, onTipEmpty opens the argument text once and then resets it.
     */
    private var showAfterLoad: Boolean = false

    /**
     * Latest emitted tip; saveArgument reads its betslip image.
     */
    private var tip: Tip? = null

    /**
     * Slots 1 to 4, fed by the stream, by uploads and by removals; null is an empty slot.
     */
    private var firstImage: MediaModel? = null
    private var secondImage: MediaModel? = null
    private var thirdImage: MediaModel? = null
    private var fourthImageModel: MediaModel? = null

    /**
     * Holds at most one audio item, because every write clears the list before adding.
     */
    private val audioMedia = mutableListOf<MediaModel>()

    /**
     * Neither flag is reset in this class; once set, it keeps later stream emissions from
     * replacing the audio and counts as a change.
     */
    private var audioAdded = false
    private var audioRemoved = false
    /**
     * Once a flag is true, the stream no longer writes that slot, so the user's edit survives
     * later emissions.
     */
    private var firstImageChanged = false
    private var secondImageChanged = false
    private var thirdImageChanged = false
    private var fourthImageChanged = false

    private var argumentEdited = false
    /**
     * Slot that the next successful upload result fills in onImagesSaved; it is reset to null
     * after each such result.
     */
    private var pendingImageType: ImageType? = null

    /**
     * Collection of the tip stream, cancelled by saveArgument before the update is sent.
     */
    private var analysisJob: Job? = null

    /**
     * saveArgument and showTipArgument finish the screen while tipId is null, so this call has to
     * come before them.
     */
    fun loadArgument(tipId: String, showAfterLoad: Boolean) {
        this.tipId = tipId
        this.showAfterLoad = showAfterLoad
        loadTip()
        trackCustomEvent(trackBIEventUseCase, "EDIT_ANALYSIS_SCREEN_VIEWED")
    }

    private fun loadTip() {
        // An empty id starts no stream, but tipId stays set, so saveArgument still sends an update
        // with an empty id.
        tipId?.takeIf { it.isNotEmpty() }?.let {
            getStreamedTipByIdUseCase(viewModelScope, it) { onTipResult(it) }
        }
    }

    fun onViewStarted() {

    }

    fun onViewStopped() {

    }

    /** The audio player of the analysis started or stopped: nothing to update here. */
    fun onStart5() = onViewStarted()

    fun onStop5() = onViewStopped()

    /** The picked images as (path, height, width), uploaded as the screen's images. */
    fun saveImages(images: List<Triple<String, Int, Int>>) = updateSeveralImages(images)

    /**
     * With no tip id the screen closes; otherwise the view opens the argument text for that id.
     */
    fun showTipArgument() {
        if (tipId == null) {
            view?.finishScreen()
        } else {
            tipId?.let { view?.showArgumentText(it) }
        }
    }

    /**
     * An empty slot becomes the pending upload target and is shown as cleared; a filled slot only
     * makes the view report that it exists, and pendingImageType stays as it was.
     */
    fun selectImage(imageType: ImageType) {
        val selectedImage = getImageModel(imageType)
        if (imageType != ImageType.UNDEFINED) {
            if (selectedImage == null) {
                pendingImageType = imageType
                view?.showImageCleared(imageType)
            } else {
                view?.showImageExists(imageType)
            }
        }
    }

    /**
     * Unlike removeImage, this sets no changed flag and leaves save state alone, so a later stream
     * emission can fill the slot again.
     */
    fun clearImage(imageType: ImageType) {
        when(imageType) {
            ImageType.UNDEFINED -> {}
            ImageType.IMAGE_1 -> {
                firstImage = null
                pendingImageType = ImageType.IMAGE_1
                view?.showImageCleared(ImageType.IMAGE_1)
            }
            ImageType.IMAGE_2 -> {
                secondImage = null
                pendingImageType = ImageType.IMAGE_2
                view?.showImageCleared(ImageType.IMAGE_2)
            }
            ImageType.IMAGE_3 -> {
                thirdImage = null
                pendingImageType = ImageType.IMAGE_3
                view?.showImageCleared(ImageType.IMAGE_3)
            }
            ImageType.IMAGE_4 -> {
                fourthImageModel = null
                pendingImageType = ImageType.IMAGE_4
                view?.showImageCleared(ImageType.IMAGE_4)
            }
        }
    }

    /**
     * Empties the slot and flags it as changed, which keeps the stream from refilling it and makes
     * the save state count it.
     */
    fun removeImage(imageType: ImageType) {
        when(imageType) {
            ImageType.UNDEFINED -> {}
            ImageType.IMAGE_1 -> {
                firstImage = null
                firstImageChanged = true
                view?.showFirstImage(firstImage)
            }
            ImageType.IMAGE_2 -> {
                secondImage = null
                secondImageChanged = true
                view?.showSecondImage(secondImage)
            }
            ImageType.IMAGE_3 -> {
                thirdImage = null
                thirdImageChanged = true
                view?.showThirdImage(thirdImage)
            }
            ImageType.IMAGE_4 -> {
                fourthImageModel = null
                fourthImageChanged = true
                view?.showFourthImage(fourthImageModel)
            }
        }
        updateSaveState()
    }

    /**
     * Null input changes nothing; otherwise the model replaces any held audio and counts as a
     * change.
     */
    fun setAudio(model: MediaModel?) {
        model?.let {
            audioAdded = true
            audioMedia.clear()
            audioMedia.add(model)
            view?.showAudioUrl(model.url.orEmpty())
            updateSaveState()
        }
    }

    /**
     * audioRemoved stays true even if audio is set again later, so save stays enabled from here
     * on.
     */
    fun removeAudio() {
        audioAdded = false
        audioRemoved = true
        audioMedia.clear()
        view?.clearAudio()
        updateSaveState()
    }

    /**
     * Typing the text back to the original disables save again, unless another flag is set. For
     * example, with original "abc": "abcd" enables save, and "abc" disables it.
     */
    fun setArgument(newArgument: String) {
        argumentEdited = true
        editedArgument = newArgument
        updateSaveState()
    }

    /**
     * Marks the slot for the next upload whether or not it is filled, so an upload replaces an
     * existing image.
     */
    fun requestImageType(imageType: ImageType) {
        if (imageType != ImageType.UNDEFINED) {
            pendingImageType = imageType
            view?.showPendingImageType(imageType)
        }
    }

    /**
     * With no tip id nothing is sent and the screen closes.
     */
    fun saveArgument() {
        if (tipId == null) {
            view?.finishScreen()
            return
        }

        // Filled slots in order 1 to 4; empty slots are dropped.
        val images = mutableListOf<MediaModel?>(
            firstImage,
            secondImage,
            thirdImage,
            fourthImageModel,
        ).filterNotNull().toMutableList()

        images.addAll(audioMedia)

        // The betslip image is added only if no collected media has its id. The stream keeps it
        // out of the slots, so without this step it would be missing from the ids sent.
        tip?.betslipImage?.let { betslipImage ->
            if (images.none { it.id == betslipImage.id }) {
                images.add(betslipImage)
            }
        }

        analysisJob?.cancel()

        // Sends the edited text only when isArgumentChanged holds, and the original text
        // otherwise; media without an id are left out of argumentValues.
        updateTipArgumentUseCase(
            scope = viewModelScope,
            params = UpdateTipArgumentUseCase.UpdateTipArgumentParams(
                tipId = tipId.orEmpty(),
                argument = if (isArgumentChanged()) editedArgument.orEmpty() else originalArgument.orEmpty(),
                argumentValues = images.mapNotNull { it.id },
            )
        ) { onArgumentResult(it) }
    }

    /**
     * Uploads the triples as IMAGE media; onImagesSaved uses only the first model returned.
     */
    fun updateSeveralImages(map: List<Triple<String, Int, Int>>) {
        updateSeveralMediasUseCase(
            scope = viewModelScope,
            params = UpdateSeveralMediasUseCase.UpdateSeveralMediasParams(
                mediasInfo = map,
                type = MultipartRequest.Type.IMAGE,
            )
        ) { onImagesResult(it) }
    }

    /**
     * fold sends a stream to onTipFlow, a failure to onTipError, and the finish case to
     * onTipEmpty.
     */
    private fun onTipResult(resultValue: Result<Flow<Tip>>) {
        resultValue.fold(
            onValue = ::onTipFlow,
            onError = ::onTipError,
            onFinish = ::onTipEmpty,
        )
    }

    private fun onTipError(exception: Exception) {
        view?.showError(exception)
    }

    private fun onTipFlow(flow: Flow<Tip>) {
        manageFlow(flow)
    }

    /**
     * The !! holds because loadTip starts a load only for a non-empty tipId.
     */
    private fun onTipEmpty() {
        if (showAfterLoad) view?.showArgumentText(tipId!!)
        showAfterLoad = false
    }

    /**
     * catch reports errors from the source to the view. flowOn moves the upstream emission onto
     * the dispatcher, while onEach runs in viewModelScope; the returned job is kept so
     * saveArgument can cancel it.
     */
    private fun manageFlow(flow: Flow<Tip>) {
        analysisJob = flow
            .catch { t -> view?.showError(t) }
            .flowOn(dispatcher)
            .onEach { newTip ->
                tip = newTip
                tip?.let {
                    originalArgument = it.analysis
                    view?.showAnalysis(it.analysis)

                    // Keeps the IMAGE media, drops the betslip image and takes at most four. For
                    // example, with six images and the betslip image third, the slots get images
                    // 1, 2, 4 and 5.
                    val images = it.mediaFilesNotNull().filter {
                        it.type == MediaModelType.IMAGE
                    }
                    val limitedImages = images.filterNot { image ->
                        image.id == it.betslipImage?.id
                    }.take(4)
                    // A slot is written only if the tip has an image at that index and the slot is
                    // unchanged. With two images, slots 3 and 4 keep their earlier values rather
                    // than being cleared.
                    limitedImages.getOrNull(0)?.takeIf { !firstImageChanged }?.let { firstImageModel ->
                        this.firstImage = firstImageModel
                        view?.showFirstImage(firstImageModel)
                    }
                    limitedImages.getOrNull(1)?.takeIf { !secondImageChanged }?.let { secondImageModel ->
                        this.secondImage = secondImageModel
                        view?.showSecondImage(secondImageModel)
                    }
                    limitedImages.getOrNull(2)?.takeIf { !thirdImageChanged }?.let { thirdImageModel ->
                        this.thirdImage = thirdImageModel
                        view?.showThirdImage(thirdImageModel)
                    }
                    limitedImages.getOrNull(3)?.takeIf { !fourthImageChanged }?.let { fourthImageModel ->
                        this.fourthImageModel = fourthImageModel
                        view?.showFourthImage(fourthImageModel)
                    }
                    // Only the first AUDIO media is used.
                    val audioModel = it.mediaFilesNotNull().find { it.type == MediaModelType.AUDIO }
                    if (audioAdded || audioRemoved) {
                        // A later emission keeps the audio the user recorded or removed.
                    } else if (audioModel != null) {
                        audioMedia.clear()
                        audioMedia.add(audioModel)
                        view?.showAudioUrl(audioModel.url.orEmpty())
                    } else {
                        view?.clearAudio()
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * This fold has no finish handler; a success goes on to onAudioPosted with the status code.
     */
    private fun onArgumentResult(resultValue: Result<Int>) {
        resultValue.fold(
            onValue = ::onAudioPosted,
            onError = ::onArgumentError,
        )
    }

    /**
     * Reloading the tip starts a new collection of the stream that saveArgument cancelled.
     */
    private fun onArgumentError(exception: Exception) {
        view?.showError(exception)
        loadTip()
    }

    /**
     * When audio was added, the screen closes only after the tracking call's onFinally; otherwise
     * it closes at once. The status code is not read.
     */
    private fun onAudioPosted(statusCode: Int) {
        if (audioAdded) {
            trackCustomEvent(
                useCase = trackBIEventUseCase,
                event = "ANALYSIS_AUDIO_POSTED",
                prop = mapOf("" to (tipId ?: "")),
                onFinally = { onAudioPostedDone() },
            )
        } else {
            view?.finishScreen()
        }
    }

    private fun onAudioPostedDone() {
        view?.finishScreen()
    }

    private fun onImagesResult(resultValue: Result<List<MediaModel>>) {
        resultValue.fold(
            onValue = ::onImagesSaved,
            onError = ::onImagesError,
            onFinish = ::onImagesEmpty,
        )
    }

    private fun onImagesError(exception: Exception) {
        view?.showError(exception)
    }

    /**
     * Puts the first returned model into the pending slot and flags that slot as changed. With no
     * pending slot the result is dropped. Resetting pendingImageType means the next upload needs a
     * new request.
     */
    private fun onImagesSaved(images: List<MediaModel>) {
        // An empty list yields null, which empties the pending slot yet still flags it as changed.
        val mediasPosted = images.firstOrNull()
        when(pendingImageType) {
            ImageType.IMAGE_1 -> {
                firstImage = mediasPosted
                firstImageChanged = true
                view?.showFirstImage(mediasPosted)
            }
            ImageType.IMAGE_2 -> {
                secondImage = mediasPosted
                secondImageChanged = true
                view?.showSecondImage(mediasPosted)
            }
            ImageType.IMAGE_3 -> {
                thirdImage = mediasPosted
                thirdImageChanged = true
                view?.showThirdImage(mediasPosted)
            }
            ImageType.IMAGE_4 -> {
                fourthImageModel = mediasPosted
                fourthImageChanged = true
                view?.showFourthImage(mediasPosted)
            }
            ImageType.UNDEFINED,
            null -> {}
        }
        pendingImageType = null
    }

    private fun onImagesEmpty() {
        updateSaveState()
    }

    private fun getImageModel(imageType: ImageType): MediaModel? {
        return when (imageType) {
            ImageType.UNDEFINED -> null
            ImageType.IMAGE_1 -> firstImage
            ImageType.IMAGE_2 -> secondImage
            ImageType.IMAGE_3 -> thirdImage
            ImageType.IMAGE_4 -> fourthImageModel
        }
    }

    /**
     * Any single flag enables save. The image flags stay true once set, even if the slot later
     * holds the original image again.
     */
    private fun hasChanges(): Boolean {
        return isArgumentChanged() ||
            firstImageChanged ||
            audioAdded ||
            audioRemoved ||
            secondImageChanged ||
            thirdImageChanged ||
            fourthImageChanged
    }

    private fun updateSaveState() {
        if (hasChanges()) {
            view?.enableSave()
        } else {
            view?.disableSave()
        }
    }

    /**
     * argumentEdited guards the comparison, because the stream sets originalArgument while
     * editedArgument stays "". For example, with analysis "abc" and no typing, "abc" != "" would
     * otherwise count as a change.
     */
    private fun isArgumentChanged(): Boolean {
        return argumentEdited && originalArgument != editedArgument
    }

    /**
     * Each call goes through the nullable view, so while none is attached, results and state
     * updates reach nothing.
     */
    interface EditArgumentView {
        fun finishScreen()
        fun showError(error: Throwable)

        fun showArgumentText(tipId: String)
        fun showAnalysis(analysis: String?)

        fun showFirstImage(model: MediaModel?)
        fun showSecondImage(model: MediaModel?)
        fun showThirdImage(model: MediaModel?)
        fun showFourthImage(model: MediaModel?)
        fun showAudioUrl(audioUrl: String)

        fun clearAudio()

        fun showImageExists(imageType: ImageType)
        fun showImageCleared(imageType: ImageType)
        fun showPendingImageType(imageType: ImageType)

        fun enableSave()
        fun disableSave()
    }
}
