package data.poll.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.calnonia.data.poll.room.model.PollEntity

@Dao
interface PollDao {
    /**
     * Returns the row id of the written row; a poll already stored under the same id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPoll(poll: PollEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPolls(polls: List<PollEntity>): List<Long>

    /**
     * Removes the stored row with the same id; returns the number of rows deleted.
     */
    @Delete
    fun deletePoll(poll: PollEntity): Int

    @Query("DELETE FROM polls")
    fun deleteAll()

    @Query("SELECT * FROM polls WHERE id = :pollId")
    fun getPollById(pollId: String): PollEntity?

    @Query("SELECT * FROM polls WHERE id IN (:pollIds)")
    fun getPollsByIds(pollIds: List<String>): List<PollEntity>
}
