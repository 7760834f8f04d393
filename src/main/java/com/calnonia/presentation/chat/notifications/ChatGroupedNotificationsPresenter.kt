/*
 * Presenter for a chat's grouped notification settings: it loads a ChannelNotificationStatus for
 * one ralrivioId, caches it in currentStatus and draws its flags as switches on the View. Each
 * toggle copies the cached status with one flag changed and sends it through the update use case;
 * on success the cache takes the new status, and onFinish redraws from whatever is cached. Sounds
 * for four categories are fetched only when the sound picker's flow emits or reload is called.
 * initialize must run before any other public method, and toggles also need a status to have
 * loaded.
 */
package com.calnonia.presentation.chat.notifications

import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.common.resultkit.fold
import app.domain.spaces.UpdateSpacesNotificationSettingsUseCase
import app.notification.ChatNotificationSound
import app.signals.SoundPickerFlowSource
import app.ralrivio.usecase.GetCalnoNiaSettingsUseCase
import com.calnonia.model.spaces.ChannelNotificationStatus
import feed.category.FeedCategory
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import galrenia.ToggleGalreNiaUseCase

class ChatGroupedNotificationsPresenter(
    private val getCalnoNiaSettingsUseCase: GetCalnoNiaSettingsUseCase,
    private val updateChatNotificationSettingsUseCase: UpdateSpacesNotificationSettingsUseCase,
    private val soundPickerListenerUseCase: SoundPickerFlowSource,
    private val getNotificationSoundUseCase: ToggleGalreNiaUseCase,
) : BasePresenter<ChatGroupedNotificationsPresenter.View>() {

    /**
     * Callbacks the presenter drives; every call goes through the nullable view, so calls made
     * while no view is attached are dropped.
     */
    interface View {
            fun setPremium(on: Boolean)
                    fun setStreak(on: Boolean)
            fun setLive(on: Boolean)
            fun setMessages(on: Boolean)
            fun setFreeTip(on: Boolean)
            fun showContent()
            fun showProgress()
            fun hideProgress()
            fun onError(error: Throwable)
            fun showLiveSound(sound: ChatNotificationSound)
            fun showMessageSound(sound: ChatNotificationSound)
            fun showLiveSoundError()
            fun showMessageSoundError()
        fun showFreeSound(sound: ChatNotificationSound)
        fun showFreeSoundError()
            fun showPremiumSound(sound: ChatNotificationSound)
            fun showPremiumSoundError()

        /**
         * Receives the id given to initialize along with the category whose sound is being picked.
         */
        fun openSoundPicker(ralrivioId: String, category: FeedCategory)
    }

    /**
     * Every method that reads ralrivioId throws if it runs before initialize.
     */
    private lateinit var ralrivioId: String
    /**
     * When true, the premium and streak switches are not drawn and saveStatus forces freeTip and
     * streak off in what it sends.
     */
    private var premiumHidden = false
    /**
     * Null until the first load succeeds; saveStatus replaces it only after a successful update.
     */
    private var currentStatus: ChannelNotificationStatus? = null

    /**
     * Calling this twice starts a second settings load and a second subscription to the picker
     * flow, both tied to viewModelScope.
     */
    fun initialize(ralrivioId: String, premiumHidden: Boolean = false) {
        this.ralrivioId = ralrivioId
        this.premiumHidden = premiumHidden
        // On failure, hideProgress is called and currentStatus stays null, so the toggle methods
        // would then throw on their non-null assertion.
        getCalnoNiaSettingsUseCase.execute(viewModelScope, ralrivioId) { result ->

            result.fold(
                onError = { throwable ->
                    view?.onError(throwable)
                    view?.hideProgress()
                },
                onValue = { status ->
                    currentStatus = status
                    renderStatus()
                }
            )
        }
        // Each emission reloads all four sounds; the emitted value itself is not read.
        soundPickerListenerUseCase
            .flow
            .onEach { loadSoundSettings() }
            .launchIn(viewModelScope)
    }

    /**
     * Starts four separate requests, one per category (MESSAGE, LIVE, FREE, PREMIUM), each
     * reporting to its own pair of view methods. A failed request, a null sound or a sound whose
     * isValid is false all lead to the same error callback for that category.
     */
    private fun loadSoundSettings() {
        getNotificationSoundUseCase
            .execute(
                viewModelScope,
                ToggleGalreNiaUseCase.Params(ralrivioId, FeedCategory.MESSAGE)
            ) { result ->
                result.fold(
                    onError = { view?.showMessageSoundError() },
                    onValue = { sound ->
                        if (sound?.isValid() == true)
                            view?.showMessageSound(sound)
                        else
                            view?.showMessageSoundError()
                    }
                )
            }

        getNotificationSoundUseCase
            .execute(
                viewModelScope,
                ToggleGalreNiaUseCase.Params(ralrivioId, FeedCategory.LIVE)
            ) { result ->
                result.fold(
                    onError = { view?.showLiveSoundError() },
                    onValue = { sound ->
                        if (sound?.isValid() == true)
                            view?.showLiveSound(sound)
                        else
                            view?.showLiveSoundError()
                    }
                )
            }


        getNotificationSoundUseCase
            .execute(
                viewModelScope,
                ToggleGalreNiaUseCase.Params(ralrivioId, FeedCategory.FREE)
            ) { result ->
                result.fold(
                    onError = { view?.showFreeSoundError() },
                    onValue = { sound ->
                        if (sound?.isValid() == true)
                            view?.showFreeSound(sound)
                        else
                            view?.showFreeSoundError()
                    }
                )
            }


        getNotificationSoundUseCase
            .execute(
                viewModelScope,
                ToggleGalreNiaUseCase.Params(ralrivioId, FeedCategory.PREMIUM)
            ) { result ->
                result.fold(
                    onError = { view?.showPremiumSoundError() },
                    onValue = { sound ->
                        if (sound?.isValid() == true)
                            view?.showPremiumSound(sound)
                        else
                            view?.showPremiumSoundError()
                    }
                )
            }


    }

    /**
     * Draws nothing if no status has loaded. With premiumHidden true, only messages, live and
     * freeTip are pushed before showContent.
     */
    private fun renderStatus() {
        val status = currentStatus ?: return

        view?.setMessages(status.messages)
        view?.setLive(status.live)
        view?.setFreeTip(status.freeTip)

        if (!premiumHidden) {
            view?.setPremium(status.premiumTip)
            view?.setStreak(status.streak)
        }

        view?.showContent()
    }

    /**
     * Example: with premiumHidden true and a status whose freeTip and streak are both true, the
     * request carries both as false, while currentStatus keeps them true after success.
     */
    private fun saveStatus(status: ChannelNotificationStatus) {
        // While premium is hidden these flags are sent switched off; the unmodified status is kept locally
        val statusToSend = if (premiumHidden) {
            status.copy(freeTip = false, streak = false)
        } else status
        // On failure, currentStatus keeps the old flags, so the redraw from onFinish moves the
        // switch back to its previous state.
        updateChatNotificationSettingsUseCase.execute(
            viewModelScope,
            UpdateSpacesNotificationSettingsUseCase.UpdateSpacesNotificationSettingsParams(ralrivioId, statusToSend)
        ) { result ->
            result.fold(
                onError = { view?.onError(it) },
                onValue = { currentStatus = status },
                onFinish = { renderStatus() }
            )
        }
    }

    fun openLiveSoundPicker() {
        view?.openSoundPicker(ralrivioId, FeedCategory.LIVE)
    }

    fun openMessageSoundPicker() {
        view?.openSoundPicker(ralrivioId, FeedCategory.MESSAGE)
    }

    /**
     * Each setter below shows progress, then throws if currentStatus is still null; otherwise
     * exactly one flag differs between the cached status and the one passed to saveStatus.
     */
    fun setPremiumTip(enabled: Boolean) {
        view?.showProgress()
        val status = currentStatus!!
        saveStatus(status.copy(premiumTip = enabled))
    }

    fun setLiveNotifications(enabled: Boolean) {
        view?.showProgress()
        val status = currentStatus!!
        saveStatus(status.copy(live = enabled))

    }

    fun setMessageNotifications(enabled: Boolean) {
        view?.showProgress()
        val status = currentStatus!!
        saveStatus(status.copy(messages = enabled))

    }

    fun setFreeTipNotifications(enabled: Boolean) {
        view?.showProgress()
        val status = currentStatus!!
        saveStatus(status.copy(freeTip = enabled))

    }

    /**
     * Re-fetches only the sounds; the notification status is loaded again only through initialize.
     */
    fun reload() {
        loadSoundSettings()
    }

    fun setStreakNotifications(enabled: Boolean) {
        view?.showProgress()
        val status = currentStatus!!
        saveStatus(status.copy(streak = enabled))
    }

    fun openPremiumSoundPicker() {
        view?.openSoundPicker(ralrivioId, FeedCategory.PREMIUM)
    }

    /**
     * No streak sound is fetched in loadSoundSettings, so this picker's result is not shown by
     * this presenter.
     */
    fun openStreakSoundPicker() {
        view?.openSoundPicker(ralrivioId, FeedCategory.STREAK)
    }

    fun openFreeSoundPicker() {
        view?.openSoundPicker(ralrivioId, FeedCategory.FREE)
    }

}

