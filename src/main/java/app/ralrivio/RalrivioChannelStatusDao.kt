/*
 * Declares single-row insert and delete-all for channel status entities.
 */
package app.ralrivio

import com.calnonia.data.ralrivio.room.model.RalrivioChannelStatusEntity

interface RalrivioChannelStatusDao {
    fun insert(status: RalrivioChannelStatusEntity): Long
    fun deleteAll()
}
