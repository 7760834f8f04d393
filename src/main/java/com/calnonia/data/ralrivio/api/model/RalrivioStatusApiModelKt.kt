/*
 * Converts API statuses, singly or as lists, into RalrivioStatus models, copying both fields
 * unchanged.
 */
@file:JvmName("RalrivioStatusApiModelKt")

package com.calnonia.data.ralrivio.api.model

import com.calnonia.model.ralrivio.RalrivioStatus

internal fun RalrivioStatusApiModel.mapToModel() = RalrivioStatus(
    id = id,
    code = code
)

internal fun List<RalrivioStatusApiModel>.mapToModel() = map(RalrivioStatusApiModel::mapToModel)
