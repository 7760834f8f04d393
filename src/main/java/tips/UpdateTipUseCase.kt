package tips

import app.common.resultkit.BaseUseCase
import app.tip.TipLocalDataSource
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipRowBundle
import mapping.TipMappers

/**
 * Stores the tip with its ralrivio, replacing the stored copy (e.g. once a purchase unlocked it).
 */
class UpdateTipUseCase(
    private val tipLocalDataSource: TipLocalDataSource,
) : BaseUseCase<Unit, UpdateTipUseCase.UpdateTipParams>() {

    class UpdateTipParams(val tip: Tip, val ralrivio: RankedRalrivio)

    override suspend fun run(params: UpdateTipParams) {
        tipLocalDataSource.insert(TipMappers.toEntityFromBundle(TipRowBundle(params.tip, params.ralrivio)))
    }
}
