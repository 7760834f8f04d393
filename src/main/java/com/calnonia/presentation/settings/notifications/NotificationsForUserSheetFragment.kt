/*
 * Deprecated bottom sheet that shows four notification switches and an alert about system-level
 * notifications, driven by NotificationsViewModel through its View callbacks. Each resume asks the
 * model to load data, and the model pushes the saved settings back through showSettings and then
 * calls bindListeners. Every switch change snapshots all four switches into the model as pending
 * settings, and onStop asks the model to persist them. The dialog is forced fully expanded once it
 * is shown.
 */
package com.calnonia.presentation.settings.notifications

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import com.calnonia.presentation.base.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnonia.model.user.UserNotificationsSettings
import com.calnonia.navigation.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SettingsLayoutBinding
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.extensions.setVisibleIf
import javax.inject.Inject

@Deprecated("")
@AndroidEntryPoint
class NotificationsForUserSheetFragment : Hilt_NotificationsForUserSheetFragment<SettingsLayoutBinding>(), NotificationsViewModel.View {

    companion object {
        @Deprecated("")
        fun newInstance(): NotificationsForUserSheetFragment {
            return NotificationsForUserSheetFragment()
        }
    }

    @Inject
    lateinit var navigator: AppNavigator

    private val viewModel: NotificationsViewModel by viewModels()

    public override fun initViews() {
        // Registers this fragment as the model's View, passing the view lifecycle rather than the
        // fragment's own lifecycle.
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    public override fun bindData() {
        // The description row tracks an analytics event through the model and then opens the
        // system app settings.
        binding.descriptionText.setDebouncedClickListener { onActivateClicked() }
    }

    public override fun bindListeners() {
        // Each listener ignores the changed value and rereads all four switches, so every save
        // carries a full settings snapshot.
        binding.soundSwitch.setOnCheckedChangeListener { _, _ -> saveSettings() }
        binding.enableSwitch.setOnCheckedChangeListener { _, _ -> saveSettings() }
        binding.notifySwitch.setOnCheckedChangeListener { _, _ -> saveSettings() }
        binding.vibrateSwitch.setOnCheckedChangeListener { _, _ -> saveSettings() }
    }

    public override fun onRestoreState(savedInstanceState: Bundle?) = Unit

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SettingsLayoutBinding {
        return SettingsLayoutBinding.inflate(inflater, container, false)
    }

    public override fun releaseBinding() = Unit

    override fun openAppSettings() {
        navigator.openAppSettings(requireContext())
    }

    override fun showError(error: Throwable) {
        handleError(error)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the alert after the user returns from the system
        // settings screen.
        viewModel.loadData()
    }

    override fun onStop() {
        super.onStop()
        // Sends whatever change was last recorded; if no switch ever changed, the model sends
        // nothing.
        viewModel.persistSettings()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The sheet view exists only once the dialog is showing, so expanding it is deferred
            // to the show listener.
            setOnShowListener {
                expandBottomSheet(it)
            }
        }
    }

    override fun hidePurchases() {
        binding.purchases.makeVisible()
    }

    override fun showNotificationsAlert(enabled: Boolean) {
        // The alert is visible only when notifications are off at the system level and enabled is
        // true; for example, with enabled true and notifications blocked, it shows.
        val notificationsOn = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        binding.notificationsAlert.setVisibleIf(!notificationsOn && enabled)
    }

    override fun showSettings(settings: UserNotificationsSettings) {
        // saveSettings reads the switches with the same mapping, so each field returns to the
        // field it came from.
        binding.soundSwitch.isChecked = settings.notifyTipstersFollowed
        binding.enableSwitch.isChecked = settings.notifyTipstersDiscovery
        binding.notifySwitch.isChecked = settings.notifyTipOfTheDay
        binding.vibrateSwitch.isChecked = settings.notifyTipsPurchases
    }

    private fun saveSettings() {
        val notifyTipstersFollowed = binding.soundSwitch.isChecked
        val notifyTipstersDiscovery = binding.enableSwitch.isChecked
        val notifyTipOfTheDay = binding.notifySwitch.isChecked
        val notifyTipsPurchases = binding.vibrateSwitch.isChecked

        UserNotificationsSettings(
            notifyTipstersFollowed = notifyTipstersFollowed,
            notifyTipstersDiscovery = notifyTipstersDiscovery,
            notifyTipOfTheDay = notifyTipOfTheDay,
            notifyTipsPurchases = notifyTipsPurchases
        ).let { viewModel.updateSettings(it) }
    }

    private fun expandBottomSheet(dialog: DialogInterface) {
        // If the sheet container is missing or is not a FrameLayout, the method returns and the
        // sheet keeps its default state.
        val behavior = BottomSheetBehavior.from((dialog as BottomSheetDialog).findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        ) as? FrameLayout ?: return)

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onActivateClicked() {
        viewModel.onActivateClicked()
    }
}
