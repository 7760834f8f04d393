/*
 * Presenter that runs the recovery use case in viewModelScope and routes its result to the
 * attached view. Every view call goes through getView()?, so a result that arrives with no view
 * attached is dropped.
 */
package com.calnonia.presentation.login

import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.common.resultkit.Result
import app.common.resultkit.fold
import app.di3.RecoverPasswordUseCase

class RecoverPasswordViewModel constructor(
    private val recoverPasswordUseCase: RecoverPasswordUseCase
): BasePresenter<RecoverPasswordViewModel.RecoverPasswordView>() {

    fun requestPasswordRecovery(email: String) {
        // An empty address does nothing: no loading state is shown and no request is made.
        if (email.isNotEmpty()) {
            getView()?.showLoading()
            recoverPasswordUseCase.invoke(viewModelScope, email, ::onResultReceived)
        }
    }

    /**
     * fold picks one of three handlers, for error, success or cancellation. Only the cancellation
     * handler clears the loading state.
     */
    private fun onResultReceived(resultValue: Result<Unit>) = resultValue.fold(::notifyError, ::notifySuccess, ::notifyCancelled)

    private fun notifyError(ex: Exception) {
        getView()?.onRecoveryFailed(ex)
    }

    private fun notifySuccess(obj: Unit) {
        getView()?.onRecoverySucceeded()
    }

    private fun notifyCancelled() {
        getView()?.hideLoading()
    }

    interface RecoverPasswordView {
        fun onRecoverySucceeded()
        fun onRecoveryFailed(throwable: Throwable)
        fun hideLoading()
        fun showLoading()
    }
}
