/*
 * Sends a password-recovery request for an email and reports its progress to the attached view:
 * showLoading before the call, then showError or onRecoverSuccess, and hideLoading from the
 * onFinish branch of the result.
 */
package com.calnonia.presentation.login

import app.di3.RecoverPasswordUseCase
import androidx.lifecycle.viewModelScope
import com.calnonia.presentation.base.NewBasePresenter
import app.common.resultkit.fold

class RecoverPasswordPresenter(private val recoverPasswordUseCase: RecoverPasswordUseCase) :
    NewBasePresenter<RecoverPasswordPresenter.RecoverPasswordView>() {

    interface RecoverPasswordView {
        fun showError(throwable: Throwable)
        fun onRecoverSuccess()
        fun hideLoading()
        fun showLoading()
    }

    fun recoverPassword(email: String) {
        // An empty email is ignored silently, with no loading state, no error and no request.
        if (email.isNotEmpty()) {
            getView()?.showLoading()
            recoverPasswordUseCase.execute(viewModelScope, email) { result ->
                result.fold(
                    onError = { error -> getView()?.showError(error) },
                    onValue = { getView()?.onRecoverSuccess() },
                    onFinish = { getView()?.hideLoading() }
                )
            }
        }
    }
}
