/*
 * Copies each favourite-bookie entry field for field into either the Room embedded entity or the
 * domain model, and the list overloads apply the single-item mapping to each element, keeping
 * order.
 */
package com.calnonia.data.ralrivio.api.model

import com.calnonia.data.ralrivio.room.model.RalrivioStatsFavoriteBookieEmbeddedEntity
import com.calnonia.model.ralrivio.RalrivioStatsFavoriteBookieModel

fun RalrivioStatsFavoriteBookieApiModel.mapToEntity(): RalrivioStatsFavoriteBookieEmbeddedEntity =
    RalrivioStatsFavoriteBookieEmbeddedEntity(
        bookieId = bookieId,
        percentage = percentage,
    )

fun RalrivioStatsFavoriteBookieApiModel.mapToModel(): RalrivioStatsFavoriteBookieModel =
    RalrivioStatsFavoriteBookieModel(
        bookieId = bookieId,
        percentage = percentage,
    )

/**
 * An empty list maps to an empty list, while a null list never reaches here because callers use
 * the safe call.
 */
fun List<RalrivioStatsFavoriteBookieApiModel>.mapToEntity(): List<RalrivioStatsFavoriteBookieEmbeddedEntity> =
    map { it.mapToEntity() }

fun List<RalrivioStatsFavoriteBookieApiModel>.mapToModel(): List<RalrivioStatsFavoriteBookieModel> =
    map { it.mapToModel() }
