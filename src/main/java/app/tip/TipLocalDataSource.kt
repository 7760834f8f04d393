/*
 * Declares synchronous local storage operations for tip entities, plus one Flow for observing a
 * single tip by id.
 */
package app.tip

import com.calnonia.data.tip.room.model.TipEntity
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.tip.TipOddFormatType
import kotlinx.coroutines.flow.Flow

interface TipLocalDataSource {
    fun insertAll(tips: List<TipEntity>): List<Long>

    fun delete(tip: TipEntity): Int

    fun deleteAll()

    fun insert(tip: TipEntity): Long

    fun countByFormat(format: TipOddFormatType): Int

    /**
     * Returns null when no tip has the given id.
     */
    fun getById(tipId: String): TipEntity?

    fun updateStatus(tipId: String, status: Boolean): Int

    fun getByIds(tipIds: List<String>): List<TipEntity>

    /**
     * In the implementation, this returns 0 when no tip has tipId.
     */
    fun updateMedia(tipId: String, argument: String, editedAt: String?, media: List<MediaModel>?): Int

    fun markViewed(tipId: String): Int

    fun observeById(tipId: String): Flow<TipEntity?>
}
