/*
 * Holds one media file record parsed by Gson from JSON; the user id and timestamp fields use
 * snake_case keys.
 */
package com.calnonia.data.media_files.model

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

/**
 * Implements Parcelable and Serializable, so either mechanism can carry it.
 */
@Parcelize
data class MediaFileApiModel(
    val id: String?,
    @SerializedName("user_id")
    val userId: String?,
    val type: String,
    val name: String?,
    val url: String,
    val height: Int?,
    val width: Int?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
) : Parcelable, Serializable
