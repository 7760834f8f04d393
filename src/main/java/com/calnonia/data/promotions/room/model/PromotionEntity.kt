/*
 * Room entity stored in the promotions table, one row per promotion keyed by its string id; every
 * other column is nullable and defaults to null when not given.
 */
package com.calnonia.data.promotions.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "promotions"
)
data class PromotionEntity (
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "url_to_open")
    val urlToOpen: String? = null,
    @ColumnInfo(name = "image_url")
    val imageUrl: String? = null,
    @ColumnInfo(name = "bookie_code")
    val bookieCode: String? = null,
    @ColumnInfo(name = "priority")
    val priority: Int? = null
)
