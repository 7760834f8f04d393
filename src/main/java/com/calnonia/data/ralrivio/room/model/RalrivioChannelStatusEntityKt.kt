/*
 * Converts one channel status at a time between the model and entity forms, in either direction,
 * by copying the id and code unchanged.
 */
@file:JvmName("RalrivioChannelStatusEntityKt")

package com.calnonia.data.ralrivio.room.model

import com.calnonia.model.ralrivio.RalrivioChannelStatus

// RalrivioChannelStatus to RalrivioChannelStatusEntity
fun RalrivioChannelStatus.mapToEntity(): RalrivioChannelStatusEntity {
    return RalrivioChannelStatusEntity(
        id = this.id,
        code = this.code
    )
}

// RalrivioChannelStatusEntity to RalrivioChannelStatus
fun RalrivioChannelStatusEntity.mapToModel(): RalrivioChannelStatus {
    // Neither field is changed, so calling mapToEntity and then mapToModel gives back the same id
    // and code.
    return RalrivioChannelStatus(
        id = this.id,
        code = this.code
    )
}
