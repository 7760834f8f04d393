package spaces

import app.spaces.dao.SpacesDao
import app.spaces.mapping.toEntity
import app.ralrivio.RalrivioChannelStatusDao
import com.calnonia.data.spaces.room.model.SpacesEntity
import com.calnonia.data.spaces.room.model.SpacesMessageEmbeddedEntity
import com.calnonia.data.spaces.room.model.SpacesNotificationStatusEmbeddedEntity
import com.calnonia.model.spaces.isPremium
import com.calnonia.data.spaces.room.model.dbview.SpacesDataBaseView
import com.calnonia.data.ralrivio.room.model.RalrivioChannelStatusEntity
import com.calnonia.model.spaces.ChannelNotificationStatus
import com.calnonia.model.spaces.SpaceSectionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class SpacesRepositoryImpl(
    private val dao: SpacesDao,
    private val statusDao: RalrivioChannelStatusDao,
) : SpacesRepository {

    override fun deleteById(spaceId: String) {
        val space = dao.findById(spaceId)?.copy(followed = false)
        if (space != null) dao.update(space)
    }

    override fun getById(spaceId: String): SpacesEntity? = dao.findById(spaceId)

    override fun getView(spaceId: String): SpacesDataBaseView? = dao.findView(spaceId)

    override fun insertAll(spaces: List<SpacesEntity>) { dao.insertAll(spaces) }

    override fun deleteAll() = dao.deleteAll()

    override fun getAllViews(): List<SpacesDataBaseView> = dao.getAllViews()

    override fun observeViews(): Flow<List<SpacesDataBaseView>> = dao.observeAllViews().distinctUntilChanged()

    override fun observeView(spaceId: String): Flow<SpacesDataBaseView?> = dao.observeView(spaceId).distinctUntilChanged()

    override fun update(space: SpacesEntity): Int = dao.update(space)

    override fun insert(space: SpacesEntity): Long = dao.insert(space)

    override fun observeCount(): Flow<Int> = dao.observeCount().distinctUntilChanged()

    override fun getViewByAlias(alias: String): SpacesDataBaseView? = dao.findViewByName(alias)

    override fun addUnreadMessage(entity: SpacesMessageEmbeddedEntity, hasMention: Boolean) {
        val space = dao.getAll().firstOrNull { s ->
            s.sections.orEmpty().any { section -> section.id == entity.channelId }
        } ?: return
        val sections = space.sections.orEmpty().toMutableList()
        val section = sections.firstOrNull { section -> section.id == entity.channelId } ?: return

        val sectionType = SpaceSectionType.getFromName(section.sectionType)
        val updatedSpaceWithLastMessage = when {
            sectionType.isPremium && space.userHasPremium == true -> space.copy(lastMessage = entity, hasNewActivity = hasMention)
            sectionType.isPremium && space.userHasPremium == false -> space.copy(hasNewActivity = false)
            else -> space.copy(lastMessage = entity, hasNewActivity = hasMention)
        }

        val index = sections.indexOf(section)
        sections.removeAt(index)
        sections.add(index, section.copy(
            lastMessage = entity,
            unreadMessagesCount = section.unreadMessagesCount + 1
        ))

        dao.update(
            updatedSpaceWithLastMessage.copy(
                sections = sections
            )
        )
    }

    override fun updateNotificationStatus(ralrivioId: String, notificationStatus: ChannelNotificationStatus) {
        dao.findById(ralrivioId)?.copy(
            notifications = notificationStatus.toEntity()
        )?.let { dao.update(it) }
    }

    override fun updateDetails(ralrivioId: String, statusId: String?, statusUpdatedAt: String?) {
        dao.findById(ralrivioId)?.copy(
            statusId = statusId,
            statusUpdatedAt = statusUpdatedAt
        )?.let { dao.update(it) }
    }

    override fun setLastMessage(entity: SpacesMessageEmbeddedEntity) {
        val space = dao.getAll().firstOrNull { s ->
            s.sections.orEmpty().any { section -> section.id == entity.channelId }
        } ?: return
        val updatedSpace = space.copy(lastMessage = entity)
        dao.update(updatedSpace)
    }

    override fun updateSectionAccessMode(spaceId: String, sectionId: String, accessMode: String) {
        val space = dao.findById(spaceId) ?: return
        val sections = space.sections.orEmpty().toMutableList()
        val section = sections.firstOrNull { it.id == sectionId } ?: return
        val index = sections.indexOf(section)
        sections.removeAt(index)
        sections.add(index, section.copy(chatRoomAccessMode = accessMode))
        dao.update(space.copy(sections = sections))
    }

    override fun setMuted(spaceId: String, muted: Boolean) {
        dao.findById(spaceId)?.copy(notifications = SpacesNotificationStatusEmbeddedEntity(!muted, !muted, !muted, !muted, !muted))?.let { dao.update(it) }
    }

    override fun saveChannelStatus(status: RalrivioChannelStatusEntity) {
        statusDao.insert(status)
    }

    override fun addIncomingMessage(entity: SpacesMessageEmbeddedEntity) {
        val space = dao.getAll().firstOrNull { s ->
            s.sections.orEmpty().any { section -> section.id == entity.channelId }
        } ?: return
        val section = space.sections.orEmpty().toMutableList()
            .firstOrNull { it.id == entity.channelId } ?: return

        val sectionType = SpaceSectionType.getFromName(section.sectionType)
        val updatedSpace = when {
            sectionType.isPremium && space.userHasPremium == true -> space.copy(lastMessage = entity)
            sectionType.isPremium && space.userHasPremium == false -> space.copy(hasNewActivity = false)
            else -> space.copy(lastMessage = entity)
        }

        val index = updatedSpace.sections.orEmpty().indexOf(section)
        val updatedSections = updatedSpace.sections.orEmpty().toMutableList().apply {
            removeAt(index)
            add(index, section.copy(
                lastMessage = entity,
                unreadMessagesCount = section.unreadMessagesCount + 1
            ))
        }
        dao.update(updatedSpace.copy(sections = updatedSections))
    }
}
