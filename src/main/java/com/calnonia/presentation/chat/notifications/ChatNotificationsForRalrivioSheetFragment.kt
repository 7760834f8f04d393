/*
 * Lets the user turn tip-purchase notifications on or off and save the choice through the
 * presenter. Once the view exists, the sheet attaches to the presenter and loads the user, and
 * that load sets the switch. Each switch tap reports whether the new value differs from the loaded
 * one. The save icon's tint and enabled state follow that pending flag, and a successful save
 * dismisses the sheet.
 */
package com.calnonia.presentation.chat.notifications

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.extensions.whenElse as applyTint
import app.extensions.setDebouncedClickListener as onClick
import com.calnonia.presentation.chat.notifications.NotificationsSheetFragment as BaseBottomSheetDialogFragment
import app.ui.binding.ChatNotificationsForRalrivioSheetBinding
import app.audio3.ThemeResources as ThemeAttrs
import app.extensions.tintColor as applyTimeDrawableTint
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bottom sheet para gestionar las notificaciones de compras de tips para tipsters.
 */
class ChatNotificationsForRalrivioSheetFragment :
    BaseBottomSheetDialogFragment<ChatNotificationsForRalrivioSheetBinding>(),
    ChatNotificationsForRalrivioPresenter.PresenterView {

    private val presenter by viewModel<ChatNotificationsForRalrivioPresenter>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ChatNotificationsForRalrivioSheetBinding = ChatNotificationsForRalrivioSheetBinding
        .inflate(
            inflater, container, false
        )

    override fun onStartInternal() {
    }

    override fun onStopInternal() {
    }

    /**
     * Configura listeners de switch y botón de guardado.
     */
    override fun setupListeners() {
        binding.notificationSwitch.onClick {
            // The click reads the state after the toggle. For example, loaded off and now on means
            // a change is pending; toggling back to off clears it.
            presenter.onToggleChanged(binding.notificationSwitch.isChecked)
        }
        binding.tipsIcon.onClick {
            // The presenter clears the pending flag first, so the icon greys out at once. If the
            // save fails, the switch goes back to the loaded value.
            presenter.saveNotifications(binding.notificationSwitch.isChecked)
        }
    }

    override fun onViewCreatedInternal(savedInstanceState: Bundle?) {
        // Attach before loading, since the presenter reaches this sheet only through its view
        // reference.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        presenter.loadUser()
    }

    override fun showError(error: Throwable) = showErrorMessage(error)

    override fun dismissView() = dismiss()

    override fun updateTint() {
        // The icon is primary-tinted and enabled only while a change is pending, and grey and
        // disabled otherwise.
        presenter.isPendingChange().applyTint({
            val tint = this@ChatNotificationsForRalrivioSheetFragment.context?.let {
                ThemeAttrs.resolveAttr(it, com.calnonia.R.attr.primary)
            }
            binding.tipsIcon.applyTimeDrawableTint(tint) { imageView, color ->
                imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                imageView.isEnabled = true
            }
        }, {
            val tint = context?.let {
                ThemeAttrs.resolveAttr(it, com.calnonia.R.attr.grey)
            }
            binding.tipsIcon.applyTimeDrawableTint(tint) { imageView, color ->
                imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                imageView.isEnabled = false
            }
        })
    }

    override fun setSwitchChecked(checked: Boolean) {
        binding.notificationSwitch.isChecked = checked
    }

    companion object {
        fun create() = ChatNotificationsForRalrivioSheetFragment()
    }
}
