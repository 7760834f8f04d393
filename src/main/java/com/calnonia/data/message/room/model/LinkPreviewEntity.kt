/*
 * Room entity for the link_preview table, holding one URL preview per id; title, image URL and
 * type are required.
 */
package com.calnonia.data.message.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room cannot store the alternateLocales List as a column by itself, so the database needs a
 * TypeConverter for it.
 */
@Entity(tableName = LinkPreviewEntity.TABLE_NAME)
data class LinkPreviewEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "url")
    val url: String,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "image_url")
    val imageUrl: String,
    @ColumnInfo(name = "type")
    val type: String,
    @ColumnInfo(name = "description")
    val description: String?,
    @ColumnInfo(name = "audio_url")
    val audioUrl: String?,
    @ColumnInfo(name = "determiner")
    val determiner: String?,
    @ColumnInfo(name = "locale")
    val locale: String?,
    @ColumnInfo(name = "alternate_locales")
    val alternateLocales: List<String>,
    @ColumnInfo(name = "site_name")
    val siteName: String?,
    @ColumnInfo(name = "video_url")
    val videoUrl: String?,
) {
    companion object {
        const val TABLE_NAME = "link_preview"
    }
}
