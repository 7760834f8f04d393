package app.chat.actions2

import com.calnonia.presentation.special.DraleTorPresenter

// The uploads a failed row retries, under the names the special channel's list calls them by.

/** A video: published as the channel's attachment. */
fun uploadVideo(presenter: DraleTorPresenter, path: String, height: Int?, width: Int?) =
    uploadAttachment(presenter, path, width, height)

/** A recorded audio: published as the channel's audio message. */
fun uploadAudio(presenter: DraleTorPresenter, path: String) = submitReport(presenter, path)
