/*
 * Runs the screen for closing a tip. It reads a tip id from its launch intent and asks the
 * presenter to load that tip, and the presenter answers through the View callbacks. The loaded tip
 * goes into the view model, and the presenter then puts either the live fragment or the first
 * correction-match fragment in the single container. Errors go to showError or to a snackbar whose
 * action closes the screen.
 */
package com.calnonia.presentation.tips.close

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import base.showError
import com.calnonia.R
import com.calnonia.model.tip.Tip
import com.calnonia.presentation.tips.close.correct.CloseTipCorrectMatchFragment
import com.calnonia.presentation.tips.close.live.CloseTipCorrectLiveFragment
import app.ui.binding.FrameBinding
import javax.inject.Inject
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView

class CloseTipActivity : Hilt_CloseTipActivity<FrameBinding>(), CloseTipPresenter.View {
    override val binding by lazy(LazyThreadSafetyMode.NONE) { FrameBinding.inflate(layoutInflater) }
    private val presenterLazy = viewModels<CloseTipPresenter>()
    private val viewModelLazy = viewModels<CloseTipViewModel>()

    private val viewModel: CloseTipViewModel
        get() = viewModelLazy.value
    private val presenter: CloseTipPresenter
        get() = presenterLazy.value
    @Inject
    lateinit var snackbarCenter: SnackbarView

    fun provideBinding() = binding
    override fun initViews(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.do_not_move)
        presenter.attachView(this, lifecycle)

        // The id is read under the same extra key that createIntent writes. If the extra is
        // missing, no load starts.
        intent.extras?.getString("")?.let { tipId ->
            presenter.loadTip(tipId)
        }
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish, so the slide-down exit animation is used and mirrors the
        // enter animation set in initViews.
        overridePendingTransition(R.anim.do_not_move, R.anim.exit_to_bottom)
    }

    override fun showTip(tip: Tip) {
        viewModel.setTip(tip)
    }

    override fun showLiveTip() {
        addFragment(R.id.fragment_container, CloseTipCorrectLiveFragment.newInstance(), true)
    }

    override fun showCorrectionMatch() {
        // The view model builds this bundle from lists that only showTip fills, so this depends on
        // the presenter calling showTip first. A null result means there is no forecast or no
        // match for it, and the screen closes.
        val firstCorrectionBundle = viewModel.getFirstCorrectionBundle()

        if (firstCorrectionBundle != null) {
            addFragment(
                R.id.fragment_container,
                CloseTipCorrectMatchFragment.newInstance(
                    correction = firstCorrectionBundle
                ),
                true
            )
        } else {
            finish()
        }
    }

    override fun onError(error: Throwable) {
        showError(error)
    }

    override fun showErrorAndClose() {
        snackbarCenter.showText(
            view = rootView,
            text = getString(R.string.error_oops),
            type = SnackbarType.ERROR,
            action = {
                finish()
            }
        )
    }

    companion object {
        fun createIntent(context: Context, tipId: String) =
            Intent(context, CloseTipActivity::class.java).apply {
                putExtra("", tipId)
            }
    }
}
