/*
 * Implements the local event store by passing each call unchanged to CustomEventDao, so the
 * returned numbers and lists are whatever the DAO produces.
 */
package app.analytics3

import analytics.CustomEventDao
import com.calnonia.data.analytics.room.model.CustomEventEntity

class CustomEventLocalSourceImpl(private val dao: CustomEventDao): CustomEventLocalSource {

    override fun insertEvents(events: List<CustomEventEntity>): List<Long> {
        return dao.insertAll(events)
    }

    override fun getAllEvents(): List<CustomEventEntity> {
        return dao.getAll()
    }

    override fun insertEvent(event: CustomEventEntity): Long {
        return dao.insert(event)
    }
}
