/*
 * Works out a tip's settled stake. It starts from the tip's valid stake and then applies, one
 * valid forecast at a time, the correction whose forecast id matches. A forecast is skipped if it
 * has no matching correction or if that correction has no type. When several corrections share an
 * id, only the first one counts.
 */
package domain.tips

import app.common.resultkit.BaseUseCase
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.correct.CorrectionBundle
import com.calnonia.model.tip.correct.CorrectionType

class CalculateValidStakeUseCase : BaseUseCase<Float, CalculateValidStakeUseCase.CalculateValidStakeParams>() {
    override suspend fun run(params: CalculateValidStakeParams): Float {
        var finalStake = params.tip.validStake()

        params.tip.validMatchForecasts()
            .forEach { mf ->
                val bundle = params.corrections.firstOrNull { it.matchForecast.id == mf.id }
                val type = bundle?.type ?: return@forEach

                when (type) {
                    CorrectionType.WON -> {
                        finalStake *= bundle.matchForecast.validRate()
                    }

                    CorrectionType.LOST -> {
                        // Once the stake is zero, any later WON or half correction multiplies
                        // zero, so the result stays 0.
                        finalStake = 0f
                    }

                    // Keeps half the stake and adds that half times the rate. For example, a stake
                    // of 10 at rate 2 becomes 5, then 5 + 2 × 5 = 15.
                    CorrectionType.HALF_WON -> {
                        finalStake *= 0.5f
                        finalStake += bundle.matchForecast.validRate() * finalStake
                    }

                    CorrectionType.HALF_LOST -> {
                        finalStake *= 0.5f
                    }

                    // A void or canceled forecast leaves the stake as it is.
                    CorrectionType.VOID, CorrectionType.CANCELED -> Unit
                }
            }

        return finalStake
    }

    class CalculateValidStakeParams(val tip: Tip, val corrections: List<CorrectionBundle>)
}
