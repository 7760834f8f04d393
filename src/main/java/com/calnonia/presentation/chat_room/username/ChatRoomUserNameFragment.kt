/*
 * Shows the username form, sends the trimmed entry to ChatRoomUserNameViewModel, and carries out
 * its callbacks by setting or clearing the input error, hiding the keyboard or finishing the host
 * activity. initViews attaches this fragment as the view model's view, tied to the view lifecycle.
 * bindObservers hooks up the text watcher that enables the submit button, and setupAdapters wires
 * the clicks. Tapping the root layout or the label closes the screen without a result.
 */
package com.calnonia.presentation.chat_room.username

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.calnonia.R
import app.ui.binding.FormDialogBinding
import app.extensions.getTrimmedText
import app.extensions.setDebouncedClickListener

class ChatRoomUserNameFragment :
    Hilt_ChatRoomUserNameFragment<FormDialogBinding>(),
    ChatRoomUserNameViewModel.ChatRoomUserNameView {

    /**
     * Resolves to the fragment itself, so the view model below uses this fragment's own store,
     * creation extras and factory, and lives as long as the fragment does.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) {
        this
    }

    private val viewModel: ChatRoomUserNameViewModel by createViewModelLazy(
        ChatRoomUserNameViewModel::class,
        storeProducer = { owner.viewModelStore },
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
    )

    override fun showUsernameTaken() {
        binding.textInputLayout.error = getString(R.string.user_profile_username_taken)
    }

    override fun loadData() {
    }

    override fun initViews() {
        viewModel.attachView(
            view = this,
            viewLifecycle = viewLifecycleOwner.lifecycle,
        )
    }

    override fun showError(error: Throwable) {
        manageGenericError(error)
    }

    /**
     * No indicator is shown while loading; this only hides the keyboard before the request.
     */
    override fun showLoading() {
        hideKeyboard()
    }

    override fun hideError() {
        binding.textInputLayout.error = null
    }

    override fun closeScreen(username: String?) {
        // A null or empty username sets no result, so the activity finishes without the
        // arg.username extra.
        if (!username.isNullOrEmpty()) {
            val resultIntent = Intent().apply {
                putExtra("arg.username", username)
            }
            requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        }
        requireActivity().finish()
    }

    override fun clearViewRefs() {
    }

    /**
     * Checks the submit button again after every edit; the other two callbacks do nothing.
     */
    private val userNameWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            updateSubmitEnabled()
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // keep empty
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FormDialogBinding {
        return FormDialogBinding.inflate(inflater, container, false)
    }

    override fun setupAdapters() {
        binding.rootLayout.setDebouncedClickListener {
            // Called without a username, so the activity finishes with no result set.
            closeScreen()
        }

        binding.actionButton.setDebouncedClickListener {
            val username = binding.inputText.getTrimmedText()
            viewModel.submitUsername(username)
        }

        binding.labelText.setDebouncedClickListener {
            closeScreen()
        }
    }

    override fun bindObservers() {
        binding.inputText.addTextChangedListener(userNameWatcher)
    }

    private fun updateSubmitEnabled() {
        val currentText = binding.inputText.getTrimmedText()
        // Whitespace-only input counts as empty: "  " disables the button, while " a " enables it.
        binding.actionButton.isEnabled = currentText.isNotEmpty()
    }

    companion object
}
