/*
 * Collects an e-mail address for password recovery and reacts to the outcome. A text watcher gates
 * the submit button on the address format, and a click sends the trimmed text to
 * RecoverPasswordViewModel. The fragment registers itself as that presenter's view in initViews,
 * so the result and loading callbacks land here. On success it opens the info screen and closes
 * its own activity.
 */
package com.calnonia.presentation.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.calnonia.R
import com.calnonia.navigation.AppNavigator
import app.ui.binding.LoadingFormBinding
import app.extensions.setDebouncedClickListener
import javax.inject.Inject
import app.tip.status.getResourceDrawable
import app.tip.status.isEmail

class RecoverPasswordFragment : Hilt_RecoverPasswordFragment<LoadingFormBinding>(),
    RecoverPasswordViewModel.RecoverPasswordView {

    private val viewModel: RecoverPasswordViewModel by viewModels()

    @Inject
    override lateinit var navigator: AppNavigator

    // Enables the submit button only for a non-empty, valid e-mail address
    private val emailWatcher = object : TextWatcher {
       override fun afterTextChanged(editable: Editable) {
           val emailStr = binding.inputEditText.text?.toString()?.trim()
           binding.submitButton.isEnabled = if (emailStr.isNullOrEmpty()) false else emailStr.isEmail
       }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LoadingFormBinding {
        return LoadingFormBinding.inflate(inflater, container, false)
    }

    override fun setupAdapters() {
        binding.submitButton.setDebouncedClickListener {
            // Trimmed the same way as in the watcher, so the value sent is the one that enabled
            // the button.
            viewModel.requestPasswordRecovery(binding.inputEditText.text.toString().trim())
        }
    }

    override fun clearViewRefs() {

    }

    override fun initViews() {
        // Gives the presenter this fragment as its view, tied to the view lifecycle; the presenter
        // reaches it through getView().
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun bindObservers() {
        initToolbar(
            binding.toolbar,
            "",
            showNavIcon = true,
            useCustomActionBar = false,
            drawable = getResourceDrawable(R.drawable.ic_arrow_back_icon, requireContext())
        )
        // Until the first edit, the button keeps whatever enabled state the layout gives it.
        binding.inputEditText.addTextChangedListener(emailWatcher)
    }

    override fun loadData() {

    }

    override fun onStart() {
        super.onStart()
        binding.inputEditText.requestFocus()
        // Runs on every start, so returning to the screen puts the cursor back in the field with
        // the keyboard shown.
        showKeyboard(binding.inputEditText)
    }

    override fun onRecoverySucceeded() {
        hideKeyboard()
        // Passes the field's text as it stands, without trimming, to the info screen.
        navigator.openRecoverPasswordInfo(requireContext(), binding.inputEditText.text.toString())
        // Finishing the host activity removes this form, so going back does not return to it.
        requireActivity().finish()
    }

    override fun onRecoveryFailed(throwable: Throwable) {
        manageGenericError(throwable)
    }

    override fun hideLoading() {
        // In the presenter shown, only the cancellation path calls this.
        binding.submitButton.stopLoading()
    }

    override fun showLoading() {
        binding.submitButton.startLoading()
    }
}
