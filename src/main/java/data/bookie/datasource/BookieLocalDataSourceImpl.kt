/*
 * Keeps bookies on the device through BookieDao. Each method returns what the DAO returns, so
 * getById gives null for an unknown id and getByIds leaves unknown ids out.
 */
package data.bookie.datasource

import com.calnonia.data.bookie.room.model.BookieEntity
import data.bookie.room.BookieDao

/**
 * Each call passes straight to BookieDao, with no caching or mapping of its own.
 */
class BookieLocalDataSourceImpl(private val dao: BookieDao) : BookieLocalDataSource {

    override fun insertAll(bookies: List<BookieEntity>): List<Long> {
        return dao.insertAndReturnIds(bookies)
    }

    override fun getById(bookieId: String): BookieEntity? {
        return dao.getById(bookieId)
    }

    override fun getByIds(bookieIds: List<String>): List<BookieEntity> {
        return dao.getByIds(bookieIds)
    }

    override fun deleteAll() {
        dao.deleteAll()
    }

    override fun getAll(): List<BookieEntity> {
        return dao.getAll()
    }
}
