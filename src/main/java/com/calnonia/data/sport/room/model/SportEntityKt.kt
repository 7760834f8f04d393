/*
 * Maps Sport to SportEntity and back, singly or across a list in order.
 */
package com.calnonia.data.sport.room.model

import com.calnonia.model.sport.Sport

fun Sport.mapToEntity(): SportEntity {
    return SportEntity(
        id = id,
        code = code,
        name = name,
        active = active
    )
}

/**
 * A null stored active flag reads back as true, so entities saved without the flag count as
 * active.
 */
fun SportEntity.mapToModel(): Sport {
    return Sport(
        id = id,
        code = code,
        name = name,
        active = active ?: true
    )
}

fun List<Sport>.mapToEntities(): List<SportEntity> {
    return map { it.mapToEntity() }
}

fun List<SportEntity>.mapToModel(): List<Sport> {
    return map { it.mapToModel() }
}
