/*
 * Sends a user's report about one chat message through a use case and relays the outcome to the
 * attached view. The host calls configure first to fix which Ralrivio, message and report option
 * the report targets. Then submitReport shows progress and starts the use case in viewModelScope.
 * The use case result is folded into either showError or onReportSubmitted on the view, and the
 * view may be null by then.
 */
package com.calnonia.presentation.chat.report

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import app.analytics.BasePresenter
import app.ralrivio.usecase.ReportChatMessageForRalrivioUseCase
import app.common.resultkit.Result
import app.common.resultkit.fold

class ReportMessagePresenter @Inject constructor(
    private val reportChatMessageForRalrivioUseCase: ReportChatMessageForRalrivioUseCase
) : BasePresenter<ReportMessagePresenter.ReportMessageView>() {

    lateinit var ralrivioId: String
    lateinit var messageId: String
    lateinit var reportOptions: ReportOption

    /**
     * Must run before submitReport, since reading any of the three lateinit fields before
     * assignment throws UninitializedPropertyAccessException.
     */
    fun configure(ralrivioId: String, messageId: String, reportOptions: ReportOption) {
        this.ralrivioId = ralrivioId
        this.messageId = messageId
        this.reportOptions = reportOptions
    }

    fun submitReport(message: String) {
        // An empty message is silently ignored: no progress indicator, no request and no view
        // callback.
        if (message.isNotEmpty()) {
            view?.showProgress()
            val params = ReportChatMessageForRalrivioUseCase.ReportChatMessageParams(ralrivioId, messageId, message, reportOptions)
            reportChatMessageForRalrivioUseCase.execute(viewModelScope, params, this::onReportResult)
        }
    }

    private fun onReportResult(result: Result<Unit>) {
        // fold takes the error handler first and the success handler second.
        result.fold(this::onReportError, this::onReportSuccess)
    }

    private fun onReportError(exception: Exception) {
        view?.showError(exception)
    }

    private fun onReportSuccess(unit: Unit) {
        view?.onReportSubmitted()
    }

    interface ReportMessageView {
        fun showProgress()
        fun showError(throwable: Throwable)
        fun onReportSubmitted()
    }
}
