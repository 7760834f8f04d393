/*
 * Sends a report for one chat message. initialize stores the ralrivio id, message id and reason
 * and must be called before sendReport, since these are lateinit. sendReport runs the use case in
 * viewModelScope and routes the outcome to the attached View.
 */
package com.calnonia.presentation.chat.report

import androidx.lifecycle.viewModelScope
import com.calnonia.presentation.base.NewBasePresenter
import app.common.resultkit.handleResult
import app.ralrivio.usecase.ReportChatMessageForRalrivioUseCase as ReportChatMessageForTipsterUseCase

class SendReportForMessagePresenter(private val reportChatMessageForRalrivioUseCase: ReportChatMessageForTipsterUseCase)
	: NewBasePresenter<SendReportForMessagePresenter.View>() {

	lateinit var ralrivioId: String
	lateinit var messageId: String
	lateinit var reportOptions: ReportReason

	fun initialize(ralrivioId: String, messageId: String, reportOptions: ReportReason) {
		this.ralrivioId = ralrivioId
		this.messageId = messageId
		this.reportOptions = reportOptions
	}

	fun sendReport(message: String) {
		// An empty message does nothing: no loading is shown and no callback fires.
		if(message.isNotEmpty()){
			view?.showLoading()
			reportChatMessageForRalrivioUseCase(viewModelScope, ReportChatMessageForTipsterUseCase.ReportChatMessageParams(ralrivioId, messageId, message,
				reportOptions)) {
				// A failure passes its Throwable to onError; success calls onSuccess.
				it.handleResult({view?.onError(it)}, {
					view?.onSuccess()
				})
			}
		}
	}

	interface View {
		fun showLoading()
		fun onSuccess()
		fun onError(e: Throwable)
	}
}
