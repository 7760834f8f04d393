/*
 * Contract for storing custom analytics events locally and reading all stored events back.
 */
package app.analytics3

import com.calnonia.data.analytics.room.model.CustomEventEntity

interface CustomEventLocalSource {
    fun insertEvents(events: List<CustomEventEntity>): List<Long>
    fun getAllEvents(): List<CustomEventEntity>
    fun insertEvent(event: CustomEventEntity): Long
}
