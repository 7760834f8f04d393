/*
 * Describes one content card as it arrives in JSON. Each property is bound to a snake_case key
 * through SerializedName, so Gson can map the payload onto the Kotlin names. Only id lacks a
 * default, so Kotlin code that builds a card needs to supply just that.
 */
package com.calnonia.data.banners.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Defaults such as placement "UNDEFINED", aspectRatio 0 and false for each flag apply when the
 * constructor is called from Kotlin. createdAt is a java.util.Date, so reading it depends on the
 * date settings of whichever Gson instance parses the JSON.
 */
data class ContentCardApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("tracker")
    val tracker: String? = null,
    @SerializedName("priority")
    val priority: Float? = null,
    @SerializedName("placement")
    val placement: String = "UNDEFINED",
    @SerializedName("ratio")
    val ratio: String? = null,
    @SerializedName("aspect_ratio")
    val aspectRatio: Float = 0f,
    @SerializedName("external_url")
    val externalUrl: Boolean = false,
    @SerializedName("is_bookie")
    val isBookie: Boolean = false,
    @SerializedName("ralrivio_id")
    val ralrivioId: String? = null,
    @SerializedName("ralrivio_name")
    val ralrivioName: String? = null,
    @SerializedName("section_id")
    val sectionId: String? = null,
    @SerializedName("tip_id")
    val tipId: String? = null,
    @SerializedName("bookie_id")
    val bookieId: String? = null,
    @SerializedName("bookie_name")
    val bookieName: String? = null,
    @SerializedName("section")
    val section: String? = null,
    @SerializedName("open_internally_with_features")
    val openInternallyWithFeatures: Boolean = false,
    @SerializedName("autologin")
    val autologin: Boolean = false,
    @SerializedName("override_backend")
    val overrideBackend: Boolean = false,
    @SerializedName("chat_room_id")
    val chatRoomId: String? = null,
    @SerializedName("template_id")
    val templateId: String? = null,
    @SerializedName("html")
    val html: String? = null,
    @SerializedName("is_dismissed")
    val isDismissed: Boolean = false,
    @SerializedName("fullscreen")
    val fullscreen: Boolean = false,
    @SerializedName("is_dismissible_by_user")
    val isDismissibleByUser: Boolean = false,
    @SerializedName("created_at")
    val createdAt: Date? = null
)
