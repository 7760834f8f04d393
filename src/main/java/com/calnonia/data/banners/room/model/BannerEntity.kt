/*
 * Describes one row of the Room table "banners" as a data class whose constructor properties each
 * map to one column. Column names are held as string constants in the companion object and
 * referenced by every @ColumnInfo. Defaults let a row be built from just an id: nullable fields
 * start as null, flags as false, placement as "UNDEFINED" and aspectRatio as 0.
 */
package com.calnonia.data.banners.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table name is set explicitly, so renaming the class does not rename the table.
 */
@Entity(
    tableName = "banners"
)
/**
 * Each column name comes from a companion constant rather than from the property name, so renaming
 * a property leaves the schema unchanged. Changing a constant's value renames the column in Room's
 * schema.
 */
data class BannerEntity(

    @PrimaryKey
    @ColumnInfo(name = BANNERS_ID)
    val id: String,

    @ColumnInfo(name = BANNERS_URL)
    val url: String? = null,

    @ColumnInfo(name = BANNERS_IMAGE_URL)
    val imageUrl: String? = null,

    @ColumnInfo(name = BANNERS_TRACKER)
    val tracker: String? = null,

    @ColumnInfo(name = BANNERS_PRIORITY)
    val priority: Float? = null,

    @ColumnInfo(name = BANNERS_PLACEMENT)
    val placement: String = "UNDEFINED",

    @ColumnInfo(name = BANNERS_RATIO)
    val ratio: String? = null,

    @ColumnInfo(name = BANNERS_ASPECT_RATIO)
    val aspectRatio: Float = 0F,

    @ColumnInfo(name = BANNERS_EXTERNAL_URL)
    val externalUrl: Boolean = false,

    @ColumnInfo(name = BANNERS_IS_BOOKIE)
    val isBookie: Boolean = false,

    @ColumnInfo(name = BANNERS_RALRIVIO_ID)
    val ralrivioId: String? = null,

    @ColumnInfo(name = BANNERS_RALRIVIO_NAME)
    val ralrivioName: String? = null,

    @ColumnInfo(name = BANNERS_SECTION_ID)
    val sectionId: String? = null,

    @ColumnInfo(name = BANNERS_TIP_ID)
    val tipId: String? = null,

    @ColumnInfo(name = BANNERS_BOOKIE_ID)
    val bookieId: String? = null,

    @ColumnInfo(name = BANNERS_BOOKIE_NAME)
    val bookieName: String? = null,

    @ColumnInfo(name = BANNERS_SECTION)
    val section: String? = null,

    @ColumnInfo(name = BANNERS_OPEN_INTERNALLY_WITH_FEATURES)
    val openInternallyWithFeatures: Boolean = false,

    @ColumnInfo(name = BANNERS_AUTOLOGIN)
    val autologin: Boolean = false,

    @ColumnInfo(name = BANNERS_OVERRIDE_BACKEND)
    val overrideBackend: Boolean = false,

    @ColumnInfo(name = BANNERS_CHAT_ROOM_ID)
    val chatRoomId: String? = null,

    @ColumnInfo(name = BANNERS_TEMPLATE_ID)
    val templateId: String? = null,

    @ColumnInfo(name = BANNERS_HTML)
    val html: String? = null,

    @ColumnInfo(name = BANNERS_IS_DISMISSED)
    val isDismissed: Boolean = false,

    @ColumnInfo(name = BANNERS_FULLSCREEN)
    val fullscreen: Boolean = false,

    @ColumnInfo(name = BANNERS_IS_DISMISSIBLE_BY_USER)
    val isDismissibleByUser: Boolean = false,

    @ColumnInfo(name = BANNERS_CREATED_AT)
    val createdAt: Long? = null,

    @ColumnInfo(name = BANNERS_VIEWED)
    val viewed: Boolean = false
) {

    // These must be const because annotation arguments have to be compile-time constants. Every
    // constant repeats the table prefix "banners_".
    companion object {
        const val BANNERS_ID = "banners_id"
        const val BANNERS_URL = "banners_url"
        const val BANNERS_IMAGE_URL = "banners_image_url"
        const val BANNERS_TRACKER = "banners_tracker"
        const val BANNERS_PRIORITY = "banners_priority"
        /**
         * Stored as a non-null column, so a row whose placement is never set holds "UNDEFINED"
         * rather than NULL.
         */
        const val BANNERS_PLACEMENT = "banners_placement"
        const val BANNERS_RATIO = "banners_ratio"
        /**
         * Kept apart from the string ratio column above; it is a non-null Float defaulting to 0.
         */
        const val BANNERS_ASPECT_RATIO = "banners_aspect_ratio"
        const val BANNERS_EXTERNAL_URL = "banners_external_url"
        const val BANNERS_IS_BOOKIE = "banners_is_bookie"
        const val BANNERS_RALRIVIO_ID = "banners_ralrivio_id"
        const val BANNERS_RALRIVIO_NAME = "banners_ralrivio_name"
        const val BANNERS_SECTION_ID = "banners_section_id"
        const val BANNERS_TIP_ID = "banners_tip_id"
        const val BANNERS_BOOKIE_ID = "banners_bookie_id"
        const val BANNERS_BOOKIE_NAME = "banners_bookie_name"
        const val BANNERS_SECTION = "banners_section"
        const val BANNERS_OPEN_INTERNALLY_WITH_FEATURES = "banners_open_internally_with_features"
        const val BANNERS_AUTOLOGIN = "banners_autologin"
        const val BANNERS_OVERRIDE_BACKEND = "banners_override_backend"
        const val BANNERS_CHAT_ROOM_ID = "banners_chat_room_id"
        const val BANNERS_TEMPLATE_ID = "banners_template_id"
        const val BANNERS_HTML = "banners_html"
        /**
         * The dismissed state and the dismissible-by-user flag are independent columns, and both
         * default to false.
         */
        const val BANNERS_IS_DISMISSED = "banners_is_dismissed"
        const val BANNERS_FULLSCREEN = "banners_fullscreen"
        const val BANNERS_IS_DISMISSIBLE_BY_USER = "banners_is_dismissible_by_user"
        /**
         * Nullable Long, so an entity built without it stores NULL in this column.
         */
        const val BANNERS_CREATED_AT = "banners_created_at"
        const val BANNERS_VIEWED = "banners_viewed"
    }
}
