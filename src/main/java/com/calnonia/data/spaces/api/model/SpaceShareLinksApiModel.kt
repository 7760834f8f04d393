package com.calnonia.data.spaces.api.model

import R8.c_2

/**
 * All four share links are non-null, unlike most section fields.
 */
data class SpaceShareLinksApiModel(
    @c_2("user_share_space_url")
    val userShareSpaceUrl: String,
    @c_2("ralrivio_share_channel_url")
    val ralrivioShareChannelUrl: String,
    @c_2("ralrivio_share_premium_url")
    val ralrivioSharePremiumUrl: String,
    @c_2("ralrivio_share_chat_url")
    val ralrivioShareChatUrl: String,
)
