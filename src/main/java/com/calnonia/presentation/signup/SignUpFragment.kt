/*
 * Runs the email and password sign-up screen, with Facebook login as a second route, on top of a
 * shared log-in form layout. The fragment passes user input and Facebook results to
 * SignUpPresenter, which it attaches to the view lifecycle. The presenter calls back through the
 * SignUpView methods to show loading, errors or the next screen. The submit button stays disabled
 * until a text watcher finds a valid email and a password of at least six characters.
 */
package com.calnonia.presentation.signup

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
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.calnonia.R
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.onboarding.tutorial.startVerticalTutorial
import com.calnonia.presentation.referralcode.openReferralCode
import app.ui.binding.LoginFormBinding
import app.extensions.makeGone
import feature.flag.FeatureFlagSystem
import javax.inject.Inject
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView
import app.audio3.SpannableUtils
import app.tip.status.getResourceDrawable
import app.tip.status.isEmail

class SignUpFragment : Hilt_SignUpFragment<LoginFormBinding>(), SignUpPresenter.SignUpView {

    @Inject
    lateinit var snackbarCenter: SnackbarView

    @Inject
    override lateinit var navigator: AppNavigator

    @Inject
    lateinit var featureFlagSystem: FeatureFlagSystem

    /**
     * Scoped with viewModels(), so the presenter lives as long as this fragment and is created on
     * first access.
     */
    private val viewModel: SignUpPresenter by viewModels()

