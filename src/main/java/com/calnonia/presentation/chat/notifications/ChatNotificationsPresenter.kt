/*
 * Backs a chat notification settings sheet: loadStatus fetches the space settings for a ralrivio,
 * converts them to seven chat switches and pushes them to the view. updateChanges compares the
 * sheet's switches against the loaded status to set hasChanges. saveStatus builds a status from
 * the switches, folds it into the space's five flags and sends it through the update use case. The
 * last loaded status is the shared baseline both for change tracking and for restoring the
 * switches after a failed save, so loadStatus must run before saveStatus or updateChanges.
 */
package com.calnonia.presentation.chat.notifications

import androidx.lifecycle.viewModelScope
import com.calnonia.model.chat.ChannelNotificationStatus
import com.calnonia.model.spaces.ChannelNotificationStatus as SpaceNotificationStatus
import com.calnonia.presentation.base.NewBasePresenter
import app.common.resultkit.Result
import app.common.resultkit.fold
import app.ralrivio.usecase.GetCalnoNiaSettingsUseCase
import app.domain.spaces.UpdateSpacesNotificationSettingsUseCase as UpdateChatNotificationSettingsUseCase

/**
 * Loads and saves one ralrivio's chat notification settings, and tracks whether the switches differ
 * from the loaded values.
 */
class ChatNotificationsPresenter(
    private val getCalnoNiaSettingsUseCase: GetCalnoNiaSettingsUseCase,
    private val oldUpdateChatNotificationSettingsUseCase: UpdateChatNotificationSettingsUseCase
) : NewBasePresenter<ChatNotificationsPresenter.ChatNotificationsView>() {
    /**
     * Set only by loadStatus; being lateinit, reading it in saveStatus before any load throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ralrivioId: String
    /**
     * Baseline from the last successful load; stays null until then, or if the use case returns
     * null settings. Saving never replaces it.
     */
    private var status: ChannelNotificationStatus? = null
    /**
     * Readable by the view but written only here: set by updateChanges and cleared at the start of
     * each save, whether or not the save later succeeds.
     */
    var hasChanges: Boolean = false
        private set

    /**
     * Stores the id for later saves, then requests the settings; on success the converted status
     * becomes the new baseline and is shown only if it is not null.
     */
    fun loadStatus(ralrivioId: String) {
        this.ralrivioId = ralrivioId
        getCalnoNiaSettingsUseCase(viewModelScope, ralrivioId) {
            // Given the fold order in handleResult, showLoading is called after showError or
            // showStatus, once the result is in.
            result ->
            result.handleResult(
                doOnFailure = { view?.showError(it) },
                doOnSuccess = { status = it; status?.let { status -> view?.showStatus(status) } },
                doOnLoading = { view?.showLoading() }
            )
        }
    }

    fun saveStatus(
        isNotificationsEnabled: Boolean,
        isNotificationPreviewEnabled: Boolean,
        isActiveDuringVideoCallEnabled: Boolean,
        isActiveDuringExclusiveContentEnabled: Boolean,
        isNewMessageEnabled: Boolean,
        isExclusiveContentPublicationEnabled: Boolean,
        isExclusiveContentPurchaseEnabled: Boolean
    ) {
        // Cleared before the request is sent, so a failed save also leaves hasChanges false even
        // though the switches are restored.
        hasChanges = false
        view?.showLoading()
        val newStatus = ChannelNotificationStatus(
            isNotificationsEnabled = isNotificationsEnabled,
            isNotificationPreviewEnabled = isNotificationPreviewEnabled,
            isActiveDuringVideoCallEnabled = isActiveDuringVideoCallEnabled,
            isActiveDuringExclusiveContentEnabled = isActiveDuringExclusiveContentEnabled,
            isNewMessageEnabled = isNewMessageEnabled,
            isExclusiveContentPublicationEnabled = isExclusiveContentPublicationEnabled,
            isExclusiveContentPurchaseEnabled = isExclusiveContentPurchaseEnabled
        )
        // Lossy, because the space has one messages flag for text, image and audio: text on with
        // image and audio off saves notifyMessages true, and the next load then shows all three
        // on.
        val params = UpdateChatNotificationSettingsUseCase.UpdateSpacesNotificationSettingsParams(
            ralrivioId = ralrivioId,
            notifications = newStatus.toSpaceStatus()
        )
        // On failure the error is shown and the switches are reset to the last loaded status, if
        // there is one; on success only onSaveSuccess is called and status keeps its old value.
        oldUpdateChatNotificationSettingsUseCase(viewModelScope, params) { result ->
            result.handleResultWithDefault(
                doOnFailure = {
                    view?.showError(it)
                    status?.let { status -> view?.showStatus(status) }
                },
                doOnSuccess = { view?.onSaveSuccess() }
            )
        }
    }

    fun updateChanges(
        isNotificationsEnabled: Boolean,
        isNotificationPreviewEnabled: Boolean,
        isActiveDuringVideoCallEnabled: Boolean,
        isActiveDuringExclusiveContentEnabled: Boolean,
        isNewMessageEnabled: Boolean,
        isExclusiveContentPublicationEnabled: Boolean,
        isExclusiveContentPurchaseEnabled: Boolean
    ) {
        val newStatus = ChannelNotificationStatus(
            isNotificationsEnabled = isNotificationsEnabled,
            isNotificationPreviewEnabled = isNotificationPreviewEnabled,
            isActiveDuringVideoCallEnabled = isActiveDuringVideoCallEnabled,
            isActiveDuringExclusiveContentEnabled = isActiveDuringExclusiveContentEnabled,
            isNewMessageEnabled = isNewMessageEnabled,
            isExclusiveContentPublicationEnabled = isExclusiveContentPublicationEnabled,
            isExclusiveContentPurchaseEnabled = isExclusiveContentPurchaseEnabled
        )
        // Compared with equals against the baseline; with no loaded status the result is always
        // true, since a built status is never null.
        hasChanges = newStatus != status
        view?.showLoading()
    }

    /** A switch changed: only the pending-change state and the save icon are updated. */
    fun trackBreadcrumbSave(
        isNotificationsEnabled: Boolean,
        isNotificationPreviewEnabled: Boolean,
        isActiveDuringVideoCallEnabled: Boolean,
        isActiveDuringExclusiveContentEnabled: Boolean,
        isNewMessageEnabled: Boolean,
        isExclusiveContentPublicationEnabled: Boolean,
        isExclusiveContentPurchaseEnabled: Boolean
    ) = updateChanges(
        isNotificationsEnabled,
        isNotificationPreviewEnabled,
        isActiveDuringVideoCallEnabled,
        isActiveDuringExclusiveContentEnabled,
        isNewMessageEnabled,
        isExclusiveContentPublicationEnabled,
        isExclusiveContentPurchaseEnabled
    )

    /**
     * Every call on this view goes through the nullable view reference, so results that arrive
     * with no view attached are dropped.
     */
    interface ChatNotificationsView {
        fun showError(error: Throwable)
        fun onSaveSuccess()
        fun showLoading()
        fun showStatus(status: ChannelNotificationStatus)
    }
}

