package analytics.mapper

import app.audio3.formatIsoDateTime
import app.audio3.parseDate
import com.calnonia.data.analytics.model.CustomEventApiModel
import com.calnonia.data.analytics.room.model.CustomEventEntity
import java.util.Date

/**
 * A stored event as it is posted: its time becomes the ISO created_at.
 */
fun CustomEventEntity.toCustomEventApi(): CustomEventApiModel =
    CustomEventApiModel(
        eventType,
        properties,
        sessionId,
        formatIsoDateTime(Date(timestamp))
    )

/**
 * An event that could not be posted, kept to be sent later: the id is "<millis>_<event>" as the
 * use cases build it, and it is not yet tracked.
 */
fun CustomEventApiModel.toCustomEventEntity(): CustomEventEntity {
    val time = createdAt.parseDate().time
    return CustomEventEntity(
        "${time}_$eventType",
        time,
        eventType,
        properties,
        sessionId.orEmpty(),
        false,
    )
}
