/*
 * Carries four share URLs for a space, each bound to a JSON key by SerializedName: one user share
 * link and Ralrivio links for channel, premium and chat.
 */
package com.calnonia.data.spaces.api.model

import com.google.gson.annotations.SerializedName

data class SpaceShareLinksApiModel(
    @SerializedName("user_share_space_url")
    val userShareSpaceUrl: String,
    @SerializedName("ralrivio_share_channel_url")
    val ralrivioShareChannelUrl: String,
    @SerializedName("ralrivio_share_premium_url")
    val ralrivioSharePremiumUrl: String,
    @SerializedName("ralrivio_share_chat_url")
    val ralrivioShareChatUrl: String,
)
