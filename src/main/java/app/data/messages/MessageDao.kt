/*
 * Room DAO for the messages table: writes replace conflicting rows, reads filter by chat and
 * mostly sort by published timestamp newest first, and two queries return Flows that Room re-emits
 * when the table changes.
 */
package app.data.messages

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calnonia.data.message.room.model.MessageEntity
import com.calnonia.data.message.room.model.MsgDbView
import kotlinx.coroutines.flow.Flow

@Dao
interface MessageDao {

    /**
     * REPLACE overwrites a row with a clashing key instead of failing, and the new row id is
     * returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(msg: MessageEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(msg: List<MessageEntity>): List<Long>

    @Query("select * from messages where id is :id")
    fun findById(id: String): MessageEntity?

    @Query("select * from messages where chatId is :chatId ORDER BY published desc")
    fun findViews(chatId: String): List<MsgDbView>

    /**
     * Emits only the newest limit messages of the chat, re-querying whenever the table changes.
     */
    @Query("select * from messages where chatId is :chatId ORDER BY published desc LIMIT :limit")
    fun observeViews(chatId: String, limit: Int): Flow<List<MsgDbView>>

    @Query("select * from messages where chatId is :chatId ORDER BY published desc")
    fun findByChat(chatId: String): List<MessageEntity>

    @Query("select count(id) from messages where chatId is :chatId")
    fun observeCount(chatId: String): Flow<Int>

    @Query("select count(id) from messages where chatId is :chatId ORDER BY published desc")
    fun countByChat(chatId: String): Int

    /**
     * Pages backwards: with after 1000 and limit 20, it returns the 20 most recent messages
     * published strictly before 1000.
     */
    @Query("select * from messages where chatId is :chatId and published < :after ORDER BY published desc LIMIT :limit")
    fun findViewsAfter(chatId: String, after: Double, limit: Int): List<MsgDbView>

    /**
     * Sorted oldest first, so callers walking the list see pending messages in published order.
     */
    @Query("select * from messages where chatId is :chatId and delivery in ('SENT','SENDING','FAILED') order by published asc")
    fun findPending(chatId: String): List<MessageEntity>

    @Query("select * from messages where chatId is :chatId and published > :since ORDER BY published desc")
    fun findSince(chatId: String, since: Long): List<MessageEntity>

    /**
     * SQL between includes both ends, so messages published exactly at from or to also match.
     */
    @Query("select * from messages WHERE chatId is :chatId and published between :from and :to ORDER BY published desc")
    fun findInRange(chatId: String, from: Long, to: Long): List<MessageEntity>

    @Delete
    fun deleteMessages(msg: List<MessageEntity>): Int

    /**
     * Matches the argument against the message id column and returns how many rows were deleted.
     */
    @Query("delete from messages where id is :chatId")
    fun delete(chatId: String): Int

    @Query("delete from messages")
    fun deleteAll()

    /**
     * Deletions run before inserts, so an entity present in both lists ends up stored.
     */
    fun replace(toDelete: List<MessageEntity>, toInsert: List<MessageEntity>) {
        deleteMessages(toDelete)
        insertAll(toInsert)
    }

    @Query("delete from messages where chatId is :chatId")
    fun deleteByChat(chatId: String)

    /**
     * Marks read the stored messages of the chat up to the one with the given id, that one included.
     */
    @Query("update messages set read = 1 where chatId is :chatId and published <= (select published from messages where id is :id)")
    fun markReadUpTo(chatId: String, id: String)
}
