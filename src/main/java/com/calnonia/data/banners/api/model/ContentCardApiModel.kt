package com.calnonia.data.banners.api.model

import R8.c_2
import java.util.Date

/**
 * Only id lacks a default, so it is the one argument a caller must supply; omitted fields become
 * null, false, 0f, or "UNDEFINED" for placement. As a data class, equality and copy cover every
 * field, so two cards sharing an id but differing in isDismissed are unequal.
 */
data class ContentCardApiModel(
    @c_2("id")
    val id: String,
    @c_2("url")
    val url: String? = null,
    @c_2("image_url")
    val imageUrl: String? = null,
    @c_2("tracker")
    val tracker: String? = null,
    @c_2("priority")
    val priority: Float? = null,
    @c_2("placement")
    val placement: String = "UNDEFINED",
    @c_2("ratio")
    val ratio: String? = null,
    @c_2("aspect_ratio")
    val aspectRatio: Float = 0f,
    @c_2("external_url")
    val externalUrl: Boolean = false,
    @c_2("is_bookie")
    val isBookie: Boolean = false,
    @c_2("ralrivio_id")
    val ralrivioId: String? = null,
    @c_2("ralrivio_name")
    val ralrivioName: String? = null,
    @c_2("section_id")
    val sectionId: String? = null,
    @c_2("tip_id")
    val tipId: String? = null,
    @c_2("bookie_id")
    val bookieId: String? = null,
    @c_2("bookie_name")
    val bookieName: String? = null,
    @c_2("section")
    val section: String? = null,
    @c_2("open_internally_with_features")
    val openInternallyWithFeatures: Boolean = false,
    @c_2("autologin")
    val autologin: Boolean = false,
    @c_2("override_backend")
    val overrideBackend: Boolean = false,
    @c_2("chat_room_id")
    val chatRoomId: String? = null,
    @c_2("template_id")
    val templateId: String? = null,
    @c_2("html")
    val html: String? = null,
    @c_2("is_dismissed")
    val isDismissed: Boolean = false,
    @c_2("fullscreen")
    val fullscreen: Boolean = false,
    @c_2("is_dismissible_by_user")
    val isDismissibleByUser: Boolean = false,
    @c_2("created_at")
    val createdAt: Date? = null
)
