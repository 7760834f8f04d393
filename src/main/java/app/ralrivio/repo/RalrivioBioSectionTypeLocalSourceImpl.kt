/*
 * Implements the bio section type local source as a plain pass-through to
 * RalrivioBioSectionTypeDao. There is no mapping, caching or error handling, so results and
 * exceptions come straight from the DAO.
 */
package app.ralrivio.repo

import app.ralrivio.RalrivioBioSectionTypeDao
import com.calnonia.data.ralrivio.room.model.RalrivioBioSectionTypeEntity

internal class RalrivioBioSectionTypeLocalSourceImpl(
    private val dao: RalrivioBioSectionTypeDao
) : RalrivioBioSectionTypeLocalSource {
    /**
     * The parameter is named sections here but journalists in the interface, so named-argument
     * calls must use the name of the type they are called through.
     */
    override fun insertAll(sections: List<RalrivioBioSectionTypeEntity>): List<Long> {
        return dao.insertAll(sections)
    }

    override fun deleteAll() {
        return dao.deleteAll()
    }

    override fun getAll(): List<RalrivioBioSectionTypeEntity> {
        return dao.getAll()
    }
}
