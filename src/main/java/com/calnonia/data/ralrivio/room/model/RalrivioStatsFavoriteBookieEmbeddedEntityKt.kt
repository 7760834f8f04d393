/*
 * Maps favourite-bookie entries between the domain model and the embedded entity by copying the id
 * and percentage, either one item at a time or across a list.
 */
package com.calnonia.data.ralrivio.room.model

import com.calnonia.model.ralrivio.RalrivioStatsFavoriteBookieModel

fun RalrivioStatsFavoriteBookieModel.mapToEntity(): RalrivioStatsFavoriteBookieEmbeddedEntity {
    return RalrivioStatsFavoriteBookieEmbeddedEntity(
        bookieId = this.bookieId,
        percentage = this.percentage
    )
}

fun RalrivioStatsFavoriteBookieEmbeddedEntity.mapToModel(): RalrivioStatsFavoriteBookieModel {
    return RalrivioStatsFavoriteBookieModel(
        bookieId = this.bookieId,
        percentage = this.percentage
    )
}

/**
 * Order and size are kept, and an empty list gives an empty list.
 */
fun List<RalrivioStatsFavoriteBookieModel>.mapToEntity() = map { it.mapToEntity() }
fun List<RalrivioStatsFavoriteBookieEmbeddedEntity>.mapToModel() = map { it.mapToModel() }
