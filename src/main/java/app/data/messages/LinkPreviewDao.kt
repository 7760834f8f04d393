/*
 * Room DAO for the link_previews_cache table, used to store previews, fetch one by URL and empty
 * the cache.
 */
package app.data.messages

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.calnonia.data.message.room.model.LinkPreviewEntity

@Dao
interface LinkPreviewDao {

    @Insert
    fun insert(preview: LinkPreviewEntity)

    @Query("SELECT * from link_previews_cache where url  = :url")
    fun getByUrl(url: String): LinkPreviewEntity?

    @Query("DELETE from link_previews_cache")
    fun deleteAll()
}
