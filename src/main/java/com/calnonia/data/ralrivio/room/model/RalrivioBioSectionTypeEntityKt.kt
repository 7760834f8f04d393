/*
 * Copies a bio section type's id and code between the model and entity forms, in either direction,
 * field for field. The list versions map each element the same way.
 */
@file:JvmName("RalrivioBioSectionTypeEntityKt")

package com.calnonia.data.ralrivio.room.model

import com.calnonia.model.ralrivio.RalrivioBioSectionType

// RalrivioBioSectionType to RalrivioBioSectionTypeEntity
fun RalrivioBioSectionType.mapToEntity(): RalrivioBioSectionTypeEntity {
    // Both fields are copied as they are, with no defaults or null checks.
    return RalrivioBioSectionTypeEntity(
        bioSectionTypeId = this.bioSectionTypeId,
        bioSectionTypeCode = this.bioSectionTypeCode
    )
}

// RalrivioBioSectionTypeEntity to RalrivioBioSectionType
fun RalrivioBioSectionTypeEntity.mapToModel(): RalrivioBioSectionType {
    return RalrivioBioSectionType(
        bioSectionTypeId = this.bioSectionTypeId,
        bioSectionTypeCode = this.bioSectionTypeCode
    )
}

// List extensions
fun List<RalrivioBioSectionType>.mapToEntity(): List<RalrivioBioSectionTypeEntity> {
    return this.map { it.mapToEntity() }
}

/**
 * A round trip through both list mappers keeps the same ids and codes in the same order.
 */
fun List<RalrivioBioSectionTypeEntity>.mapToModel(): List<RalrivioBioSectionType> {
    return this.map { it.mapToModel() }
}
