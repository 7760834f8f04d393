/*
 * Bottom sheet of notification settings for one ralrivioId, serving as the view of
 * ChatGroupedNotificationsPresenter. The arguments set in newInstance reach the presenter in
 * onRestoreState, and special hides the streak and premium tip rows. The presenter drives the
 * switches: showProgress detaches their listeners, the set calls update their checked state, and
 * showContent attaches the listeners again so that only user toggles reach the presenter. Sound
 * rows ask the presenter to open a picker, and the presenter answers through openSoundPicker,
 * which navigates. Each onStart reloads the settings.
 */
package com.calnonia.presentation.chat.notifications

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import app.extensions.FragmentPropertyDelegates
import app.extensions.setDebouncedClickListener
import app.extensions.setVisibleIf
import app.notification.ChatNotificationSound
import feed.category.FeedCategory
import app.ui.binding.SettingsScreenBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnonia.R
import com.calnonia.navigation.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChatGroupedNotificationsSheetFragment :
    Hilt_ChatGroupedNotificationsSheetFragment<SettingsScreenBinding>(), ChatGroupedNotificationsPresenter.View {

    /**
     * Set in newInstance and read in onRestoreState to initialize the presenter.
     */
    private var ralrivioId: String by FragmentPropertyDelegates.create<String>()

    /**
     * True hides the streak and premium tip rows and is passed on to the presenter.
     */
    private var special: Boolean by FragmentPropertyDelegates.create<Boolean>()

    @Inject
    lateinit var navigator: AppNavigator

    private val viewModel by viewModels<ChatGroupedNotificationsPresenter>()

    /**
     * Row visibility is set before initialize, so hidden rows never show while data loads.
     */
    override fun onRestoreState(bundle: Bundle?) {
        binding.ralrivioStreak.setVisibleIf(!special)
        binding.premiumTip.setVisibleIf(!special)
        viewModel.initialize(ralrivioId, special)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws if the base dialog is not a BottomSheetDialog.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Open the sheet fully expanded
            setOnShowListener { dialog ->
                (dialog as BottomSheetDialog).run {
                    // Finds the Material library's sheet container; if it is absent the safe cast
                    // gives null and the sheet keeps its default state.
                    val bottomSheet =
                        findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
                    if (bottomSheet != null) {
                        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }

    override fun initViews() {
        // Passes the view's lifecycle rather than the fragment's own, so attachment follows the
        // view being created and destroyed.
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun bindData() {
        // Each row only forwards the tap; the presenter decides the category and calls
        // openSoundPicker back.
        binding.messageSoundRow.setDebouncedClickListener { viewModel.openMessageSoundPicker() }
        binding.liveSoundRow.setDebouncedClickListener { viewModel.openLiveSoundPicker() }
        binding.premiumSoundRow.setDebouncedClickListener { viewModel.openPremiumSoundPicker() }
        binding.freeSoundRow.setDebouncedClickListener { viewModel.openFreeSoundPicker() }
        binding.streakSoundRow.setDebouncedClickListener { viewModel.openStreakSoundPicker() }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so settings are read again whenever the sheet
        // becomes visible.
        viewModel.reload()
    }

    override fun onError(error: Throwable) {
        showError(error)
    }

    /**
     * Ending progress closes the whole sheet; allowing state loss lets the dismissal go through
     * even after state is saved.
     */
    override fun hideProgress() {
        dismissSheet()
    }

    override fun showProgress() {
        // Listeners are cleared first so the set calls that follow change the switches without
        // sending those changes back to the presenter as toggles.
        binding.messageNotificationsSwitch.setOnCheckedChangeListener(null)
        binding.liveNotificationsSwitch.setOnCheckedChangeListener(null)
        binding.freeTipNotificationsSwitch.setOnCheckedChangeListener(null)
        binding.premiumTipSwitch.setOnCheckedChangeListener(null)
        binding.streakNotificationsSwitch.setOnCheckedChangeListener(null)
    }

    override fun setMessages(enabled: Boolean) {
        binding.messageNotificationsSwitch.isChecked = enabled
    }

    override fun setLive(enabled: Boolean) {
        binding.liveNotificationsSwitch.isChecked = enabled
    }

    override fun setPremium(enabled: Boolean) {
        binding.premiumTipSwitch.isChecked = enabled
    }

    override fun setFreeTip(enabled: Boolean) {
        binding.freeTipNotificationsSwitch.isChecked = enabled
    }

    override fun setStreak(enabled: Boolean) {
        binding.streakNotificationsSwitch.isChecked = enabled
    }

    override fun showContent() {
        // Attached only after the values are in place; from here each change of a switch goes to
        // the presenter.
        binding.messageNotificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setMessageNotifications(isChecked)
        }
        binding.liveNotificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setLiveNotifications(isChecked)
        }
        binding.freeTipNotificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setFreeTipNotifications(isChecked)
        }
        binding.premiumTipSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setPremiumTip(isChecked)
        }
        binding.streakNotificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setStreakNotifications(isChecked)
        }
    }

    private fun dismissSheet() {
        dismissAllowingStateLoss()
    }

    override fun showMessageSound(sound: ChatNotificationSound) {
        binding.messageSoundText.text = sound.title.toString()
    }

    override fun showLiveSound(sound: ChatNotificationSound) {
        binding.liveSoundText.text = sound.title.toString()
    }

    override fun showPremiumSound(sound: ChatNotificationSound) {
        binding.premiumSoundText.text = sound.title.toString()
    }

    override fun showFreeSound(sound: ChatNotificationSound) {
        binding.freeSoundText.text = sound.title.toString()
    }

    /**
     * When a sound cannot be shown, the row falls back to the automatic sound label.
     */
    override fun showMessageSoundError() {
        binding.messageSoundText.text = getString(R.string.notification_sound_auto)
    }

    override fun showLiveSoundError() {
        binding.liveSoundText.text = getString(R.string.notification_sound_auto)
    }

    override fun showPremiumSoundError() {
        binding.premiumSoundText.text = getString(R.string.notification_sound_auto)
    }

    override fun showFreeSoundError() {
        binding.freeSoundText.text = getString(R.string.notification_sound_auto)
    }

    /**
     * Navigation is left to AppNavigator with this fragment as host, carrying the id and category
     * the presenter chose.
     */
    override fun openSoundPicker(ralrivioId: String, typeFor: FeedCategory) {
        navigator.showNotificationSoundPicker(this, ralrivioId, typeFor)
    }

    /**
     * Nothing is released here.
     */
    override fun releaseBinding() {
    }

    override fun createBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): SettingsScreenBinding =
        SettingsScreenBinding.inflate(inflater, viewGroup, false)

    companion object {

        // Sets both arguments right after construction, before the sheet is shown.
        fun newInstance(ralrivioId: String, special: Boolean) =
            ChatGroupedNotificationsSheetFragment().apply {
                this.ralrivioId = ralrivioId
                this.special = special
            }

    }
}
