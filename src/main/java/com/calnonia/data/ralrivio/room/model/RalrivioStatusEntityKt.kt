/*
 * Converts statuses between the domain type and the Room entity by copying id and code; the list
 * forms map each element in order.
 */
package com.calnonia.data.ralrivio.room.model

import com.calnonia.model.ralrivio.RalrivioStatus

fun RalrivioStatus.mapToEntity(): RalrivioStatusEntity {
    return RalrivioStatusEntity(
        id = this.id,
        code = this.code,
    )
}

fun RalrivioStatusEntity.mapToModel() = RalrivioStatus(
    id = this.id,
    code = this.code
)

fun List<RalrivioStatus>.mapToEntity() = map { it.mapToEntity() }
fun List<RalrivioStatusEntity>.mapToModel() = map { it.mapToModel() }
