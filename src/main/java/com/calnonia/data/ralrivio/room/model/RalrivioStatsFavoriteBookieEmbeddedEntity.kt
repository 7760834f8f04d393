/*
 * Holds one favourite bookie id and its percentage, embedded within tipster statistics.
 */
package com.calnonia.data.ralrivio.room.model

data class RalrivioStatsFavoriteBookieEmbeddedEntity(
    val bookieId: String,
    val percentage: Float
)
