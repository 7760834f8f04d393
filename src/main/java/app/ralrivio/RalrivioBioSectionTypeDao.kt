/*
 * Declares bulk insert, delete-all and full read of bio section type entities.
 */
package app.ralrivio

import com.calnonia.data.ralrivio.room.model.RalrivioBioSectionTypeEntity

interface RalrivioBioSectionTypeDao {
    fun insertAll(entities: List<RalrivioBioSectionTypeEntity>): List<Long>
    fun deleteAll()
    fun getAll(): List<RalrivioBioSectionTypeEntity>
}
