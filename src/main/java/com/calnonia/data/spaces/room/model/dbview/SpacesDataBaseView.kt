/*
 * Room result type that embeds a space row and attaches a status row and a channel status row
 * through separate relation lookups.
 */
package com.calnonia.data.spaces.room.model.dbview

import androidx.room.Embedded
import androidx.room.Relation
import com.calnonia.data.spaces.room.model.SpacesEntity
import com.calnonia.data.ralrivio.room.model.RalrivioChannelStatusEntity
import com.calnonia.data.ralrivio.room.model.RalrivioStatusEntity

/**
 * Either relation is null when no row's key matches; status matches spaces_status_id, but channel
 * status matches the space's own spaces_id.
 */
data class SpacesDataBaseView(
    @Embedded
    val space: SpacesEntity,
    @Relation(parentColumn = "spaces_status_id", entityColumn = "ralrivio_status_id")
    val status: RalrivioStatusEntity?,
    @Relation(parentColumn = "spaces_id", entityColumn = "ralrivio_channel_status_id")
    val ralrivioChannelStatus: RalrivioChannelStatusEntity?
)
