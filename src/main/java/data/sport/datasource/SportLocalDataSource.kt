/*
 * Declares inserting, clearing and listing cached sport entities.
 */
package data.sport.datasource

import com.calnonia.data.sport.room.model.SportEntity

interface SportLocalDataSource {
    fun insertAll(sports: List<SportEntity>)

    fun deleteAll()

    fun getAll(): List<SportEntity>
}
