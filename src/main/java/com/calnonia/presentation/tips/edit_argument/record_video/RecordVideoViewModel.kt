package com.calnonia.presentation.tips.edit_argument.record_video

import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.common.resultkit.fold
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.settings.MultipartRequest
import media.usecase.UpdateMediaUseCase

class RecordVideoViewModel(private val updateMediaUseCase: UpdateMediaUseCase) : BasePresenter<RecordVideoViewModel.View>() {

	private var tipId: String? = null

	/**
	 * An empty id is still stored; the only effect of it being empty is that the view is told it
	 * is missing.
	 */
	fun setTipId(tipId: String) {
		this.tipId = tipId

		if (tipId.isEmpty()) {
			view?.showMissingTipId()
		}
	}

	fun showInitialState() {
		view?.showRecordingIdle()
		view?.showPreview()
	}

	fun showRecordingControls() {
		view?.showRecordingStopped()
		view?.showPlaybackStarted()
		view?.showRetakeOption()
		view?.showRecordingStarted()
	}

	fun showPlaybackControls() {
		view?.showPlaybackStopped()
		view?.showUploadProgress()
		view?.showRecordingIdle()
		view?.showPlaybackStarted()
	}

	/**
	 * The upload runs in viewModelScope, so it is cancelled when this ViewModel is cleared. A
	 * failure goes to showError and a success to showUploadedMedia. A null height or width is
	 * passed on as is.
	 */
	fun uploadVideo(videoPath: String, height: Int?, width: Int?) {
		updateMediaUseCase.execute(
			viewModelScope,
			MultipartRequest(
				path = videoPath,
				mutipartType = MultipartRequest.Type.VIDEO,
				height = height,
				width = width
			)
		) { res ->
			res.fold(
				{ view?.showError(it) },
				{ view?.showUploadedMedia(it) }
			)
		}
	}

	interface View {
		fun showError(error: Throwable)
		fun showMissingTipId()
		fun showUploadProgress()
		fun showRecordingStarted()
		fun showRecordingStopped()
		fun showRecordingIdle()
		fun showPreview()
		fun showPlaybackStarted()
		fun showPlaybackStopped()
		fun showRetakeOption()
		fun showUploadedMedia(media: MediaModel)
	}
}
