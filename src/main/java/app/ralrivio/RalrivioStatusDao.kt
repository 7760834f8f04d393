package app.ralrivio

import com.calnonia.data.ralrivio.room.model.RalrivioStatusEntity

interface RalrivioStatusDao {
    fun insertAll(statuses: List<RalrivioStatusEntity>): List<Long>

    fun deleteAll()

    /**
     * Returns at most one status per ralrivio, or null when it has none.
     */
    fun getByRalrivio(ralrivioId: String): RalrivioStatusEntity?

}
