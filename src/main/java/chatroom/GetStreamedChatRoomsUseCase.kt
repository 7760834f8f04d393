package chatroom

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import com.calnonia.model.chat_room.ChatRoom
import com.calnonia.model.chat_room.ChatRoomType
import com.calnonia.model.spaces.SpaceModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import spaces.SpacesRepository
import spaces.mapping.toSpaceModel

/**
 * The chat rooms of the stored spaces as a stream, emitted again on every change of the spaces.
 * A space's chat room is its CHAT or CHAT_PREMIUM section: the room has the section's id, access
 * mode, activity, rules and member status, and the space's name, avatar and owner.
 */
class GetStreamedChatRoomsUseCase(
    private val spacesLocalDataSource: SpacesRepository,
) : BaseUseCase<Flow<List<ChatRoom>>, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams): Flow<List<ChatRoom>> =
        spacesLocalDataSource.observeViews().map { views ->
            views.mapNotNull { it.toSpaceModel().chatRoom() }
        }

    private fun SpaceModel.chatRoom(): ChatRoom? = chatSection?.let { section ->
        ChatRoom(
            id = section.id,
            type = ChatRoomType.RALRIVIO,
            ownerId = id,
            accessMode = section.chatRoomAccessMode,
            name = name,
            imageUrl = avatarUrl,
            membersCount = 0,
            membersOnlineCount = 0,
            ralrivioOnline = isRalrivioOnline,
            active = section.chatRoomIsActive,
            lastActivityAt = null,
            rules = section.chatRoomRules,
            moderatorIds = emptyList(),
            memberStatus = section.chatRoomMemberStatus,
            createdAt = null,
            updatedAt = null,
            activatedAt = null,
            deactivatedAt = null,
        )
    }
}
