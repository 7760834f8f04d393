/*
 * Pairs a bio section type's id with its code, both non-null.
 */
package com.calnonia.data.ralrivio.room.model

data class RalrivioBioSectionTypeEntity(
    val bioSectionTypeId: String,
    val bioSectionTypeCode: String
)
