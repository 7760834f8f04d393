/*
 * Runs a referral-code entry screen as the view half of ReferralCodePresenter. The fragment wires
 * its input and buttons to presenter calls, and the presenter answers through the ReferralCodeView
 * callbacks implemented here. At startup, bindObservers disables submit and asks the presenter to
 * load a deeplink. showContent enables submit again and hideProgress disables it. Typed codes
 * reach the presenter through the keyboard's done key or, once showInvalidLink attaches the text
 * watcher, through debounced edits. navigateNext ends the flow by opening the next screen and
 * finishing the host activity.
 */
package com.calnonia.presentation.referralcode

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calnonia.R
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.base.BaseFragment
import com.calnonia.presentation.onboarding.tutorial.startVerticalTutorial as openVerticalTutorial
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.LoginFormBinding2
import app.extensions.debounce
import app.extensions.disable
import app.extensions.enable
import app.extensions.loadImageTransformed
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import feature.flag.FeatureFlagSystem
import javax.inject.Inject
import app.audio2.logVerbose
import app.snackbar.SnackbarView
import app.snackbar.SnackbarType

@AndroidEntryPoint
class ReferralCodeFragment : Hilt_ReferralCodeFragment<LoginFormBinding2>(), ReferralCodePresenter.ReferralCodeView {

    @Inject
    lateinit var snackbarCenter: SnackbarView

    @Inject
    override lateinit var navigator: AppNavigator

    @Inject
    lateinit var featureFlagSystem: FeatureFlagSystem

    private val viewModel: ReferralCodePresenter by viewModels()

    /**
     * Edits pass through debounce, bound to lifecycleScope, before they are submitted. The string
     * argument is only logged, because submitReferralCode rereads and trims the field itself.
     */
    val debouncer: (String) -> Unit = debounce(scope = lifecycleScope) {
        logVerbose("DEBOUNCE", "ReferralCodeFragment: ${System.currentTimeMillis()} --> $it")
        submitReferralCode()
    }

    /**
     * Only afterTextChanged does work: it hands the full current text to the debouncer. Only
     * showInvalidLink registers this watcher on the input.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            debouncer(editable.toString())
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): LoginFormBinding2 =
        LoginFormBinding2.inflate(inflater, parent, false)

    /**
     * Back press and the footer take the same presenter path, onContinueButtonClicked, while the
     * submit button calls onSubscribeClicked.
     */
    override fun setupAdapters() {
        registerBackCallback { viewModel.onContinueButtonClicked() }
        binding.submitButton.setDebouncedClickListener { viewModel.onSubscribeClicked() }
        binding.footerText.setDebouncedClickListener { viewModel.onContinueButtonClicked() }
    }

    /**
     * Example: input "  A " trims to "A", which has length 1, so the referral is cleared. Input "
     * AB7 " becomes "AB7" and is checked after the keyboard is hidden.
     */
    private fun submitReferralCode() {
        val referralCode = binding.inputText.text.toString().trim()

        // Codes shorter than two characters are treated as no code at all
        if (referralCode.length >= 2) {
            hideKeyboard()
            viewModel.checkReferralCode(referralCode)
        } else {
            viewModel.clearReferral()
        }
    }

    override fun loadData() {
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun bindObservers() {
        activity?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = requireContext().getColor(R.color.color_shared_background)
        }

        // Done on the keyboard submits at once and skips the debouncer. Returning false leaves the
        // action unconsumed, so the IME's default handling still runs.
        binding.inputText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) submitReferralCode()
            false
        }

        // Submit stays disabled until the presenter calls showContent.
        binding.submitButton.disable()

        viewModel.loadDeeplink()
    }

    override fun showError(error: Throwable) = manageGenericError(error)

    override fun showContent() {
        binding.submitButton.enable()
    }

    override fun showReferralCode(referralCode: String) = binding.inputText.setText(referralCode)

    override fun showInvalidLink() {
        binding.inputText.addTextChangedListener(textWatcher)
    }

    override fun showCodeNotFound() {
        snackbarCenter.show(view, R.string.api_invalid_referral_code, SnackbarType.ERROR)
    }

    override fun showRalrivio(ralrivio: RankedRalrivio) {
        binding.contentLayout.makeVisible()
        binding.title.text = ralrivio.name
        binding.logoImage.loadImageTransformed(ralrivio.avatarUrl, isImageLoadCircular = true)
        hideKeyboard()
    }

    override fun hideRalrivio() {
        binding.contentLayout.makeGone()
        binding.title.text = ""
        // Resource id 0 clears the image, so no earlier ralrivio's avatar stays shown.
        binding.logoImage.setImageResource(0)
    }

    /**
     * The web-purchase flag picks the next screen: the vertical tutorial if it is available,
     * otherwise main. The host activity is finished in both cases, so back does not return to this
     * screen.
     */
    override fun navigateNext() {
        hideKeyboard()
        if (featureFlagSystem.isWebPurchaseAvailable()) {
            navigator.openVerticalTutorial(requireContext())
        } else {
            navigator.openMain(requireContext())
        }
        requireActivity().finish()
    }

    override fun hideProgress() {
        binding.submitButton.disable()
    }

    /**
     * Nothing is set up or released here, because the wiring lives in setupAdapters and
     * bindObservers.
     */
    override fun clearViewRefs() = Unit

    override fun initViews() = Unit
}
