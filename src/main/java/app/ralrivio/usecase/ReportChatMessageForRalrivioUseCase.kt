/*
 * Turns the params into a single request and sends it in one suspend call with the ralrivio id
 * passed separately from the request body.
 */
package app.ralrivio.usecase

import app.common.resultkit.BaseUseCase
import app.ralrivio.repo.RalrivioApi
import com.calnonia.data.ralrivio.api.model.CalnoNiaMessageReportRequest
import com.calnonia.presentation.chat.report.ReportOption

/**
 * Builds a report request from the params and sends it for the given ralrivio. The call returns
 * nothing.
 */
class ReportChatMessageForRalrivioUseCase (
    private val remoteDataSource: RalrivioApi,
) : BaseUseCase<Unit, ReportChatMessageForRalrivioUseCase.ReportChatMessageParams>() {

    override suspend fun run(
        params: ReportChatMessageParams
    ) {
        // The cause is the option's name string, so the server receives that text and not the
        // option object.
        val request = CalnoNiaMessageReportRequest(
            cause = params.options.name,
            message = params.message,
            chatMessageId = params.messageId
        )
        remoteDataSource.reportChatMessage(params.ralrivioId, request)
    }

    /**
     * All four values are required and non-null.
     */
    class ReportChatMessageParams(
        val ralrivioId: String,
        val messageId: String,
        val message: String,
        val options: ReportOption,
    )
}
