/*
 * Blocking local store for bio section type entities, with bulk insert, delete everything and read
 * everything back.
 */
package app.ralrivio.repo

import com.calnonia.data.ralrivio.room.model.RalrivioBioSectionTypeEntity

interface RalrivioBioSectionTypeLocalSource {
    fun insertAll(journalists: List<RalrivioBioSectionTypeEntity>): List<Long>

    fun deleteAll()

    fun getAll(): List<RalrivioBioSectionTypeEntity>
}
