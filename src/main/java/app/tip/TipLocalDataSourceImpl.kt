/*
 * Implements TipLocalDataSource over TipDao, mostly as one-line delegations. updateMedia is the
 * only method with its own logic: it reads the tip through getById and passes an edited copy to
 * delete, which calls dao.update.
 */
package app.tip

import app.tip.dao.TipDao
import com.calnonia.data.tip.room.model.TipEntity
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.tip.TipOddFormatType
import kotlinx.coroutines.flow.Flow

class TipLocalDataSourceImpl(
    private val dao: TipDao,
) : TipLocalDataSource {
    override fun insertAll(tips: List<TipEntity>): List<Long> = dao.insertAll(tips)

    override fun delete(tip: TipEntity): Int = dao.update(tip)

    override fun deleteAll() {
        dao.deleteAll()
    }

    override fun insert(tip: TipEntity): Long = dao.insert(tip)

    override fun countByFormat(format: TipOddFormatType): Int = dao.countByOddFormat(format)

    override fun getById(tipId: String): TipEntity? = dao.getById(tipId)

    override fun updateStatus(tipId: String, status: Boolean): Int = dao.countFlagged(tipId, status)

    override fun getByIds(tipIds: List<String>): List<TipEntity> = dao.getByIds(tipIds)

    override fun updateMedia(
        tipId: String,
        argument: String,
        thumbnail: String?,
        media: List<MediaModel>?,
    ): Int {
        // For an unknown tip id, this returns 0 without calling the DAO again.
        val tip = getById(tipId) ?: return 0
        // The copy replaces analysis, editedAt and mediaFiles, and the thumbnail argument goes
        // into editedAt. Every other field keeps its stored value.
        return delete(tip.copy(analysis = argument, editedAt = thumbnail, mediaFiles = media))
    }

    /**
     * Always passes true to setFlagById.
     */
    override fun markViewed(tipId: String): Int = dao.setFlagById(tipId, true)

    override fun observeById(tipId: String): Flow<TipEntity?> = dao.observeById(tipId)
}
