/*
 * Converts a SportApiModel, or a list of them element by element in order, into Sport domain
 * models.
 */
package com.calnonia.data.sport.api.model

import com.calnonia.model.sport.Sport

fun SportApiModel.mapToModel(): Sport {
    return Sport(
        id = id,
        code = code,
        name = name,
        active = active
    )
}

fun List<SportApiModel>.mapToModel(): List<Sport> {
    return map { it.mapToModel() }
}
