/*
 * Implements MessageRepository by passing each call to MessageDao, except saveLinkPreview, which
 * works on LinkPreviewDao. Most methods forward their arguments unchanged and return the DAO
 * result as is. observeViews also drops repeated equal lists, and saveLinkPreview reads any stored
 * preview before writing. The class holds no state beyond the two DAOs.
 */
package app.message

import app.data.messages.LinkPreviewDao
import app.data.messages.MessageDao
import app.message.mapper.toLinkPreviewEntity
import com.calnonia.data.message.room.model.MessageEntity
import com.calnonia.data.message.room.model.MsgDbView
import com.calnonia.model.message.LinkPreviewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class MessageRepositoryImpl(
    private val dao: MessageDao,
    private val linkPreviewDao: LinkPreviewDao
) : MessageRepository {

    override fun insertAll(messages: List<MessageEntity>): List<Long> =
        dao.insertAll(messages)

    override fun getBySection(sectionId: String): List<MessageEntity> =
        dao.findByChat(sectionId)

    override fun replaceMessages(toDelete: List<MessageEntity>, toInsert: List<MessageEntity>) =
        dao.replace(toDelete, toInsert)

    override fun delete(messageId: String): Int =
        dao.delete(messageId)

    override fun deleteAll() =
        dao.deleteAll()

    override fun observeCount(sectionId: String): Flow<Int> =
        dao.observeCount(sectionId)

    override fun deleteBySection(sectionId: String) =
        dao.deleteByChat(sectionId)

    override fun insert(message: MessageEntity): Long =
        dao.insert(message)

    override fun countBySection(sectionId: String): Int =
        dao.countByChat(sectionId)

    override fun markReadUpTo(sectionId: String, messageId: String) =
        dao.markReadUpTo(sectionId, messageId)

    override fun getInRange(sectionId: String, start: Long, end: Long): List<MessageEntity> =
        dao.findInRange(sectionId, start, end)

    override fun getById(messageId: String): MessageEntity? =
        dao.findById(messageId)

    override fun getBefore(sectionId: String, timestamp: Long): List<MessageEntity> =
        dao.findSince(sectionId, timestamp)

    override fun getLatestBySection(sectionId: String): List<MessageEntity> =
        dao.findPending(sectionId)

    override fun saveLinkPreview(messageId: String, linkPreview: LinkPreviewModel) {
        // The message id is the key for both the lookup here and the entity built below, so the
        // check and the write use the same row key.
        val existing = linkPreviewDao.getByUrl(messageId)
        // A stored preview with title, description and image is kept as is
        if (existing != null && existing.title.isNotEmpty() && !existing.description.isNullOrEmpty() && existing.imageUrl.isNotEmpty()) return
        // Reached when nothing is stored or the stored preview has an empty title, a null or empty
        // description, or an empty imageUrl; for example, a row with only imageUrl empty still
        // gets the new preview inserted.
        linkPreviewDao.insert(linkPreview.toLinkPreviewEntity(messageId))
    }

    override fun getViewsBySection(sectionId: String): List<MsgDbView> =
        dao.findViews(sectionId)

    /**
     * limit is 100 here when the caller relies on the interface default.
     */
    override fun loadOlderFromPoint(sectionId: String, point: Double, limit: Int): List<MsgDbView> =
        dao.findViewsAfter(sectionId, point, limit)

    /**
     * distinctUntilChanged suppresses a list equal, by equals, to the one just emitted, so a
     * collector does not receive the same rows twice in a row.
     */
    override fun observeViews(sectionId: String, limit: Int): Flow<List<MsgDbView>> =
        dao.observeViews(sectionId, limit).distinctUntilChanged()
}
