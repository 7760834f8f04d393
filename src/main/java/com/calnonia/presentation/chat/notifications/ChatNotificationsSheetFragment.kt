/*
 * Shows a bottom sheet of seven notification switches (text, image, video, audio, tip, tip
 * finished, poll) for the channel given by ralrivioId, plus one "all" switch. loadNotifications
 * asks the presenter for the stored status, and the presenter answers through showStatus, which
 * fills the switches. Each click keeps the all switch consistent with the seven and reports the
 * current states through saveSettings. The save button sends the same seven states to
 * presenter.saveStatus, and onSaveSuccess closes the sheet. showLoading tints and enables the save
 * button from presenter.hasChanges.
 */
package com.calnonia.presentation.chat.notifications

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.extensions.setDebouncedClickListener as click
import app.extensions.delegateArgument
import app.extensions.whenElse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnonia.R
import com.calnonia.model.chat.ChannelNotificationStatus
import com.calnonia.presentation.chat.notifications.NotificationsSheetFragment as BaseBottomSheetDialogFragment
import app.ui.binding.ChatNotificationsSheetBinding
import app.audio3.ThemeResources as ContextUtils
import app.extensions.tintColor
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatNotificationsSheetFragment : BaseBottomSheetDialogFragment<ChatNotificationsSheetBinding>(),
    ChatNotificationsPresenter.ChatNotificationsView {

    companion object {
        /**
         * Use this factory so ralrivioId is set before loadNotifications reads it.
         */
        fun newInstance(ralrivioId: String): ChatNotificationsSheetFragment {
            return ChatNotificationsSheetFragment().apply {
                this.ralrivioId = ralrivioId
            }
        }
    }

    /**
     * Koin's viewModel delegate gives a ViewModel scoped to this fragment, so the presenter and
     * its hasChanges state outlive the view.
     */
    private val presenter: ChatNotificationsPresenter by viewModel()

    /**
     * Assigned in newInstance and read only by loadNotifications, which passes it to
     * presenter.loadStatus.
     */
    private var ralrivioId by delegateArgument<String>()

    override fun onAttachPresenter() {
        // viewLifecycleOwner throws if read before the view is created or after it is destroyed,
        // so this hook must run only while the view exists.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ChatNotificationsSheetBinding {
        // attachToParent is false because the fragment machinery adds the returned root view
        // itself.
        return ChatNotificationsSheetBinding.inflate(inflater, container, false)
    }

    override fun bindListeners() {

        // A click listener runs after the toggle, so allSwitch.isChecked already holds the new
        // value; turning it on sets all seven switches on, and turning it off clears all seven.
        binding.allSwitch.click {
            setAllChecked(binding.allSwitch.isChecked)
            saveSettings()
        }
        binding.textSwitch.click {
            // Setting isChecked in code does not fire click listeners, so this update cannot loop
            // back into the all-switch handler. For example, unchecking poll while all are on
            // turns the all switch off, and checking the last unchecked switch turns it back on.
            binding.allSwitch.isChecked = isAllChecked()
            saveSettings()
        }
        binding.imageSwitch.click {
            binding.allSwitch.isChecked = isAllChecked()
            saveSettings()
        }
        binding.videoSwitch.click {
            binding.allSwitch.isChecked = isAllChecked()
            saveSettings()
        }
        binding.audioSwitch.click {
            binding.allSwitch.isChecked = isAllChecked()
            saveSettings()
        }
        binding.tipSwitch.click {
            binding.allSwitch.isChecked = isAllChecked()
            saveSettings()
        }
        binding.tipFinishedSwitch.click {
            binding.allSwitch.isChecked = isAllChecked()
            saveSettings()
        }
        binding.pollSwitch.click {
            binding.allSwitch.isChecked = isAllChecked()
            saveSettings()
        }

        // The arguments follow the fixed order text, image, video, audio, tip, tip finished, poll,
        // the same order saveSettings uses.
        binding.saveButton.click {
            presenter.saveStatus(
                binding.textSwitch.isChecked,
                binding.imageSwitch.isChecked,
                binding.videoSwitch.isChecked,
                binding.audioSwitch.isChecked,
                binding.tipSwitch.isChecked,
                binding.tipFinishedSwitch.isChecked,
                binding.pollSwitch.isChecked
            )
        }


    }

    override fun loadNotifications(savedInstanceState: Bundle?) {
        presenter.loadStatus(ralrivioId)
    }


    override fun showStatus(notifications: ChannelNotificationStatus) {
        binding.textSwitch.isChecked = notifications.notifyText
        binding.imageSwitch.isChecked = notifications.notifyImage
        binding.videoSwitch.isChecked = notifications.notifyVideo
        binding.audioSwitch.isChecked = notifications.notifyAudio
        binding.tipSwitch.isChecked = notifications.notifyTip
        binding.tipFinishedSwitch.isChecked = notifications.notifyTipFinished
        binding.pollSwitch.isChecked = notifications.notifyPoll

        // The all switch is derived from the status through allEnabled rather than read back from
        // the seven switches.
        binding.allSwitch.isChecked = notifications.allEnabled()
    }

    override fun showLoading() {
        // Save button is tinted and enabled only while there are unsaved changes
        presenter.hasChanges.whenElse({
            // context is null once the fragment is detached, and then a null color is passed to
            // tintColor.
            val primaryColor: Int? = context?.let { ctx -> ContextUtils.color(ctx, R.attr.primary) }
            binding.saveButton.tintColor(primaryColor) { icon, color ->
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                icon.isEnabled = true
            }
        }, {
            val greyColor: Int? = context?.let { ctx -> ContextUtils.color(ctx, R.attr.grey) }
            binding.saveButton.tintColor(greyColor) { icon, color ->
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                icon.isEnabled = false
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container exists only once the dialog is shown, so the lookup waits for the
        // show event. Expanding it opens the whole list at once; if the container is not found,
        // the default state is kept.
        dialog.setOnShowListener(DialogInterface.OnShowListener { dialogInterface ->
            val bottomSheetDialog: BottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet: FrameLayout? =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            if (bottomSheet != null) {
                val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })
        return dialog
    }

    override fun onSaveSuccess() {
        // The sheet closes only after the presenter reports a successful save, so an error leaves
        // it open with the user's choices.
        dismissSheet()
    }

    override fun showError(throwable: Throwable) {
        showErrorMessage(throwable)
    }

    override fun onTeardown() {

    }

    /**
     * Used only by the all switch; each assignment is made in code and so triggers no click
     * handler.
     */
    private fun setAllChecked(isChecked: Boolean) {
        binding.textSwitch.isChecked = isChecked
        binding.imageSwitch.isChecked = isChecked
        binding.videoSwitch.isChecked = isChecked
        binding.audioSwitch.isChecked = isChecked
        binding.tipSwitch.isChecked = isChecked
        binding.tipFinishedSwitch.isChecked = isChecked
        binding.pollSwitch.isChecked = isChecked
    }

    /**
     * True only when all seven switches are on; a single off switch makes it false.
     */
    private fun isAllChecked(): Boolean {
        return binding.textSwitch.isChecked && binding.imageSwitch.isChecked &&
                binding.videoSwitch.isChecked && binding.audioSwitch.isChecked &&
                binding.tipSwitch.isChecked && binding.tipFinishedSwitch.isChecked &&
                binding.pollSwitch.isChecked
    }

    /**
     * Reads the seven live switch states after each toggle and hands them to the presenter; this
     * does not call saveStatus.
     */
    private fun saveSettings() {
        presenter.trackBreadcrumbSave(
            binding.textSwitch.isChecked,
            binding.imageSwitch.isChecked,
            binding.videoSwitch.isChecked,
            binding.audioSwitch.isChecked,
            binding.tipSwitch.isChecked,
            binding.tipFinishedSwitch.isChecked,
            binding.pollSwitch.isChecked
        )
    }

    private fun dismissSheet() {
        dismiss()
    }

}
