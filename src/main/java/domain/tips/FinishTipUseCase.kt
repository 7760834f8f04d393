/*
 * Sends a tip's settlement (corrections, note and valid stake) to the backend and returns the tip
 * mapped from the response.
 */
package domain.tips

import app.common.resultkit.BaseUseCase
import app.tip.TipsRemoteDataSource
import app.tip.mapper.toTip
import com.calnonia.data.tip.api.model.request.FinishTipRequest
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.correct.CorrectionBundle

class FinishTipUseCase(private val dataSource: TipsRemoteDataSource) :
    BaseUseCase<Tip, FinishTipUseCase.FinishTipParams>() {
    override suspend fun run(params: FinishTipParams): Tip {
        // Corrections without a forecast id are dropped. A null type is sent as an empty string.
        // If an id appears twice, associate keeps the last entry. With no corrections list,
        // mfCorrections is sent as null.
        val response =
            dataSource.finishTip(
                tipId = params.tipId,
                request =
                    FinishTipRequest(
                        mfCorrections =
                            params.corrections
                                ?.filter { it.matchForecast.id != null }
                                ?.associate { it.matchForecast.id to it.type?.name.orEmpty() },
                        note = params.note,
                        tipValidStake = params.validStake,
                    ),
            )

        return response.tip.toTip()
    }

    class FinishTipParams(
        val tipId: String,
        val corrections: List<CorrectionBundle>? = null,
        val note: String? = null,
        val validStake: Float? = null,
    )
}