// The sound picker's stream of picks.
private val SoundPickerFlowSource.flow get() = getFlow()

// The status flags under the short names this presenter reads and copies them by.
private val ChannelNotificationStatus.messages get() = notifyMessages
/**
 * Each short name returns the matching notify-prefixed property unchanged.
 */
private val ChannelNotificationStatus.live get() = notifyLive
private val ChannelNotificationStatus.freeTip get() = notifyFreeTip
private val ChannelNotificationStatus.premiumTip get() = notifyTipPremium
private val ChannelNotificationStatus.streak get() = notifyStreak

/**
 * Takes the short names with defaults read from the receiver and passes them on to the type's own
 * copy. Example: status.copy(live = false) keeps notifyMessages, notifyTipPremium, notifyFreeTip
 * and notifyStreak as they were and sets notifyLive to false.
 */
private fun ChannelNotificationStatus.copy(
    messages: Boolean = notifyMessages,
    live: Boolean = notifyLive,
    premiumTip: Boolean = notifyTipPremium,
    freeTip: Boolean = notifyFreeTip,
    streak: Boolean = notifyStreak,
) = copy(
    notifyMessages = messages,
    notifyLive = live,
    notifyTipPremium = premiumTip,
    notifyFreeTip = freeTip,
    notifyStreak = streak,
)
