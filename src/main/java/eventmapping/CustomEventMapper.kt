package eventmapping

import analytics.mapper.toCustomEventEntity
import com.calnonia.data.analytics.model.CustomEventApiModel
import com.calnonia.data.analytics.room.model.CustomEventEntity

/** The holder the use cases map an unsent event through; it does what toCustomEventEntity does. */
object CustomEventMapper {
    fun toEntity(model: CustomEventApiModel): CustomEventEntity = model.toCustomEventEntity()
}
