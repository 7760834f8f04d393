/*
 * Shows one text field for a user name and a submit button, and acts as the ModeratorView for
 * AddModeratorViewModel. Typing re-enables or disables submit according to the trimmed text.
 * Submit sends that trimmed text to the ViewModel, together with the room id taken from the host
 * activity's intent. Success returns RESULT_OK and closes the activity, an unknown user shows an
 * inline error, and other errors go to the shared generic handler. Tapping the surrounding window
 * layout or the title also closes the activity.
 */
package com.calnonia.presentation.chat_room.moderators.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.calnonia.R
import com.calnonia.presentation.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.TextInputBinding
import app.extensions.setDebouncedClickListener
import app.extensions.getTrimmedText

@AndroidEntryPoint
class ChatRoomAddModeratorFragment : Hilt_ChatRoomAddModeratorFragment<TextInputBinding>(),
    AddModeratorViewModel.ModeratorView {

    private val viewModel: AddModeratorViewModel by viewModels()

    /**
     * Attaching with the view lifecycle rather than the fragment's ties the ViewModel's view
     * callbacks to the lifetime of this fragment's views.
     */
    override fun initViews() = viewModel.attachView(this, viewLifecycleOwner.lifecycle)

    /**
     * If the activity intent has no "arg.room.id" extra, setRoomId is skipped and the ViewModel
     * keeps its previous room id.
     */
    override fun bindObservers() {
        (activity?.intent?.extras?.getString("arg.room.id"))?.let { viewModel.setRoomId(it) }
        binding.windowUserInputEditText.addTextChangedListener(userNameWatcher)
    }

    override fun clearViewRefs() {
    }

    override fun loadData() {
    }

    override fun showError(error: Throwable) {
        manageGenericError(error)
    }

    override fun onModeratorAdded() {
        // An empty Intent with RESULT_OK is delivered to the ActivityResultLauncher used in
        // launchAddModerator.
        requireActivity().setResult(Activity.RESULT_OK, Intent())
        requireActivity().finish()
    }

    override fun showUserNotFound() {
        // The error is shown on the input layout and the screen stays open, so the user can
        // correct the name and submit again.
        binding.windowTextInputLayout.error = getString(R.string.error_moderator_not_found)
    }

    /** #########################################################################################
     ********************************** UI CONFIGURATION ********************************************
     ######################################################################################### */

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = TextInputBinding.inflate(inflater, container, false)

    override fun setupAdapters() {
        // The window layout and the title both close the screen without submitting anything.
        binding.windowLayout.setDebouncedClickListener { requireActivity().finish() }
        binding.submitButton.setDebouncedClickListener { viewModel.addModerator(binding.windowUserInputEditText.getTrimmedText()) }
        binding.titleText.setDebouncedClickListener { requireActivity().finish() }
    }

    /** #########################################################################################
     ********************************** HELPER METHODS ************************************************
     ######################################################################################### */

    private fun updateSubmitButton() {
        // Text like "  bob " trims to "bob" and enables submit, while text of only spaces trims to
        // "" and disables it.
        binding.submitButton.isEnabled = binding.windowUserInputEditText.getTrimmedText().isNotEmpty()
    }

    /** #########################################################################################
     ********************************** UI CALLBACKS ***********************************************
     ######################################################################################### */

    private val userNameWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        // Runs after every edit, so the submit button's state always follows the current text.
        override fun afterTextChanged(editable: Editable) {
            updateSubmitButton()
        }
    }

    companion object
}
