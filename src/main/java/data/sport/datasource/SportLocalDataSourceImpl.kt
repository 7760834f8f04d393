/*
 * Implements the sport cache by delegating every call to the DAO.
 */
package data.sport.datasource

import app.data.sport.SportDao
import com.calnonia.data.sport.room.model.SportEntity

class SportLocalDataSourceImpl(private val dao: SportDao) : SportLocalDataSource {

    override fun insertAll(sports: List<SportEntity>) {
        // Any value the DAO returns is discarded, and this method returns nothing.
        dao.insertAll(sports)
    }

    override fun deleteAll() {
        dao.deleteAll()
    }

    override fun getAll(): List<SportEntity> {
        return dao.getAll()
    }
}
