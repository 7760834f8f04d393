package channellist

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import com.calnonia.model.chat.Channel
import spaces.SpacesRepository
import spaces.mapping.toSpaceModel

/** The stored spaces (the followed and owned ones) as channels, read once. */
class GetLocalChannelsUseCase(
    private val spacesLocalDataSource: SpacesRepository,
) : BaseUseCase<List<Channel>, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams): List<Channel> =
        spacesLocalDataSource.getAllViews().map { it.toSpaceModel().toChannel() }
}
