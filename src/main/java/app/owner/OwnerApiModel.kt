/*
 * Owner data as Gson reads it from JSON, with snake_case keys mapped to properties; follower count
 * and follow state may be null.
 */
package app.owner

import com.google.gson.annotations.SerializedName

data class OwnerApiModel(
    @SerializedName("id")
    val ownerId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("avatar_url")
    val avatarUrl: String,
    @SerializedName("followers_count")
    val followersCount: Int?,
    @SerializedName("followed")
    val followed: Boolean?
)
