/*
 * Declares the storage operations for messages grouped by a section id: single and bulk inserts,
 * deletes by id, section or all, counts, lookups by id, time values or section, marking messages
 * read, saving link previews, and reading MsgDbView lists once or as an observed Flow.
 */
package app.message

import com.calnonia.data.message.room.model.MessageEntity
import com.calnonia.data.message.room.model.MsgDbView
import com.calnonia.model.message.LinkPreviewModel
import kotlinx.coroutines.flow.Flow

interface MessageRepository {
    fun insertAll(messages: List<MessageEntity>): List<Long>
    fun getBySection(sectionId: String): List<MessageEntity>
    fun replaceMessages(toDelete: List<MessageEntity>, toInsert: List<MessageEntity>)
    fun delete(messageId: String): Int
    fun deleteAll()
    fun observeCount(sectionId: String): Flow<Int>
    fun deleteBySection(sectionId: String)
    fun insert(message: MessageEntity): Long
    fun countBySection(sectionId: String): Int
    fun markReadUpTo(sectionId: String, messageId: String)
    fun getInRange(sectionId: String, start: Long, end: Long): List<MessageEntity>
    fun getById(messageId: String): MessageEntity?
    fun getBefore(sectionId: String, timestamp: Long): List<MessageEntity>
    fun getLatestBySection(sectionId: String): List<MessageEntity>
    fun saveLinkPreview(messageId: String, linkPreview: LinkPreviewModel)
    fun getViewsBySection(sectionId: String): List<MsgDbView>
    /**
     * When a caller omits limit, 100 is used; overriding implementations inherit this default and
     * cannot declare their own.
     */
    fun loadOlderFromPoint(sectionId: String, point: Double, limit: Int = 100): List<MsgDbView>
    fun observeViews(sectionId: String, limit: Int): Flow<List<MsgDbView>>
}
