/*
 * Carries one chat room as Gson reads it from JSON; @SerializedName binds each property to its
 * snake_case key, so Kotlin names can differ, as is_active maps to active. The room nests a member
 * status, which in turn nests read and write entries.
 */
package com.calnonia.data.chat_rooms.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Dates are typed as java.util.Date, so the text format they accept is set by the Gson instance
 * that parses this class.
 */
data class ChatRoomApiModel(

    @SerializedName("id")
    val id: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("owner_id")
    val ownerId: String?,

    @SerializedName("access_mode")
    val accessMode: String?,

    @SerializedName("name")
    val name: String,

    @SerializedName("image_url")
    val imageUrl: String?,

    @SerializedName("members_count")
    val membersCount: Int,

    @SerializedName("members_online_count")
    val membersOnlineCount: Int,

    @SerializedName("is_ralrivio_online")
    val ralrivioOnline: Boolean,

    @SerializedName("is_active")
    val active: Boolean,

    @SerializedName("last_activity_at")
    val lastActivityAt: Date?,

    @SerializedName("rules")
    val rules: String?,

    @SerializedName("moderator_ids")
    val moderatorIds: List<String>,

    @SerializedName("member_status")
    val memberStatus: ChatRoomMemberStatusApiModel?,

    @SerializedName("created_at")
    val createdAt: Date?,

    @SerializedName("updated_at")
    val updatedAt: Date?,

    @SerializedName("activated_at")
    val activatedAt: Date?,

    @SerializedName("deactivated_at")
    val deactivatedAt: Date?
)
