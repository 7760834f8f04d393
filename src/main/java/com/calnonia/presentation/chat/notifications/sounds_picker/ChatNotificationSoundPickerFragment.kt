/*
 * Shows the device's notification sounds in an expanded bottom-sheet dialog, with a silent entry
 * first, and carries out what the presenter asks: showing the list, playing a preview, and
 * deleting or creating the notification channel for one ralrivio and category. onRestoreState
 * reads the arguments written by newInstance, builds the adapter and the sound list, then hands
 * everything to loadSounds. Row taps go to selectSound. The preview ringtone is kept in a field so
 * that onStop can stop it.
 */
package com.calnonia.presentation.chat.notifications.sounds_picker

import android.app.Dialog
import android.content.DialogInterface
import android.database.Cursor
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ListScreenBinding3
import feed.category.FeedCategory
import app.audio2.NotificationHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnonia.R
import app.sounds.SoundListAdapter
import app.notification.ChatNotificationSound

class ChatNotificationSoundPickerFragment :
    Hilt_ChatNotificationSoundPickerFragment<ListScreenBinding3>(), ChatNotificationSoundPickerPresenter.View {

    /**
     * Read from the arguments in onRestoreState; it becomes an empty string when the argument is
     * absent.
     */
    private lateinit var ralrivioId: String

    private lateinit var notificationType: FeedCategory

    lateinit var adapter: SoundListAdapter

    /**
     * Only the latest preview is held here, and it is cleared once stopped.
     */
    private var ringtone: Ringtone? = null

    private val viewModel: ChatNotificationSoundPickerPresenter by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ListScreenBinding3 {
        return ListScreenBinding3.inflate(inflater, container, false)
    }

    override fun releaseBinding() {

    }

    override fun onStop() {
        super.onStop()
        // Stops a preview that is still playing when the fragment stops.
        ringtone?.let {
            it.stop()
            ringtone = null
        }
    }

    override fun initViews() {
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun showSounds(sounds: List<ChatNotificationSound>) {
        adapter.updateSounds(sounds)
    }

    override fun showError3(error: Throwable) {
        showError(error)
    }

    override fun updateNotificationChannel(ralrivioId: String, sound: ChatNotificationSound, type: FeedCategory, name: String?) {
        // Notification channels exist only from API 26 (O). Below that, no channel is touched and
        // only the presenter's saved choice changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createChannel(
                requireContext(),
                ralrivioId,
                name,
                type,
                sound.toUri(),
                sound.channel
            )
        }
    }

    /**
     * Deletes the channel instead of creating it. The presenter calls this before saving, passing
     * the previous sound's channel as the name, and recreates the channel in
     * updateNotificationChannel once the save succeeds. A channel's sound cannot be changed after
     * the channel is created.
     */
    override fun ensureNotificationChannel(ralrivioId: String, type: FeedCategory, name: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.deleteChannel(
                requireContext(),
                ralrivioId,
                type,
                name
            )
        }
    }

    override fun playSound(sound: ChatNotificationSound) {
        // getRingtone can return null for a URI it cannot open, hence the safe call below. The
        // presenter never asks to play the silent "0" entry, whose URI is empty.
        ringtone = RingtoneManager.getRingtone(
            requireContext(),
            sound.toUri()
        )
        ringtone?.play()
    }

    override fun bindData() {

    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        ralrivioId = arguments?.getString(ARG_RALRIVIO_ID, "") ?: ""
        // valueOf throws IllegalArgumentException for a missing or unknown name. newInstance
        // stores type.name, so that value round-trips.
        notificationType = FeedCategory.valueOf(arguments?.getString(ARG_NOTIFICATION_TYPE, "") ?: "")

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Starts empty and is filled only through showSounds, after the presenter has marked the
        // selected entry.
        adapter = SoundListAdapter(mutableListOf(), onClick = ::handleSoundSelection)
        binding.recyclerView.adapter = adapter

        val list = mutableListOf<ChatNotificationSound>()

        val manager = RingtoneManager(requireActivity())
        manager.setType(RingtoneManager.TYPE_NOTIFICATION)
        val cursor: Cursor = manager.cursor
        // Each cursor row becomes one entry, in cursor order, built from the id, title and URI
        // columns.
        while (cursor.moveToNext()) {
            val soundId = cursor.getString(RingtoneManager.ID_COLUMN_INDEX)
            val notificationTitle =
                cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX)
            val sound = cursor.getString(RingtoneManager.URI_COLUMN_INDEX)
            list.add(ChatNotificationSound(soundId, notificationTitle, sound))
        }

        // Entry with id "0" stands for no sound
        list.add(
            0,
            ChatNotificationSound(
                id = "0",
                title = getString(R.string.silent),
                uri = ""
            )
        )

        // With two device sounds A and B the list is [Silent, A, B]. If nothing is stored, the
        // presenter then selects Silent, the first entry.
        viewModel.loadSounds(ralrivioId, notificationType, list)
    }

    private fun handleSoundSelection(sound: ChatNotificationSound) {
        viewModel.selectSound(sound)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds only while the superclass builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expands the sheet when it is shown, so the list opens at full height instead of the peek
        // height.
        dialog.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialogInterface)
        }
        return dialog
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // design_bottom_sheet is the Material container for the sheet. If it is not found as a
        // FrameLayout, the sheet keeps its default state.
        val sheetInternal = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        if (sheetInternal is FrameLayout) {
            BottomSheetBehavior.from(sheetInternal).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        private const val ARG_RALRIVIO_ID = "arg.ralrivio.id"
        private const val ARG_NOTIFICATION_TYPE = "arg.notification_type"

        fun newInstance(ralrivioId: String, type: FeedCategory): ChatNotificationSoundPickerFragment {
            return ChatNotificationSoundPickerFragment().apply {
                arguments = bundleOf(
                    ARG_RALRIVIO_ID to ralrivioId,
                    ARG_NOTIFICATION_TYPE to type.name
                )
            }
        }
    }
}
