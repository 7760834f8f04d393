/*
 * Stores polls through PollDao. save reads the stored row first and writes only when it is missing
 * or differs. The other operations pass straight to the DAO.
 */
package app.poll

import com.calnonia.data.poll.room.model.PollEntity
import data.poll.room.PollDao

class PollRepositoryImpl(private val dao: PollDao) : PollRepository {

    /**
     * Returns the DAO's insert result when it writes. If PollEntity's equals finds the stored row
     * equal to the new one, it skips the write and returns -1L.
     */
    override fun save(entity: PollEntity): Long {
        val existing = findById(entity.id)
        return when {
            existing == null -> dao.insertPoll(entity)
            existing != entity -> dao.insertPoll(entity)
            else -> -1L
        }
    }

    override fun insertAll(polls: List<PollEntity>): List<Long> = dao.insertPolls(polls)

    override fun getByIds(pollIds: List<String>): List<PollEntity> = dao.getPollsByIds(pollIds)

    fun findById(pollId: String): PollEntity? = dao.getPollById(pollId)

    override fun deleteAll() = dao.deleteAll()
}