// The sheet's seven switches, in the order the sheet passes them: text, image, video, audio, tip,
// finished tip, poll.
private fun ChannelNotificationStatus(
    isNotificationsEnabled: Boolean,
    isNotificationPreviewEnabled: Boolean,
    isActiveDuringVideoCallEnabled: Boolean,
    isActiveDuringExclusiveContentEnabled: Boolean,
    isNewMessageEnabled: Boolean,
    isExclusiveContentPublicationEnabled: Boolean,
    isExclusiveContentPurchaseEnabled: Boolean
) = ChannelNotificationStatus(
    notifyText = isNotificationsEnabled,
    notifyImage = isNotificationPreviewEnabled,
    notifyVideo = isActiveDuringVideoCallEnabled,
    notifyAudio = isActiveDuringExclusiveContentEnabled,
    notifyTip = isNewMessageEnabled,
    notifyTipFinished = isExclusiveContentPublicationEnabled,
    notifyPoll = isExclusiveContentPurchaseEnabled
)

// The settings are the space's, which the use cases load and save. As switches: text, image and
// audio follow the messages flag, video the live flag, tip the premium-tip flag, finished tip the
// free-tip flag and poll the streak flag; saving folds them back the same way.
private fun SpaceNotificationStatus.toChatStatus() = ChannelNotificationStatus(
    notifyText = notifyMessages,
    notifyImage = notifyMessages,
    notifyVideo = notifyLive,
    notifyAudio = notifyMessages,
    notifyTip = notifyTipPremium,
    notifyTipFinished = notifyFreeTip,
    notifyPoll = notifyStreak
)

/**
 * Inverse of toChatStatus except for the OR: the messages flag is on if any of text, image or
 * audio is on, and off only when all three are off.
 */
private fun ChannelNotificationStatus.toSpaceStatus() = SpaceNotificationStatus(
    notifyMessages = notifyText || notifyImage || notifyAudio,
    notifyLive = notifyVideo,
    notifyTipPremium = notifyTip,
    notifyFreeTip = notifyTipFinished,
    notifyStreak = notifyPoll
)

// The result callbacks under the names this presenter passes. doOnLoading runs once the result is
// in, after either branch.
private inline fun Result<SpaceNotificationStatus?>.handleResult(
    doOnFailure: (Exception) -> Unit,
    doOnSuccess: (ChannelNotificationStatus?) -> Unit,
    doOnLoading: () -> Unit = {},
) = fold(doOnFailure, { doOnSuccess(it?.toChatStatus()) }, doOnLoading)

/**
 * Unlike handleResult, this passes no third callback to fold and does no conversion, so the
 * success value reaches doOnSuccess unchanged.
 */
private inline fun <T> Result<T>.handleResultWithDefault(
    doOnFailure: (Exception) -> Unit,
    doOnSuccess: (T) -> Unit,
) = fold(doOnFailure, doOnSuccess)
