package spaces

import com.calnonia.data.spaces.room.model.SpacesEntity
import com.calnonia.data.spaces.room.model.SpacesMessageEmbeddedEntity
import com.calnonia.data.spaces.room.model.dbview.SpacesDataBaseView
import com.calnonia.data.ralrivio.room.model.RalrivioChannelStatusEntity
import com.calnonia.model.spaces.ChannelNotificationStatus
import kotlinx.coroutines.flow.Flow

interface SpacesRepository {
    fun deleteById(spaceId: String)
    fun getById(spaceId: String): SpacesEntity?
    fun getView(spaceId: String): SpacesDataBaseView?
    fun insertAll(spaces: List<SpacesEntity>)
    fun deleteAll()
    fun getAllViews(): List<SpacesDataBaseView>
    fun observeViews(): Flow<List<SpacesDataBaseView>>
    fun observeView(spaceId: String): Flow<SpacesDataBaseView?>
    fun update(space: SpacesEntity): Int
    fun insert(space: SpacesEntity): Long
    fun observeCount(): Flow<Int>
    fun getViewByAlias(alias: String): SpacesDataBaseView?

    /** Set [entity] as the last message of its section, increase the section's unread count and store the mention flag on the space. */
    fun addUnreadMessage(entity: SpacesMessageEmbeddedEntity, hasMention: Boolean)

    /** Set the notification status of the space matching [ralrivioId]. */
    fun updateNotificationStatus(ralrivioId: String, notificationStatus: ChannelNotificationStatus)

    /** Update the name/description of the space matching [ralrivioId]. */
    fun updateDetails(ralrivioId: String, statusId: String?, statusUpdatedAt: String?)

    /** Set the lastMessage of the parent Space that owns [entity]'s section. */
    fun setLastMessage(entity: SpacesMessageEmbeddedEntity)

    /** Update the access mode for a specific section inside a space. */
    fun updateSectionAccessMode(spaceId: String, sectionId: String, accessMode: String)

    /** Local-only mute toggle for a space. */
    fun setMuted(spaceId: String, muted: Boolean)
    fun saveChannelStatus(status: RalrivioChannelStatusEntity)

    /** Set [entity] as the last message of its section and increase the section's unread count. */
    fun addIncomingMessage(entity: SpacesMessageEmbeddedEntity)
}
