package com.calnonia.presentation.chat.notifications

import androidx.lifecycle.viewModelScope
import com.calnonia.model.chat.ChannelNotificationStatus
import com.calnonia.presentation.base.NewBasePresenter
import kf.handleResult
import kf.handleResultWithDefault
import app.ralrivio.usecase.GetCalnoNiaSettingsUseCase
import wg.UpdateChatNotificationSettingsUseCase

/**
 * Loads and saves one ralrivio's chat notification settings, and tracks whether the switches differ
 * from the loaded values.
 */
class ChatNotificationsPresenter(
    private val getCalnoNiaSettingsUseCase: GetCalnoNiaSettingsUseCase,
    private val oldUpdateChatNotificationSettingsUseCase: UpdateChatNotificationSettingsUseCase
) : NewBasePresenter<ChatNotificationsPresenter.ChatNotificationsView>() {
    /**
     * Set by loadStatus. Calling saveStatus first throws UninitializedPropertyAccessException.
     */
    private lateinit var ralrivioId: String
    /**
     * Set only by a successful load. Saving does not replace it, so later comparisons still use
     * the loaded value.
     */
    private var status: ChannelNotificationStatus? = null
    var hasChanges: Boolean = false
        private set

    fun loadStatus(ralrivioId: String) {
        this.ralrivioId = ralrivioId
        getCalnoNiaSettingsUseCase(viewModelScope, ralrivioId) {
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
        // Cleared before the request starts, so it stays false even if the save fails.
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
        val params = UpdateChatNotificationSettingsUseCase.UpdateChatNotificationParams(
            ralrivioId = ralrivioId,
            notificationStatus = newStatus
        )
        // On failure the last loaded settings are shown again, so the switches go back to what the
        // server last returned.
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
        // Compares against the last loaded settings. While nothing has loaded yet, status is null,
        // so any input counts as a change.
        hasChanges = newStatus != status
        view?.showLoading()
    }

    interface ChatNotificationsView {
        fun showError(error: Throwable)
        fun onSaveSuccess()
        fun showLoading()
        fun showStatus(status: ChannelNotificationStatus)
    }
}
