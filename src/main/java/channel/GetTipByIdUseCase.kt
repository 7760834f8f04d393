package channel

import app.common.resultkit.BaseUseCase
import com.calnonia.model.chat.Channel
import spaces.SpacesRepository
import spaces.mapping.toSpaceModel

/**
 * The channel search of the search screen: the stored spaces whose name contains the query,
 * ignoring case, as channels. An empty query finds none.
 */
class GetTipByIdUseCase(
    private val spacesLocalDataSource: SpacesRepository
) : BaseUseCase<List<Channel>, String>() {

    override suspend fun run(params: String): List<Channel> {
        if (params.isEmpty()) return emptyList()
        return spacesLocalDataSource.getAllViews()
            .map { it.toSpaceModel() }
            .filter { it.name.contains(params, ignoreCase = true) }
            .map {
                Channel(
                    id = it.id,
                    name = it.name,
                    alias = it.alias,
                    avatarUrl = it.avatarUrl,
                    statusId = it.statusId,
                    statusUpdatedAt = it.statusUpdatedAt,
                    followersCount = it.followersCount,
                    followed = it.followed,
                    hasPremium = it.userHasPremium == true,
                )
            }
    }
}
