/*
 * Copies bio sections field by field between API and domain models, singly or as lists.
 */
package com.calnonia.data.ralrivio.api.model

import com.calnonia.model.ralrivio.RalrivioBioSection

fun RalrivioBioSectionApiModel.mapToModel() =
    RalrivioBioSection(
        bioSectionId = bioSectionId,
        text = text,
        mediaFileId = mediaFileId
    )

fun RalrivioBioSection.mapToApi() =
    RalrivioBioSectionApiModel(
        bioSectionId = bioSectionId,
        text = text,
        mediaFileId = mediaFileId
    )


/**
 * Maps each element in order; an empty list gives an empty list.
 */
fun List<RalrivioBioSectionApiModel>.mapToModel() = this.map { it.mapToModel() }

fun List<RalrivioBioSection>.mapToApi() = this.map { it.mapToApi() }