    /**
     * Created when the fragment is constructed, so the same manager is both registered in
     * startFacebookLogin and passed to each login request.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        // Runs after every edit to either field, so the button's enabled state always reflects the
        // current text.
        override fun afterTextChanged(s: Editable) {
            updateSubmitButton()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LoginFormBinding {
        return LoginFormBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Passes the view lifecycle rather than the fragment's, so the presenter is tied to the
        // views this fragment creates and destroys.
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun bindObservers() {
        activity?.window?.apply {
            // Android applies statusBarColor only while this flag is set, so the flag has to be
            // added before the color.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = requireContext().getColor(R.color.white)
        }

        // Initialize toolbar with back button
        val title = getString(R.string.toolbar_signup)
        val context = requireContext()
        initToolbar(
            toolbar = binding.toolbar,
            title = title,
            showNavIcon = true,
            useCustomActionBar = false,
            drawable = getResourceDrawable(R.drawable.ic_arrow_back_24, context)
        )

        binding.emailInput.addTextChangedListener(textWatcher)
        binding.passwordInput.addTextChangedListener(textWatcher)

        setupTermsAndPrivacyText()
        // The shared form's recover-password line belongs to log-in; sign-up has no use for it.
        binding.headerText.makeGone()

        // The keyboard's Done action submits directly and skips the button's enabled check, so
        // input that fails validation is still sent to the presenter.
        binding.passwordInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val email = binding.emailInput.text.toString().trim()
                val password = binding.passwordInput.text.toString().trim()
                viewModel.onSignUpSubmit(email, password)
            }
            // Returns false so the event is not consumed and the keyboard's default Done handling
            // still runs.
            false
        }

        startFacebookLogin()
        // Called last so the button starts disabled; the watcher only runs once text changes.
        disableSubmit()
    }

    override fun setupAdapters() {
        // In this layout, secondaryButton is the email submit and primaryButton starts Facebook
        // login.
        binding.secondaryButton.setOnClickListener {
            onSubmitClicked()
        }
        binding.primaryButton.setOnClickListener {
            onFacebookClicked()
        }
    }

    override fun loadData() {
        viewModel.trackScreenViewed()
    }

    override fun clearViewRefs() {
    }

    override fun showLoading() {
        binding.secondaryButton.startLoading()
    }

    override fun hideLoading() {
        binding.secondaryButton.stopLoading()
    }

    override fun showInvalidEmail() {
        showMessage(getString(R.string.enter_valid_email))
    }

    override fun showPasswordTooShort() {
        showMessage(getString(R.string.password_must_be_at_least_6_chars))
    }

    override fun showError(throwable: Throwable) {
        manageGenericError(throwable)
    }

    override fun navigateToHome() {
        hideKeyboard()
        // Order matters: when referral codes are enabled, that screen wins even if signup
        // onboarding is also on.
        when {
            featureFlagSystem.isRalrivioReferralCodesEnabled() -> {
                navigator.openReferralCode(requireContext())
            }
            featureFlagSystem.isSignupOnboardingEnabled() -> {
                navigator.startVerticalTutorial(requireContext())
            }
            else -> {
                navigator.openMain(requireContext())
            }
        }
        // Finishing the activity removes sign-up from the back stack, so Back from the next screen
        // does not return here.
        requireActivity().finish()
    }

    override fun showBannedMessage() {
        navigator.showBannedUserDialog(this)
    }

    override fun showGenericError() {
        // Clears any Facebook session after a failure; exceptions from the SDK are swallowed so
        // error handling cannot crash.
        try {
            LoginManager.getInstance().logOut()
        } catch (_: Exception) {
        }
    }

    private fun onSubmitClicked() {
        hideKeyboard()
        viewModel.onSignUpSubmit(
            binding.emailInput.text.toString().trim(),
            binding.passwordInput.text.toString().trim()
        )
    }

    private fun onFacebookClicked() {
        LoginManager.getInstance().logInWithReadPermissions(
            this,
            callbackManager,
            listOf("email", "public_profile")
        )
    }

    private fun updateSubmitButton() {
        val email = binding.emailInput.text.toString().trim()
        val password = binding.passwordInput.text.toString().trim()
        binding.secondaryButton.isEnabled = password.length >= 6 && email.isEmail
    }

    fun disableSubmit() {
        binding.secondaryButton.isEnabled = false
    }

    private fun setupTermsAndPrivacyText() {
        val termsLabel = getString(R.string.terms_and_privacy)
        val termsClickable = getString(R.string.sign_up_accept_clickable)
        val privacyClickable = getString(R.string.sign_up_accept_clickable_2)

        // The inner call applies the terms phrase to the label, and the outer call adds the
        // privacy phrase to that result, so one text holds both tap targets.
        val spannable = SpannableUtils.boldSpanIn(
            SpannableUtils.boldSubstring(
                termsLabel,
                termsClickable,
                { openTermsLink() }
            ),
            termsLabel,
            privacyClickable,
            { openPrivacyLink() }
        )

        binding.titleText.text = spannable
        // LinkMovementMethod lets the spans' click handlers receive taps; the transparent
        // highlight hides the color shown while a span is pressed.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding.titleText.highlightColor = Color.TRANSPARENT
    }

    private fun openTermsLink() {
        navigator.openTerms(requireContext())
    }

    private fun openPrivacyLink() {
        navigator.openPrivacy(requireContext())
    }

    fun showMessage(message: String) {
        snackbarCenter.showText(
            view,
            message,
            SnackbarType.ERROR
        )
    }

    private fun startFacebookLogin() {
        try {
            // Results reach this callback only through callbackManager, the same instance passed
            // to logInWithReadPermissions.
            LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    viewModel.onFacebookTokenReceived(result.accessToken)
                }

                override fun onCancel() {
                    snackbarCenter.show(
                        view,
                        R.string.facebook_login_cancel,
                        SnackbarType.ERROR
                    )
                    viewModel.onFacebookCancel()
                }

                override fun onError(error: FacebookException) {
                    snackbarCenter.show(
                        view,
                        R.string.facebook_login_error,
                        SnackbarType.ERROR
                    )
                    viewModel.onFacebookError(error)
                    // Also logs out of Facebook so a failed attempt leaves no partial session.
                    showGenericError()
                }
            })
        } catch (e: Exception) {
            // If the callback cannot be registered, the Facebook button and footer are hidden so
            // users cannot start a login whose result would go unhandled.
            binding.footerText.makeGone()
            binding.primaryButton.makeGone()
        }
    }
}
