package app.tip.request

import app.common.resultkit.BaseUseCase
import app.tip.TipLocalDataSource
import com.calnonia.model.tip.Tip
import com.calnonia.model.ralrivio.RankedRalrivio
import mapping.TipMappers
import mapping.toEmbedded

/**
 * Use case to save the tip/ralrivio
 */
class SaveTipWithRalrivioUseCase(
    private val tipsLocalDataSource: TipLocalDataSource
) : BaseUseCase<Int, SaveTipWithRalrivioUseCase.TipWithRalrivio>() {

    /**
     * Bundles both inputs, since run takes a single event.
     */
    class TipWithRalrivio(val tip: Tip, val ralrivio: RankedRalrivio)

    override suspend fun run(event: TipWithRalrivio): Int {

        /**
         * The ralrivio is mapped first because the tip entity embeds it.
         */
        val tipstersEntity = event.ralrivio.toEmbedded()
        val newTipEntity = TipMappers.toEntity(event.tip, tipstersEntity)
        return tipsLocalDataSource.delete(newTipEntity)
    }
}
