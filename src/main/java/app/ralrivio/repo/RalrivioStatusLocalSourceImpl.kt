/*
 * Implements the status local source as a thin pass-through to RalrivioStatusDao. It adds no
 * mapping, caching or error handling of its own.
 */
package app.ralrivio.repo

import app.ralrivio.RalrivioStatusDao
import com.calnonia.data.ralrivio.room.model.RalrivioStatusEntity

internal class RalrivioStatusLocalSourceImpl(
    private val ralrivioStatusDao: RalrivioStatusDao
) : RalrivioStatusLocalSource {
    /**
     * Named statuses here but journalists in the interface, so named arguments depend on the
     * static type used at the call site.
     */
    override fun insertAll(statuses: List<RalrivioStatusEntity>): List<Long> {
        return ralrivioStatusDao.insertAll(statuses)
    }

    /**
     * Looks the status up through getByRalrivio, passing statusId as its argument.
     */
    override fun getById(statusId: String): RalrivioStatusEntity? {
        return ralrivioStatusDao.getByRalrivio(statusId)
    }

    override fun deleteAll() {
        return ralrivioStatusDao.deleteAll()
    }
}
