package app.ralrivio

import com.calnonia.data.ralrivio.room.model.RalrivioEntity
import com.calnonia.data.ralrivio.room.model.TipstersRankingDataBaseView
import kotlinx.coroutines.flow.Flow

/**
 * getById and observeById allow a missing ralrivio. getRanking and getRankingById return non-null
 * views, so a missing row is not shown as null.
 */
interface RalrivioDao {
    fun insertAll(tipsters: List<RalrivioEntity>): List<Long>
    fun getById(id: String): RalrivioEntity?
    fun countByChannel(channelId: String): Int
    fun observeRanking(channelId: String): Flow<TipstersRankingDataBaseView>
    fun deleteAll()
    fun getByChannel(channelId: String): List<RalrivioEntity>
    fun insert(ralrivio: RalrivioEntity): Long
    fun getRanking(channelId: String): TipstersRankingDataBaseView
    fun getAll(): List<RalrivioEntity>
    fun getRankingById(id: String): TipstersRankingDataBaseView
    fun observeById(id: String): Flow<RalrivioEntity?>
    fun update(ralrivio: RalrivioEntity): Int
}
