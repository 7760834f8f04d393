/*
 * Blocking local store for ralrivio status entities, with bulk insert, lookup by status id and
 * clear all.
 */
package app.ralrivio.repo

import com.calnonia.data.ralrivio.room.model.RalrivioStatusEntity

interface RalrivioStatusLocalSource {
    fun insertAll(journalists: List<RalrivioStatusEntity>): List<Long>

    fun getById(statusId: String): RalrivioStatusEntity?

    fun deleteAll()
}
