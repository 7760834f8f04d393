/*
 * Runs the login screen, with email-and-password sign-in and Facebook sign-in, and acts as the
 * view for LoginPresenter. User actions go to the presenter, and the presenter calls back through
 * the LoginView methods to switch loading states, navigate or show errors. Typed text passes
 * through a TextWatcher into a debounced handler that decides whether the email submit button is
 * enabled. Facebook results reach the presenter through a callback registered on the shared
 * CallbackManager. secondaryButton submits email, and primaryButton starts Facebook login.
 */
package com.calnonia.presentation.login

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.calnonia.R
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.LoginFormBinding
import app.extensions.debounce
import app.extensions.makeGone
import app.extensions.setDebouncedClickListener
import javax.inject.Inject
import app.audio2.logVerbose
import app.tip.status.getResourceDrawable
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView
import app.audio3.SpannableUtils

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<LoginFormBinding>(), LoginPresenter.LoginView {
    private val viewModel by viewModels<LoginPresenter>()

    @Inject
    override lateinit var navigator: AppNavigator

    @Inject
    lateinit var snackbarCenter: SnackbarView
    /**
     * The same manager is passed to logInWithReadPermissions and to registerCallback, so the
     * results of a login started here reach the callback registered in registerFacebookCallback.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LoginFormBinding = LoginFormBinding.inflate(inflater, container, false)

    override fun setupAdapters() {
        binding.secondaryButton.setDebouncedClickListener {
            viewModel.loginWithEmail(
                binding.emailInput.text.toString().trim(),
                binding.passwordInput.text.toString().trim()
            )
        }
        binding.headerText.setDebouncedClickListener {
            navigator.openRecoverPassword(requireContext())
        }
        binding.primaryButton.setDebouncedClickListener {
            // The keyboard is closed before the Facebook flow takes over the screen.
            hideKeyboard3()
            LoginManager.getInstance().logInWithReadPermissions(
                this,
                callbackManager,
                listOf("email", "public_profile")
            )
        }
    }

    override fun bindObservers() {
        viewModel.trackLoginScreenViewed()
        activity?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = requireContext().getColor(R.color.login_status_bar)
        }

        initToolbar(
            toolbar = binding.toolbar,
            title = getString(R.string.ralrivio_data_fetching_overlay),
            showElevation = false,
            showNavIcon = true,
            drawable = getResourceDrawable(R.drawable.ic_back_light, requireContext()),
        )

        binding.passwordInput.addTextChangedListener(textWatcher)
        binding.emailInput.addTextChangedListener(textWatcher)
        // Done submits only when both trimmed fields are non-empty. It returns true for Done even
        // when nothing is submitted, which consumes the action so the IME does not apply its
        // default handling.
        binding.emailInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val password = binding.passwordInput.text.toString().trim()
                val email = binding.emailInput.text.toString().trim()
                if (password.isNotEmpty() && email.isNotEmpty()) {
                    viewModel.loginWithEmail(email, password)
                }
                true
            } else false
        }

        val fullText = requireContext().getString(R.string.login_terms_text_with_links)
        val termsWord = requireContext().getString(R.string.terms_of_service)
        val privacyWord = requireContext().getString(R.string.privacy)

        val onTermsClick = {
            navigator.openTerms(requireContext())
        }
        val onPrivacyClick = {
            navigator.openPrivacy(requireContext())
        }

        // The terms word gets its bold clickable span first. The returned builder then carries
        // that span into the privacy step.
        val builder = SpannableUtils.boldSubstring(fullText, termsWord, onTermsClick)

        // Then bold and link "Privacy" on the same builder
        val spannable = SpannableUtils.boldSpanIn(builder, fullText, privacyWord, onPrivacyClick)
        binding.titleText.text = spannable
        // Without LinkMovementMethod the clickable spans would not react to taps.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()

        // Remove highlight background on click
        binding.titleText.highlightColor = Color.TRANSPARENT
        // Registration happens once the views exist, because its failure path hides views. The
        // update that follows sets the initial button state, which is disabled while either field
        // is empty.
        registerFacebookCallback()
        updateSubmitEnabled()
    }

    /**
     * If registering throws, the Facebook button and footer text are hidden, so only email login
     * remains.
     */
    private fun registerFacebookCallback() {
        try {
            LoginManager.getInstance().registerCallback(
                callbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(result: LoginResult) {
                        viewModel.loginWithFacebook(result.accessToken)
                    }

                    override fun onCancel() {
                        snackbarCenter.show(
                            view,
                            R.string.login_facebook_cancel,
                            SnackbarType.ERROR
                        )
                        viewModel.onFacebookCancel()
                    }

                    // Unlike onCancel, an error also logs out through onFacebookFailed to discard
                    // any partial Facebook session.
                    override fun onError(error: FacebookException) {
                        snackbarCenter.show(
                            view,
                            R.string.login_facebook_error,
                            SnackbarType.ERROR
                        )
                        viewModel.onFacebookError(error)
                        onFacebookFailed()
                    }
                }
            )
        } catch (e: Exception) {
            binding.footerText.makeGone()
            binding.primaryButton.makeGone()
        }
    }

    /**
     * Each edit goes through debounce on the fragment's lifecycleScope and not straight to
     * updateSubmitEnabled. The logged value is the text of whichever field changed.
     */
    val textChangeHandler = debounce<String>(scope = lifecycleScope) {
        logVerbose("DEBOUNCE", "LoginFragment: ${System.currentTimeMillis()} --> $it")
        updateSubmitEnabled()
    }
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            textChangeHandler.invoke(s.toString())
        }
    }

    private fun updateSubmitEnabled() {
        val password = binding.passwordInput.text.toString().trim()
        val email = binding.emailInput.text.toString().trim()
        binding.secondaryButton.isEnabled = password.isNotEmpty() && email.isNotEmpty()
    }

    /**
     * Stops both spinners and re-enables Facebook login. The email button is recomputed from the
     * fields rather than simply re-enabled.
     */
    override fun hideLoading() {
        binding.secondaryButton.stopLoading()
        binding.primaryButton.stopLoading()
        binding.primaryButton.isEnabled = true
        updateSubmitEnabled()
    }

    /**
     * Disables both buttons while a login is in flight: Facebook directly, and email through
     * clearFieldErrors. This blocks a second submission.
     */
    override fun showLoading() {
        binding.secondaryButton.startLoading()
        binding.primaryButton.isEnabled = false
        clearFieldErrors()
    }

    /**
     * Only disables the email submit button. hideLoading, onLoginEmpty and onLoginCancelled
     * restore it through updateSubmitEnabled.
     */
    override fun clearFieldErrors() {
        binding.secondaryButton.isEnabled = false
    }

    override fun showFacebookLoading() {
        binding.primaryButton.startLoading()
        binding.primaryButton.isEnabled = false
        clearFieldErrors()
    }

    /**
     * Moving focus to the button first takes focus away from the text field before the keyboard is
     * hidden.
     */
    override fun hideKeyboard3() {
        binding.secondaryButton.requestFocus()
        hideKeyboard()
    }

    /**
     * Stops only the email spinner and restores both buttons, so the user can try again.
     */
    override fun onLoginEmpty() {
        binding.secondaryButton.stopLoading()
        binding.primaryButton.isEnabled = true
        updateSubmitEnabled()
    }

    override fun onLoginCancelled() {
        // Facebook flow: restore button, allow re-submit
        binding.primaryButton.stopLoading()
        binding.primaryButton.isEnabled = true
        updateSubmitEnabled()
    }

    /**
     * Exceptions from logOut are swallowed so that this cleanup cannot crash the error path.
     */
    override fun onFacebookFailed() {
        try {
            LoginManager.getInstance().logOut()
        } catch (ignored: Exception) {
            // ignored
        }
    }

    override fun initViews() {
        // The view's lifecycle is passed, not the fragment's, so the presenter follows the
        // lifetime of the view.
        viewModel.attachView(this, this.viewLifecycleOwner.lifecycle)
    }

    override fun loadData() {

    }

    override fun clearViewRefs() {
    }

    override fun navigateToHome() {
        navigator.openMain(requireContext())
    }

    override fun onBannedUser() {
        navigator.showBannedUserDialog(this)
    }

    /**
     * Error display is left to manageGenericError in the base fragment.
     */
    override fun showError(error: Throwable) {
        manageGenericError(error)
    }
}
