/*
 * Copies bio section type id and code into the domain model, singly or per list element in order.
 */
package com.calnonia.data.ralrivio.api.model

import com.calnonia.model.ralrivio.RalrivioBioSectionType

fun RalrivioBioSectionTypeApiModel.mapToModel() =
    RalrivioBioSectionType(
        bioSectionTypeId = bioSectionTypeId,
        bioSectionTypeCode = bioSectionTypeCode
    )

fun List<RalrivioBioSectionTypeApiModel>.mapToModel() = this.map { it.mapToModel() }
