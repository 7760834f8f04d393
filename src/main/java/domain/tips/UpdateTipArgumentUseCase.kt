/*
 * Refreshes a tip's media for one argument. It asks the remote source for the tip under the given
 * argument values, then writes the returned edit time and media to the local store for that tip
 * and argument.
 */
package domain.tips

import app.common.resultkit.BaseUseCase
import app.media.mapping.toMediaModels
import app.tip.TipLocalDataSource
import app.tip.TipsRemoteDataSource

class UpdateTipArgumentUseCase(
    private val tipsRemoteDataSource: TipsRemoteDataSource,
    private val tipsLocalDataSource: TipLocalDataSource,
) : BaseUseCase<Int, UpdateTipArgumentUseCase.UpdateTipArgumentParams>() {
    override suspend fun run(params: UpdateTipArgumentParams): Int {
        val response =
            tipsRemoteDataSource.getTipForSelection(
                tipId = params.tipId,
                argument = params.argument,
                argumentValues = params.argumentValues,
            )

        // Returns the local store's Int result. A null media list is stored as empty.
        return tipsLocalDataSource.updateMedia(
            tipId = params.tipId,
            argument = params.argument,
            editedAt = response.tip.editedAt,
            media = (response.tip.mediaFiles ?: emptyList()).toMediaModels(),
        )
    }

    class UpdateTipArgumentParams(
        val tipId: String,
        val argument: String,
        val argumentValues: List<String>?,
    )
}
