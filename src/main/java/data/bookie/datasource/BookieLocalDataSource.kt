package data.bookie.datasource

import com.calnonia.data.bookie.room.model.BookieEntity

interface BookieLocalDataSource {
    /**
     * Existing ids are replaced; one row ID is returned per bookie.
     */
    fun insertAll(bookies: List<BookieEntity>): List<Long>

    /**
     * Null when no stored bookie has this id.
     */
    fun getById(bookieId: String): BookieEntity?

    fun getByIds(bookieIds: List<String>): List<BookieEntity>

    fun deleteAll()

    fun getAll(): List<BookieEntity>
}
