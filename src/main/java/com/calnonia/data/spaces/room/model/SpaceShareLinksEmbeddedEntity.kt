/*
 * Groups four share URLs for a space; none may be null and each must be supplied.
 */
package com.calnonia.data.spaces.room.model

data class SpaceShareLinksEmbeddedEntity(
    val userShareSpaceUrl: String,
    val ralrivioShareChannelUrl: String,
    val ralrivioSharePremiumUrl: String,
    val ralrivioShareChatUrl: String
)
