/*
 * Loads a section's stored message views, converts them to messages and sorts them oldest first.
 * It then trims the list to a window chosen by the read state, and stamps every returned message
 * with a value derived from the optional space model.
 */
package app.messages

import app.common.resultkit.BaseUseCase
import app.message.MessageRepository
import app.message.mapper.toRalrivioMessages
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.spaces.mapToRalrivio
import feature.flag.FeatureFlagSystem

class GetSectionMessagesUseCase(
    private val messagesLocalDataSource: MessageRepository,
    private val featureFlagSystem: FeatureFlagSystem
) : BaseUseCase<List<RalrivioMessage>, GetSectionMessagesUseCase.SectionMessagesParams>() {
    override suspend fun run(params: SectionMessagesParams): List<RalrivioMessage> {
        val messages = mutableListOf<RalrivioMessage>()
        val viewEntities = messagesLocalDataSource.getViewsBySection(
            sectionId = params.sectionId
        )
        // Sorting by timestamp puts the oldest message first, so index 0 is the oldest and
        // lastIndex is the newest.
        val sortedViewEntities = viewEntities.toRalrivioMessages(featureFlagSystem).sortedBy { it.timestamp }
        messages.addAll(sortedViewEntities)
        val unreadMessageSize = sortedViewEntities.count { message -> !message.read }
        val totalMessageSize = messages.size

        // Without unread messages keep only the latest ones, otherwise start a little before the first unread one
        val list: List<RalrivioMessage> = if (unreadMessageSize == 0 && totalMessageSize > 50) {
            // With 120 messages, lastIndex 119 gives a start of 19, keeping the newest 101. With
            // 60 messages the start is clamped to 0, so all of them are kept.
            messages.subList(
                (messages.lastIndex - 100).coerceAtLeast(0),
                messages.size
            )
        } else if (unreadMessageSize != 0 && totalMessageSize > 0) {
            // The index is found in sortedViewEntities, which has the same order as messages, so
            // it can be used as an index into messages.
            val startIndex = sortedViewEntities.indexOfFirst { message ->
                !message.read
            }.let {
                // The start moves back 15 only when the first unread message is past index 15 and
                // more than 50 messages follow it. With 200 messages and the first unread at 100,
                // the start is 85 and 115 messages are kept. With the first unread at 160, only 40
                // follow it, so the start is 0.
                if (it > 15 && (totalMessageSize - it) > 50) it - 15 else 0
            }.coerceAtLeast(0)

            messages.subList(startIndex, totalMessageSize)
        } else messages

        // The same ralrivio is set on every message, and it is null for all of them when spaceModel
        // is null
        val ralrivio = params.spaceModel?.mapToRalrivio()
        // The mapping builds a new list, so the result does not stay a subList view of the mutable
        // list.
        return list.map { message ->
            message.copy(ralrivio = ralrivio)
        }
    }

    class SectionMessagesParams(
        val sectionId: String,
        val spaceModel: SpaceModel?
    )
}
