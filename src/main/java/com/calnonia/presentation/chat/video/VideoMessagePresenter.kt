/*
 * Drives a video-message recording screen: it remembers the room to post into, loads the logged
 * user, turns recording events into fixed sequences of view calls, and publishes a recorded file
 * as a LIVE video message. bindRoom should run before publishVideo, because publishVideo reads the
 * room id stored there. Use-case results come back through callbacks launched on viewModelScope
 * and go to the attached view, if there is one.
 */
package com.calnonia.presentation.chat.video

import app.di3.LoadLoggedUserUseCase
import androidx.lifecycle.viewModelScope
import com.calnonia.model.message.VideoSourceType
import com.calnonia.model.user.LoggedUser
import com.calnonia.model.user.User
import app.messages.publish.PublishVideoMessageUseCase
import app.analytics.BasePresenter
import spaces.data.SpaceFetcher
import app.common.resultkit.execute
import app.common.resultkit.fold

class VideoMessagePresenter(
    private val getLoggedUserUseCase: LoadLoggedUserUseCase,
    private val getLocalSpaceByIdUseCase: SpaceFetcher,
    private val publishVideoMessageUseCase: PublishVideoMessageUseCase,
) : BasePresenter<VideoMessagePresenter.VideoMessageView>() {

    private var roomId: String? = null
    private var loggedUser: User? = null

    /**
     * Stores the room id and starts loading the logged user into loggedUser; a failed load is
     * ignored and leaves loggedUser as it was.
     */
    fun bindRoom(roomId: String?) {
        this.roomId = roomId
        getLoggedUserUseCase.execute(viewModelScope) { result ->
            result.fold(
                onValue = { loggedUser = it },
                onError = { }
            )
        }
    }

    /**
     * Each view call is null-safe, so events that arrive while no view is attached are dropped.
     */
    fun onRecordingStarted() {
        view?.showRecording()
        view?.showStopping()
    }

    /**
     * The four view calls are made in this order on every stop.
     */
    fun onRecordingStopped() {
        view?.showPreparing()
        view?.showPaused()
        view?.showUploading()
        view?.showCancelled()
    }

    fun onRecordingReset() {
        view?.showReady()
        view?.showIdle()
        view?.showRecording()
        view?.showPaused()
    }

    /**
     * Builds the publish input from the bound room and the given file data, then reports the
     * outcome to the view. On success only onPublishSuccess is called. On error, onError runs
     * before hideLoading.
     */
    fun publishVideo(path: String, width: Int?, height: Int?, thumbnailUrl: String? = null) {
        view?.showLoading()
        // Without a bound room the section id falls back to an empty string. The file name comes
        // from LoggedUser.loggedUser, not from the loggedUser field.
        val input = PublishVideoMessageUseCase.PublishVideoMessageInput(
            sectionId = roomId ?: "",
            path = path,
            caption = null,
            thumbnailUrl = thumbnailUrl,
            width = width,
            height = height,
            fileName = LoggedUser.loggedUser?.username,
            videoSource = VideoSourceType.LIVE
        )

        publishVideoMessageUseCase.execute(viewModelScope, input) { result ->
            result.fold(
                onValue = {
                    view?.onPublishSuccess()
                },
                onError = {
                    view?.onError(it)
                    view?.hideLoading()
                }
            )
        }
    }

    interface VideoMessageView {
        fun showLoading()
        fun hideLoading()
        fun onPublishSuccess()
        fun onError(error: Throwable)
        
        fun showRecording()
        fun showStopping()
        fun showPreparing()
        fun showPaused()
        fun showUploading()
        fun showCancelled()
        fun showIdle()
        fun showReady()
    }
}
