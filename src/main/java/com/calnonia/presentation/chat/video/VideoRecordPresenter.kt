/*
 * Drives a video-recording screen's view through fixed show and hide sequences, and publishes a
 * recorded video. The three state methods only forward calls to whatever view is attached.
 * publishVideo shows progress, builds Params from the path, size, thumbnail and logged user, and
 * passes them to the use case. It then maps the use case's result to either an error or a success
 * on the view.
 */
package com.calnonia.presentation.chat.video

import androidx.lifecycle.viewModelScope
import com.calnonia.model.message.VideoSourceType
import com.calnonia.model.user.LoggedUser
import com.calnonia.presentation.base.NewBasePresenter
import app.messages.publish.PublishVideoMessageUseCase
import app.common.resultkit.handle

class VideoRecordPresenter(
    private val publishVideoMessageUseCase: PublishVideoMessageUseCase
) : NewBasePresenter<VideoRecordPresenter.VideoRecordView>() {

    interface VideoRecordView {
        fun showRecordingControls()
        fun showPublishProgress()
        fun hideRecordingControls()
        fun hideRecordButton()
        fun showRetryButton()
        fun showError(throwable: Throwable)
        fun showPublishSuccess()
        fun showRecordingStarted()
        fun hideRecordingUi()
        fun hidePublishProgress()
        fun hideProgress()
        fun showRecordCompleted()
    }

    fun resetRecording() {
        // Every view call uses ?., so when no view is attached these methods do nothing.
        view()?.hideRecordingUi()
        view()?.hidePublishProgress()
    }

    fun showUploadingState() {
        view()?.showRecordingStarted()
        view()?.showRecordingControls()
        view()?.hideRecordButton()
        view()?.showRetryButton()
    }

    fun showRecordedState() {
        // Recording controls are hidden first and shown again last, after hideRecordingUi, so the
        // view ends with the controls visible.
        view()?.hideRecordingControls()
        view()?.showRecordCompleted()
        view()?.hideRecordingUi()
        view()?.showRecordingControls()
    }

    /**
     * Width, height and thumbnail pass through unchanged and may be null.
     */
    fun publishVideo(path: String,
                     mWidth: Int?,
                     mHeight: Int?,
                     thumbnailPath: String? = null) {
        view()?.showPublishProgress()
        

        // The second Params slot is always null and the source is always LIVE. The username is
        // null when no user is logged in, because the safe call stops at getLoggedUser().
        PublishVideoMessageUseCase.Params(path,
                                        null,
                                        thumbnailPath,
                                        mWidth,
                                        mHeight,
                                        LoggedUser.getLoggedUser()?.getUsername(),
                                        VideoSourceType.LIVE).also {
            // The work runs in viewModelScope, so it is cancelled when that scope is cleared. The
            // callback receives the use case's result.
            publishVideoMessageUseCase.execute(viewModelScope, it, {
                // The first branch receives a Throwable and is the failure path. Only failure
                // hides the publish progress; on success the view only gets showPublishSuccess.
                it.handle(
                        { view()?.showError(it);     view()?.hidePublishProgress() },
                        { view()?.showPublishSuccess() }
                )
            })
        }
        
    }
}

/** The user's name, in the getter form the recorder reads it by. */
private fun com.calnonia.model.user.User.getUsername(): String = username
