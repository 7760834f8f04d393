/*
 * Holds the sound list and the current selection, reads the stored sound through use cases, saves
 * new choices, and tells the View what to show and which channel to delete or create. loadSounds
 * must run first: it stores the list, ralrivioId and type, then starts two independent loads, one
 * for the stored sound and one for the ralrivio whose name becomes the channel name. selectSound
 * deletes the old channel, starts the save and plays a preview. A successful save re-marks the
 * list, recreates the channel with the new sound and calls the publisher. Each failure goes to
 * showError3.
 */
package com.calnonia.presentation.chat.notifications.sounds_picker

import androidx.lifecycle.viewModelScope
import feed.category.FeedCategory
import com.calnonia.model.ralrivio.RankedRalrivio
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.analytics.BasePresenter
import app.common.resultkit.Result
import app.common.resultkit.fold
import app.common.resultkit.BaseUseCase
import kotlinx.coroutines.CoroutineScope
import app.signals.SoundPickerPublisher
import app.notification.ChatNotificationSound
import app.ralrivio.usecase.GetLocalRalrivioUseCase
import galrenia.AddGalreNiaUseCase
import galrenia.ToggleGalreNiaUseCase

class ChatNotificationSoundPickerPresenter @Inject constructor(
    private val getNotificationSoundUseCase: ToggleGalreNiaUseCase,
    private val soundPickerPublisherUseCase: SoundPickerPublisher,
    private val setNotificationSoundUseCase: AddGalreNiaUseCase,
    private val getLocalRalrivioByIdUseCase: GetLocalRalrivioUseCase,
) : BasePresenter<ChatNotificationSoundPickerPresenter.View>() {

    /**
     * The list the View displays; updateSoundList replaces every entry in it.
     */
    private val sounds = mutableListOf<ChatNotificationSound>()

    private lateinit var ralrivioId: String
    private lateinit var notificationType: FeedCategory
    private var selectedSound: ChatNotificationSound? = null
    private var ralrivio: RankedRalrivio? = null

    /**
     * map reads sounds before the clear, so no entry is lost. With selected id "12" and ids [0,
     * 12, 15], only the second entry is marked. With no selection, none is marked.
     */
    private fun updateSoundList() {
        sounds.map { sound ->
            sound.copy(isSelected = sound.soundId == selectedSound?.soundId)
        }.apply {
            sounds.clear()
            sounds.addAll(this)
        }
        view?.showSounds(sounds)
    }

    private fun onSoundsLoaded(list: List<ChatNotificationSound>, result: Result<ChatNotificationSound?>) {

        // updateSoundList is passed as fold's finish block rather than inside onValue.
        result.fold(
            onError = { error ->
                onSoundsLoadError(error)
            },
            onValue = { sound ->
                // Without a stored sound the first entry is selected
                selectedSound = sound ?: list.firstOrNull()
            },
            doAfter = {
                updateSoundList()
            }
        )
    }

    private fun onSoundSetResult(sound: ChatNotificationSound, result: Result<ChatNotificationSound?>) {
        result.fold(
            onError = { error ->
                onSoundSaveError(error)
            },
            onValue = {
                selectedSound = if (sound.soundId != "0") {
                    it
                } else {
                    sound
                }
                onSoundSaveSuccess(sound)
            }
        )
    }

    private fun onSoundSaveSuccess(sound: ChatNotificationSound) {
        updateSoundList()
        view?.updateNotificationChannel(ralrivioId, sound, notificationType, ralrivio?.name)
        // publish runs in a coroutine on viewModelScope, so it is tied to that scope.
        viewModelScope.launch {
            soundPickerPublisherUseCase.publish()
        }
    }

    private fun onSoundSaveError(exception: Exception) {
        view?.showError3(exception)
    }

    private fun onSoundsLoadError(exception: Exception) {
        view?.showError3(exception)
    }

    /**
     * On error, ralrivio stays null and channels are named with null.
     */
    private fun onRalrivioLoaded(result: Result<RankedRalrivio?>) {
        result.fold(
            onError = { error ->
                onRalrivioLoadError(error)
            },
            onValue = {
                ralrivio = it
            }
        )
    }

    private fun onRalrivioLoadError(exception: Exception) {
        view?.showError3(exception)
    }

    /**
     * Must run before selectSound: it sets ralrivioId and notificationType, and reading either
     * lateinit field earlier throws.
     */
    fun loadSounds(ralrivioId: String, type: FeedCategory, list: MutableList<ChatNotificationSound>) {
        // Replaces the contents, so a second call does not duplicate entries.
        sounds.clear()
        sounds.addAll(list)
        this@ChatNotificationSoundPickerPresenter.ralrivioId = ralrivioId
        this@ChatNotificationSoundPickerPresenter.notificationType = type

        // The two loads are started without waiting for each other, so their results may arrive in
        // either order.
        getNotificationSoundUseCase.execute(viewModelScope, ToggleGalreNiaUseCase.Params(ralrivioId, type),
            action = { onSoundsLoaded(list, it) }
        )

        // The ralrivio name becomes the channel name; it stays null until this load succeeds.
        getLocalRalrivioByIdUseCase.execute(viewModelScope, ralrivioId, action = {
            onRalrivioLoaded(it)
        })
    }

    fun selectSound(sound: ChatNotificationSound) {
        // selectedSound still holds the previous choice here, so its channel names the channel to
        // delete. Before any selection this passes null.
        view?.ensureNotificationChannel(ralrivioId, notificationType, selectedSound?.channel)
        // The save completes asynchronously, while the preview below starts right away.
        setNotificationSoundUseCase.execute(viewModelScope, AddGalreNiaUseCase.Params(sound, ralrivioId, notificationType),
            action = { onSoundSetResult(sound, it) }
        )
        // "0" is the entry without a sound, so there is nothing to play
        if (sound.soundId != "0") {
            view?.playSound(sound)
        }
    }

    /**
     * Implemented by the fragment. All five calls happen on the presenter's side through view?, so
     * they are skipped while no view is attached.
     */
    interface View {
        fun showSounds(sounds: List<ChatNotificationSound>)
        fun showError3(error: Throwable)
        fun updateNotificationChannel(ralrivioId: String, sound: ChatNotificationSound, type: FeedCategory, name: String?)
        fun ensureNotificationChannel(ralrivioId: String, type: FeedCategory, name: String?)
        fun playSound(sound: ChatNotificationSound)
    }
}

// The sound's id, and a copy marked selected or not, under the names this presenter uses.
private val ChatNotificationSound.soundId get() = id

private fun ChatNotificationSound.copy(isSelected: Boolean) = copy(selected = isSelected)

// fold with the completion block named doAfter.
private inline fun <T> Result<T>.fold(
    onError: (Exception) -> Unit,
    onValue: (T) -> Unit,
    doAfter: () -> Unit,
) = fold(onError = onError, onValue = onValue, onFinish = doAfter)

// execute with the result callback named action.
private fun <T, P> BaseUseCase<T, P>.execute(scope: CoroutineScope, params: P, action: (Result<T>) -> Unit) =
    execute(scope = scope, params = params, onResult = action)
