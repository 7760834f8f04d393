package channelquery

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.ralrivio.api.RalrivioApi
import com.calnonia.model.chat.Channel
import spaces.SpacesRepository

/**
 * The channels to recommend: the tipsters of the ranking (GET /v1/tipsters) whose space is not
 * stored, that is, not followed or owned, in ranking order.
 */
class GetRemoteRecommendedChannelsUseCase(
    private val ralrivioRemoteDataSource: RalrivioApi,
    private val spacesLocalDataSource: SpacesRepository,
) : BaseUseCase<List<Channel>, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams): List<Channel> {
        val tipsters = ralrivioRemoteDataSource.getRanking().tipsters.orEmpty()
        return tipsters
            .filter { it.deletedAt == null && spacesLocalDataSource.getById(it.id) == null }
            .map {
                Channel(
                    id = it.id,
                    name = it.name,
                    alias = it.alias.orEmpty(),
                    avatarUrl = it.avatarUrl,
                    statusId = it.statusId,
                    statusUpdatedAt = it.statusUpdatedAt,
                    sportIds = it.sportIds.orEmpty(),
                    countryId = it.countryId.orEmpty(),
                    shareUrl = it.shareUrl,
                )
            }
    }
}
