/*
 * Declares local storage for poll entities: saving one, bulk insert, lookup by a list of ids, and
 * clearing every row.
 */
package app.poll

import com.calnonia.data.poll.room.model.PollEntity

interface PollRepository {

    fun save(entity: PollEntity): Long

    fun insertAll(polls: List<PollEntity>): List<Long>

    fun getByIds(pollIds: List<String>): List<PollEntity>

    fun deleteAll()
}
