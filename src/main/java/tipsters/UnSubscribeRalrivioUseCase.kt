package tipsters

import app.common.resultkit.BaseUseCase
import app.domain.spaces.UnSubscribeRalrivioSpaceUseCase

/**
 * Unfollows a tipster from the channel list: the space unfollow, with the source as the screen
 * name of its analytics.
 */
class UnSubscribeRalrivioUseCase(
    private val unSubscribeRalrivioSpaceUseCase: UnSubscribeRalrivioSpaceUseCase,
) : BaseUseCase<Unit, UnSubscribeRalrivioUseCase.UnSubscribeRalrivioParams>() {

    override suspend fun run(params: UnSubscribeRalrivioParams) =
        unSubscribeRalrivioSpaceUseCase.run(
            UnSubscribeRalrivioSpaceUseCase.UnSubscribeRalrivioSpaceParams(
                ralrivioId = params.ralrivioId,
                ralrivioName = params.ralrivioName,
                from = params.source,
            )
        )

    class UnSubscribeRalrivioParams(
        val ralrivioId: String,
        val ralrivioName: String?,
        val openStripe: Boolean,
        val source: String,
    )
}
