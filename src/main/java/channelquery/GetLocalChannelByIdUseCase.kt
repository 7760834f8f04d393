package channelquery

import app.common.resultkit.BaseUseCase
import com.calnonia.model.chat.Channel
import spaces.SpacesRepository
import spaces.mapping.toSpaceModel

/**
 * The stored space of the id as a channel (as channel.GetTipByIdUseCase maps them), or null when
 * none is stored. Its share url is the one a user shares the space with.
 */
class GetLocalChannelByIdUseCase(
    private val spacesLocalDataSource: SpacesRepository
) : BaseUseCase<Channel?, String>() {

    override suspend fun run(params: String): Channel? =
        spacesLocalDataSource.getView(params)?.toSpaceModel()?.let {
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
                shareUrl = it.shareLinks?.userShareSpaceUrl,
            )
        }
}
